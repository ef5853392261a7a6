/*
 * Pairs one speed record with a String-keyed map of integer stream speeds.
 */
package app.telratra;

import com.bytedance.vcloud.networkpredictor.ISpeedRecordOld;

import java.util.Map;

public class SpeedSample {
    public ISpeedRecordOld speedRecord;
    public Map<String, Integer> streamSpeeds;
}
