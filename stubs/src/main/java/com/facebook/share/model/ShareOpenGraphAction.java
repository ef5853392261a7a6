/*
 * Stand-in for the Facebook SDK's Open Graph action (com.facebook.share.model.ShareOpenGraphAction).
 */
package com.facebook.share.model;

import android.os.Bundle;

/** An Open Graph action: its values in a Bundle. */
public final class ShareOpenGraphAction {
    private final Bundle bundle;

    public ShareOpenGraphAction(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    public Bundle getBundle() {
        return bundle;
    }
}
