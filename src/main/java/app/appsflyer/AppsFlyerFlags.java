/*
 * Holds a shared flag that AppsFlyerEventFilter checks before it requests the AppsFlyer UID.
 */
package app.appsflyer;

public final class AppsFlyerFlags {
  public static final AppsFlyerFlags INSTANCE = new AppsFlyerFlags();
  public static boolean conversionReceived;
}
