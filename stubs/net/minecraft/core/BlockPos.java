// Stand-in for the game's block position: x, y and z.
package net.minecraft.core;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(m_123341_ + dx, m_123342_ + dy, m_123343_ + dz); }

    public BlockPos m_121945_(Direction face) { return m_7918_(face.dx, face.dy, face.dz); }
}
