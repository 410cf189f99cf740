// The stand-in host: loads the mod as NeoForge does, runs a flat one-player server, takes the player's commands.
package standin;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ReloadableServerRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.clock.WorldClocks;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.registries.DataPackRegistryEvent;
import net.neoforged.neoforge.registries.NewRegistryEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Launcher {
    public static final IEventBus MOD_BUS = BusBuilder.builder().build();
    public static ModContainer container;
    private static final List<Registry<?>> REGISTRIES = new ArrayList<>();
    private static DataPackRegistryEvent.NewRegistry dataPackRegistries;
    private static Path modRoot;

    public static void main(String[] args) throws Exception {
        String mode = args.length > 0 ? args[0] : "server";
        load(mode.equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT);
        if (mode.equals("data")) {
            gatherData(Path.of(args.length > 1 ? args[1] : "run/generated")).forEach(file -> System.out.println("wrote " + file));
            return;
        }
        if (mode.equals("client")) {
            new Minecraft(new User(args.length > 1 ? args[1] : "Dev"));
            MOD_BUS.post(new FMLClientSetupEvent());
        }
        ServerPlayer player = startServer(Path.of("run"));
        System.out.println(screen(player));
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).strip().equals("stop"); ) {
            if (!line.isBlank()) System.out.println(mode.equals("client") && line.strip().equals("config") ? configScreen() : command(player, line));
        }
        stop();
    }

    // Once per JVM: constructs the mod for the dist, then runs the registration.
    public static synchronized void load(Dist dist) throws Exception {
        if (modRoot != null) return;
        modRoot = Path.of(Launcher.class.getResource("/META-INF/neoforge.mods.toml").toURI()).resolve("../..").normalize();
        List<String> classes;
        try (var files = Files.walk(modRoot)) {
            classes = files.map(file -> modRoot.relativize(file).toString()).filter(name -> name.endsWith(".class")).sorted().toList();
        }
        for (String name : classes) {
            Class<?> modClass = Class.forName(name.replace(".class", "").replace('/', '.'), false, Launcher.class.getClassLoader());
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod != null && Arrays.asList(mod.dist()).contains(dist)) {
                if (container == null) container = new ModContainer(mod.value());
                var constructor = modClass.getConstructors()[0];
                // Any parameter type other than IEventBus, Dist included, gets the container here,
                // whereas FML passes the running Dist.
                constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(type -> type == IEventBus.class ? MOD_BUS : container).toArray());
            }
            EventBusSubscriber subscriber = modClass.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) MOD_BUS.register(modClass);
        }
        // Only these few vanilla entries exist, so any other vanilla id fails its lookup, unlike
        // Minecraft.
        REGISTRIES.add(vanilla(Registries.ITEM, id -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id))), "diamond", "golden_apple"));
        REGISTRIES.add(vanilla(Registries.MOB_EFFECT, id -> new MobEffect(), "speed"));
        REGISTRIES.add(vanilla(Registries.WORLD_CLOCK, id -> new WorldClock(), "overworld"));
        REGISTRIES.add(vanilla(Registries.DATA_COMPONENT_TYPE, null));
        Registry<EntityType<?>> entityTypes = vanilla(Registries.ENTITY_TYPE, null);
        for (var field : EntityTypes.class.getFields()) entityTypes.register(Identifier.withDefaultNamespace(field.getName().toLowerCase()), (EntityType<?>) field.get(null));
        REGISTRIES.add(entityTypes);
        REGISTRIES.addAll(MOD_BUS.post(new NewRegistryEvent()).getRegistries());
        REGISTRIES.forEach(registry -> MOD_BUS.post(new RegisterEvent(registry)));
        dataPackRegistries = MOD_BUS.post(new DataPackRegistryEvent.NewRegistry());
    }

    private static <T> Registry<T> vanilla(ResourceKey<Registry<T>> key, Function<Identifier, T> factory, String... names) {
        Registry<T> registry = new Registry<>(key);
        for (String name : names) registry.register(Identifier.withDefaultNamespace(name), factory.apply(Identifier.withDefaultNamespace(name)));
        return registry;
    }

    public static List<Path> gatherData(Path output) throws IOException {
        List<Path> written = new ArrayList<>();
        for (var provider : MOD_BUS.post(new GatherDataEvent.Client(new PackOutput(output))).getProviders()) written.addAll(provider.run());
        return written;
    }

    public static String configScreen() {
        return container.getCustomExtension(IConfigScreenFactory.class).map(factory -> String.join("\n", factory.createScreen(container, null).getLines())).orElse("");
    }

    // Starts a server with a fresh world in runDir; returns its player.
    public static ServerPlayer startServer(Path runDir) throws IOException {
        for (var config : container.getConfigs()) config.spec().load(runDir.resolve("config").resolve(config.getFileName()));
        List<Path> packs = new ArrayList<>();
        MOD_BUS.post(new AddPackFindersEvent(PackType.SERVER_DATA)).getPacks().forEach(pack -> packs.add(modRoot.resolve(pack.path())));
        Path worldPacks = runDir.resolve("world/datapacks");
        if (Files.isDirectory(worldPacks)) {
            try (var folders = Files.list(worldPacks)) {
                folders.sorted().forEach(packs::add);
            }
        }
        List<Registry<?>> registries = new ArrayList<>(REGISTRIES);
        for (var entry : dataPackRegistries.getRegistries()) registries.add(decode(entry, packs));
        // Only each table's pools array is read; other top-level fields, such as functions, are
        // ignored.
        Map<Identifier, LootTable> lootTables = read(packs, "loot_table", json -> new LootTable(json.getAsJsonObject().getAsJsonArray("pools")));
        var server = new MinecraftServer(new RegistryAccess(registries), new ReloadableServerRegistries.Holder(lootTables), System.nanoTime());
        ServerPlayer player = new ServerPlayer(server.overworld());
        player.snapTo(0.5, ServerLevel.SURFACE, 0.5);
        server.overworld().addFreshEntity(player);
        // ServerStartingEvent is posted after the player is already in the world, whereas in
        // Minecraft no player has joined yet when it fires.
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(server));
        return player;
    }

    private static <T> Registry<T> decode(DataPackRegistryEvent.NewRegistry.Entry<T> entry, List<Path> packs) throws IOException {
        Registry<T> registry = new Registry<>(entry.key());
        read(packs, entry.key().identifier().toString().replace(':', '/'), entry.codec()).forEach(registry::register);
        return registry;
    }

    // Decodes data/<namespace>/<folder>/<name>.json of each pack, the later overriding.
    private static <T> Map<Identifier, T> read(List<Path> packs, String folder, Codec<T> codec) throws IOException {
        Map<Identifier, T> entries = new LinkedHashMap<>();
        for (Path data : packs.stream().map(pack -> pack.resolve("data")).filter(Files::isDirectory).toList()) {
            try (var files = Files.walk(data)) {
                for (Path file : files.sorted().toList()) {
                    String path = data.relativize(file).toString().replace('\\', '/');
                    int slash = path.indexOf('/');
                    if (slash < 0 || !path.startsWith(folder + "/", slash + 1) || !path.endsWith(".json")) continue;
                    try {
                        entries.put(Identifier.fromNamespaceAndPath(path.substring(0, slash), path.substring(slash + folder.length() + 2, path.length() - 5)),
                                codec.decode(JsonParser.parseString(Files.readString(file))));
                    } catch (RuntimeException e) {
                        throw new IllegalStateException("Couldn't load " + file + ": " + e.getMessage(), e);
                    }
                }
            }
        }
        return entries;
    }

    public static void stop() {
        // Posts only ServerStoppedEvent; NeoForge posts ServerStoppingEvent before it.
        NeoForge.EVENT_BUS.post(new ServerStoppedEvent());
    }

    // Runs a player command and a tick; returns the screen.
    public static String command(ServerPlayer player, String line) {
        ServerLevel level = (ServerLevel) player.level();
        String[] args = line.strip().split("\\s+");
        String result = "";
        try {
            switch (args[0]) {
                case "kill" -> {
                    var type = level.registryAccess().getOrThrow(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.parse(args[1]))).value();
                    // The mob is never added to the level or damaged; only LivingDeathEvent is
                    // posted, without Minecraft's death handling such as drops.
                    LivingEntity mob = (LivingEntity) type.create(level, EntitySpawnReason.EVENT);
                    mob.snapTo(player.getX() + 2, player.getY(), player.getZ());
                    NeoForge.EVENT_BUS.post(new LivingDeathEvent(mob, new DamageSource(player)));
                }
                case "use" -> {
                    ItemStack stack = player.getItemInHand(InteractionHand.MAIN_HAND);
                    if (stack.isEmpty()) return "nothing in hand";
                    player.setShiftKeyDown(line.contains("sneak"));
                    result = stack.getItem().use(level, player, InteractionHand.MAIN_HAND) + "\n";
                    player.setShiftKeyDown(false);
                }
                case "select" -> player.getInventory().setSelectedSlot(Math.clamp(Integer.parseInt(args[1]), 0, 8));
                case "tick" -> {
                    for (int i = 1; i < Integer.parseInt(args[1]); i++) level.getServer().tickServer();
                }
                default -> {
                    return "unknown command: " + line;
                }
            }
        } catch (RuntimeException e) {
            return "error: " + e;
        }
        level.getServer().tickServer();
        return result + screen(player);
    }

    public static String screen(ServerPlayer player) {
        ServerLevel level = (ServerLevel) player.level();
        var components = level.registryAccess().lookupOrThrow(Registries.DATA_COMPONENT_TYPE);
        StringBuilder out = new StringBuilder();
        for (int slot = 0; slot < 36; slot++) {
            ItemStack stack = player.getInventory().getItem(slot);
            if (stack.isEmpty()) continue;
            var name = stack.get(DataComponents.CUSTOM_NAME);
            var lore = stack.get(DataComponents.LORE);
            out.append((slot == player.getInventory().getSelectedSlot() ? "> " : "  ") + slot + ": " + stack.getCount() + " " + stack.getItem()
                    + (name == null ? "" : " \"" + name.getString() + "\" " + String.format("#%06x", name.getStyle().getColor().getValue()))
                    + (lore == null ? "" : " | " + String.join(" | ", lore.lines().stream().map(line -> line.getString()).toList())));
            components.keySet().stream().filter(id -> stack.has(components.getValue(id))).forEach(id -> out.append(" [" + id.path() + "=" + stack.get(components.getValue(id)) + "]"));
            if (stack.getItem().isBarVisible(stack)) out.append(" bar " + stack.getItem().getBarWidth(stack) + "/13 " + String.format("#%06x", stack.getItem().getBarColor(stack)));
            out.append('\n');
        }
        var effects = level.registryAccess().lookupOrThrow(Registries.MOB_EFFECT);
        var pos = player.blockPosition();
        out.append("health " + player.getHealth() + ", level " + player.experienceLevel + ", experience " + player.totalExperience
                + ", at " + pos.getX() + " " + pos.getY() + " " + pos.getZ());
        player.getActiveEffects().forEach(effect -> out.append(", " + effects.getKey(effect.getEffect().value()) + " " + (effect.getAmplifier() + 1) + " for " + effect.getDuration()));
        var types = level.registryAccess().lookupOrThrow(Registries.ENTITY_TYPE);
        Map<String, Integer> counts = new TreeMap<>();
        for (var entity : level.getAllEntities()) counts.merge(types.getKey(entity.getType()).toString(), 1, Integer::sum);
        var weather = level.getWeatherData();
        return out + "\nentities " + counts + ", weather " + (weather.isThundering() ? "thunder" : weather.isRaining() ? "rain" : "clear")
                + ", time " + level.clockManager().getTotalTicks(level.registryAccess().getOrThrow(WorldClocks.OVERWORLD));
    }
}
