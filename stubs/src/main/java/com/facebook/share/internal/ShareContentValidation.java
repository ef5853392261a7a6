/*
 * Stand-in for the Facebook SDK's share-content checks (com.facebook.share.internal.ShareContentValidation).
 */
package com.facebook.share.internal;

import com.facebook.FacebookException;
import com.facebook.share.model.ShareContent;

/** Checks content before it is shared. */
public final class ShareContentValidation {
    private ShareContentValidation() {
    }

    /** Throws FacebookException when content can't be shared through the Graph API. */
    public static void validateForApiShare(ShareContent content) {
        if (content == null) {
            throw new FacebookException("Must provide non-null content to share");
        }
    }
}
