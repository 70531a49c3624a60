// Stand-in for Forge's registries of blocks and fluids: ids mapped to entries and back.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;

public class ForgeRegistries {
    public static final Registry<Block> BLOCKS = new Registry<>(Blocks.BY_ID);
    public static final Registry<Fluid> FLUIDS = new Registry<>(Map.of(ResourceLocation.parse("empty"), new Fluid(Blocks.f_50016_),
            ResourceLocation.parse("water"), new Fluid(Blocks.f_49990_), ResourceLocation.parse("lava"), new Fluid(Blocks.f_49991_)));

    public record Registry<T>(Map<ResourceLocation, T> byId) {
        /**
         * Gives null for an unknown id; Forge's defaulted registries give their default entry.
         */
        public T getValue(ResourceLocation id) { return byId.get(id); }

        public ResourceLocation getKey(T value) {
            return byId.keySet().stream().filter(id -> byId.get(id) == value).findFirst().orElse(null);
        }
    }
}
