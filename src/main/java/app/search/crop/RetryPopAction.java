/*
 * Dismiss callback for the retake dialog: invoking it calls popBackSafely on the fragment, which
 * pops now or waits for onResume, and returns Unit.
 */
package app.search.crop;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryPopAction extends Lambda implements Function0 {
    public final PhotoCropFragment fragment;

    public RetryPopAction(Context context, PhotoCropFragment photoCropFragment) {
        super(0);
        this.fragment = photoCropFragment;
    }

    @Override
    public Object invoke() {
        PhotoCropFragment target = this.fragment;
        target.popBackSafely();
        return Unit.INSTANCE;
    }
}
