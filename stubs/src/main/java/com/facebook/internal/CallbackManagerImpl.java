/*
 * Stand-in for the Facebook SDK's callback manager (com.facebook.internal.CallbackManagerImpl).
 * Facebook activities are never started here, so no activity result is the SDK's: none is taken.
 */
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

/** The callback manager; onActivityResult answers false (not a Facebook result). */
public final class CallbackManagerImpl implements CallbackManager {
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
