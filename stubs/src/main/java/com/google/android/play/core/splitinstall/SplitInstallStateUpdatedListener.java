/*
 * Stand-in for Google Play Core (not served by any registry here): com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener.
 */
package com.google.android.play.core.splitinstall;

import com.google.android.play.core.listener.StateUpdatedListener;

/** Told each new state of a split-install session. */
public interface SplitInstallStateUpdatedListener extends StateUpdatedListener<SplitInstallSessionState> {
}
