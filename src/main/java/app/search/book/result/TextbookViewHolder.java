/*
 * Binds one textbook view item to its row: cover, book name, title, click listener and impression
 * tracking. The constructor walks the view's context chain to find the hosting AppCompatActivity,
 * so the impression tracker can follow that activity's lifecycle; without one it falls back to a
 * tracker with no lifecycle. findCachedView memoises child lookups by id, and onBindItem reads
 * every child through it. Payload binds rebind only when the payload list is empty.
 */
package app.search.book.result;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.outline.text.builder.LogBuilder;
import app.exposure.tracker.ImpressionLifecycleTracker;
import tracking.report.EventReporter;
import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.homework.solve.R;

import com.fenrozo.business.search.book.SearchBookViewItem;
import com.fenrozo.common.uistandard.bookcover.BookCoverLayout;
import com.fenrozo.commonbusiness.context.impression.ImpressionConstraintLayout;

import java.util.HashMap;
import java.util.List;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 教材封面的Holder
 */
public final class TextbookViewHolder extends BaseViewHolder2 {
    /**
     * Created once in the constructor and reused across binds. Each bind registers the row's
     * impression layout with a new ItemExposureCallback for the current item.
     */
    public final ImpressionLifecycleTracker impressionHelper;
    /**
     * Lazily created map from view id to the child view found under itemView.
     */
    public HashMap _$_findViewCache;

    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A miss or a cached null triggers a fresh findViewById. The result is stored even when
        // null, so an id with no view is searched again on the next call.
        if (view == null) {
            View root = this.itemView;
            // With no itemView, nothing is cached and null is returned.
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onBindItem(AdapterItem adapterItem) {
        final SearchBookViewItem searchBookViewItem = (SearchBookViewItem) adapterItem;
        // A null item skips binding, so the row keeps whatever it showed before.
        if (searchBookViewItem != null) {
            this.impressionHelper.trackImpression(null, (ImpressionConstraintLayout) findCachedView(R.id.ei), new ItemExposureCallback(searchBookViewItem), null);
            ((BookCoverLayout) findCachedView(R.id.c8)).setBookInfo(searchBookViewItem.getItem());
            TextView textView = (TextView) findCachedView(R.id.a6m);
            textView.setText(searchBookViewItem.getItem().getBookName());
            TextView titleView = (TextView) findCachedView(R.id.a_g);
            // The title child is optional; if the layout lacks it, the title is not set.
            if (titleView != null) {
                titleView.setText(searchBookViewItem.getTitle());
            }
            ((LinearLayout) findCachedView(R.id.z1)).setOnClickListener(EventReporter.toClickListener(new ItemClickAction(this, searchBookViewItem)));
        }
    }

    @Override
    public void onBindItemWithPayloads(AdapterItem adapterItem, List list) {
        SearchBookViewItem searchBookViewItem = (SearchBookViewItem) adapterItem;
        // A non-empty payload list is a partial update, which this holder ignores; only an empty
        // list causes a full rebind.
        if (list.isEmpty()) {
            onBindItem(searchBookViewItem);
        }
    }

    public TextbookViewHolder(View view) {
        super(view);
        ImpressionLifecycleTracker impressionLifecycleTracker;
        ComponentActivity hostActivity;
        Context context = view.getContext();
        // Unwraps ContextWrapper layers until an AppCompatActivity is found. The activity check
        // must come before the ContextWrapper check, because an activity is itself a
        // ContextWrapper and would otherwise be unwrapped past. A null context, or a context that
        // is not a wrapper, ends the search with no activity, and the non-wrapper case is also
        // logged.
        while (true) {
            if (context == null) {
                hostActivity = null;
                break;
            } else if (context instanceof AppCompatActivity) {
                hostActivity = (AppCompatActivity) context;
                break;
            } else if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                LogBuilder.logConcat("find non-ContextWrapper in view: ", context, "ViewUtils");
                hostActivity = null;
                break;
            }
        }
        // Without a host activity, the tracker is built with no lifecycle to follow.
        if (hostActivity != null) {
            impressionLifecycleTracker = new ImpressionLifecycleTracker(hostActivity.getLifecycle());
        } else {
            impressionLifecycleTracker = new ImpressionLifecycleTracker();
        }
        this.impressionHelper = impressionLifecycleTracker;
    }
}
