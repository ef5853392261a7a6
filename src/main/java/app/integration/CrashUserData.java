package app.integration;

import com.bytedance.crash.AttachUserData;
import com.bytedance.crash.CrashType;

import java.util.HashMap;
import java.util.Map;

/**
 * This is used to provide extra user data for crash reports
 */
public final class CrashUserData implements AttachUserData {

  @Override
  public Map<? extends String, ? extends String> getUserData(CrashType crashType) {
    final Map<String, String> map = new HashMap<>();
    // Every crash type gets this same fixed value, in a new map on each call.
    map.put("git_branch", "tags/v1.6.4.03^0");
    return map;
  }
}
