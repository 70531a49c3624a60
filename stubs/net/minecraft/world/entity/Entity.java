// Stand-in for the game's entity, in its level.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;

public class Entity {
    private final LevelAccessor level;

    public Entity(LevelAccessor level) { this.level = level; }

    public LevelAccessor m_9236_() { return level; }
}
