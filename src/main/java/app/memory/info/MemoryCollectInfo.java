/*
 * Carries one memory sample as public, mutable fields covering Java and dalvik usage, VM size,
 * PSS, graphics memory, GC counts and times, and the background state. The fields start at zero or
 * false, so the collector sets them after it creates the object.
 */
package app.memory.info;

public class MemoryCollectInfo {
    /**
     * dalvik(Java)堆当前使用的空间大小
     */
    public long javaUsedMemory;

    /**
     * VM Size
     */

    public long vmSize;

    /**
     * dalvik 已使用大小
     */
    public long dalvikUsedSize;
    /**
     * Not described by the other comments and set nowhere in this class, so it stays false until a
     * caller assigns it.
     */
    public boolean memoryReachTop;

    /**
     * 发生全局GC的次数
     */
    public long gcCount;

    /**
     * 全局GC的总的时间
     */
    public long gcTime;

    /**
     * 发生阻塞GC的次数
     */
    public long blockingGcCount;

    /**
     * 阻塞GC的总的时间
     */
    public long blockingGcTime;

    /**
     * 进程的PSS内存值
     */
    public long totalPss;

    /**
     * 进程的Native PSS大小
     */
    public long nativePss;

    /**
     * 采集时是否在后台
     */
    public boolean background;

    /**
     * Graphics内存大小
     */
    public long graphics;


    public MemoryCollectInfo() {
    }


    @Override
    public String toString() {
        // Prints the GC and background fields first, which is not declaration order, and names
        // this flag isMemoryReachTop.
        return "MemoryCollectInfo{" +
                "gcCount=" + gcCount +
                ", gcTime=" + gcTime +
                ", blockingGcCount=" + blockingGcCount +
                ", blockingGcTime=" + blockingGcTime +
                ", background=" + background +
                ", nativePss=" + nativePss +
                ", totalPss=" + totalPss +
                ", javaUsedMemory=" + javaUsedMemory +
                ", dalvikUsedSize=" + dalvikUsedSize +
                ", graphics=" + graphics +
                ", vmSize=" + vmSize +
                ", isMemoryReachTop=" + memoryReachTop +
                '}';
    }
}
