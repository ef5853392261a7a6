package app.file;

import android.net.Uri;

import java.io.File;

/**
 * Maps a Uri to the local file it names.
 */
public final class UriFileUtils {
    private UriFileUtils() {
    }

    /** The file of a file:// Uri (or a bare path); null for content and other schemes. */
    public static File toFile(Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme != null && !"file".equals(scheme)) {
            return null;
        }
        String path = uri.getPath();
        return path != null && !path.isEmpty() ? new File(path) : null;
    }
}
