/*
 * Builds the view for each banner page and wires its impression and click reporting. Each page is
 * inflated and its image is set from the given URL. The page's impression view is registered with
 * a tracker, tied to the hosting activity's lifecycle when one is found. Every visibility callback
 * may report a "banner_show" event; selectedIndex and the holder's lastShowTime let a quick repeat
 * of page 0 be skipped. A click opens the entry's link and reports "banner_click". Both events
 * look up the entry by page index in the item's banner items.
 */
package app.learn.maintab.conceptvideo;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import app.cover.theme.CoverViewFactory;
import app.exposure.VisibilityCallback;
import app.exposure.tracker.ImpressionLifecycleTracker;
import app.homework.solve.R;
import tracking.report.EventReporter;
import com.outline.text.builder.LogBuilder;
import app.router.RouteBuilder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welsato.h.learning_in.proto.PB_Learning_In$BannerItem;
import com.fenrozo.business.learn.maintab.viewitem.BannerModuleViewItem;
import com.fenrozo.commonbusiness.context.impression.ImpressionConstraintLayout;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

import java.util.List;
import androidx.appcompat.app.AppCompatActivity;

public final class BannerViewFactory implements CoverViewFactory {
    /**
     * Index of the page handled by the latest visibility callback; it is null until the first
     * callback. One value is shared by every page this factory creates.
     */
    public Integer selectedIndex;
    /**
     * The same list the holder filled; only its size is read here.
     */
    public final List urls;
    public final AdsBannerHolder holder;
    public final BannerModuleViewItem item;

    @Override
    public void setTheme(int theme) {
    }

    @Override
    public void bindCover(ViewGroup parent, String viewId) {
    }

    @Override
    public View createView(String url, final int index) {
        // Inflated without a parent so that the banner widget can attach the returned view itself.
        final View convertView = LayoutInflater.from(this.holder.banner.getContext()).inflate(R.layout.e4, null, false);
        ImpressionConstraintLayout impressionView = (ImpressionConstraintLayout) convertView.findViewById(R.id.m0);
        // Walk up the context chain to the hosting activity
        Context context = impressionView.getContext();
        ComponentActivity activity;
        // Unwraps ContextWrapper layers until an AppCompatActivity is found. A null context, or a
        // context that is neither an activity nor a wrapper (which is logged), ends with a null
        // activity. The tracker is then created without a lifecycle.
        while (true) {
            if (context != null) {
                if (context instanceof AppCompatActivity) {
                    activity = (AppCompatActivity) context;
                    break;
                }
                if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                    continue;
                }
                LogBuilder.logWithValue("find non-ContextWrapper in view: ", context, "ViewUtils");
            }
            activity = null;
            break;
        }
        (activity != null ? new ImpressionLifecycleTracker(activity.getLifecycle()) : new ImpressionLifecycleTracker()).trackImpression(null, impressionView, new VisibilityCallback() {
            @Override
            public final void onVisibilityChanged(boolean visible) {
                // The visible flag is not read; every callback goes through the steps below.
                List urls = BannerViewFactory.this.urls;
                long currentTimeMillis = System.currentTimeMillis();
                Integer selectedIndex = BannerViewFactory.this.selectedIndex;
                boolean trackWhenNotSwitch;

                // The first banner shown again within a second is not reported twice
                if (urls.size() > 1 && selectedIndex != null && selectedIndex == index && index == 0) {
                    // Only banners with more than one page can skip a report. For example, with
                    // page 0 selected, lastShowTime 1000 and now 1500, the gap is 500 < 1000 and
                    // nothing is reported; at 2500 the report is sent.
                    trackWhenNotSwitch = currentTimeMillis - holder.lastShowTime < 1000;
                } else {
                    trackWhenNotSwitch = false;
                }

                String bannerId = null;
                if (!trackWhenNotSwitch) {
                    TrackHandler pageProvider = item.getTracker();
                    if (pageProvider != null) {
                        // An event is built only when the item has a tracker.
                        TrackEvent event = TrackEvent.create("banner_show");
                        event.putInt("index", index);

                        List<PB_Learning_In$BannerItem> items = item.getBanner().items;
                        if (items != null) {
                            // The page index must lie within items, because get(index) is not
                            // range-checked here.
                            PB_Learning_In$BannerItem bannerItem = items.get(index);
                            if (bannerItem != null) {
                                bannerId = String.valueOf(bannerItem.bannerId);
                            }
                        }

                        // banner_id stays null when the items list or the entry is null; otherwise
                        // it is the numeric id as text.
                        event.putString("banner_id", bannerId);
                        EventReporter.report(pageProvider, event);
                    }
                }

                // Both values are updated even when no report was sent. Each callback therefore
                // restarts the one-second window, and repeated callbacks on page 0 under a second
                // apart keep being skipped.
                BannerViewFactory.this.selectedIndex = index;
                holder.lastShowTime = currentTimeMillis;
            }
        }, null);
        SimpleDraweeView coverView = (SimpleDraweeView) convertView.findViewById(R.id.a0c);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Navigation happens only when the entry and its linkUrl exist. The click is still
                // reported below when they do not.
                List<PB_Learning_In$BannerItem> items = item.getBanner().items;
                if (items != null) {
                    PB_Learning_In$BannerItem bannerItem = items.get(index);
                    if (bannerItem != null) {
                        String linkUrl = bannerItem.linkUrl;
                        if (linkUrl != null) {
                            RouteBuilder.createHolder(holder.context, linkUrl).open();
                        }
                    }
                }

                // Click events have no de-duplication; each click sends one event when a tracker
                // exists.
                TrackHandler pageProvider = item.getTracker();
                if (pageProvider != null) {
                    TrackEvent event = TrackEvent.create("banner_click");
                    event.putInt("index", index);
                    List<PB_Learning_In$BannerItem> clickItems = item.getBanner().items;
                    PB_Learning_In$BannerItem clickedItem;
                    String bannerId;
                    if (clickItems != null && (clickedItem = clickItems.get(index)) != null) {
                        bannerId = String.valueOf(clickedItem.bannerId);
                    } else {
                        bannerId = null;
                    }

                    event.putString("banner_id", bannerId);
                    EventReporter.report(pageProvider, event);
                }
            }
        });
        // The image loads from the URL passed for this page, which may be an empty string.
        coverView.setImageURI(url);
        return convertView;
    }

    public BannerViewFactory(List urls, AdsBannerHolder holder, BannerModuleViewItem item) {
        this.urls = urls;
        this.holder = holder;
        this.item = item;
    }
}
