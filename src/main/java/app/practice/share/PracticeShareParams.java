/*
 * Share parameters for a practice item that add a source id to the base ShareParams and always tag
 * the scene parameters with scene daily_quiz.
 */
package app.practice.share;

import app.share2.ShareParams;
import tracking.page.EventParams;

public final class PracticeShareParams extends ShareParams {
    public final long sourceId;

    public PracticeShareParams(long sourceId, String title, EventParams sceneParams, int mask) {
        super((mask & 2) != 0 ? null : title, null, withScene((mask & 4) != 0 ? null : sceneParams), null, null, 26);
        this.sourceId = sourceId;
    }

    private static EventParams withScene(EventParams sceneParams) {
        EventParams params;
        if (sceneParams != null) {
            params = sceneParams;
        } else {
            params = new EventParams();
        }
        // A caller's EventParams is changed in place, not copied. A null one is replaced by a new
        // object first.
        params.values.put("scene", "daily_quiz");
        return params;
    }
}
