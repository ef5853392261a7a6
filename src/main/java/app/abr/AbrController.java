/*
 * Declares the calls that drive an ABR module. Setup goes through init with parameters and a
 * play-state supplier, device info, a listener and sources. Typed options are keyed by int and set
 * or read through float, long and int methods. Start, stop and release form the lifecycle, and
 * results are read through getResult and getLastResult.
 */
package app.abr;

import com.bytedance.vcloud.abrmodule.ABRResult;
import com.bytedance.vcloud.abrmodule.IABRInfoListener;
import com.bytedance.vcloud.abrmodule.IDeviceInfo;
import com.bytedance.vcloud.abrmodule.IInitParams;
import com.bytedance.vcloud.abrmodule.IPlayStateSupplier;

import java.util.Map;

public interface AbrController {
    ABRResult getLastResult();

    float getFloatOption(int key, float defaultValue);

    long getLongOption(int key, long defaultValue);

    ABRResult getResult();

    void init(IInitParams initParams, IPlayStateSupplier playStateSupplier);

    void release();

    void reportEvent(int key, String value, long first, long second, long third);

    void setDeviceInfo(IDeviceInfo deviceInfo);

    void setFloatOption(int key, float value);

    void setInfoListener(IABRInfoListener infoListener);

    void setIntOption(int key, int value);

    void setLongOption(int key, long value);

    /**
     * Both maps are keyed by String, and both marker value types are empty classes.
     */
    void setSources(Map<String, AbrAltMarker> altSources, Map<String, AbrDefaultMarker> defaultSources);

    void start();

    void stop();
}
