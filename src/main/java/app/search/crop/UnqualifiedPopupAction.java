/*
 * Dismiss callback for the unqualified-photo popup; invoking it pops the crop fragment through
 * popBackSafely, deferred to onResume if state is already saved, and returns Unit.
 */
package app.search.crop;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnqualifiedPopupAction extends Lambda implements Function0 {
    public final PhotoCropFragment fragment;

    public UnqualifiedPopupAction(Context context, PhotoCropFragment photoCropFragment, Long searchId) {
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
