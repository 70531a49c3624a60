// Stand-in for the game's block list, each block registered under its minecraft: id.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.resources.*;

public class Blocks {
    public static final Map<ResourceLocation, Block> BY_ID = new LinkedHashMap<>();
    public static final Block f_50016_ = register("air");
    public static final Block f_49990_ = register("water");
    public static final Block f_49991_ = register("lava");
    public static final Block f_50069_ = register("stone");
    public static final Block f_50493_ = register("dirt");

    private static Block register(String id) { return BY_ID.computeIfAbsent(ResourceLocation.parse(id), key -> new Block()); }
}
