/*
 * Click listener that forwards a click, then ignores further clicks on this instance until delayMs
 * has passed.
 */
package app.view.effect;

import android.view.View;
import android.view.View.OnClickListener;

import app.base.BaseApplication;

public final class ThrottledClickListener implements OnClickListener {
    public final long delayMs;
    public boolean enabled;
    public final OnClickListener listener;
    public final Runnable reenableRunnable;

    public ThrottledClickListener(long delayMs, OnClickListener listener) {
        this.delayMs = delayMs;
        this.listener = listener;
        this.enabled = true;
        this.reenableRunnable = new Runnable() {
            @Override
            public final void run() {
                enabled = true;
            }
        };
    }

    @Override
    public void onClick(View view) {
        // A null view is dropped without starting the wait.
        if (view == null) {
            return;
        } else if (!this.enabled) {
            return;
        }

        // The listener is disabled before forwarding. With delayMs 500, a click at 0 runs, one at
        // 200 is ignored and one at 600 runs.
        this.enabled = false;
        BaseApplication.Companion.getMainHandler().postDelayed(this.reenableRunnable, delayMs);

        listener.onClick(view);
    }
}
