/*
 * ISpeedRecordOld implementation with downloadedBytes and elapsedMs as plain public fields.
 */
package app.telratra;

import com.bytedance.vcloud.networkpredictor.ISpeedRecordOld;

public class SpeedRecord implements ISpeedRecordOld {
    public long downloadedBytes;
    public long elapsedMs;
}
