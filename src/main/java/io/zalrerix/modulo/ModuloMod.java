/*
 * Sets up the mod entry point. The loader builds it, and the constructor adds a common-setup
 * listener and a client-setup listener to the mod event bus. Common setup does nothing, and client
 * setup only logs a warning that the mod belongs on the server.
 */
package io.zalrerix.modulo;

import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(ModuloMod.MOD_ID)
public class ModuloMod {
    public static final String MOD_ID = "modulo";
    public static final Logger LOGGER = LogUtils.getLogger();

    @SuppressWarnings("removal")
    public ModuloMod(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        modEventBus.addListener(this::commonSetup);

        modEventBus.addListener(this::clientSetup);
    }

    @SuppressWarnings("removal")
    public ModuloMod() {
        this(FMLJavaModLoadingContext.get());
    }



    private void commonSetup(final FMLCommonSetupEvent event) {
    }



    private void clientSetup(final FMLClientSetupEvent event) {
        LOGGER.warn(
                "Modulo present on client! This mod is intended to be installed server-side only. Disabling..."
        );
    }
}
