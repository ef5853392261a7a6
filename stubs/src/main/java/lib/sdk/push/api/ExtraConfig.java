/*
 * Stand-in for the push SDK's extra configuration type (lib.sdk.push.api.ExtraConfig).
 */
package lib.sdk.push.api;

/** Extra switches of the push SDK. */
public interface ExtraConfig {
}
