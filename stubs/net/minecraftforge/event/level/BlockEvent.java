// Stand-in for Forge's block events.
package net.minecraftforge.event.level;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.eventbus.api.*;

/**
 * Neither event is cancelable here, unlike Forge's.
 */
public class BlockEvent {
    public record EntityPlaceEvent(LevelAccessor getLevel, BlockPos getPos, Entity getEntity, BlockState getPlacedBlock) implements Event {
    }

    public record BreakEvent(LevelAccessor getLevel, BlockPos getPos, Player getPlayer) implements Event {
    }
}
