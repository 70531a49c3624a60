// Stand-in for the game's NBT list, here a list of compounds.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends ArrayList<CompoundTag> {
    public CompoundTag m_128728_(int i) { return get(i); }
}
