/*
 * Stand-in for the Facebook SDK's share content base (com.facebook.share.model.ShareContent).
 */
package com.facebook.share.model;

import android.net.Uri;

/** Content to share: the link it points at and a ref tag. */
public abstract class ShareContent {
    private final Uri contentUrl;
    private final String ref;

    protected ShareContent(Uri contentUrl, String ref) {
        this.contentUrl = contentUrl;
        this.ref = ref;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }

    public String getRef() {
        return ref;
    }
}
