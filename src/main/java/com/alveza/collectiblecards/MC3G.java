package com.alveza.collectiblecards;

import com.alveza.collectiblecards.card.CardEffectDefinitions;
import com.alveza.collectiblecards.card.CardEffectTypes;
import com.alveza.collectiblecards.registry.ModDataComponents;
import com.alveza.collectiblecards.registry.ModItems;
import com.alveza.collectiblecards.registry.ModPackFinders;
import com.alveza.collectiblecards.utility.ServerScheduling;
import com.mojang.logging.LogUtils;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;

@Mod(MC3G.MODID)
public class MC3G {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "collectiblecards";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();

    public MC3G(IEventBus modEventBus, ModContainer modContainer) {
        // Register items, data components and card effect types to mod event bus
        ModItems.ITEMS.register(modEventBus);
        ModDataComponents.COMPONENTS.register(modEventBus);
        CardEffectTypes.TYPES.register(modEventBus);

        // Datagen and registries
        modEventBus.addListener(MC3GDatagen::gatherData);
        modEventBus.addListener(CardEffectTypes::registerRegistry);
        modEventBus.addListener(CardEffectDefinitions::registerDatapackRegistries);
        modEventBus.addListener(ModPackFinders::addPackFinders);

        // Register ourselves for server and other game events we are interested in.
        NeoForge.EVENT_BUS.register(this);
        NeoForge.EVENT_BUS.register(ServerScheduling.class);

        // Register our mod's ModConfigSpec so that FML can create and load the config file for us
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    @SubscribeEvent
    public void onLivingDeathEvent(LivingDeathEvent event) {
        // handle mob drops.
        Entity entity = event.getEntity();
        if(!(entity.level() instanceof ServerLevel level)) return; // server level only
        if(!(event.getSource().getEntity() instanceof Player)) return; // player killed only

        double chance = Config.DROP_CHANCE.getAsDouble();
        if(level.getRandom().nextFloat() >= chance) return; // only drop a pack with the configured chance.

        ItemStack packItemStack = new ItemStack(ModItems.PACK.get());
        ItemEntity packItemEntity = new ItemEntity(level, entity.getX(), entity.getY(), entity.getZ(), packItemStack);
        packItemEntity.setDeltaMovement((level.getRandom().nextFloat() - 0.5) * 0.2, 0.2, (level.getRandom().nextFloat() - 0.5) * 0.2);
        level.addFreshEntity(packItemEntity);
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        var registry = event.getServer().registryAccess().lookupOrThrow(CardEffectDefinitions.REGISTRY_KEY);
        LOGGER.info("Loaded {} card effect definitions", registry.size());
    }
}
