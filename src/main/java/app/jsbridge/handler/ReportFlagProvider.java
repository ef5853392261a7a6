/*
 * Kotlin zero-argument lambda that returns the config's reportEnabled flag; its single INSTANCE
 * backs each handler's lazy shouldReport value, which is read on first use.
 */
package app.jsbridge.handler;

import app.jsbridge.BridgeSettings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportFlagProvider extends Lambda implements Function0 {

  public static final ReportFlagProvider INSTANCE;

  @Override
  public Object invoke() {
    return BridgeSettings.instance.getConfig().reportEnabled;
  }

  public ReportFlagProvider() {
    super(0);
  }

  static {
    ReportFlagProvider provider = new ReportFlagProvider();
    INSTANCE = provider;
  }
}
