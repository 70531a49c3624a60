/*
 * Keeps chunks alike at the same local position. When a block is placed, broken or poured from a
 * water or lava bucket on the server, the change is first recorded in ModuloSavedData and then
 * copied to the matching spot in each chunk the chunk map's holders yield. When a player starts
 * watching a chunk, the recorded changes are stamped onto it. The three action handlers share one
 * thread-local guard for the span of their work.
 */
package io.zalrerix.modulo.event;

import io.zalrerix.modulo.ModuloMod;
import io.zalrerix.modulo.data.ModuloSavedData;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ChunkWatchEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

// You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
@Mod.EventBusSubscriber(modid = ModuloMod.MOD_ID)
public class ServerEventHandling {
    /**
     * Set to true while a handler runs, so any handler entered again on the same thread returns at
     * once and blocks written while mirroring are not recorded and mirrored a second time. Each
     * handler resets it in finally, even on an early return or an exception.
     */
    private static final ThreadLocal<Boolean> isApplyingAction = ThreadLocal.withInitial(() -> false);

    @SubscribeEvent
    public static void onEntityPlace(BlockEvent.EntityPlaceEvent event) {
        if (event.getLevel().m_5776_() || isApplyingAction.get()) return;
        // Recording comes before mirroring, so the saved data keeps the change even if mirroring
        // throws; the exception is only logged.
        try {
            isApplyingAction.set(true);

            // Get the placer entity, if this is null we have bigger problems...
            if(event.getEntity() == null) {
                ModuloMod.LOGGER.error("EntityPlaceEvent has null entity! Ignoring event.");
                return;
            }

            // Record the placed block state
            ModuloSavedData.get((ServerLevel) event.getEntity().m_9236_()).recordPlacedBlock(event.getPos(), event.getPlacedBlock().m_60734_());

            // Mirror the placement into every loaded chunk
            applyBlockPlace(event.getLevel(), event.getPos(), event.getPlacedBlock().m_60734_());
        } catch (Exception e) {
            ModuloMod.LOGGER.error("Failed to apply block place!", e);
        } finally  {
            isApplyingAction.set(false);
        }
    }

    @SubscribeEvent
    public static void onBlockBroken(BlockEvent.BreakEvent event) {
        if (event.getLevel().m_5776_() || isApplyingAction.get()) return;

        // The break at the event position is left to the game; only the copies in other chunks are
        // removed here.
        try {
            isApplyingAction.set(true);

                // Record the broken block state
                ModuloSavedData.get((ServerLevel) event.getPlayer().m_9236_()).recordBrokenBlock(event.getPos());

                // Mirror the break into every loaded chunk
                applyBlockBreak(event.getLevel(), event.getPos());
        } catch (Exception e) {
            ModuloMod.LOGGER.error("Failed to apply broken block!", e);
        } finally  {
            isApplyingAction.set(false);
        }
    }

    /**
     * Acts only on a ServerLevel and does nothing for others. Each holder's chunk gets the spot at
     * the same local offset from its start. Breaking at (37,70,-5) gives local (5,70,11), so a
     * chunk starting at (-16,0,32) loses its block at (-11,70,43).
     */
    public static void applyBlockBreak(LevelAccessor pLevel, BlockPos pos) {
        if (pLevel instanceof ServerLevel level) {
            // Convert the broken block position to chunk-relative coordinates
            int relX = pos.m_123341_() & 15;
            int relY = pos.m_123342_();
            int relZ = pos.m_123343_() & 15;
            level.m_7726_().f_8325_.m_140416_()
                    .forEach(holder -> {
                        var chunk = holder.m_140085_();
                        // Holders that yield no chunk are skipped.
                        if (chunk != null) {
                            var targetPos = chunk.m_7697_().m_45615_()
                                    .m_7918_(relX, relY, relZ);
                            // Skip the original position and positions that are already air
                            if (!targetPos.equals(pos) && !level.m_8055_(targetPos).m_60795_()) {
                                // false to avoid drops
                                level.m_46961_(targetPos,false);
                                chunk.m_8092_(true);
                            }
                        }
                    });
        }
    }

    /**
     * Walks the chunks the same way as applyBlockBreak, but writes with flag 3 at each copy
     * without checking what is already there. Only the Block reaches this method, not the placed
     * state, so copies take whatever state m_49966_ gives.
     */
    public static void applyBlockPlace(LevelAccessor pLevel, BlockPos pos, Block block) {
        // Mirror the placement into every loaded chunk
        if (pLevel instanceof ServerLevel level) {
            // Convert the placed block position to chunk-relative coordinates
            int relX = pos.m_123341_() & 15;
            int relY = pos.m_123342_();
            int relZ = pos.m_123343_() & 15;
            level.m_7726_().f_8325_.m_140416_()
                    .forEach(holder -> {
                        var chunk = holder.m_140085_();
                        if (chunk != null) {
                            var targetPos = chunk.m_7697_().m_45615_()
                                    .m_7918_(relX, relY, relZ);
                            // Skip the original position
                            if (!targetPos.equals(pos)) {
                                level.m_7731_(targetPos, block.m_49966_(), 3);
                                chunk.m_8092_(true);
                            }
                        }
                    });
        }
    }

    /**
     * Handles bucket pours at lowest priority, so other listeners run first. The target is the
     * block next to the clicked one across the clicked face.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getLevel().m_5776_() || isApplyingAction.get()) return;

        try {
            isApplyingAction.set(true);
            // Handle the block place
            ServerLevel level = (ServerLevel) event.getLevel();
            assert event.getFace() != null;
            BlockPos targetPos = event.getPos().m_121945_(event.getFace());
            ItemStack itemStack = event.getItemStack();

            // Check if it's a bucket
            if (itemStack.m_41720_() instanceof BucketItem bucket) {
                // Determine which block to place based on fluid type
                Block fluidBlock = getBlockFromBucket(bucket);

                // Set the block and update state
                if (fluidBlock != Blocks.f_50016_) {
                    BlockState targetState = level.m_8055_(targetPos);
                    // Only water or lava whose target passes this check is recorded and mirrored.
                    // The target itself is not written here, since applyBlockPlace skips the
                    // original position.
                    if (targetState.m_247087_()) {
                        // Mirror the placement into every loaded chunk
                        ModuloSavedData.get(level).recordPlacedBlock(targetPos, fluidBlock);
                        applyBlockPlace(level, targetPos, fluidBlock);
                    }
                }
            }
        } catch (Exception e) {
            ModuloMod.LOGGER.error("Failed to apply block place!", e);
        } finally  {
            isApplyingAction.set(false);
        }
    }

    /**
     * Maps a bucket's fluid to a block by its registry id. Water and lava give their blocks, while
     * an unregistered fluid (which falls back to the air id) or any other fluid gives air, which
     * the caller treats as nothing to place.
     */
    private static Block getBlockFromBucket(BucketItem bucket) {
        ResourceLocation fluidId = Objects.requireNonNullElse(
                ForgeRegistries.FLUIDS.getKey(bucket.getFluid()),
                ResourceLocation.parse("minecraft:air")
        );

        // Return the fluid block based on the fluid type
        return switch (fluidId.toString()) {
            case "minecraft:water" -> Blocks.f_49990_;
            case "minecraft:lava" -> Blocks.f_49991_;
            default -> Blocks.f_50016_;
        };
    }

    @SubscribeEvent
    public static void onChunkWatch(ChunkWatchEvent.Watch event) {
        // Asks for the watched chunk at status f_62326_ with false as the last argument, and
        // applies the recorded changes only if a LevelChunk comes back. Each new watch reapplies
        // them, though blocks that already match are not written.
        var chunkAccess = event.getLevel().m_7726_().m_7587_(event.getPos().f_45578_, event.getPos().f_45579_, ChunkStatus.f_62326_, false);
        if (chunkAccess instanceof LevelChunk levelChunk) {
            ModuloSavedData.get(event.getLevel()).applyToChunk(levelChunk);
        }
    }
}
