/*
 * Runs queued tasks once their tick countdown reaches zero.
 */
package com.alveza.collectiblecards.utility;

import java.util.ArrayList;
import java.util.List;

public class DelayedTaskScheduler {
    private record ScheduledTask(Runnable task, int delay){}

    private final List<ScheduledTask> scheduledTasks = new ArrayList<>();

    public void schedule(Runnable task, int delay){
        this.scheduledTasks.add(new ScheduledTask(task, delay));
    }

    public void tick(){
            // Walks backwards so removing the current entry does not shift entries still to visit.
            // A task scheduled with delay 2 counts 2, 1, 0 and runs on the third tick; zero or
            // negative delays run on the next tick.
            for(int i = scheduledTasks.size()-1; i >= 0; i--){
                var scheduledTask = scheduledTasks.get(i);
                if(scheduledTask.delay <= 0) {
                    scheduledTask.task.run();
                    scheduledTasks.remove(scheduledTask);
                }else{
                    scheduledTasks.set(i, new ScheduledTask(scheduledTask.task, scheduledTask.delay - 1));
                }
            }
    }
}
