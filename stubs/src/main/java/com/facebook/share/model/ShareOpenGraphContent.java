/*
 * Stand-in for the Facebook SDK's Open Graph share content (com.facebook.share.model.ShareOpenGraphContent).
 */
package com.facebook.share.model;

/** An Open Graph action to share. */
public final class ShareOpenGraphContent extends ShareContent {
    private final ShareOpenGraphAction action;

    public ShareOpenGraphContent(ShareOpenGraphAction action) {
        super(null, null);
        this.action = action;
    }

    public ShareOpenGraphAction getAction() {
        return action;
    }
}
