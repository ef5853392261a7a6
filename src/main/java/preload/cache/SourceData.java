/*
 * A cached response: a body held as an Okio source, its cache key, the source URL and the response
 * headers as a JSON string. Headers are parsed into a map on first use, and the media type is
 * derived from them on demand and cached. clone reads the body into memory so that both this
 * object and the copy get a fresh stream of the same text.
 */
package preload.cache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bytedance.common.utility.Logger;
import com.sdk.kit.preload.cache.model.CacheKeyType;
import com.sdk.kit.preload.cache.model.OfflineResource;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

import okio.Okio;

import okhttp3.MediaType;
import okio.Source;


public class SourceData implements PreloadSource, OfflineResource, Cloneable {
    public Source source;
    public CacheKeyType key;
    public String sourceUrl;
    @Override public Object clone () {
        SourceData target = null;
        String content = null;
        try {
            // The whole body is read as UTF-8 and the original source closed. This object then
            // gets a new stream over the text so it stays readable, or a null source when the body
            // is empty.
            content = Okio.buffer (source).readUtf8 ();
            source.close ();
            source = TextUtils.isEmpty (content) ? null : Okio.source(PreloadUtils.toStream (content));
        } catch (IOException e) {
            e.printStackTrace ();
            return target;
        }
        // An empty body yields null, not an empty copy. The copy shares headerStr, key and
        // sourceUrl but re-parses its headers and media type itself.
        if (!TextUtils.isEmpty (content)) {
            target = new SourceData(headerStr, Okio.source(PreloadUtils.toStream (content)), key, sourceUrl);
        }
        return target;
    }
    public SourceData(String headerStr, Source source, CacheKeyType key, String sourceUrl) {
        this.headerStr = headerStr;
        this.source = source;
        this.key = key;
        this.sourceUrl = sourceUrl;
    }
    public String headerStr;
    public HashMap<String, String> headers;
    public MediaType mediaType;

    @Override
    public void close() {
        PreloadUtils.closeQuietly(source);
    }

    public Map<String, String> getHeaders() {
        // Parsing happens once. The result is cached, or an empty map when headerStr is empty, is
        // not valid JSON or is the JSON "null", so getHeaders never returns null.
        if (headers == null && !TextUtils.isEmpty(headerStr)) {
            if (PreloadConfig.debugEnabled) {
                Logger.d("SourceData", "header str = " + headerStr);
            }
            try {
                headers = new Gson().fromJson(headerStr, new TypeToken<HashMap<String, String>>() {
                }.getType());
            } catch (Exception e) {
                Logger.d("SourceData", "parse header fail,  str = " + headerStr);
            }
            if (PreloadConfig.debugEnabled) {
                Logger.d("SourceData", "header size = " + (headers == null ? 0 : headers.size()));
            }
        }
        if (headers == null) {
            headers = new HashMap<String, String>();
        }
        return headers;
    }
    
    public MediaType getMediaType() {
        if (mediaType == null) {
            MediaType result = null;
            // Because getHeaders never returns null, the outer check always passes. Content-Type
            // is tried before content-type, and "text/html; charset=UTF-8" is the default.
            String contentTypeString = getHeaders () != null
                ? getHeaders ().containsKey ("Content-Type") ? getHeaders ().get ("Content-Type")
                    : getHeaders ().containsKey ("content-type") ? getHeaders ().get ("content-type")
                        : "text/html; charset=UTF-8"
                : "text/html; charset=UTF-8";
            Matcher typeMatcher = PreloadUtils.CHARSET_PATTERN.matcher (contentTypeString);
            // If no type/subtype pair starts the string, the media type stays null and is
            // recomputed on the next call.
            if (typeMatcher.lookingAt ()) {
                String type = typeMatcher.group (1).toLowerCase (Locale.US);
                String subtype = typeMatcher.group (2).toLowerCase (Locale.US);
                String charset = null;
                Matcher parameterMatcher = PreloadUtils.PARAM_PATTERN.matcher (contentTypeString);
                // Each pass matches one parameter from where the last one ended. It stops at the
                // first text that is not a ";" parameter, such as trailing spaces.
                for (int s = typeMatcher.end (); s < contentTypeString.length (); s = parameterMatcher.end ()) {
                    parameterMatcher.region (s, contentTypeString.length ());
                    if (!parameterMatcher.lookingAt ()) {
                        break;
                    }
                    String name = parameterMatcher.group (1);
                    if (name != null && name.equalsIgnoreCase ("charset")) {
                        String charsetQuoted = parameterMatcher.group (2);
                        String repChar;
                        // Example: charset='utf-8' gives utf-8, while the two-character value ''
                        // is kept as it is.
                        if (charsetQuoted != null) {
                            // Strip surrounding single quotes.
                            repChar = charsetQuoted.startsWith ("'") && charsetQuoted.endsWith ("'") && charsetQuoted.length () > 2
                                ? charsetQuoted.substring (1, charsetQuoted.length () - 1)
                                : charsetQuoted;
                        } else {
                            // Value was given as a double-quoted string.
                            repChar = parameterMatcher.group (3);
                        }
                        // A second charset that differs from the first ends parsing and keeps the
                        // first; a repeat of the same value, in any case, is accepted.
                        if (charset != null && !repChar.equalsIgnoreCase (charset)) {
                            break;
                        }
                        charset = repChar;
                    }
                }
                StringBuilder builder = new StringBuilder (type);
                builder.append ("/").append (subtype);
                // An empty quoted charset such as charset="" is left out. Example: Text/HTML;
                // Charset="UTF-8" becomes text/html;charset=UTF-8 before MediaType.parse.
                if (!TextUtils.isEmpty (charset)) {
                    builder.append (";charset=").append (charset);
                }
                result = MediaType.parse (builder.toString ());
            }
            this.mediaType = result;
        }
        return mediaType;
    }
}
