// Stand-in for the game's namespaced id, such as minecraft:stone.
package net.minecraft.resources;

public record ResourceLocation(String id) {
    public static ResourceLocation parse(String id) { return new ResourceLocation(id.contains(":") ? id : "minecraft:" + id); }

    @Override
    public String toString() { return id; }
}
