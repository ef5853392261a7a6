/*
 * Runnable that removes one child view from its parent when run, so the removal can be posted to
 * happen later rather than immediately.
 */
package app.base.page;

import android.view.View;
import android.view.ViewGroup;

public final class ViewRemover implements Runnable {
    public final ViewGroup parentView;
    public final View childView;

    public ViewRemover(ViewGroup parentView, View childView) {
        this.parentView = parentView;
        this.childView = childView;
    }

    public final void run() {
        this.parentView.removeView(this.childView);
    }
}
