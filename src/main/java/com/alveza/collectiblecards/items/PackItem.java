/*
 * Gives the player randomly generated cards from a single-stack pack item. A normal use gives one
 * card and lowers a remaining-count component. Sneaking gives every remaining card at once and
 * consumes the pack. The last card is handed out through the server scheduler after the pack is
 * removed. The durability bar shows that remaining count against the configured maximum.
 */
package com.alveza.collectiblecards.items;

import com.alveza.collectiblecards.Config;
import com.alveza.collectiblecards.card.CardGenerator;
import com.alveza.collectiblecards.registry.ModDataComponents;
import com.alveza.collectiblecards.utility.ModUtility;
import com.alveza.collectiblecards.utility.ServerScheduling;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PackItem extends Item {

    public PackItem(Properties properties) {
        super(properties.stacksTo(1));
    }

    public int getMaxUses(){
        return Config.CARD_COUNT.getAsInt();
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand usedHand) {
        var stack = player.getItemInHand(usedHand);
        var freeSlots = ModUtility.getFreeSlots(player.getInventory());
        // A pack without the component counts as full, so a fresh pack has getMaxUses() cards
        // left.
        var cardUsesLeft = stack.getOrDefault(ModDataComponents.CARD_COUNT, getMaxUses());
        var isSneaking = player.isShiftKeyDown();

        if(isSneaking){
            // Needs one free slot fewer than the cards left; e.g. 5 left with 4 free slots
            // proceeds. Any card that does not fit is dropped by giveCard.
            if(freeSlots < (cardUsesLeft-1))
                return InteractionResult.PASS;

            // The client only reports SUCCESS; the stack and inventory change on the server side
            // alone.
            if(level instanceof ServerLevel serverLevel){
                stack.shrink(1);

                for(int i = 0; i < cardUsesLeft; i++){
                    giveCard(serverLevel,player);
                }
            }

            return InteractionResult.SUCCESS;
        }

        // Example: 3 left sets the count to 2 and gives one card.
        if(cardUsesLeft > 1){
            if(freeSlots < 1)
                return InteractionResult.PASS;

            if(level instanceof ServerLevel serverLevel){
                stack.set(ModDataComponents.CARD_COUNT,cardUsesLeft-1);
                giveCard(serverLevel,player);
            }

            return InteractionResult.SUCCESS;
        }


        // The pack is shrunk now and the final card is given by a task scheduled with a delay of
        // 1, after the pack's slot is emptied.
        if(level instanceof ServerLevel serverLevel){
            ServerScheduling.getScheduler().schedule(() -> giveCard(serverLevel,player),1);
            stack.shrink(1);
        }

        return InteractionResult.SUCCESS;
    }

    //Overrides Durability Bar
    @Override
    public boolean isBarVisible(ItemStack stack) {
        // The bar appears only once the component is set, which happens on the first single-card
        // use.
        return stack.has(ModDataComponents.CARD_COUNT.get());
    }

    @Override
    public int getBarColor(ItemStack stack) {
        var maxUses = getMaxUses();
        // Example: max 5 with 2 left gives damage 3, ratio 0.6, brightness 0.4, HSV value 0.7.
        var currentDamage = maxUses -  stack.getOrDefault(ModDataComponents.CARD_COUNT,maxUses);
        var ratio = Math.max(0F,currentDamage/(float)maxUses);
        var brightness = 1.0F - ratio;
        if(Config.RAINBOW_BAR.getAsBoolean())
            return Mth.hsvToRgb((float) ((System.currentTimeMillis() % 5000) / 5000.0),0.5f,1.0f);
        return Mth.hsvToRgb(0.8f,1f,0.5f + (brightness * 0.5f));
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        // A missing component gives width 0; e.g. 2 of 5 gives round(5.2) = 5.
        var cardUsesLeft = stack.getOrDefault(ModDataComponents.CARD_COUNT.get(),0);
        return Math.round(13.0F * cardUsesLeft / getMaxUses());
    }

    public void giveCard(ServerLevel level, Player player){
        var card = CardGenerator.generateCard(level,level.getRandom());
        // When the inventory cannot take the card, it is dropped instead.
        if(!player.getInventory().add(card)){
            player.drop(card, false);
        }
    }
}
