// Stand-in for the game's chunk cache of a server level.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;

public class ServerChunkCache {
    public final ChunkMap f_8325_ = new ChunkMap();
    private final ServerLevel level;

    ServerChunkCache(ServerLevel level) { this.level = level; }

    /**
     * Status is ignored here; the game generates the chunk up to it.
     */
    public Object m_7587_(int x, int z, ChunkStatus status, boolean load) {
        if (load) f_8325_.holders.computeIfAbsent(List.of(x, z), key -> new ChunkHolder(new LevelChunk(level, new ChunkPos(x, z))));
        ChunkHolder holder = f_8325_.holders.get(List.of(x, z));
        return holder == null ? null : holder.m_140085_();
    }
}
