/*
 * Declares a network speed predictor. Records go in through addSpeedRecord, addStreamRecord and
 * updateRecord, and predictions come out overall or per track type. It also exposes a score,
 * stream info and result collections, with setup through a config map and an ML component manager,
 * plus prepare, start and release.
 */
package app.telratra;

import com.bytedance.vcloud.mlcomponent_api.MLComponentManager;
import com.bytedance.vcloud.networkpredictor.ISpeedRecordOld;
import com.bytedance.vcloud.networkpredictor.SpeedPredictorResultCollection;

import java.util.Map;

public interface NetworkPredictor {
    void addSpeedRecord(ISpeedRecordOld speedRecord, Map<String, Integer> streamSpeeds);

    void addStreamRecord(String streamId, Map<String, Integer> streamSpeeds);

    SpeedPredictorResultCollection getLastResults();

    float getPredictedSpeed();

    float getPredictedSpeedFor(int trackType);

    SpeedPredictorResultCollection getResults();

    float getScore();

    Map<String, String> getStreamInfo(int trackType);

    void prepare();

    float predictSpeed(int trackType, int mode, boolean flag);

    void release();

    void setComponentManager(MLComponentManager componentManager);

    void setConfig(Map config);

    void start();

    void updateRecord(long first, long second);
}
