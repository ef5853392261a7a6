/*
 * Stand-in for the Facebook SDK's video share content (com.facebook.share.model.ShareVideoContent).
 */
package com.facebook.share.model;

import android.net.Uri;

/** A video to share. */
public final class ShareVideoContent extends ShareContent {
    public ShareVideoContent(Uri contentUrl) {
        super(contentUrl, null);
    }
}
