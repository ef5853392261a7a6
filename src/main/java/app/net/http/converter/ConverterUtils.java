package app.net.http.converter;

import android.net.Uri;
import android.text.TextUtils;

import java.nio.charset.Charset;

/**
 * Helpers shared by the body converters.
 */
public final class ConverterUtils {
    private ConverterUtils() {
    }

    /**
     * The charset a request URL asks for in its "charset" query parameter, when that names a
     * charset this runtime supports; otherwise defaultCharset.
     */
    public static String getCharset(String url, String defaultCharset) {
        if (TextUtils.isEmpty(url)) {
            return defaultCharset;
        }
        try {
            Uri uri = Uri.parse(url);
            String charset = uri.isHierarchical() ? uri.getQueryParameter("charset") : null;
            if (!TextUtils.isEmpty(charset) && Charset.isSupported(charset)) {
                return charset;
            }
        } catch (RuntimeException ignored) {
            // A malformed URL or charset name keeps the default.
        }
        return defaultCharset;
    }
}
