/*
 * Stand-in for Play Core's feature-delivery state listener (SplitInstallStateUpdatedListener),
 * under the names the code uses. Play Core is not served here.
 */
package com.vendor.platform.feature.delivery.session;

/** Told of every state update of a feature-module install session. */
public interface SessionListener {
    void onStateUpdate(Object state);
}
