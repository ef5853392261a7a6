/*
 * View callback that receives a ready bitmap and reports changes to a boolean submit state.
 */
package app.question.original;

import android.graphics.Bitmap;

import app.base.ui.mvp.ViewMarker;

public interface PictureSubmitCallback extends ViewMarker {
    void onPictureReady(Bitmap bitmap);

    void onSubmitStateChanged(boolean state);
}
