/*
 * A background job that builds views for one PreInflateItem and files them in PreInflater's shared
 * cache. It adds only as many as fit under a limit of 10 per key, judged by the list size it sees
 * when it runs.
 */
package f.a.c.b.touch.inflate;

import android.content.MutableContextWrapper;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.base.BaseApplication;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

public final class PreInflateTask implements Runnable {
    public final int count;
    public final int needed;
    public final PreInflateItem item;

    @Override
    public final void run() {
        List<View> views = new ArrayList<>();
        int count = this.count;
        int needed = this.needed;
        // Builds min(count, needed) views, e.g. count 8 with needed 3 builds 3, and each view gets
        // its own MutableContextWrapper over the application.
        Iterator iterator = RangesKt.until(0, count > needed ? needed : count).iterator();

        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            views.add(this.item.creator.invoke(new MutableContextWrapper(BaseApplication.Companion.getInstance())));
        }

        LinkedList<View> cached = PreInflater.viewCache.get(this.item.viewKey);
        int cachedSize = cached != null ? cached.size() : 0;
        if (PreInflater.viewCache.containsKey(this.item.viewKey)) {
            LinkedList<View> existing = PreInflater.viewCache.get(this.item.viewKey);
            if (existing != null) {
                int size = views.size();
                // Room is what remains below 10 right now, e.g. 7 cached and 3 built leaves room
                // for 3, so all 3 are added.
                int room = 10 - cachedSize;
                existing.addAll(views.subList(0, size <= room ? size : room));
            }
        } else {
            // A new key gets at most the first 10 views that were built.
            LinkedList<View> created = new LinkedList<>();
            int size = views.size();
            created.addAll(views.subList(0, size > 10 ? 10 : size));
            PreInflater.viewCache.put(this.item.viewKey, created);
        }
    }

    public PreInflateTask(int count, int needed, PreInflateItem item) {
        this.count = count;
        this.needed = needed;
        this.item = item;
    }
}
