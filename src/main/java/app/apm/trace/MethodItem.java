package app.apm.trace;

/**
 * One traced method call of a slow-frame trace: the method id, how long it ran (ms), when it
 * started (ns), its call depth, and how many merged calls it stands for.
 */
public class MethodItem {
    public int methodId;
    public int durTime;
    public long timestamp;
    public int depth;
    public int count = 1;

    public MethodItem(int methodId, int durTime, long timestamp, int depth) {
        this.methodId = methodId;
        this.durTime = durTime;
        this.timestamp = timestamp;
        this.depth = depth;
    }

    @Override
    public String toString() {
        return depth + "," + methodId + "," + count + "," + durTime;
    }
}
