/*
 * Stand-in for Google Play Core (not served by any registry here): com.google.android.play.core.install.InstallStateUpdatedListener.
 */
package com.google.android.play.core.install;

import com.google.android.play.core.listener.StateUpdatedListener;

/** Told each new state of an in-app update install. */
public interface InstallStateUpdatedListener extends StateUpdatedListener<InstallState> {
}
