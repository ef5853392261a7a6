/*
 * Holds at most one pre-inflated view per layout id. prefetchView inflates a layout on the inflate
 * executor against the application context and stores it. acquireView removes that view and
 * returns it, first pointing its MutableContextWrapper at the requesting activity. One lock guards
 * the SparseArray for both.
 */
package f.a.c.b.touch.inflate;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.util.SparseArray;
import android.view.View;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.base.BaseApplication;
import app.common.result.ExecutorHub;

public final class ViewHolderPool {
    public final SparseArray<View> views = new SparseArray<>();
    public final ReentrantLock lock = new ReentrantLock();

    public final View acquireView(Activity activity, int layoutId) {
        Lock poolLock = lock;
        poolLock.lock();
        View view;

        try {
            view = null;
            // An id that was never prefetched, or was already taken, gives null.
            if (views.indexOfKey(layoutId) < 0) {
                String message = layoutId + " null";
            } else {
                View cachedView = views.get(layoutId);
                Context context = cachedView.getContext();
                MutableContextWrapper wrapper = null;
                if (context instanceof MutableContextWrapper) {
                    wrapper = (MutableContextWrapper) context;
                }

                // Only a view whose context is a MutableContextWrapper, as views built by
                // InflaterFactory have, is moved onto the activity.
                if (wrapper != null) {
                    wrapper.setBaseContext(activity);
                }

                view = cachedView;
                // Removing the view means each prefetched view is handed out only once.
                views.remove(layoutId);
            }
        } finally {
            poolLock.unlock();
        }

        return view;
    }

    public final void prefetchView(final int layoutId) {
        ExecutorHub.INSTANCE.getInflateExecutor().submit(new Runnable() {
            @Override
            public final void run() {
                Lock poolLock = ViewHolderPool.this.lock;
                poolLock.lock();

                try {
                    // Inflation runs while the lock is held, so acquireView waits until it ends;
                    // append replaces any view already stored under that id.
                    views.append(layoutId, InflaterWrapper.Companion.inflateView(BaseApplication.Companion.getInstance(), layoutId));
                } finally {
                    poolLock.unlock();
                }

            }
        });
    }
}
