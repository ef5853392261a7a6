package app.media.image;

import android.net.Uri;
import android.os.Parcelable;

/**
 * A piece of media known by uri, cache key and file path: its kind, version and duration (0 for
 * images). Subclasses write themselves to a parcel.
 */
public abstract class MediaBase implements Parcelable {
    public final MediaType mediaType;
    public final Uri mediaUri;
    public final String mediaKey;
    public final String mediaPath;
    public final int mediaVersion;
    public final long duration;

    public MediaBase(MediaType mediaType, Uri uri, String key, String path, int version, long duration) {
        this.mediaType = mediaType;
        this.mediaUri = uri;
        this.mediaKey = key;
        this.mediaPath = path;
        this.mediaVersion = version;
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
