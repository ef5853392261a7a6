package app.deeplink;

import java.util.Map;

/**
 * What the install attribution told this launch: the AppsFlyer conversion data (status, media
 * source, deep link, invite and activity codes, first launch, install time) and the Play install
 * referrer's deep link and parameters. The deferred deep link and event filter read it.
 */
public final class DeepLinkState {
    /** True once the AppsFlyer conversion data has arrived (even when it was empty). */
    public static volatile boolean dataReady;
    public static volatile boolean firstLaunch;
    public static volatile String afStatus;
    public static volatile String installTime;
    public static volatile String mediaSource;
    public static volatile String afDeepLink;
    public static volatile Integer activityCode;
    public static volatile String inviteCode;
    public static volatile String referrerDeepLink;
    public static volatile Map<String, String> referrerParams;

    private DeepLinkState() {
    }
}
