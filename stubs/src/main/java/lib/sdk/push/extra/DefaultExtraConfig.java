/*
 * Stand-in for the push SDK's default extra configuration (lib.sdk.push.extra.DefaultExtraConfig).
 */
package lib.sdk.push.extra;

import lib.sdk.push.api.ExtraConfig;

/** No extra switches. */
public final class DefaultExtraConfig implements ExtraConfig {
}
