package app.telratra;

/**
 * The timer side of the speed predictor: its {@link PredictorTask} tells the target each time the
 * timer fires.
 */
public final class PredictorScheduler {
    public final Target target;

    public PredictorScheduler(Target target) {
        this.target = target;
    }

    /** What the timer drives. */
    public interface Target {
        void onTimer();
    }
}
