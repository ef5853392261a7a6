/*
 * After a press animation ends, chains two delayed steps on the main handler. Both steps are added
 * to the fragment's pendingCallbacks, and the second is also stored as pendingReplace.
 */
package app.homework.cropload;

import android.animation.Animator;

import app.homework.solve.R;

import app.common.result.ExecutorHub;
import app.view.effect.ViewUtils;
import com.fenrozo.common.uistandard.imageview.PressImageView;
import com.fenrozo.common.uistandard.loading.CommonLoadingView;

/**
 * Khi animation kết thúc: thu nhỏ nút, sau 200ms trả lại kích thước, hiện loading
 * và 1 giây sau gọi replaceContentFragment() của fragment.
 */
public final class PressAnimationListener implements Animator.AnimatorListener {
    /**
     * The SearchFragment whose cached views and callback fields both runnables use.
     */
    public final SearchFragment fragment;

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Shrinks the button to 95% immediately; the first runnable resets it 200 ms later.
        ViewUtils.scaleTo((PressImageView) fragment._$_findCachedViewById(R.id.nf), 0.95f);

        Runnable submitRunnable = new Runnable() {

            @Override
            public final void run() {
                ViewUtils.resetScale((PressImageView) fragment._$_findCachedViewById(R.id.nf));

                CommonLoadingView maCLV = (CommonLoadingView) fragment._$_findCachedViewById(R.id.cf);
                // The loading view is looked up by id and may be null, in which case only the
                // spinner step is skipped.
                if(maCLV != null) {
                    maCLV.setLoading(true);
                }


                Runnable replaceRunnable = new Runnable() {

                    @Override
                    public final void run() {
                        // pendingReplace is cleared before the replace, so the field refers only
                        // to a replace that is still waiting.
                        fragment.pendingReplace = null;
                        fragment.replaceContentFragment();
                    }
                };
                fragment.pendingCallbacks.add(replaceRunnable);
                fragment.pendingReplace = replaceRunnable;
                ExecutorHub.INSTANCE.getMainHandler().postDelayed(replaceRunnable, 1000L);
            }

        };

        // Recorded before posting, so the fragment's list holds the runnable during the 200 ms
        // wait.
        fragment.pendingCallbacks.add(submitRunnable);

        ExecutorHub.INSTANCE.getMainHandler().postDelayed(submitRunnable, 200L);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    public PressAnimationListener(SearchFragment fragment) {
        this.fragment = fragment;
    }
}
