/*
 * TimerTask that calls onTimer on the scheduler's target each time it fires. The scheduler is
 * fixed at construction.
 */
package app.telratra;

import java.util.TimerTask;

public class PredictorTask extends TimerTask {

    public final PredictorScheduler scheduler;

    @Override
    public void run() {
        this.scheduler.target.onTimer();
    }

    public PredictorTask(PredictorScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
