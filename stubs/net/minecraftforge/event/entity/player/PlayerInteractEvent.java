// Stand-in for Forge's player interaction events.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.eventbus.api.*;

public class PlayerInteractEvent {
    /** In the player's level. */
    public record RightClickBlock(LevelAccessor getLevel, BlockPos getPos, Direction getFace, ItemStack getItemStack) implements Event {
    }
}
