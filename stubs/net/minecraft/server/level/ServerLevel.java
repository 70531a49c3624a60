// Stand-in for the game's server level: a flat world, stone below y 64 and air above, with the blocks set since.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;

public class ServerLevel implements LevelAccessor {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final DimensionDataStorage dataStorage;
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);

    public ServerLevel(Map<String, CompoundTag> savedData) { dataStorage = new DimensionDataStorage(savedData); }

    @Override
    public boolean m_5776_() { return false; }

    public DimensionDataStorage m_8895_() { return dataStorage; }

    public ServerChunkCache m_7726_() { return chunkSource; }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, (pos.m_123342_() < 64 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_());
    }

    /**
     * Flags are ignored and no neighbour update or sync follows; the game's setBlock also returns
     * whether anything changed.
     */
    public void m_7731_(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); }

    public void m_46961_(BlockPos pos, boolean drop) { m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }
}
