/*
 * Binds a point video card. Its LaTeX title, label, icons, card background and shadow switch on
 * the item's autoplay flag; a cover image loads through Fresco; and a click listener runs the
 * item's onClick. The constructor ties impression tracking to the hosting AppCompatActivity's
 * lifecycle when unwrapping the view's context finds one. After binding, PointVideoMeasureTask is
 * posted on the title view, so it can compare the measured title height with the laid-out view and
 * toggle the more hint.
 */
package app.solution.detail.ai;

import com.bytedance.common.utility.Logger;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.base.BaseApplication;
import app.exposure.tracker.ImpressionLifecycleTracker;
import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.homework.solve.R;
import app.view.effect.ViewUtils;

import com.edu.ev.latex.android.LaTeXtView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrozo.business.solution.detail.viewitem.SolutionPointVideoViewItem;
import com.fenrozo.common.uistandard.card.LCardView;
import com.fenrozo.commonbusiness.context.impression.ImpressionConstraintLayout;

import java.util.HashMap;
import androidx.appcompat.app.AppCompatActivity;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;

public final class PointVideoHolder extends BaseViewHolder2 {
    /**
     * Per-holder id lookups, also read by PointVideoMeasureTask through _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;
    /**
     * Created once in the constructor and reused for each bind's visibility registration.
     */
    public final ImpressionLifecycleTracker impressionHelper;

    public PointVideoHolder(View view) {
        super(view);
        // Walk up the context chain to find the hosting activity
        Context context = view.getContext();
        ComponentActivity activity;
        // Unwraps ContextWrapper layers until an AppCompatActivity instance turns up. A null or
        // non-wrapper context ends the search with no activity.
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
        // No activity means a tracker with no lifecycle to follow.
        this.impressionHelper = activity != null ? new ImpressionLifecycleTracker(activity.getLifecycle()) : new ImpressionLifecycleTracker();
    }

    /**
     * Returns null when itemView is null. A lookup that finds nothing stores null and searches
     * again next time.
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
        SolutionPointVideoViewItem solutionPointVideoViewItem = (SolutionPointVideoViewItem) adapterItem;
        // A null item skips the whole bind, leaving the previous item's views in place.
        if (solutionPointVideoViewItem != null) {
            // Visibility changes of the mj layout reach the item's onCheckedChange through
            // PointVideoCallback.
            this.impressionHelper.trackImpression(null, (ImpressionConstraintLayout) _$_findCachedViewById(R.id.mj), new PointVideoCallback(solutionPointVideoViewItem), null);
            ((LaTeXtView) _$_findCachedViewById(R.id.pt)).setLaTeXText(solutionPointVideoViewItem.getTitle());
            // The autoplay flag picks one of two resources for the label, both icons and the card
            // background. The shadow is 0 with autoplay, else 4 scaled by density and rounded half
            // up: density 2.75 gives 11.5, which truncates to 11.
            int textRes = solutionPointVideoViewItem.isAutoPlay() ? R.string.a0h : R.string.a0k;
            ((TextView) _$_findCachedViewById(R.id.a9x)).setText(BaseApplication.Companion.getInstance().getString(textRes));
            ((ImageView) _$_findCachedViewById(R.id.oq)).setImageResource(solutionPointVideoViewItem.isAutoPlay() ? R.drawable.os : R.drawable.ov);
            ((LCardView) _$_findCachedViewById(R.id.r1)).setBackgroundResource(solutionPointVideoViewItem.isAutoPlay() ? R.drawable.ot : R.drawable.ou);
            ((ImageView) _$_findCachedViewById(R.id.o7)).setImageResource(solutionPointVideoViewItem.isAutoPlay() ? R.drawable.on : R.drawable.om);
            ((LCardView) _$_findCachedViewById(R.id.r1)).setShadowSize(solutionPointVideoViewItem.isAutoPlay() ? 0 : (int) ((BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density * 4) + 0.5f));
            // Each bind builds a fresh controller pointed at the video's cover image. Tap-to-retry
            // lets a failed load be retried by tapping the image.
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            controllerBuilder.setUri(solutionPointVideoViewItem.getVideo().coverImage);
            controllerBuilder.setTapToRetryEnabled(true);
            AbstractDraweeController controller = controllerBuilder.build();
            ((SimpleDraweeView) _$_findCachedViewById(R.id.fr)).setController(controller);
            // The card's click runs the item's onClick. The measure task is then posted, so it
            // runs after this bind, when the title view may have its size.
            ViewUtils.setClickListener((LCardView) _$_findCachedViewById(R.id.r1), new PointVideoClickListener(solutionPointVideoViewItem));
            ((LaTeXtView) _$_findCachedViewById(R.id.pt)).post(new PointVideoMeasureTask(solutionPointVideoViewItem, this));
        }
    }
}
