package io.zalrerix.modulo.event;

import io.zalrerix.modulo.ModuloMod;

import net.minecraftforge.fml.common.Mod;

// You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
@Mod.EventBusSubscriber(modid = ModuloMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ServerBusEventHandling {




}
