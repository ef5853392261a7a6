/*
 * Static helpers that fetch a cached SourceData, drop it once it has outlived the time stored in
 * its own headers, and turn it into a WebResourceResponse. The content type and charset come from
 * SourceData.getMediaType, which uses the two patterns here. The body is streamed from the entry's
 * Okio source. Every OfflineResource passed in must be a SourceData, because each helper casts it.
 */
package preload.cache;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.bytedance.common.utility.Logger;
import com.sdk.kit.preload.cache.model.CacheKeyType;
import com.sdk.kit.preload.cache.model.OfflineResource;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okio.Okio;
import okio.Source;

public final class PreloadUtils {

    // Entries older than "fetch_cache_time" are removed; -1 means they never expire.
    public static SourceData getCachedSource(PreloadMarker cacheFactory, CacheKeyType key) {
        if (cacheFactory == null || key == null) return null;
        SourceData data = ((SourceCache) cacheFactory).get(key);
        if (data != null) {
            Map<String, String> headers = data.getHeaders();
            try {
                // A missing or non-numeric fetch_time or fetch_cache_time makes Long.valueOf
                // throw. The entry is then treated as a miss but left in the cache.
                String fetchTimeString = headers.get("fetch_time");
                long fetchTime = Long.valueOf(fetchTimeString);
                long fetchCacheTime = Long.valueOf(headers.get("fetch_cache_time"));
                // Example: fetch_time 1000, fetch_cache_time 500 and a current time of 1600 give
                // an age of 600, which is above 500, so the entry is removed and null is returned.
                if (fetchCacheTime != -1 && System.currentTimeMillis() - fetchTime > fetchCacheTime) {
                    ((SourceCache) cacheFactory).remove(key);
                    data = null;
                }
            } catch (Exception e) {
                data = null;
            }
        }
        return data;
    }

    /**
     * Matches the leading type/subtype pair as groups 1 and 2, e.g. "text" and "html" from
     * "text/html; charset=utf-8".
     */
    public static final Pattern CHARSET_PATTERN = Pattern.compile
            ("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
    /**
     * Matches one ";name=value" parameter. The value lands in group 2 as a token, or in group 3
     * without its double quotes, and a bare ";" matches with no name.
     */
    public static final Pattern PARAM_PATTERN = Pattern.compile
            (";\\s*(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)=(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)|\"([^\"]*)\"))?");



    public static InputStream openStream(final OfflineResource data) {
        Source source = ((SourceData) data).source;
        // The stream reads the entry's source directly, so the body can be read only once, and
        // closing the stream closes that source.
        InputStream stream = Okio.buffer(source).inputStream();
        if (PreloadConfig.debugEnabled) {
            // In debug mode a delegating wrapper is returned so that closing the stream also logs
            // the entry's key.
            return new InputStream() {
                @Override
                public void close() throws IOException {
                    stream.close();
                    Logger.d("TTPreload_util", "close = " + ((SourceData) data).key);
                }

                @Override
                public int available() throws IOException {
                    return stream.available();
                }

                @Override
                public int read() throws IOException {
                    return stream.read();
                }

                @Override
                public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
                    return stream.read(buffer, byteOffset, byteCount);
                }

                @Override
                public String toString() {
                    return stream.toString();
                }
            };
        }
        return stream;
    }

    public static String getContentType(OfflineResource data) {
        MediaType mediaType = ((SourceData) data).getMediaType();
        // Parameters such as charset are left out, so the result is e.g. "text/html", or null when
        // no media type could be parsed.
        if (mediaType == null) return null;
        return mediaType.type() + "/" + mediaType.subtype();
    }

    public static String getCharset(OfflineResource data) {
        MediaType mediaType = ((SourceData) data).getMediaType();
        Charset charset = mediaType != null ? mediaType.charset() : null;
        return charset != null ? charset.toString() : null;
    }

    public static WebResourceResponse toWebResource(OfflineResource data) {
        if (data != null) {
            if (PreloadConfig.debugEnabled) {
                Logger.d("TTPreload_util", "缓存返回=" + ((SourceData) data).key.toString());
            }
        } else {
            if (PreloadConfig.debugEnabled) {
                Logger.d("TTPreload_util", "source data is null when response");
            }
            return null;
        }

        // From KITKAT on, the response carries status 200, "OK" and the entry's parsed headers;
        // earlier versions get only the type, charset and body.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return new WebResourceResponse(getContentType(data), getCharset(data), 200, "OK",
                    ((SourceData) data).getHeaders(), openStream(data));
        } else {
            return new WebResourceResponse(getContentType(data), getCharset(data),
                    openStream(data));
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            // IOException is printed and any other exception is dropped, so closing never throws
            // to the caller.
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception ignored) {
            }
        }
    }

    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] buffer = new char[64];

    public static InputStream toStream(String data) {
        // Null or empty text gives null rather than an empty stream; both branches encode as
        // UTF-8.
        if (TextUtils.isEmpty(data)) return null;
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                    new ByteArrayInputStream(data.getBytes(StandardCharsets.UTF_8))
                    : new ByteArrayInputStream(data.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }
}
