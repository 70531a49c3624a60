// Stand-in for the game's fluid, with the block it sets when poured.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.*;

public class Fluid {
    public final Block block;

    public Fluid(Block block) { this.block = block; }
}
