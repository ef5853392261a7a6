/*
 * Runs before each draw of the cover container. When the cover text is at least as tall as its
 * container minus about half a dip, it caps the text's height there, shows the cover background
 * and stops listening. Otherwise it hides that background and checks again on the next frame.
 * ExerciseItemView.setCoverText registers it.
 */
package app.exercise.list;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.base.BaseApplication;
import com.bytedance.common.utility.Logger;

public final class CoverBgPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExerciseItemView itemView;

    public CoverBgPreDrawListener(ExerciseItemView exerciseItemView) {
        this.itemView = exerciseItemView;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        // container height minus half a dip
        int measuredHeight = this.itemView.coverContainer.getMeasuredHeight()
                - (int) (BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density * 0.5F + 0.5F);
        // The limit is the container height minus half a dip rounded to pixels. At density 2.0
        // that is (int)(1.0 + 0.5) = 1, so a 200 px container allows 199 px of text.
        if (this.itemView.coverTextView.getHeight() >= measuredHeight) {
            ViewGroup.LayoutParams layoutParams = this.itemView.coverTextView.getLayoutParams();
            layoutParams.height = measuredHeight;
            this.itemView.coverTextView.setLayoutParams(layoutParams);
            this.itemView.coverBg.setVisibility(View.VISIBLE);
            Logger.d("ExerciseItemView", "coverBg.visibility = View.VISIBLE");
            // Once removed, the listener stays off until setCoverText adds it again.
            this.itemView.coverContainer.getViewTreeObserver().removeOnPreDrawListener(this);
        } else {
            this.itemView.coverBg.setVisibility(View.GONE);
        }
        // Returning true never cancels the draw.
        return true;
    }
}
