// Stand-in for the game's block state: a block's one state.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.*;

public record BlockState(Block m_60734_) {
    public boolean m_60795_() { return m_60734_ == Blocks.f_50016_; }

    public boolean m_247087_() { return m_60795_() || m_60734_ == Blocks.f_49990_ || m_60734_ == Blocks.f_49991_; }
}
