package app.monitor.model;

/**
 * Memory figures of the device and of this process's Java heap, in bytes.
 */
public final class MemoryInfo {
    public long availMem;
    public long totalMem;
    public boolean lowMemory;
    public long javaUsed;
    public long javaMax;
}
