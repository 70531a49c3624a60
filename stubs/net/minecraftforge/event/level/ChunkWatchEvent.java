// Stand-in for Forge's chunk watch events.
package net.minecraftforge.event.level;

import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraftforge.eventbus.api.*;

public class ChunkWatchEvent {
    public record Watch(ServerLevel getLevel, ChunkPos getPos) implements Event {
    }
}
