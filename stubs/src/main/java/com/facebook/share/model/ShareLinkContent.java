/*
 * Stand-in for the Facebook SDK's link share content (com.facebook.share.model.ShareLinkContent).
 */
package com.facebook.share.model;

import android.net.Uri;

/** A link to share, with an optional quote, title, description and image. */
public final class ShareLinkContent extends ShareContent {
    private final String quote;
    private final String contentTitle;
    private final String contentDescription;
    private final Uri imageUrl;

    private ShareLinkContent(Builder builder) {
        super(builder.contentUrl, builder.ref);
        this.quote = builder.quote;
        this.contentTitle = builder.contentTitle;
        this.contentDescription = builder.contentDescription;
        this.imageUrl = builder.imageUrl;
    }

    public String getQuote() {
        return quote;
    }

    /**
     * This stub's Builder cannot set the title, description or image URL, so these three getters
     * always return null, unlike the SDK, whose Builder sets them.
     */
    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public Uri getImageUrl() {
        return imageUrl;
    }

    /** Builds link content. */
    public static final class Builder {
        private Uri contentUrl;
        private String ref;
        private String quote;
        private String contentTitle;
        private String contentDescription;
        private Uri imageUrl;

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setRef(String ref) {
            this.ref = ref;
            return this;
        }

        public Builder setQuote(String quote) {
            this.quote = quote;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
