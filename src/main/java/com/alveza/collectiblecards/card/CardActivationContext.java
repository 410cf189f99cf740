/*
 * Bundles the server level, player and hand that a card effect needs when it activates.
 */
package com.alveza.collectiblecards.card;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

/**
 * What: <br/>
 * Context for which a {@link CardEffect} occurred. <br/>
 */
public class CardActivationContext {
    public ServerLevel level;
    public Player player;
    public InteractionHand hand;

    public CardActivationContext(ServerLevel _level, Player _player, InteractionHand _hand) {
        this.level = _level;
        this.player = _player;
        this.hand = _hand;
    }

    /**
     * Effects draw from the level's own random source rather than keeping their own.
     */
    public RandomSource random() { return this.level.getRandom(); }
}
