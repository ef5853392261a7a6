/*
 * Binds one video card in the search results. It sizes the card to a share of the screen width,
 * registers an impression callback, loads the cover through Fresco, and fills in the title and a
 * duration parsed from the video's JSON model. The impression tracker is created once per holder
 * in the constructor. It is tied to the lifecycle of the AppCompatActivity found in the view's
 * context chain, or made without a lifecycle when none is found.
 */
package app.search.book;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.base.BaseApplication;
import app.display.ScreenUtils;
import com.outline.text.builder.LogBuilder;
import tracking.report.EventReporter;
import app.exposure.tracker.ImpressionLifecycleTracker;
import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.homework.solve.R;
import app.time.TimeFormatter;
import app.view.effect.ViewUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.fenrozo.business.search.item.SearchVideoSubViewItem;
import com.fenrozo.commonbusiness.context.impression.ImpressionConstraintLayout;
import com.ss.ttvideoengine.model.VideoRef;

import java.util.HashMap;

import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;

public final class SearchVideoSubViewHolder extends BaseViewHolder2 {
    public HashMap _$_findViewCache;
    public final ImpressionLifecycleTracker impressionHelper;

    /**
     * Caches child lookups by id for this holder; an id whose lookup returned null is looked up
     * again on each call.
     */
    public View findItemView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.itemView;
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public SearchVideoSubViewHolder(View view) {
        super(view);
        Context context = view.getContext();
        ComponentActivity activity;
        // Walk up the context wrappers to find the hosting activity
        while (true) {
            activity = null;
            // The walk ends with no activity on a null context or on a context that is not a
            // ContextWrapper; the second case is also logged.
            if (context == null) {
                break;
            }
            if (context instanceof AppCompatActivity) {
                activity = (AppCompatActivity) context;
                break;
            }
            if (!(context instanceof ContextWrapper)) {
                LogBuilder.log("find non-ContextWrapper in view: ", context, "ViewUtils");
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Without an activity the tracker comes from its no-argument constructor, so it has no
        // lifecycle to follow.
        this.impressionHelper = activity != null ? new ImpressionLifecycleTracker(activity.getLifecycle()) : new ImpressionLifecycleTracker();
    }

    @Override
    public void onBindItem(AdapterItem adapterItem) {
        // The card width is set to 34% of the screen width, and this happens even for a null item.
        // For example, 1080 px gives 367.2, truncated to 367.
        SearchVideoSubViewItem searchVideoSubViewItem = (SearchVideoSubViewItem) adapterItem;
        ((ImpressionConstraintLayout) findItemView(R.id.ei)).getLayoutParams().width = (int) (ScreenUtils.getScreenWidth(BaseApplication.Companion.getInstance())
                * 0.34f);
        if (searchVideoSubViewItem != null) {
            // Impressions of the card layout are reported through a SearchVideoSubCallback built
            // for this item.
            this.impressionHelper.trackImpression(null, (ImpressionConstraintLayout) findItemView(R.id.ei), new SearchVideoSubCallback(searchVideoSubViewItem), null);
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            controllerBuilder.setUri(searchVideoSubViewItem.getVideo().coverUrl);
            // With tap-to-retry, a cover that failed to load can be requested again by tapping it.
            controllerBuilder.setTapToRetryEnabled(true);
            AbstractDraweeController controller = controllerBuilder.build();
            ((SimpleDraweeView) findItemView(R.id.a3i)).setController(controller);
            ((TextView) findItemView(R.id.a74)).setText(searchVideoSubViewItem.getVideo().title);
            PB_Learning_In$ObdaLia video = searchVideoSubViewItem.getVideo();
            VideoRef videoRef = new VideoRef();
            try {
                videoRef.extractFields(new JSONObject(video.videoModel));
            } catch (Throwable ignored) {
                // an unparsable video model leaves the duration at its default
            }
            // The parsed duration is multiplied by 1000 before formatting; for example, 95 becomes
            // 95000.
            int durationMillis = videoRef.mVideoDuration * 1000;
            ((TextView) findItemView(R.id.aan)).setText(TimeFormatter.INSTANCE.formatDuration(Long.valueOf(durationMillis)));
            ((ImageView) findItemView(R.id.oo)).setOnClickListener(EventReporter.wrapClick(new SubVideoClickAction(this, searchVideoSubViewItem)));
            // The ripple wrapper is applied only when the view already has a background to wrap.
            Drawable background = ((ImageView) findItemView(R.id.oo)).getBackground();
            if (background != null) {
                ((ImageView) findItemView(R.id.oo)).setBackground(ViewUtils.rippleBackground(background, null, 1));
            }
        }
    }
}
