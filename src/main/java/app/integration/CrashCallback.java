package app.integration;

import com.bytedance.common.utility.Logger;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.ICrashCallback;

import com.outline.text.builder.LogBuilder;

/**
 * Called when a crash has just happened; logs it under a tag for its type.
 */
public final class CrashCallback implements ICrashCallback {
  @Override
  public void onCrash(CrashType crashType, String s, Thread thread) {
    // Cases are positions in CrashType; other types are not logged
    switch (crashType.ordinal()) {
      case 0: {
        // A null thread adds an empty suffix to the message.
        Logger.e("launch_crash",
            LogBuilder.start(s).append(thread != null ? thread.getName() : "").toString());
        break;
      }
      case 1: {
        Logger.e("java_crash",
            LogBuilder.start(s).append(
                thread != null ? thread.getName() : "").toString());
        break;
      }
      case 2: {
        Logger.e("native_crash",
            LogBuilder.start(s).append(thread != null ? thread.getName() : "").toString());
        break;
      }
      case 5: {
        Logger.e("anr_crash",
            LogBuilder.start(s).append(thread != null ? thread.getName() : "").toString());
        break;
      }
    }
  }
}
