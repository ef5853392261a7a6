package app.solution.detail.ai;

import android.view.View;
import app.base.BaseApplication;
import app.display.ScreenUtils;
import app.feed.card.TextMeasurer;
import app.homework.solve.R;

import com.edu.ev.latex.android.LaTeXtView;
import com.fenrozo.business.solution.detail.viewitem.SolutionPointVideoViewItem;

/**
 * Posted from onBindItem so the LaTeX title has its laid-out size before measuring.
 */
public final class PointVideoMeasureTask implements Runnable {
    public final /* synthetic */ SolutionPointVideoViewItem $item;
    public final /* synthetic */ PointVideoHolder this$0;

    public PointVideoMeasureTask(SolutionPointVideoViewItem solutionPointVideoViewItem, PointVideoHolder pointVideoHolder) {
        this.$item = solutionPointVideoViewItem;
        this.this$0 = pointVideoHolder;
    }

    @Override
    public final void run() {
        // Does nothing while the title view is unmeasured (zero width or height). The hint keeps
        // its earlier visibility.
        if (((LaTeXtView) this.this$0._$_findCachedViewById(R.id.pt)).getWidth() > 0 && ((LaTeXtView) this.this$0._$_findCachedViewById(R.id.pt)).getHeight() > 0) {
            // Show the "more" hint only when the title doesn't fit
            int textHeight = TextMeasurer.INSTANCE.measureLayoutHeight(BaseApplication.Companion.getInstance(), this.$item.getTitle(),
                    ScreenUtils.toPixels(BaseApplication.Companion.getInstance(), 15), 0,
                    ((LaTeXtView) this.this$0._$_findCachedViewById(R.id.pt)).getWidth());
            // Text is measured at 15 units converted by toPixels. For example, 120 px of text in
            // an 80 px view shows the hint (VISIBLE). Autoplay items always get GONE.
            this.this$0._$_findCachedViewById(R.id.ac9).setVisibility(textHeight > ((LaTeXtView) this.this$0._$_findCachedViewById(R.id.pt)).getHeight() && !this.$item.isAutoPlay() ? View.VISIBLE : View.GONE);
        }
    }
}
