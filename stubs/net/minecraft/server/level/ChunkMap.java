// Stand-in for the game's map of loaded chunks.
package net.minecraft.server.level;

import java.util.*;

public class ChunkMap {
    final Map<List<Integer>, ChunkHolder> holders = new LinkedHashMap<>();

    public Iterable<ChunkHolder> m_140416_() { return holders.values(); }
}
