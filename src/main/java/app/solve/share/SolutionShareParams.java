/*
 * Share parameters for a solution: they add the solution source and id to the base share params
 * and tag the tracking params with the solution scene.
 */
package app.solve.share;

import app.share2.ShareParams;

import tracking.page.EventParams;

public final class SolutionShareParams extends ShareParams {
    public final SolutionSource source;
    public final long sourceId;

    public SolutionShareParams(SolutionSource source, long sourceId, String title, String desc, EventParams eventParams) {
        super(title, desc, withScene(eventParams), null, null, 24);
        this.source = source;
        this.sourceId = sourceId;
    }

    /**
     * The given EventParams is changed in place, and any earlier "scene" value is overwritten;
     * null gets a new instance.
     */
    private static EventParams withScene(EventParams eventParams) {
        if (eventParams == null) {
            eventParams = new EventParams();
        }
        eventParams.values.put("scene", "solution");
        return eventParams;
    }
}
