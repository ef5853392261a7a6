/*
 * Builds the tag map for a Fresco image monitor. When the caller context is a ViewKeys and json is
 * present, it returns true with biz_tag from getViewName and scene_tag from getSubmitKey, each
 * added only when non-null. Otherwise it returns false with an empty map.
 */
package tracking.page;

import android.util.Pair;

import com.bytedance.common.utility.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.preview.contract.ViewKeys;
import com.facebook.imagepipeline.request.ImageRequest;

public final class MonitorTagExtractor implements f.m.a.e {
    public Pair<Boolean, Map<String, Object>> a(ImageRequest imageRequest, Object callerContext, String str, JSONObject json, boolean z) {
        Map hashMap = new HashMap();
        if (!(callerContext instanceof ViewKeys) || json == null) {
            return new Pair(false, hashMap);
        }
        ViewKeys viewKeys = (ViewKeys) callerContext;
        String tag = viewKeys.getViewName();
        if (tag != null) {
            hashMap.put("biz_tag", tag);
        }
        tag = viewKeys.getSubmitKey();
        if (tag != null) {
            hashMap.put("scene_tag", tag);
        }
        Logger.d("FrescoMonitor", "has map:" + hashMap);
        return new Pair(true, hashMap);
    }
}
