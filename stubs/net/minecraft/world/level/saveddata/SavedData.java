// Stand-in for the game's saved data of a level.
package net.minecraft.world.level.saveddata;

import java.util.*;

import net.minecraft.nbt.*;

public abstract class SavedData {
    private boolean dirty;

    public abstract CompoundTag m_7176_(CompoundTag tag);

    public void m_77762_() { dirty = true; }

    public void save(String name, Map<String, CompoundTag> saved) {
        if (dirty) saved.put(name, m_7176_(new CompoundTag()));
        dirty = false;
    }
}
