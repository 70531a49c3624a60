package io.zalrerix.modulo;

import static org.junit.jupiter.api.Assertions.*;

import io.zalrerix.modulo.data.*;
import java.io.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.*;
import net.minecraftforge.eventbus.api.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.function.*;

class ModuloTest {
    private static String serverLog;
    /**
     * JUnit builds one instance per test, so each test gets a new level and empty saved data,
     * while listeners on the static bus stay from loadMod.
     */
    private Main server = new Main();

    @BeforeAll
    static void loadMod() throws Throwable {
        serverLog = logOf(() -> Main.loadMod(false));
    }

    /**
     * Collects whatever is printed to System.err while action runs, then puts the old stream back.
     */
    private static String logOf(Executable action) throws Throwable {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        action.execute();
        System.setErr(err);
        return log.toString();
    }

    private void run(String... commands) {
        for (String command : commands) server.run(command);
    }

    private void post(Event event) {
        MinecraftForge.EVENT_BUS.post(event);
    }

    private void assertBlock(String id, String pos) {
        assertEquals("minecraft:" + id, server.run("block " + pos));
    }

    @Test
    void clientSetupWarnsOnlyOnAClient() throws Throwable {
        assertFalse(serverLog.contains("Modulo present on client!"));
        assertTrue(logOf(() -> Main.loadMod(true)).contains("Modulo present on client!"));
    }

    @Test
    void placedBlockIsMirroredIntoEveryLoadedChunk() {
        run("place 3 64 5 dirt");
        // 3 64 5 lies in chunk (0, 0); -13 64 -11 is the same spot 16 blocks back on x and z, in
        // chunk (-1, -1).
        assertBlock("dirt", "-13 64 -11");
    }

    @Test
    void brokenBlockIsGoneFromEveryLoadedChunk() {
        run("break 3 60 5");
        assertBlock("air", "-13 60 -11");
    }

    @Test
    void bucketFillsTheSpotNextToTheFaceInEveryLoadedChunk() {
        // Water on top of 3 63 5 lands at 3 64 5, seen at 19 64 5 in chunk (1, 0); lava under 4 65
        // 5 lands at 4 64 5, seen at -12 64 -11.
        run("bucket 3 63 5 up water", "bucket 4 65 5 down lava");
        assertBlock("water", "19 64 5");
        assertBlock("lava", "-12 64 -11");
    }

    @Test
    void watchedChunkReceivesEarlierEdits() {
        // Chunk (5, 5) is loaded only after the edit; 83 and 85 are 3 and 5 plus 80.
        run("place 3 64 5 dirt", "watch 5 5");
        assertBlock("dirt", "83 64 85");
    }

    @Test
    void editsAreReadBackAfterARestart() {
        run("break 3 60 5", "place 3 64 5 dirt", "restart");
        assertBlock("air", "19 60 5");
        assertBlock("dirt", "19 64 5");
    }

    @Test
    void clientLevelsAndPlacesWithNoEntityChangeNothing() throws Throwable {
        // Its side check returns true, so it counts as a client level.
        LevelAccessor client = () -> true;
        post(new BlockEvent.EntityPlaceEvent(client, new BlockPos(3, 64, 5), server.player, Blocks.f_50493_.m_49966_()));
        post(new BlockEvent.BreakEvent(client, new BlockPos(3, 60, 5), server.player));
        assertTrue(logOf(() -> post(new BlockEvent.EntityPlaceEvent(server.level, new BlockPos(3, 63, 5), null,
                Blocks.f_50493_.m_49966_()))).contains("EntityPlaceEvent has null entity!"));
        run("watch 5 5");
        assertBlock("air", "83 64 85");
        assertBlock("stone", "83 60 85");
        assertBlock("stone", "19 63 5");
    }

    @Test
    void onlyAWaterOrLavaBucketOnAReplaceableSpotIsMirrored() {
        run("bucket 3 63 5 up empty", "bucket 3 62 5 up water");
        // Neither a plain item nor a bucket of a new water Fluid, not the one in
        // ForgeRegistries.FLUIDS, may mirror into 19 64 5.
        for (Item item : new Item[] {new BucketItem(new Fluid(Blocks.f_49990_)), new Item()}) {
            post(new PlayerInteractEvent.RightClickBlock(server.level, new BlockPos(3, 63, 5), Direction.UP, new ItemStack(item)));
        }
        assertBlock("air", "19 64 5");
        assertBlock("stone", "19 63 5");
    }

    @Test
    void laterEditAtASpotOverwritesTheEarlierOne() {
        run("place 3 64 5 dirt", "place 19 64 5 stone", "watch 5 5");
        assertBlock("stone", "83 64 85");
    }

    @Test
    void onlyAnIdThatNamesNoBlockIsDroppedOnLoad() {
        // A fresh save must hold a placedBlocks list, or the entries added below go to a detached
        // empty list and are lost.
        CompoundTag tag = new ModuloSavedData().m_7176_(new CompoundTag());
        for (String id : new String[] {"nope", "air"}) {
            CompoundTag entry = new CompoundTag();
            entry.m_128365_("pos", NbtUtils.m_129224_(new BlockPos(id.length(), 64, 0)));
            entry.m_128359_("block", id);
            tag.m_128437_("placedBlocks", 10).add(entry);
        }
        assertEquals(1, ModuloSavedData.load(tag).m_7176_(new CompoundTag()).m_128437_("placedBlocks", 10).size());
    }
}
