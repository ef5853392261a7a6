package f.b.k0.a.b.cpu;

/**
 * CPU time of one thread: the thread id and its share of CPU use (a fraction, 0.25 for 25%).
 */
public class CpuStat extends CpuTime {
    public long tid;
    public double cpuUsage;
}
