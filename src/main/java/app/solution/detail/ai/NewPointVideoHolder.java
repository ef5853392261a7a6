/*
 * Holds a new point video card and wires it to its view item on each bind. The constructor finds
 * the hosting AppCompatActivity by unwrapping the view's context, so impression tracking follows
 * that activity's lifecycle. onBindItem registers a visibility callback on the impression layout
 * and a click listener on the card, sets the title, and then posts ThumbnailHeightAdjuster to run
 * after the bind. All views are looked up through one per-holder id cache, which the adjuster also
 * reads through findCachedViewById.
 */
package app.solution.detail.ai;

import com.bytedance.common.utility.Logger;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.exposure.tracker.ImpressionLifecycleTracker;
import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.homework.solve.R;
import app.view.effect.ViewUtils;

import com.fenrozo.business.solution.detail.viewitem.SolutionNewPointVideoViewItem;
import com.fenrozo.commonbusiness.context.impression.ImpressionConstraintLayout;

import java.util.HashMap;
import androidx.appcompat.app.AppCompatActivity;

public final class NewPointVideoHolder extends BaseViewHolder2 {
    /**
     * Per-holder cache of id lookups, created on first use and shared with findCachedViewById.
     */
    public HashMap _$_findViewCache;
    /**
     * Set once in the constructor and used on every bind to register the card's visibility
     * callback.
     */
    public final ImpressionLifecycleTracker impressionHelper;
    public final String titleTrackKey;
    public final String contentTrackKey;

    public NewPointVideoHolder(View view) {
        super(view);
        // Walk up the context chain to find the hosting activity
        Context context = view.getContext();
        ComponentActivity activity;
        // Unwraps ContextWrapper layers until an AppCompatActivity instance turns up. Stops without
        // one on a null context or a non-wrapper context; the latter is logged.
        while (true) {
            activity = null;
            if (context == null) {
                break;
            }
            if (context instanceof AppCompatActivity) {
                activity = (AppCompatActivity) context;
                break;
            }
            if (!(context instanceof ContextWrapper)) {
                Logger.d("ViewUtils", "find non-ContextWrapper in view: " + context);
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // With no activity found, the no-argument tracker is built, so it has no lifecycle to
        // follow.
        this.impressionHelper = activity != null ? new ImpressionLifecycleTracker(activity.getLifecycle()) : new ImpressionLifecycleTracker();
        this.titleTrackKey = "tos-alisg-v-e5dd28/38d9088bd7ef4d9e8aa5b3d7c4f9bd6e";
        this.contentTrackKey = "tos-alisg-v-e5dd28/4a5497559d234eeeb02f16820a61dbcc";
    }

    /** The cached lookup under the name ThumbnailHeightAdjuster calls. */
    public View findCachedViewById(int i) {
        return _$_findCachedViewById(i);
    }

    /**
     * A null itemView returns null. A lookup that finds nothing stores null and is searched again
     * on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        HashMap hashMap = this._$_findViewCache;
        View view = (View) hashMap.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.itemView;
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            hashMap.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onBindItem(AdapterItem adapterItem) {
        SolutionNewPointVideoViewItem solutionNewPointVideoViewItem = (SolutionNewPointVideoViewItem) adapterItem;
        // A null item leaves every view as the previous bind left it.
        if (solutionNewPointVideoViewItem != null) {
            // Visibility changes of the mj layout reach the item's onCheckedChange through
            // NewPointVideoCallback.
            this.impressionHelper.trackImpression(null, (ImpressionConstraintLayout) _$_findCachedViewById(R.id.mj), new NewPointVideoCallback(solutionNewPointVideoViewItem), null);
            // The a7h title is set before the adjuster is posted, so when the adjuster runs later
            // on the UI thread it sees this item's title.
            ViewUtils.setClickListener((ConstraintLayout) _$_findCachedViewById(R.id.r1), new NewPointVideoClickListener(solutionNewPointVideoViewItem));
            ((TextView) _$_findCachedViewById(R.id.a7h)).setText(solutionNewPointVideoViewItem.getTitle());
            ((TextView) _$_findCachedViewById(R.id.a7h)).post(new ThumbnailHeightAdjuster(this));
        }
    }
}
