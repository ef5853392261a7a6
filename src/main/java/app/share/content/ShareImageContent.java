/*
 * Holds an image share (a message, a channel, a media type, a list of URIs, a place id and an int
 * id) as a BaseItem that can travel in a Parcel. writeToParcel writes the fields in one fixed
 * order, and ImageContentCreator reads them back in exactly that order, so the two methods must
 * always change together. Enums cross the parcel as their name() strings and are rebuilt with
 * Enum.valueOf.
 */
package app.share.content;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import pollen.channel.ShareChannel2;
import pollen.channel.ShareMediaType;
import pollen.model.BaseItem;

public final class ShareImageContent extends BaseItem {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ImageContentCreator();
    /**
     * The message is the only field that is not final, so it can be replaced after construction.
     */
    public String message;
    public final ShareChannel2 shareType;
    public final ShareMediaType mediaKind;
    public final ArrayList<Uri> mediaUris;
    public final String placeId;
    public final int contentId;

    public ShareImageContent(String message, ShareChannel2 shareType, ShareMediaType mediaKind, ArrayList<Uri> mediaUris, String placeId, int contentId) {
        this.message = message;
        this.shareType = shareType;
        this.mediaKind = mediaKind;
        this.mediaUris = mediaUris;
        this.placeId = placeId;
        this.contentId = contentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getId() {
        return this.contentId;
    }

    @Override
    public ShareChannel2 getShareChannel() {
        return this.shareType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        // A null shareType or mediaKind throws NullPointerException here. A name the reading
        // side's enum lacks makes valueOf throw IllegalArgumentException.
        dest.writeString(this.shareType.name());
        dest.writeString(this.mediaKind.name());
        // The count goes before the entries so the reader knows how many Uri values follow. For
        // example, 2 URIs write 2 and then two parcelables.
        dest.writeInt(this.mediaUris.size());
        for (Uri uri : this.mediaUris) {
            dest.writeParcelable(uri, flags);
        }
        dest.writeString(this.placeId);
        dest.writeInt(this.contentId);
    }

    public static final class ImageContentCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            String message = in.readString();
            ShareChannel2 shareType = Enum.valueOf(ShareChannel2.class, in.readString());
            ShareMediaType mediaKind = Enum.valueOf(ShareMediaType.class, in.readString());
            int size = in.readInt();
            ArrayList<Uri> mediaUris = new ArrayList<>(size);
            // The loop counts size down to zero, so a count of 0 adds nothing and yields an empty
            // list.
            for (; size != 0; size--) {
                // Each Uri is resolved with this class's class loader.
                mediaUris.add((Uri) in.readParcelable(ShareImageContent.class.getClassLoader()));
            }
            String placeId = in.readString();
            int contentId = in.readInt();
            return new ShareImageContent(message, shareType, mediaKind, mediaUris, placeId, contentId);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ShareImageContent[size];
        }
    }
}
