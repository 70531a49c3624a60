// Stand-in for the game's holder of one loaded chunk.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.*;

public record ChunkHolder(LevelChunk m_140085_) {
}
