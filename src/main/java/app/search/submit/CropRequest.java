package app.search.submit;

import app.camera.CameraSizeMarker;

import l2.v.b.l;

/**
 * Carries the source fragment, the callback and the crop ratio together; it has no behavior of its
 * own.
 */
public final class CropRequest
        implements CameraSizeMarker {
    public final SearchCameraFragment source;
    public final l callback;
    public final float ratio;

    public CropRequest(SearchCameraFragment source, l callback, float ratio) {
        this.source = source;
        this.callback = callback;
        this.ratio = ratio;
    }
}
