/*
 * Stand-in for the maker's crash SDK: com.bytedance.crash.ICommonParams.
 */
package com.bytedance.crash;

import java.util.List;
import java.util.Map;

/** Parameters the crash SDK adds to every report. */
public interface ICommonParams {
    Map<String, Object> getCommonParams();

    List<String> getPatchInfo();

    String getSessionId();

    String getDeviceId();

    long getUserId();

    Map<String, Integer> getPluginInfo();
}
