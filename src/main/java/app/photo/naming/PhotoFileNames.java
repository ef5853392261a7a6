/*
 * Builds an image file name from the current time: IMG_, then a yyyyMMdd_HHmmss stamp, then .jpg.
 * Because the stamp has one-second resolution, two calls within the same second return the same
 * name.
 */
package app.photo.naming;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PhotoFileNames {
    public static final PhotoFileNames instance = new PhotoFileNames();

    public static final String createImageFileName() {
        // A new formatter is made on each call, so no SimpleDateFormat, which is not thread-safe,
        // is shared between callers.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        return "IMG_" + simpleDateFormat.format(new Date()) + ".jpg";
    }
}
