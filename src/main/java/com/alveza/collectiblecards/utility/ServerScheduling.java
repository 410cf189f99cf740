/*
 * Holds one shared scheduler for the running server, advanced once after every server tick and
 * discarded when the server stops.
 */
package com.alveza.collectiblecards.utility;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class ServerScheduling {
    private static DelayedTaskScheduler scheduler;

    public static DelayedTaskScheduler getScheduler(){
        if(scheduler == null){
            scheduler = new DelayedTaskScheduler();
        }
        return scheduler;
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event){
        getScheduler().tick();
    }

    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event){
        // Dropping it discards pending tasks; the next getScheduler call creates a fresh one.
        scheduler = null;
    }
}
