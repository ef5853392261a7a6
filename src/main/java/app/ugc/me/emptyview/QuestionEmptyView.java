/*
 * Inflates a placeholder layout into a host FrameLayout on the first show, then toggles its
 * visibility. Unlike the answer variant, it sets no click listener and ignores the TrackHandler.
 * Every successful show sets attached, and hide clears it.
 */
package app.ugc.me.emptyview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.homework.solve.R;

import tracking.page.TrackHandler;

public final class QuestionEmptyView implements EmptyView {
    public boolean attached;
    public View emptyView;

    @Override
    public void hide() {
        this.attached = false;
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void show(FrameLayout frameLayout, TrackHandler trackHandler) {
        if (!this.attached) {
            // A cached view is made visible and attached is set again, so repeated show calls stop
            // here.
            if (this.emptyView != null) {
                this.emptyView.setVisibility(View.VISIBLE);
                this.attached = true;
                return;
            }
            // attachToRoot is false so the explicit params below apply; addView at the last index
            // puts the placeholder above the existing children.
            View inflate = LayoutInflater.from(frameLayout.getContext()).inflate(R.layout.l2, frameLayout, false);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // 17 is Gravity.CENTER.
            layoutParams.gravity = 17;
            inflate.setLayoutParams(layoutParams);
            frameLayout.addView(inflate, frameLayout.getChildCount());
            this.emptyView = inflate;
            this.attached = true;
        }
    }
}
