package app.search.crop;

import android.content.Context;

import l2.Unit;
import l2.v.b.Function0;
import l2.v.c.Lambda;

/**
 * Confirming the retake popup only pops the crop fragment back; the context is not kept.
 */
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
