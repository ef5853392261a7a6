package app.apm.trim;

import app.apm.trace.MethodItem;
import app.apm.tree.TrimStrategy;

import java.util.List;

/**
 * Trims a trace list in rounds: each round drops the calls shorter than a threshold that grows by
 * 5 ms a round; a last pass drops what is still within the final threshold.
 */
public class DefaultTrimStrategy implements TrimStrategy {
    public static final int STEP_MS = 5;
    public int thresholdMs = STEP_MS;

    /** Whether a call of this duration is dropped in the current round. */
    public boolean shouldRemove(long duration, int round) {
        return duration <= thresholdMs;
    }

    public void onRoundEnd() {
        thresholdMs += STEP_MS;
    }

    /** A last pass over the list: drops the entries (newest first) still within the threshold. */
    public void trimRest(List<MethodItem> list, int size) {
        for (int i = Math.min(size, list.size()) - 1; i >= 0; i--) {
            if (list.get(i).durTime <= thresholdMs) {
                list.remove(i);
            }
        }
    }
}
