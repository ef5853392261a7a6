/*
 * Stand-in for the maker's image-monitor SDK tag extractor, under the short name the code uses (f.m.a.e).
 */
package f.m.a;

import android.util.Pair;

import com.facebook.imagepipeline.request.ImageRequest;

import org.json.JSONObject;

import java.util.Map;

/** Gives the monitor tags of an image request: (whether to report, tags); implemented by the app. */
public interface e {
    Pair<Boolean, Map<String, Object>> a(ImageRequest imageRequest, Object callerContext, String requestId,
                                         JSONObject json, boolean success);
}
