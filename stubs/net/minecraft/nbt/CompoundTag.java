// Stand-in for the game's NBT compound: named tags and strings.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    /**
     * The type is ignored here; Minecraft gives an empty list on a type mismatch.
     */
    public ListTag m_128437_(String key, int type) { return tags.get(key) instanceof ListTag list ? list : new ListTag(); }

    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    public String m_128461_(String key) { return tags.get(key) instanceof String value ? value : ""; }

    public void m_128365_(String key, Object tag) { tags.put(key, tag); }

    public void m_128359_(String key, String value) { tags.put(key, value); }
}
