// Stand-in for the game's NBT helpers: a position to a tag and back.
package net.minecraft.nbt;

import net.minecraft.core.*;

public class NbtUtils {
    public static CompoundTag m_129224_(BlockPos pos) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("xyz", pos.m_123341_() + "," + pos.m_123342_() + "," + pos.m_123343_());
        return tag;
    }

    public static BlockPos m_129239_(CompoundTag tag) {
        String[] xyz = tag.m_128461_("xyz").split(",");
        return new BlockPos(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]));
    }
}
