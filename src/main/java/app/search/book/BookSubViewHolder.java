/*
 * Binds a search book sub-item into a card: the card's width is set from the screen width, the
 * cover is filled from the item's textbook, and a click action and an impression tracker are
 * attached. The constructor builds the impression tracker once per holder, tied to the lifecycle
 * of the enclosing AppCompatActivity when one is found. Each bind registers the card view with
 * that tracker through a new BookSubItemCallback, which forwards visibility to the item.
 */
package app.search.book;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.outline.text.builder.LogBuilder;
import app.homework.solve.R;
import app.display.ScreenUtils;
import app.exposure.tracker.ImpressionLifecycleTracker;
import app.base.BaseApplication;
import app.library.textbook.TextbookCoverMapper;
import app.feed.presenter.AdapterItem;
import app.feed.holder.BaseViewHolder2;
import tracking.report.EventReporter;

import com.fenrozo.business.search.item.SearchBookSubViewItem;
import com.fenrozo.common.uistandard.bookcover.BookCoverLayout;
import com.fenrozo.commonbusiness.context.impression.ImpressionConstraintLayout;

import java.util.HashMap;
import androidx.appcompat.app.AppCompatActivity;

public final class BookSubViewHolder extends BaseViewHolder2 {

    /**
     * Created once in the constructor and reused across binds; it gets the activity's Lifecycle
     * when an activity was found, and otherwise is built without one.
     */
    public final ImpressionLifecycleTracker lifecycleHelper;
    /**
     * Created lazily by findCachedView; maps view ids to views found under itemView.
     */
    public HashMap viewCache;

    /**
     * Looks an id up under itemView only when the cache has no view for it, then stores the result
     * by id. A lookup that found nothing is tried again on the next call, and a null itemView
     * returns null without touching the cache.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View itemView = this.itemView;
            if (itemView == null) {
                return null;
            }
            view = itemView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onBindItem(AdapterItem feedItem) {
        // The width is set on every bind, even for a null item: 22% of the screen width,
        // truncated, so a 1080 px wide screen gives 237 px.
        SearchBookSubViewItem searchBookSubViewItem = (SearchBookSubViewItem) feedItem;
        ((ImpressionConstraintLayout) findCachedView(R.id.ei)).getLayoutParams().width = (int) (((float) ScreenUtils.getScreenWidth(BaseApplication.Companion.getInstance())) * 0.22f);
        if (searchBookSubViewItem != null) {
            ((BookCoverLayout) findCachedView(R.id.c8)).setBookInfo(TextbookCoverMapper.INSTANCE.buildCoverModel(searchBookSubViewItem.getTextbook()));
            ((ImpressionConstraintLayout) findCachedView(R.id.ei)).setOnClickListener(EventReporter.createClickListener(new SearchBookSubClickAction(this, searchBookSubViewItem)));
            // A new BookSubItemCallback wrapping the item just bound is created on every bind.
            this.lifecycleHelper.trackImpression(null, (ImpressionConstraintLayout) findCachedView(R.id.ei), new BookSubItemCallback(searchBookSubViewItem), null);
        }
    }

    public BookSubViewHolder(View view) {
        super(view);
        Context context = view.getContext();
        ComponentActivity activity = null;
        // Walks the ContextWrapper chain from the view's context to the first AppCompatActivity. The
        // walk stops with no match on a null context or on a non-wrapper, which is only logged.
        while (true) {
            if (context == null) {
                break;
            } else if (context instanceof AppCompatActivity) {
                activity = (AppCompatActivity) context;
                break;
            } else if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                LogBuilder.log("find non-ContextWrapper in view: ", context, "ViewUtils");
                break;
            }
        }
        // Without an activity the tracker is built with no lifecycle; the final field is assigned
        // on both branches.
        if (activity != null) {
            this.lifecycleHelper = new ImpressionLifecycleTracker(activity.getLifecycle());
        } else {
            this.lifecycleHelper = new ImpressionLifecycleTracker();
        }
    }
}
