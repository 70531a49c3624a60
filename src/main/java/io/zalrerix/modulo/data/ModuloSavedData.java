/*
 * Keeps saved data for each level that maps chunk-local block positions to the block last placed
 * there, with air standing for a break. The record methods fold world positions into chunk-local
 * ones and mark the data dirty so the save method writes it out as a list, which load rebuilds
 * into the map. applyToChunk later stamps every stored entry onto a given chunk.
 */
package io.zalrerix.modulo.data;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class ModuloSavedData extends SavedData {
    /**
     * Keys are chunk-local, with x and z in 0..15 and y unchanged. One entry therefore covers that
     * spot in every chunk, and a later record at the same local spot replaces the earlier one.
     */
    private final Map<BlockPos, Block> placedBlocks = new HashMap<>();

    public static ModuloSavedData load(CompoundTag tag) {
        ModuloSavedData data = new ModuloSavedData();

        // Load placed blocks
        ListTag placedList = tag.m_128437_("placedBlocks", 10);
        for (int i = 0; i < placedList.size(); i++) {
            CompoundTag entry = placedList.m_128728_(i);
            BlockPos pos = NbtUtils.m_129239_(entry.m_128469_("pos"));
            ResourceLocation blockId = ResourceLocation.parse(entry.m_128461_("block"));
            Block block = ForgeRegistries.BLOCKS.getValue(blockId);

            // Entries whose id names no block are not restored. Air entries are kept: they mark breaks.
            if (block != null) {
                data.placedBlocks.put(pos, block);
            }
        }

        return data;
    }

    /**
     * Returns the level's one instance stored under modulo_data. It is read through load when
     * present or created empty otherwise.
     */
    public static ModuloSavedData get(ServerLevel level) {
        DimensionDataStorage storage = level.m_8895_();
        return storage.m_164861_(
                ModuloSavedData::load, ModuloSavedData::new, "modulo_data"
        );
    }

    /**
     * Masking with 15 keeps the low four bits, and this also works for negative coordinates: x =
     * -17 gives 15, and x = 37 gives 5.
     */
    private BlockPos toRelative(BlockPos pos) {
        return new BlockPos(pos.m_123341_() & 15, pos.m_123342_(), pos.m_123343_() & 15);
    }

    /**
     * Overwrites any earlier entry for the same local spot. Placing at (3,64,20) and then breaking
     * at (19,64,4) leaves only the break, because both fold to (3,64,4). The dirty mark that
     * follows is what gets the change saved.
     */
    public void recordPlacedBlock(BlockPos pos, Block block) {
        BlockPos relativePos = toRelative(pos);
        this.placedBlocks.put(relativePos, block);
        m_77762_();
    }

    public void recordBrokenBlock(BlockPos pos) {
        BlockPos relativePos = toRelative(pos);
        // Air marks the position as broken
        this.placedBlocks.put(relativePos, Blocks.f_50016_);
        m_77762_();
    }

    public void applyToChunk(LevelChunk chunk) {
        BlockPos chunkStart = chunk.m_7697_().m_45615_();
        if (placedBlocks.isEmpty()) {
            return;
        }

        // Apply placed blocks
        for (Map.Entry<BlockPos, Block> entry : placedBlocks.entrySet()) {
            BlockPos relPos = entry.getKey();
            BlockPos worldTarget = chunkStart.m_7918_(relPos.m_123341_(), relPos.m_123342_(), relPos.m_123343_());

            // Only update if the block is different
            if (chunk.m_8055_(worldTarget).m_60734_() != entry.getValue()) {
                chunk.m_62953_().m_7731_(worldTarget, entry.getValue().m_49966_(), 3);
            }
        }
    }

    @NotNull
    @Override
    public CompoundTag m_7176_(@NotNull CompoundTag compoundTag) {
        // Save placed blocks
        ListTag placedList = new ListTag();
        for (Map.Entry<BlockPos, Block> entry : placedBlocks.entrySet()) {
            CompoundTag entryTag = new CompoundTag();
            entryTag.m_128365_("pos", NbtUtils.m_129224_(entry.getKey()));
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(entry.getValue());
            // A block with no registry key is saved as air, which load then restores as a break.
            entryTag.m_128359_("block", id != null ? id.toString() : "minecraft:air");
            placedList.add(entryTag);
        }
        compoundTag.m_128365_("placedBlocks", placedList);

        return compoundTag;
    }
}
