/*
 * Inflates a placeholder layout into a host FrameLayout the first time show runs, then only
 * toggles its visibility on later calls. hide and show share the attached flag and the cached
 * emptyView. The inflated layout holds one child whose click opens a route and reports a tracking
 * event through EmptyViewClickListener.
 */
package app.ugc.me.emptyview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.homework.solve.R;

import tracking.page.TrackHandler;

public final class AnswerEmptyView implements EmptyView {
    /**
     * Set only by the first show that inflates the view, and cleared by hide; while it is true,
     * show does nothing.
     */
    public boolean attached;
    public View emptyView;

    @Override
    public void hide() {
        this.attached = false;
        View view = this.emptyView;
        if (view != null) {
            // INVISIBLE rather than GONE, so the placeholder keeps its place in the host's layout.
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void show(FrameLayout frameLayout, TrackHandler trackHandler) {
        if (!this.attached) {
            // Reusing an already inflated view only makes it visible; attached is left unchanged,
            // so later show calls repeat this step.
            View view = this.emptyView;
            if (view != null) {
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            // Inflated with attachToRoot false so the layout params set below apply, then added at
            // the end of the child list so it draws above the existing children.
            View inflate = LayoutInflater.from(frameLayout.getContext()).inflate(R.layout.kv, frameLayout, false);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // 17 is Gravity.CENTER, which centers the full-width, wrap-height placeholder
            // vertically in the host.
            layoutParams.gravity = 17;
            inflate.setLayoutParams(layoutParams);
            frameLayout.addView(inflate, frameLayout.getChildCount());
            this.emptyView = inflate;
            View inflatedView = this.emptyView;
            View findViewById = inflatedView != null ? inflatedView.findViewById(R.id.a69) : null;
            if (findViewById != null) {
                // The listener is attached only on inflation, so the TrackHandler passed to later
                // show calls is never used.
                findViewById.setOnClickListener(new EmptyViewClickListener(trackHandler));
            }
            this.attached = true;
        }
    }
}
