/*
 * Runs before each draw of the title container. When the item's title text is at least as tall as
 * its container minus about half a dip, it caps the title's height there, shows the content
 * background and stops listening. Otherwise it hides that background and checks again on the next
 * frame. ExerciseItemView.setTitle registers it.
 */
package app.exercise.list;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.base.BaseApplication;
import com.bytedance.common.utility.Logger;

public final class ContentBgPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExerciseItemView itemView;

    public ContentBgPreDrawListener(ExerciseItemView exerciseItemView) {
        this.itemView = exerciseItemView;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        // container height minus half a dip
        int measuredHeight = this.itemView.titleContainer.getMeasuredHeight()
                - (int) (BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density * 0.5F + 0.5F);
        // The amount subtracted is half a dip rounded to pixels. At density 3.0 it is (int)(1.5 +
        // 0.5) = 2, so a 300 px container gives a limit of 298, and any title 298 px or taller is
        // clamped to 298.
        if (this.itemView.titleView.getHeight() >= measuredHeight) {
            ViewGroup.LayoutParams layoutParams = this.itemView.titleView.getLayoutParams();
            layoutParams.height = measuredHeight;
            this.itemView.titleView.setLayoutParams(layoutParams);
            this.itemView.contentBg.setVisibility(View.VISIBLE);
            // After it removes itself, later layout changes are not checked until setTitle
            // registers the listener again.
            this.itemView.titleContainer.getViewTreeObserver().removeOnPreDrawListener(this);
            Logger.d("ExerciseItemView", "contentBg.visibility = View.VISIBLE");
        } else {
            this.itemView.contentBg.setVisibility(View.GONE);
        }
        // Returning true lets the current draw go ahead in both branches.
        return true;
    }
}
