/*
 * Reads the bottom-left and bottom-right pixels of a bitmap and uses them as the background
 * colours of the owner activity's views with ids ca and cb. Posting it as a Runnable lets the
 * colouring run after the bitmap is ready.
 */
package app.search.result2;

import android.graphics.Bitmap;

import app.homework.solve.R;

import com.fenrozo.business.solution.result.MultiQuestionSearchResultActivity;

public final class EdgeColorRunnable implements Runnable {
    public final /* synthetic */ MultiQuestionSearchResultActivity $owner;
    public final /* synthetic */ Bitmap $bitmap;

    public EdgeColorRunnable(MultiQuestionSearchResultActivity activity, Bitmap bitmap) {
        this.$owner = activity;
        this.$bitmap = bitmap;
    }

    // Colors the two side views with the bitmap's bottom-left and bottom-right pixels.
    @Override
    public final void run() {
        Bitmap bitmap = this.$bitmap;
        // A recycled bitmap can no longer be read by getPixel, so both a null and a recycled
        // bitmap leave the views unchanged.
        if (bitmap != null && !bitmap.isRecycled()) {
            // Both pixels come from the last row, height - 1. For a 100x50 bitmap they are (0, 49)
            // and (99, 49).
            int pixel = bitmap.getPixel(0, bitmap.getHeight() - 1);
            this.$owner._$_findCachedViewById(R.id.ca).setBackgroundColor(pixel);
            this.$owner._$_findCachedViewById(R.id.cb).setBackgroundColor(bitmap.getPixel(bitmap.getWidth() - 1, bitmap.getHeight() - 1));
        }
    }
}
