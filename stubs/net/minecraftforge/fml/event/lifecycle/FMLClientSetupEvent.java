// Stand-in for Forge's client setup event, posted on the mod bus of a physical client.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.*;

public class FMLClientSetupEvent implements Event {
}
