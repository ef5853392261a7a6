/*
 * Shows a banner module as an auto-playing image carousel. On bind it collects one image URL per
 * banner entry. It hands the URLs to the AdsBanner widget together with a BannerViewFactory that
 * builds each page, then sets the play interval and starts autoplay. The factory reads and writes
 * lastShowTime through this holder, so the two share that timestamp across all pages of one
 * banner.
 */
package app.learn.maintab.conceptvideo;

import android.view.View;

import app.base.BaseApplication;
import app.cover.theme.CoverTheme;
import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.homework.solve.R;
import com.outline.text.builder.LogBuilder;

import com.bytedance.common.utility.Logger;
import com.welsato.h.learning_in.proto.PB_Learning_In$BannerItem;
import com.welsato.h.learning_in.proto.PB_Learning_In$BannerModule;
import com.fenrozo.business.learn.maintab.viewitem.BannerModuleViewItem;
import com.fenrozo.common.uistandard.banner.AdsBanner;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class AdsBannerHolder extends BaseViewHolder2 {
    /**
     * Written by the factory's visibility callback each time a page is handled. It is read there
     * to hold back a second show report for page 0 within 1000 of the previous one.
     */
    public long lastShowTime;
    public final AdsBanner banner;

    @Override
    public void onDeferredBind() {
        // Autoplay is halted here and started again in onDetach and on every bind that reaches
        // startAutoPlay.
        this.banner.stopAutoPlay();
    }

    @Override
    public void onBindItem(AdapterItem item) {
        BannerModuleViewItem viewItem = (BannerModuleViewItem) item;
        Logger.d("debug129", "AdsBanner bind");

        // A null item, module or item list leaves the banner with whatever data and autoplay state
        // it already had.
        if (viewItem != null) {
            PB_Learning_In$BannerModule module = viewItem.getBanner();
            if (module != null) {
                Iterable items = module.items;
                if (items != null) {
                    // Presized to the item count, or to 10 when the iterable is not a Collection.
                    ArrayList urls = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));

                    for (PB_Learning_In$BannerItem bannerItem : (Iterable<PB_Learning_In$BannerItem>) items) {
                        String imgUrl = bannerItem.imgUrl;
                        // A null URL becomes an empty string so that the list stays index-aligned
                        // with module.items, which the factory indexes by page position.
                        if (imgUrl == null)
                            imgUrl = "";
                        urls.add(imgUrl);
                    }

                    AdsBanner banner = this.banner;
                    // The factory keeps the original list; the banner gets a copy.
                    banner.setData(new ArrayList<String>(urls), new BannerViewFactory(urls, this, viewItem));
                    // The interval is clamped from below: a duration of 500 becomes 1000, while
                    // 3000 stays 3000.
                    banner.setAutoPlayInterval(RangesKt.coerceAtLeast(viewItem.getBanner().duration, 1000L));
                    banner.startAutoPlay();
                }
            }
        }
    }

    public AdsBannerHolder(View convertView) {
        super(convertView);
        AdsBanner adsBanner = (AdsBanner) convertView.findViewById(R.id.c2);
        this.banner = adsBanner;
        adsBanner.setIndicatorColor(CoverTheme.WHITE);
        // Converts 4 dp to pixels with rounding. For example, density 2.625 gives 10.5 + 0.5 =
        // 11.0, which becomes 11 px.
        adsBanner.setIndicatorsMarginBottom((int) (LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 4 + 0.5F));
    }

    @Override
    public void onDetach() {
        this.banner.startAutoPlay();
    }
}
