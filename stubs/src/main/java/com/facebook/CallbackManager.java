/*
 * Stand-in for the Facebook SDK's activity-result router (com.facebook.CallbackManager).
 */
package com.facebook;

import android.content.Intent;

/** Routes activity results to the Facebook callbacks registered with it. */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /** Creates callback managers. */
    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new com.facebook.internal.CallbackManagerImpl();
        }
    }
}
