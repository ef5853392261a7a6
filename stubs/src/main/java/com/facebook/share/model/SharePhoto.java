/*
 * Stand-in for the Facebook SDK's shared photo (com.facebook.share.model.SharePhoto).
 */
package com.facebook.share.model;

import android.graphics.Bitmap;
import android.net.Uri;

/** One photo to share: a bitmap or an image URI, and a caption. */
public final class SharePhoto {
    private final Bitmap bitmap;
    private final Uri imageUrl;
    private final String caption;

    private SharePhoto(Builder builder) {
        this.bitmap = builder.bitmap;
        this.imageUrl = builder.imageUrl;
        this.caption = builder.caption;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Uri getImageUrl() {
        return imageUrl;
    }

    public String getCaption() {
        return caption;
    }

    /** Builds a photo. */
    public static final class Builder {
        private Bitmap bitmap;
        private Uri imageUrl;
        private String caption;

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder setImageUrl(Uri imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setCaption(String caption) {
            this.caption = caption;
            return this;
        }

        /** Copies the values of photo (none when null). */
        public Builder readFrom(SharePhoto photo) {
            if (photo != null) {
                bitmap = photo.bitmap;
                imageUrl = photo.imageUrl;
                caption = photo.caption;
            }
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto(this);
        }
    }
}
