/*
 * Lets a player use a card item to fire every effect stored in its card effects component, then
 * consumes that one card.
 */
package com.alveza.collectiblecards.items;

import com.alveza.collectiblecards.card.CardActivationContext;
import com.alveza.collectiblecards.card.CardEffect;
import com.alveza.collectiblecards.registry.ModDataComponents;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CardItem extends Item {

    public CardItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand usedHand) {
        // Effects run only on the logical server; on the client nothing happens before SUCCESS is
        // returned.
        if(level instanceof ServerLevel serverLevel){
            ItemStack stack = player.getItemInHand(usedHand);
            // A stack with no effects component yields an empty list, so it is neither activated
            // nor consumed.
            List<CardEffect> cardEffects = stack.getOrDefault(ModDataComponents.CARD_EFFECTS, List.of());

            if(!cardEffects.isEmpty()){
                var context = new CardActivationContext(serverLevel,player,usedHand);
                // Effects activate in list order, all sharing one context, before the stack
                // shrinks by one.
                cardEffects.forEach(effect -> effect.activate(context));
                stack.shrink(1);
            }
        }

        return InteractionResult.SUCCESS;
    }
}
