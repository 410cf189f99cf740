/*
 * Tests the mod end to end by writing a config file and optional data-pack JSON into a fresh
 * temporary folder, starting a server through Launcher, and driving the player with text commands
 * whose returned screen text is checked. Launcher is loaded once before all tests and stopped
 * after each one, and every start call replaces player and level. The useCard helper builds a card
 * holding one effect decoded from inline JSON, puts it in slot 0 and uses it. The last few tests
 * need no server: they check the item model files that data generation writes and the delayed-task
 * scheduler, and one checks that a bad card definition makes the start fail.
 */
package com.alveza.collectiblecards;

import static org.junit.jupiter.api.Assertions.*;

import com.alveza.collectiblecards.card.CardEffectDefinitions;
import com.alveza.collectiblecards.card.CardEffectTypes;
import com.alveza.collectiblecards.card.CardGenerator;
import com.alveza.collectiblecards.card.CardNameDecorator;
import com.alveza.collectiblecards.registry.ModDataComponents;
import com.alveza.collectiblecards.registry.ModItems;
import com.alveza.collectiblecards.utility.DelayedTaskScheduler;
import com.alveza.collectiblecards.utility.ServerScheduling;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Launcher;

class CollectibleCardsTest {
    /**
     * Path under data/test in the data pack, so start writes it as
     * data/test/collectiblecards/card_effect_definition/test.json, which is why the failure test
     * looks for test.json in the message.
     */
    static final String DEFINITION = "collectiblecards/card_effect_definition/test";
    /**
     * JUnit gives each test its own empty folder, so config, data packs and generated files never
     * carry over between tests.
     */
    @TempDir
    Path run;
    /**
     * Set by start; stays null in tests that never start a server or whose start throws.
     */
    ServerPlayer player;
    ServerLevel level;

    @BeforeAll
    static void load() throws Exception {
        Launcher.load(Dist.CLIENT);
    }

    @AfterEach
    void stop() {
        // This also runs after the scheduler test, which has already called stop itself, so stop
        // gets called twice there.
        Launcher.stop();
    }

    // Writes the config and a data pack (path, JSON with ' for "), then starts a server.
    void start(String config, String... files) {
        try {
            Files.createDirectories(run.resolve("config"));
            Files.writeString(run.resolve("config/collectiblecards-common.toml"), config);
            // Arguments come in pairs of path and then JSON, so i steps by 2; an odd count makes
            // files[i + 1] throw.
            for (int i = 0; i < files.length; i += 2) {
                Path file = run.resolve("world/datapacks/test/data/test/" + files[i] + ".json");
                Files.createDirectories(file.getParent());
                // Single quotes become double quotes so the JSON can sit inline in Java strings;
                // any apostrophe inside a value is changed too.
                Files.writeString(file, files[i + 1].replace('\'', '"'));
            }
            // All files are written before this call, because the server reads the config and data
            // packs while starting, as the bad-definition test relies on.
            player = Launcher.startServer(run);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        level = (ServerLevel) player.level();
    }

    /**
     * Returns the screen text after the command, such as a result name like SUCCESS or PASS
     * followed by lines like "> 0: 1 collectiblecards:pack".
     */
    String run(String command) {
        return Launcher.command(player, command);
    }

    ItemStack slot(int slot) {
        return player.getInventory().getItem(slot);
    }

    // Uses a card with one effect, made as /give would make it, and returns the screen.
    String useCard(String type, String fields) {
        ItemStack card = new ItemStack(ModItems.CARD.get());
        // Example: type heal_player with fields 'amount': 4 gives {'type':
        // 'collectiblecards:heal_player', 'amount': 4} before the quote swap.
        String effect = "{'type': 'collectiblecards:" + type + "', " + fields + "}";
        card.set(ModDataComponents.CARD_EFFECTS, List.of(CardEffectTypes.CODEC.decode(JsonParser.parseString(effect.replace('\'', '"')))));
        // Slot 0 is overwritten, so an earlier item there is lost, and the "use" command then uses
        // this card.
        player.getInventory().setItem(0, card);
        return run("use");
    }

    @Test
    void loadingRegistersTypesItemsAndDefaultCards() {
        start("");
        // Both counts are 10: effect types registered in code, and card definitions loaded when no
        // test data pack is present; adding a type or default card means changing these numbers.
        assertEquals(10, CardEffectTypes.REGISTRY.size());
        assertEquals(10, level.registryAccess().lookupOrThrow(CardEffectDefinitions.REGISTRY_KEY).size());
        assertEquals("collectiblecards:pack collectiblecards:card", ModItems.PACK.get() + " " + ModItems.CARD.get());
    }

    @Test
    void onlyAPlayerKillDropsAPack() {
        start("drop_chance = 1.0");
        // A death whose DamageSource holds no entity, posted straight to the bus, is a kill that
        // is not by a player; drop_chance = 1.0 rules out chance as the reason no pack appears.
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(EntityTypes.ZOMBIE.create(level, EntitySpawnReason.EVENT), new DamageSource(null)));
        assertTrue(run("tick 1").startsWith("health"));
        // The same drop chance with a player kill puts exactly one pack in slot 0.
        assertTrue(run("kill minecraft:zombie").startsWith("> 0: 1 collectiblecards:pack"));
    }

    @Test
    void packGivesACardAUseAndTheLastAfterATick() {
        // Trace with card_count = 2: the first use gives one card in slot 1 and leaves CARD_COUNT
        // 1; the second use empties slot 0 at once, and the last card only shows up there after
        // one tick.
        start("drop_chance = 1.0\ncard_count = 2");
        run("kill minecraft:zombie");
        assertTrue(run("use").startsWith("SUCCESS"));
        assertEquals(1, slot(0).get(ModDataComponents.CARD_COUNT.get()));
        assertSame(ModItems.CARD.get(), slot(1).getItem());
        run("use");
        assertTrue(slot(0).isEmpty());
        run("tick 1");
        assertSame(ModItems.CARD.get(), slot(0).getItem());
    }

    @Test
    void sneakingOpensAllOnlyWhenTheCardsFit() {
        start("drop_chance = 1.0\ncard_count = 4");
        run("kill minecraft:zombie");
        // Slots 1 and 2 stay free, which is too few for 4 cards, so sneaking must PASS and keep
        // the pack; once slot 3 is cleared, the cards fit in slots 1, 2 and 3 and in the pack's
        // own slot 0.
        for (int i = 3; i < 36; i++) player.getInventory().setItem(i, new ItemStack(ModItems.CARD.get()));
        assertTrue(run("use sneak").startsWith("PASS\n> 0: 1 collectiblecards:pack\n"));
        player.getInventory().setItem(3, ItemStack.EMPTY);
        assertTrue(run("use sneak").startsWith("SUCCESS"));
        assertSame(ModItems.CARD.get(), slot(0).getItem());
    }

    @Test
    void barShowsCardsLeft() {
        start("drop_chance = 1.0\ncard_count = 4\nrainbow_bar = false");
        run("kill minecraft:zombie");
        ItemStack pack = slot(0);
        // A full pack shows no bar.
        assertFalse(pack.getItem().isBarVisible(pack));
        run("use");
        int colour = pack.getItem().getBarColor(pack);
        // Widths 10 and 7 fit Math.round(13 * left / 4): 13 * 3 / 4 = 9.75 and 13 * 2 / 4 = 6.5.
        assertEquals(10, pack.getItem().getBarWidth(pack));
        run("use");
        assertEquals(7, pack.getItem().getBarWidth(pack));
        // With rainbow_bar off, the colour must still differ between 3 cards left and 2.
        assertNotEquals(colour, pack.getItem().getBarColor(pack));
    }

    @Test
    void cardIsBuiltFromAPickedDefinition() {
        // A weight of 1e12 is so far above the ten default definitions that this one is the card
        // picked.
        start("", DEFINITION, "{'weight': 1e12, 'rarity': 2, 'effects': [{'type': 'collectiblecards:heal_player', 'amount': 4}],"
                + "'name_decorator': {'adjectives': ['Red'], 'nouns': ['Fox'], 'specials': ['Dawn']}, 'description': 'Heals.'}");
        ItemStack card = CardGenerator.generateCard(level, level.getRandom());
        // Name order is adjective, noun, then "of" and the special: Red, Fox, of Dawn.
        assertEquals("Red Fox of Dawn", card.get(DataComponents.CUSTOM_NAME).getString());
        assertEquals(0x9800F7, card.get(DataComponents.CUSTOM_NAME).getStyle().getColor().getValue());
        assertEquals("Heals.", card.get(DataComponents.LORE).lines().getFirst().getString());
        // The JSON amount 4 is kept in a floating-point field, hence 4.0 in the record text.
        assertEquals("[HealPlayerCardEffect[amount=4.0]]", card.get(ModDataComponents.CARD_EFFECTS.get()).toString());
        // A decorator with no word lists falls back to the plain name Card.
        assertEquals("Card", CardNameDecorator.newCardName(List.of(new CardNameDecorator()), level.getRandom()));
    }

    @Test
    void usingACardFiresItsEffectsAndUsesItUp() {
        start("");
        player.setHealth(10);
        useCard("heal_player", "'amount': 4");
        // 10 + 4 = 14, and the used card is gone from slot 0.
        assertEquals(14, player.getHealth());
        assertTrue(slot(0).isEmpty());
        // A card with no CARD_EFFECTS component is not used up: it is still listed in slot 0
        // afterwards.
        player.getInventory().setItem(0, new ItemStack(ModItems.CARD.get()));
        assertTrue(run("use").contains("> 0: 1 collectiblecards:card\n"));
    }

    @Test
    void effectsFire() {
        // The loot table rolls its single diamond entry twice, so 2 diamonds are expected.
        start("", "loot_table/chest", "{'pools': [{'rolls': 2, 'entries': [{'name': 'minecraft:diamond'}]}]}");
        // count 2 with delay 3: one bolt strikes at once, and the second comes after 3 ticks.
        assertTrue(useCard("lightning_strike", "'count': 2, 'delay': 3").contains("lightning_bolt=1"));
        assertTrue(run("tick 3").contains("lightning_bolt=2"));
        assertTrue(useCard("status_effect", "'mob_effect': 'minecraft:speed', 'level': 2").contains("minecraft:speed 2 for 100"));
        useCard("spawn_entity", "'entity': 'minecraft:wolf', 'tame': true, 'count': 2");
        assertEquals(2, level.getAllEntities().stream().filter(e -> e instanceof TamableAnimal wolf && wolf.isTame()).count());
        // The card is still in slot 0 when its effect gives items, so the apples land in slot 1
        // and, later, the diamonds land in slot 2.
        assertTrue(useCard("give_item", "'item': 'minecraft:golden_apple', 'count': 2").contains("1: 2 minecraft:golden_apple\n"));
        assertTrue(useCard("loot_table", "'loot_table': 'test:chest'").contains("2: 2 minecraft:diamond\n"));
    }

    @Test
    void teleportModes() {
        start("");
        // Absolute mode goes straight to the X, Y and Z given; relative mode adds to the current
        // spot, so 10 + 3 = 13, and a Y offset of -5 still leaves the player at -60.
        assertTrue(useCard("teleport_player", "'X': 10, 'Y': -60, 'Z': 20").contains("at 10 -60 20"));
        assertTrue(useCard("teleport_player", "'mode': 'relative', 'X': 3, 'Y': 0, 'Z': 0").contains("at 13 -60 20"));
        assertTrue(useCard("teleport_player", "'mode': 'relative', 'X': 3, 'Y': -5, 'Z': 0").contains("at 13 -60 20"));
        // Home mode returns the player to 0 -60 0.
        assertTrue(useCard("teleport_player", "'mode': 'home'").contains("at 0 -60 0"));
        // With X 50 the random spot must lie within 51 blocks of the origin on both axes and at
        // surface height.
        assertFalse(useCard("teleport_player", "'mode': 'random', 'X': 50, 'Z': 0").startsWith("error"));
        assertTrue(Math.abs(player.getX()) <= 51 && Math.abs(player.getZ()) <= 51 && player.getY() == ServerLevel.SURFACE);
    }

    @Test
    void experienceModes() {
        start("");
        // Each card adds to the last result, so the 14 points are added on top of level 3 from the
        // first card; orbs mode spawns 2 orb entities.
        assertTrue(useCard("give_experience", "'mode': 'levels', 'count': 3").contains("level 3, experience 0"));
        assertTrue(useCard("give_experience", "'mode': 'points', 'count': 14").contains("level 4, experience 14"));
        assertTrue(useCard("give_experience", "'mode': 'orbs', 'count': 2").contains("experience_orb=2"));
    }

    @Test
    void timeMovesForwardToTheNextOccurrence() {
        start("");
        // Setting the same time twice: the first card reaches 1000, and the second moves a full
        // 24000-tick day ahead to 25000 instead of staying put.
        assertTrue(useCard("set_time", "'time': 1000").endsWith("time 1000"));
        assertTrue(useCard("set_time", "'time': 1000").endsWith("time 25000"));
    }

    @Test
    void weatherModes() {
        start("");
        assertTrue(useCard("set_weather", "'weather': 'thunder'").contains("weather thunder"));
        assertTrue(useCard("set_weather", "'weather': 'rain'").contains("weather rain"));
        assertTrue(useCard("set_weather", "'weather': 'clear'").contains("weather clear"));
    }

    @Test
    void configScreenListsTheThreeValues() {
        start("card_count = 7");
        String screen = Launcher.configScreen();
        // Only card_count is set, so drop_chance and rainbow_bar must show their defaults 0.1 and
        // true; the screen is printed if the check fails.
        assertTrue(screen.contains("drop_chance = 0.1") && screen.contains("card_count = 7") && screen.contains("rainbow_bar = true"), screen);
    }

    @Test
    void dataGenerationWritesFlatItemModels() throws Exception {
        // No server is started; models are written into the temporary folder.
        Launcher.gatherData(run);
        for (String item : List.of("pack", "card")) {
            // Each flat model must name its own texture, for example collectiblecards:item/pack.
            assertTrue(Files.readString(run.resolve("assets/collectiblecards/models/item/" + item + ".json")).contains("collectiblecards:item/" + item));
        }
    }

    @Test
    void schedulerRunsATaskOnceAfterItsDelayAndForgetsItOnStop() {
        AtomicInteger runs = new AtomicInteger();
        DelayedTaskScheduler scheduler = new DelayedTaskScheduler();
        // A delay of 0 has run after the first tick and a delay of 2 by the fourth, and neither
        // runs a second time.
        scheduler.schedule(runs::incrementAndGet, 0);
        scheduler.schedule(runs::incrementAndGet, 2);
        scheduler.tick();
        assertEquals(1, runs.get());
        for (int i = 0; i < 3; i++) scheduler.tick();
        assertEquals(2, runs.get());
        // A task left on the server-wide scheduler is dropped by Launcher.stop, so the tick that
        // follows runs nothing.
        ServerScheduling.getScheduler().schedule(runs::incrementAndGet, 0);
        Launcher.stop();
        ServerScheduling.getScheduler().tick();
        assertEquals(2, runs.get());
    }

    @Test
    void badDefinitionStopsTheStartNamingTheFile() {
        // test:odd names no known effect type, and start must fail with a message naming both the
        // file and that type.
        Exception unknown = assertThrows(IllegalStateException.class, () -> start("", DEFINITION, "{'effects': [{'type': 'test:odd'}]}"));
        assertTrue(unknown.getMessage().contains("test.json") && unknown.getMessage().contains("test:odd"), unknown.getMessage());
    }
}
