/*
 * Binds one search video result into its row: cover image, title, duration, click handling and
 * impression tracking. Views are looked up through findCachedView, and the constructor ties the
 * impression tracker to the hosting activity's lifecycle when it finds one. onBindItem wires the
 * row to the item's callbacks through VideoPlayerCallback and VideoClickAction.
 */
package app.search.video;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.exposure.tracker.ImpressionLifecycleTracker;
import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.homework.solve.R;
import app.time.TimeFormatter;
import tracking.report.EventReporter;
import com.outline.text.builder.LogBuilder;
import app.view.effect.ViewUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.fenrozo.business.search.video.SearchVideoViewItem;
import com.fenrozo.commonbusiness.context.impression.ImpressionConstraintLayout;
import com.ss.ttvideoengine.model.VideoRef;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;

/**
 * for recyclerView of search video
 */
public final class SearchVideoViewHolder extends BaseViewHolder2 {
  public final ImpressionLifecycleTracker impressionTracker;
  public HashMap viewCache;

  /**
   * Memoises findViewById per id. A lookup that returns null is stored as null, so it is retried
   * on the next call.
   */
  public View findCachedView(int i) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }
    View view = (View) this.viewCache.get(i);

    if (view == null) {
      View itemView = this.itemView;
      if (itemView == null) {
        return null;
      }
      view = (View) itemView.findViewById(i);
      this.viewCache.put(i, view);
    }
    return view;
  }

  public SearchVideoViewHolder(View view) {
    super(view);
    Object obj = null;
    Context context = view.getContext();

    // Walk up the context chain to find the hosting activity
    while (true) {
      if (context != null) {
        if (context instanceof AppCompatActivity) {
          obj = context;
          break;
        }

        // Only a ContextWrapper exposes a base context, so any other context that is not an
        // activity ends the walk and is logged.
        if (!(context instanceof ContextWrapper)) {
          LogBuilder.log("find non-ContextWrapper in view: ", context, "ViewUtils");
          break;
        }

        context = ((ContextWrapper) context).getBaseContext();
      } else break;
    }

    // Without a hosting activity, the tracker is built without a lifecycle.
    if (obj != null) {
      this.impressionTracker = new ImpressionLifecycleTracker(((AppCompatActivity) obj).getLifecycle());
    } else {
      this.impressionTracker = new ImpressionLifecycleTracker();
    }
  }

  @Override
  public void onBindItem(AdapterItem data) {
    SearchVideoViewItem it = (SearchVideoViewItem) data;

    if (it != null) {
      // Visibility changes of the row's root layout reach the item's toggle callback through
      // VideoPlayerCallback.
      this.impressionTracker.trackImpression(null, (ImpressionConstraintLayout) findCachedView(R.id.ei), new VideoPlayerCallback(it), null);
      PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
      builder.setUri(it.getObdaLia().coverUrl);
      // Tapping a cover that failed to load retries the request.
      builder.setTapToRetryEnabled(true);
      AbstractDraweeController controller = builder.build();

      ((SimpleDraweeView) findCachedView(R.id.a3i)).setController(controller);
      ((TextView) findCachedView(R.id.a74)).setText(it.getObdaLia().title);

      PB_Learning_In$ObdaLia video = it.getObdaLia();
      VideoRef ref = new VideoRef();

      // A missing or malformed videoModel is swallowed here, which leaves the VideoRef with
      // whatever duration it had before parsing.
      try {
        ref.extractFields(new JSONObject(video.videoModel));
      } catch (Throwable ignored) {
      }

      // The parsed duration is in seconds and the formatter takes milliseconds, so 95 becomes
      // 95000.
      int durationMillis = ref.mVideoDuration * 1000;
      ((TextView) this.findCachedView(R.id.aan)).setText(TimeFormatter.INSTANCE.formatDuration(Long.valueOf(durationMillis)));
      ((ImpressionConstraintLayout) this.findCachedView(R.id.ei))
              .setOnClickListener(EventReporter.toClickListener(new VideoClickAction(this, it)));

      // Wraps the icon's existing background in a ripple; an icon without a background keeps none.
      Drawable background = ((ImageView) this.findCachedView(R.id.oo)).getBackground();
      if (background != null) {
        ((ImageView) this.findCachedView(R.id.oo)).setBackground(ViewUtils.rippleBackground(background, null, 1));
      }
    }
  }

  @Override
  public void onBindItemWithPayloads(AdapterItem data, List payloads) {
    SearchVideoViewItem it = (SearchVideoViewItem) data;
    // An update that carries payloads binds nothing; only a plain rebind refreshes the row.
    if (payloads.isEmpty()) {
      onBindItem(it);
    }
  }
}
