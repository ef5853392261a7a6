/*
 * Binds one text search result row. It renders the title as LaTeX, sizes the row from the result's
 * stored item height within a 40 to 64 dp band, and shows an overflow marker and an optional
 * summary. It also sets a click that opens the solution detail screen and reports a click event.
 * Views come from a per-holder id cache, and the row is registered with an impression tracker that
 * the constructor builds from the enclosing activity's lifecycle when one is found. Binding does
 * nothing when the item or its result is null.
 */
package app.search.book;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import com.outline.text.builder.LogBuilder;
import app.homework.solve.R;
import app.html.sizing.DpiMode;
import app.exposure.tracker.ImpressionLifecycleTracker;
import app.service.registry.ServiceRegistry;
import app.base.BaseApplication;
import app.search.SearchResult;
import app.feed.presenter.AdapterItem;
import app.feed.holder.BaseViewHolder2;
import app.solution.data.SolutionEntity;
import app.solution.SearchMode;
import app.solution.SolutionDetailParams;
import tracking.report.EventReporter;

import com.fenrozo.commonbusiness.context.impression.ImpressionFrameLayout;
import com.edu.ev.latex.android.LaTeXtView;
import com.fenrozo.business.search.item.SearchResultItem;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import io.reactivex.disposables.Disposable;

public final class ResultViewHolder extends BaseViewHolder2 {
    /**
     * Built once in the constructor; every bound row frame is registered with it.
     */
    public final ImpressionLifecycleTracker lifecycleHelper;
    public Disposable disposable;
    public HashMap viewCache;



    /**
     * Same lazy id cache as the other holders: found views are stored by id, an empty lookup is
     * retried on the next call, and a null itemView yields null.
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
        // A null item or a null result leaves the row as it was last bound.
        SearchResultItem searchResultItem = (SearchResultItem) feedItem;
        if (searchResultItem != null) {
            final SearchResult searchResult = searchResultItem.getResult();
            if (searchResult != null) {
                Disposable currentDisposable = this.disposable;
                if (currentDisposable != null) {
                    currentDisposable.dispose();
                }

                // Each bind registers the frame with a fresh ResultItemCallback wrapping this
                // item.
                this.lifecycleHelper.trackImpression(null, (ImpressionFrameLayout) findCachedView(R.id.jj), new ResultItemCallback(searchResultItem), null);
                String title = searchResult.title;
                LaTeXtView laTeXtView = (LaTeXtView) findCachedView(R.id.aaj);
                laTeXtView.setSnapshotImageSizeStrategy(DpiMode.DPI_HIGHER);
                laTeXtView.setRetryIconDrawable(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.t7));
                laTeXtView.setLaTeXText(title);
                // The stored height is in pixels; the dp limits below are turned into pixels by
                // multiplying by display density, adding 0.5 and truncating.
                int height = searchResult.itemHeight;
                View overflowView = findCachedView(R.id.abq);
                // At density 2.0 the cap is 64 * 2 + 0.5 = 128.5, truncated to 128 px, and the
                // floor is 80 px. A stored height of 200 px shows the marker and becomes 128,
                // while 50 px becomes 80.
                float maxHeightDp = 64;
                // The overflow marker shows only when the unclamped height is above the 64 dp cap.
                boolean overflow = height > ((int) ((LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * maxHeightDp) + 0.5f));
                overflowView.setVisibility(overflow ? View.VISIBLE : View.GONE);
                // Same value as the overflow cap; taller rows are clamped down to it.
                int maxHeight = (int) ((LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * maxHeightDp) + 0.5f);
                if (height > maxHeight) {
                    height = maxHeight;
                }
                // The floor is applied after the cap, and 40 dp is below 64 dp, so the final
                // height always lies between the two.
                int minHeight = (int) ((LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 40) + 0.5f);
                if (height < minHeight) {
                    height = minHeight;
                }
                ((FrameLayout) findCachedView(R.id.kn)).getLayoutParams().height = height;
                // The summary row is shown only when hasKeywordHint is set; hiding it otherwise
                // keeps a recycled view from showing a previous row's summary.
                if (searchResult.hasKeywordHint) {
                    ((LinearLayout) findCachedView(R.id.j2)).setVisibility(View.VISIBLE);
                    ((TextView) findCachedView(R.id.a7r)).setText(searchResult.summary);
                } else {
                    ((LinearLayout) findCachedView(R.id.j2)).setVisibility(View.GONE);
                }
                // Each bind replaces the click listener with one that captures this bind's
                // searchResult.
                itemView.setOnClickListener(EventReporter.createClickListener(new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View clickedView) {
                        // The solution service is looked up when the click happens, not when the
                        // row is bound.
                        ISolutionService service = ServiceRegistry.getService(ISolutionService.class);
                        Context context = itemView.getContext();
                        // The detail parameters are built from the result's search id and entity,
                        // with text search as the mode; all other arguments are passed exactly as
                        // written.
                        SolutionDetailParams solutionDetailParams = new SolutionDetailParams(
                                new SolutionEntity(0, null, Long.valueOf(searchResult.searchId), null,
                                        searchResult.entity.itemId,
                                        searchResult.entity, 0, false, 203), null, null, null, null, null, null, null, null, null, null,
                                SearchMode.TEXT_SEARCH.ordinal(), null, null, 14334);
                        service.enterSolutionDetailActivity(context, solutionDetailParams);

                        // The item view's context is used as the report handler only when it
                        // implements TrackHandler; otherwise null is passed.
                        Context trackContext = itemView.getContext();
                        if (!(trackContext instanceof TrackHandler)) {
                            trackContext = null;
                        }
                        TrackEvent create = TrackEvent.create("search_item_click");
                        create.putLong("search_id", searchResult.searchId);
                        create.putString("input_info", searchResult.getInputInfo());
                        create.putString("item_id", String.valueOf(searchResult.entity.itemId));
                        // is_video comes from hasKeywordHint: 1 when it is set, 0 otherwise.
                        create.putInt("is_video", searchResult.hasKeywordHint ? 1 : 0);
                        EventReporter.report((TrackHandler) trackContext, create);

                        return Unit.INSTANCE;
                    }
                }));
            }
        }
    }

    /**
     * Walks the ContextWrapper chain to the first AppCompatActivity, stopping with no match on a
     * null context or on a non-wrapper context, which is logged.
     */
    public ResultViewHolder(View view) {
        super(view);
        Context context = view.getContext();
        ComponentActivity activity = null;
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
        if (activity != null) {
            this.lifecycleHelper = new ImpressionLifecycleTracker(activity.getLifecycle());
        } else {
            this.lifecycleHelper = new ImpressionLifecycleTracker();
        }
    }
}
