/*
 * Holds the memory collection settings as public, mutable fields that are set by the constructor.
 * The constructor replaces a non-positive collection interval with 120 and copies the other five
 * values as given. The fields are public, so code can change any of them after construction
 * without that check.
 */
package app.memory.config;

public final class MemoryConfig {

    /**
     * 内存信息采集时间，非正数时取 120
     */
    public long collectionInterval;

    /**
     * 内存水位检查阈值
     */
    public double topCheckThreshold;
    /**
     * 进入后台是否停止内存采集
     */
    public boolean stopWhenBackground;
    /**
     * 是否开启实时内存采集
     */
    public boolean realTimeMemEnable;
    /**
     * 是否开启上传
     */
    public boolean uploadEnable;

    /**
     * Set from the last constructor argument and printed by toString under the key
     * isApm6SampleEnable.
     */
    public boolean apm6SampleEnable;


    public MemoryConfig(long collectionInterval, double topCheckThreshold, boolean stopWhenBackground, boolean isRealTimeMemEnable, boolean isUploadEnable, boolean apm6SampleEnable) {
        // For example, 0 or -5 becomes 120 and 60 stays 60. The check runs only here, so a later
        // direct write to the field can still store a non-positive value.
        this.collectionInterval = collectionInterval <= 0 ? 120 : collectionInterval;
        this.topCheckThreshold = topCheckThreshold;
        this.apm6SampleEnable = apm6SampleEnable;
        this.stopWhenBackground = stopWhenBackground;
        this.realTimeMemEnable = isRealTimeMemEnable;
        this.uploadEnable = isUploadEnable;
    }

    @Override
    public String toString() {
        // The keys differ from the field names: collectionInterval prints as
        // memoryCollectionInterval, and the boolean fields gain an "is" prefix.
        return "MemoryConfig{" +
                "memoryCollectionInterval=" + collectionInterval +
                ", memoryTopCheckThreshold=" + topCheckThreshold +
                ", isStopWhenBackground=" + stopWhenBackground +
                ", isRealTimeMemEnable=" + realTimeMemEnable +
                ", isUploadEnable=" + uploadEnable +
                ", isApm6SampleEnable=" + apm6SampleEnable +
                '}';
    }
}
