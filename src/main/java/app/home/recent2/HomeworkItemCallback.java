/*
 * Impression callback for one homework card: when a() is called, it posts to the main handler and
 * logs a homework_impression event through the holder, whatever the visible flag is.
 */
package app.home.recent2;

import app.base.BaseApplication;

import com.fenrozo.business.home.view.HomeworkViewItem;

public final class HomeworkItemCallback implements f.b.e.a.a.j {
    public final HomeworkViewItem item;
    public final HomeworkViewHolder holder;

    public HomeworkItemCallback(HomeworkViewItem homeworkViewItem, HomeworkViewHolder homeworkViewHolder) {
        this.item = homeworkViewItem;
        this.holder = homeworkViewHolder;
    }

    @Override
    public final void a(boolean visible) {
        // The post queues the logging onto the main thread even when a() is called from another
        // thread.
        BaseApplication.getMainHandler().post(new Runnable() {
            @Override
            public final void run() {
                HomeworkItemCallback callback = HomeworkItemCallback.this;
                callback.holder.logImpression(callback.item);
            }
        });
    }
}
