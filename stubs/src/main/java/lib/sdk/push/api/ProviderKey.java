/*
 * Stand-in for the push SDK's provider type (lib.sdk.push.api.ProviderKey).
 */
package lib.sdk.push.api;

/** Provides the keys of the push channels. */
public interface ProviderKey {
}
