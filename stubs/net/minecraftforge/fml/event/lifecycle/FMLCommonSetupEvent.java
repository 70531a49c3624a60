// Stand-in for Forge's setup event, posted on the mod bus after loading.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.*;

public class FMLCommonSetupEvent implements Event {
}
