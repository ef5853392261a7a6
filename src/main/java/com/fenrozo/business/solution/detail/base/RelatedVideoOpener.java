/*
 * Opens the related video full screen when its view item is tapped, with the video model and cover
 * image captured when the presenter built its items.
 */
package com.fenrozo.business.solution.detail.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.homework.solve.R;

import com.fenrozo.business.solution.detail.fullvideo.FullScreenVideoActivity;

import app.solution.detail.SolutionContentView2;
import app.base.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RelatedVideoOpener extends Lambda implements Function0 {
    public final String $videoModel;
    public final String $coverImage;
    public final SolutionBaseDetailPresenter this$0;

    public RelatedVideoOpener(String videoModel, String coverImage, SolutionBaseDetailPresenter solutionBaseDetailPresenter) {
        super(0);
        this.$videoModel = videoModel;
        this.$coverImage = coverImage;
        this.this$0 = solutionBaseDetailPresenter;
    }

    @Override
    public Object invoke() {
        // The launch needs view, current fragment and activity; a null at any step skips it
        // silently.
        SolutionContentView2 solutionContentView2 = (SolutionContentView2) this.this$0.getView();
        if (solutionContentView2 != null) {
            Fragment currentFragment = solutionContentView2.getCurrentFragment();
            if (currentFragment != null) {
                FragmentActivity it = currentFragment.getActivity();
                if (it != null) {
                    // Unlike the knowledge opener, the title comes from a fixed string resource
                    // read through the application instance rather than from the video, and the
                    // type tag is "related".
                    FullScreenVideoActivity.launcher.startWithModel(it, this.this$0.getItemId(), false, BaseApplication.Companion.getInstance().getString(R.string.a0k), this.$videoModel, this.$coverImage, -1, "related", this.this$0.createTrackParams());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
