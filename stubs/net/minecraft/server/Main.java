// Stand-in for the game's dedicated server: loads the mod, then plays the game around each event, from commands on standard input.
package net.minecraft.server;

import java.net.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.material.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;

public class Main {
    private static final IEventBus BUS = MinecraftForge.EVENT_BUS;
    private final Map<String, CompoundTag> savedData = new HashMap<>();
    public ServerLevel level;
    public Player player;

    public Main() { start(); }

    public static void main(String[] args) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info"); // mvn -q would quiet the mod's log
        loadMod(List.of(args).contains("client"));
        Main server = new Main();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            try {
                String out = server.run(in.nextLine());
                if (out != null) System.out.println(out);
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    /** Loads the mod whose classes folder or jar holds META-INF/mods.toml; client plays a physical client. */
    public static void loadMod(boolean client) throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        URI modsToml = loader.getResource("META-INF/mods.toml").toURI();
        if (modsToml.getScheme().equals("jar")) FileSystems.newFileSystem(modsToml, Map.of());
        Path root = Path.of(modsToml).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
            String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
            classes.add(Class.forName(name, false, loader));
        }
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        for (Class<?> modClass : classes) {
            if (modClass.isAnnotationPresent(Mod.class)) modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        }
        for (Class<?> subscriber : classes) {
            Mod.EventBusSubscriber on = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (on != null) (on.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : BUS).register(subscriber);
        }
        context.getModEventBus().post(new FMLCommonSetupEvent());
        if (client) context.getModEventBus().post(new FMLClientSetupEvent());
    }

    private void start() {
        level = new ServerLevel(savedData);
        player = new Player(level);
        // Only these nine chunks load at start, far fewer than the game's spawn area.
        for (int i = 0; i < 9; i++) watch(i / 3 - 1, i % 3 - 1);
    }

    private void watch(int x, int z) {
        level.m_7726_().m_7587_(x, z, ChunkStatus.f_62326_, true);
        BUS.post(new ChunkWatchEvent.Watch(level, new ChunkPos(x, z)));
    }

    public String run(String line) {
        String[] words = line.trim().split("\\s+");
        int[] xyz = Arrays.stream(words).skip(1).limit(3).mapToInt(Integer::parseInt).toArray();
        BlockPos pos = xyz.length == 3 ? new BlockPos(xyz[0], xyz[1], xyz[2]) : null;
        switch (words[0]) {
            case "place" -> {
                Block block = ForgeRegistries.BLOCKS.getValue(ResourceLocation.parse(words[4]));
                if (block == null) return "unknown block: " + words[4];
                level.m_7731_(pos, block.m_49966_(), 3);
                BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, player, block.m_49966_()));
            }
            case "break" -> {
                BUS.post(new BlockEvent.BreakEvent(level, pos, player));
                level.m_46961_(pos, true);
            }
            case "bucket" -> {
                Direction face = Direction.valueOf(words[4].toUpperCase());
                Fluid fluid = ForgeRegistries.FLUIDS.getValue(ResourceLocation.parse(words[5]));
                if (fluid == null) return "unknown fluid: " + words[5];
                BUS.post(new PlayerInteractEvent.RightClickBlock(level, pos, face, new ItemStack(new BucketItem(fluid))));
                // The bucket's own use pours its fluid next to the clicked face.
                BlockPos target = pos.m_121945_(face);
                if (fluid.block != Blocks.f_50016_ && level.m_8055_(target).m_247087_()) level.m_7731_(target, fluid.block.m_49966_(), 3);
            }
            case "watch" -> watch(xyz[0], xyz[1]);
            case "block" -> {
                return ForgeRegistries.BLOCKS.getKey(level.m_8055_(pos).m_60734_()).toString();
            }
            case "restart" -> {
                level.m_8895_().save();
                start();
            }
            default -> {
                return "unknown command: " + words[0];
            }
        }
        return null;
    }
}
