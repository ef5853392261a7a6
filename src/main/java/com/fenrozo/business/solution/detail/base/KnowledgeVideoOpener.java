/*
 * Opens the knowledge video full screen when its view item is tapped, using the title, video model
 * string and cover image captured when the presenter built its items.
 */
package com.fenrozo.business.solution.detail.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenrozo.business.solution.detail.fullvideo.FullScreenVideoActivity;

import app.solution.detail.SolutionContentView2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KnowledgeVideoOpener extends Lambda implements Function0 {
    public final String $title;
    public final String $videoModel;
    public final String $coverImage;
    public final SolutionBaseDetailPresenter this$0;

    public KnowledgeVideoOpener(String title, String videoModel, String coverImage, SolutionBaseDetailPresenter solutionBaseDetailPresenter) {
        super(0);
        this.$title = title;
        this.$videoModel = videoModel;
        this.$coverImage = coverImage;
        this.this$0 = solutionBaseDetailPresenter;
    }

    @Override
    public Object invoke() {
        // Each link from presenter view to current fragment to hosting activity may be null; if
        // any is, nothing launches and the call still returns Unit.
        SolutionContentView2 solutionContentView2 = (SolutionContentView2) this.this$0.getView();
        if (solutionContentView2 != null) {
            Fragment currentFragment = solutionContentView2.getCurrentFragment();
            if (currentFragment != null) {
                FragmentActivity it = currentFragment.getActivity();
                if (it != null) {
                    // The launch carries the presenter's item id, the type tag "knowledge" and
                    // freshly built tracking parameters, so full-screen events carry the same ids
                    // as the detail page.
                    FullScreenVideoActivity.launcher.startWithModel(it, this.this$0.getItemId(), false, this.$title, this.$videoModel, this.$coverImage, -1, "knowledge", this.this$0.createTrackParams());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
