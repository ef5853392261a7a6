/*
 * Stand-in for the push SDK's extra push configuration (lib.sdk.push.provider.extra.PushExtraConfig).
 */
package lib.sdk.push.provider.extra;

/** Extra configuration the app may give; init() readies it. */
public class PushExtraConfig {
    public void init() {
    }
}
