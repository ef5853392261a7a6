/*
 * Scrolls the publisher RecyclerView so the posted adapter position sits at the top, using
 * scrollToPositionWithOffset with offset 0. A null value, -1 or anything smaller does nothing, and
 * so does a layout manager that is not a LinearLayoutManager.
 */
package publisher.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import com.fenrozo.business.bookcollection.publisher.PublisherActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToPositionObserver<T> implements Observer {
    public final PublisherActivity activity;

    @Override
    public void onChanged(Object o) {
        Integer num = (Integer) o;
        RecyclerView.LayoutManager layoutManager;
        // The list view is looked up by id on each change, so it has to be present in the
        // activity's layout when a position arrives.
        if (num != null && Intrinsics.compare(num.intValue(), -1) > 0 && (layoutManager = ((RecyclerView) this.activity.findCachedView(R.id.zp)).getLayoutManager()) != null && (layoutManager instanceof LinearLayoutManager)) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(num.intValue(), 0);
        }
    }

    public ScrollToPositionObserver(PublisherActivity publisherActivity) {
        this.activity = publisherActivity;
    }
}
