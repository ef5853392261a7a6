/*
 * Picks how far the solution detail view scrolls to its tab, turning a dp offset into pixels by
 * multiplying by density, adding 0.5 and truncating. With the first-solution-list flag on, it uses
 * 16 dp. Otherwise it uses 24 dp for at most one solution, 8 dp for more, and 12 dp when there is
 * no solution detail. Example: density 2.75 at 24 dp gives 66.5, truncated to 66 px.
 */
package com.fenrozo.business.solution.detail;

import com.fenrozo.business.solution.detail.base.SolutionBaseDetailPresenter;

import app.config.feature.FeatureFlags;
import app.solution.detail.SolutionContentView2;
import solution.detail.video.SolutionDetailView;
import app.base.BaseApplication;
import com.outline.text.builder.LogBuilder;

public final class SolutionTextDetailPresenter extends SolutionBaseDetailPresenter<SolutionDetailView> {
    public SolutionTextDetailPresenter(SolutionDetailView view) {
        super(view);
    }

    @Override
    public void loadExtraData() {
        // The flag takes precedence over solution detail and count; the method returns here
        // whether or not a view exists.
        if (FeatureFlags.INSTANCE.getFirstSolutionListEnable()) {
            SolutionContentView2 view = this.getView();
            if (view != null) {
                view.scrollToTab((int) (LogBuilder.displayMetrics(BaseApplication.Companion).density * 16 + 0.5F));
            }
            return;
        }
        if (this.getSolutionDetail() != null) {
            SolutionContentView2 view;
            int offset;
            // A total count of 0 or 1 gets the larger offset; any count above 1 gets the smaller
            // one.
            if (this.getTotalCount() <= 1) {
                view = this.getView();
                if (view == null) {
                    return;
                }

                offset = 24;
            } else {
                view = this.getView();
                if (view == null) {
                    return;
                }

                offset = 8;
            }

            view.scrollToTab((int) (LogBuilder.displayMetrics(BaseApplication.Companion).density * offset + 0.5F));
            return;
        }
        // Reached only with the flag off and no solution detail loaded.
        SolutionContentView2 view = this.getView();
        if (view != null) {
            view.scrollToTab((int) (LogBuilder.displayMetrics(BaseApplication.Companion).density * 12 + 0.5F));
        }
    }
}
