/*
 * Click listener that finishes the watch-history activity it was built with, which closes the
 * screen.
 */
package app.learn.history;

import android.view.View;

import com.fenrozo.business.learn.concept.history.WatchHistoryActivity;

public final class WatchHistoryCloseListener implements View.OnClickListener {
    public final WatchHistoryActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public WatchHistoryCloseListener(WatchHistoryActivity watchHistoryActivity) {
        this.activity = watchHistoryActivity;
    }
}
