/*
 * Holds a video share (title, description, channel, media type, place id, URI list and int id) as
 * a BaseItem that can be parcelled. writeToParcel and VideoPostCreator mirror each other field by
 * field. Here placeId comes before the URI list, and contentId is last. That order differs from
 * ShareImageContent, so the two layouts cannot be read with each other's creator.
 */
package app.share.content;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import pollen.channel.ShareChannel2;
import pollen.channel.ShareMediaType;
import pollen.model.BaseItem;

public final class ShareVideoPost extends BaseItem {
    public static final Parcelable.Creator CREATOR = new VideoPostCreator();
    public final String title;
    public final String description;
    public final ShareChannel2 shareType;
    public final ShareMediaType mediaKind;
    /**
     * placeId is left non-final, unlike the other fields, so it may be reassigned after
     * construction.
     */
    public String placeId;
    public final ArrayList<Uri> mediaUris;
    public final int contentId;

    public ShareVideoPost(String title, String description, ShareChannel2 shareType, ShareMediaType mediaKind, String placeId, ArrayList<Uri> mediaUris, int contentId) {
        this.title = title;
        this.description = description;
        this.shareType = shareType;
        this.mediaKind = mediaKind;
        this.placeId = placeId;
        this.mediaUris = mediaUris;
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
        dest.writeString(this.title);
        dest.writeString(this.description);
        // Enums are stored by name(), so a null enum fails here. A name unknown when reading fails
        // in Enum.valueOf.
        dest.writeString(this.shareType.name());
        dest.writeString(this.mediaKind.name());
        dest.writeString(this.placeId);
        // The size is written first so the creator can size its list and know when to stop. For
        // example, 3 URIs write 3 followed by three parcelables.
        dest.writeInt(this.mediaUris.size());
        for (Uri uri : this.mediaUris) {
            dest.writeParcelable(uri, flags);
        }
        dest.writeInt(this.contentId);
    }

    public static final class VideoPostCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            String title = in.readString();
            String description = in.readString();
            ShareChannel2 type = Enum.valueOf(ShareChannel2.class, in.readString());
            ShareMediaType mediaType = Enum.valueOf(ShareMediaType.class, in.readString());
            // placeId must be read before the count, matching writeToParcel.
            String placeId = in.readString();
            int size = in.readInt();
            ArrayList<Uri> mediaUris = new ArrayList<>(size);
            // The loop runs size times, and a count of 0 leaves the list empty.
            for (; size != 0; size--) {
                mediaUris.add((Uri) in.readParcelable(ShareVideoPost.class.getClassLoader()));
            }
            // The id comes last because writeToParcel writes it after all URIs.
            int contentId = in.readInt();
            return new ShareVideoPost(title, description, type, mediaType, placeId, mediaUris, contentId);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ShareVideoPost[size];
        }
    }
}
