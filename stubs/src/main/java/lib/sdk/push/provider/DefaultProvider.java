/*
 * Stand-in for the push SDK's default channel-key provider (lib.sdk.push.provider.DefaultProvider).
 */
package lib.sdk.push.provider;

import lib.sdk.push.api.ProviderKey;

/** Provides no keys: no push channel is available. */
public final class DefaultProvider implements ProviderKey {
}
