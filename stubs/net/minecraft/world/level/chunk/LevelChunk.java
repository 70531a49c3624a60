// Stand-in for the game's loaded chunk; its blocks are kept by its level.
package net.minecraft.world.level.chunk;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public record LevelChunk(ServerLevel m_62953_, ChunkPos m_7697_) {
    public BlockState m_8055_(BlockPos pos) { return m_62953_.m_8055_(pos); }

    /** Nothing to mark: the stand-in saves no blocks. */
    public void m_8092_(boolean unsaved) {
    }
}
