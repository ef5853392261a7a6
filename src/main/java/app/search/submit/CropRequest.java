/*
 * Immutable holder that pairs a SearchCameraFragment with a callback receiving a Bitmap and with a
 * float ratio; it implements CameraSizeMarker and adds no methods of its own.
 */
package app.search.submit;

import android.graphics.Bitmap;

import app.camera.CameraSizeMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CropRequest
        implements CameraSizeMarker {
    public final SearchCameraFragment source;
    public final Function1<? super Bitmap, Unit> callback;
    public final float ratio;

    public CropRequest(SearchCameraFragment source, Function1<? super Bitmap, Unit> callback, float ratio) {
        this.source = source;
        this.callback = callback;
        this.ratio = ratio;
    }
}
