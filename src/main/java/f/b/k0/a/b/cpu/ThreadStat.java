/*
 * Formats a thread CPU sample as text, printing usage 0.25 as 25.0%.
 */
package f.b.k0.a.b.cpu;

public class ThreadStat extends CpuStat {
    @Override
    public String toString() {
        return "thread_stat:{" + "tid=" + tid +
                " thread_name:" + timeSlices +
                " cpu_time:" + firstDelta +
                " cpu_usage:" + cpuUsage * 100.0 + "%}";
    }
}
