/*
 * Counts the slots among the first Inventory.INVENTORY_SIZE of a player inventory whose stack is
 * empty.
 */
package com.alveza.collectiblecards.utility;

import net.minecraft.world.entity.player.Inventory;

public class ModUtility {
    public static int getFreeSlots(Inventory inventory){
        int freeSlots = 0;
        for(int i = 0; i < Inventory.INVENTORY_SIZE; i++){
            if(inventory.getItem(i).isEmpty()) freeSlots++;
        }
        return freeSlots;
    }
}
