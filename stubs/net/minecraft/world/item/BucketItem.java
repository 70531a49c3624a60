// Stand-in for the game's bucket of a fluid.
package net.minecraft.world.item;

import net.minecraft.world.level.material.*;

public class BucketItem extends Item {
    private final Fluid fluid;

    public BucketItem(Fluid fluid) { this.fluid = fluid; }

    public Fluid getFluid() { return fluid; }
}
