/*
 * Holds CPU time as a list of maps whose values are summed into one total, and measures the
 * elapsed CPU time between this sample and an earlier one.
 */
package f.b.k0.a.b.cpu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import f.b.k0.a.c.CpuSample;

public class CpuTime implements CpuSample {
    public List<LinkedHashMap<Long, Long>> timeSlices = new ArrayList<LinkedHashMap<Long, Long>>();
    public long totalTime = 0;
    public long deltaTime = 0;
    /**
     * Keeps the first non-zero delta, since a zero delta leaves it open for the next update.
     */
    public long firstDelta = 0;

    @Override
    public String toString() {
        return "cputime:{" + "deltaTime:" + deltaTime + " totaltime:" + computeTotalTime() + "}";
    }

    public long getDeltaTime() {
        return deltaTime;
    }

    @Override
    public void update(CpuSample sample) {
        if (sample == null) {
            return;
        }
        // The sample must be a CpuTime; for example, totals of 500 and 320 give a delta of 180.
        this.deltaTime = this.computeTotalTime() - ((CpuTime) sample).computeTotalTime();
        if (this.firstDelta == 0) {
            firstDelta = deltaTime;
        }
    }

    // Sums all slices lazily; the result is cached once it is non-zero
    public long computeTotalTime() {
        // A sum of zero is recomputed on every call, and slices added after a non-zero total is
        // cached are ignored.
        if (totalTime == 0 && !timeSlices.isEmpty()) {
            for (LinkedHashMap<Long, Long> slice : timeSlices) {
                for (Map.Entry<Long, Long> slot : slice.entrySet()) {
                    totalTime += slot.getValue();
                }
            }
        }
        return totalTime;
    }
}
