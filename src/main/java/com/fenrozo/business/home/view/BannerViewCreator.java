/*
 * Builds the real banner pages once materials are loaded. HomeBannerCard.setHomeBannerData hands
 * it the grade-filtered materials. For page i, createView inflates the item layout, loads the
 * page's image URL, starts impression tracking through ImpressionCallback and wires a click that
 * reports banner_click and opens the material's link. Position i in materials matches the image
 * URL passed in, because both lists come from the same filtered list in the same order.
 */
package com.fenrozo.business.home.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import app.homework.solve.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrozo.common.uistandard.banner.AdsBanner;
import com.fenrozo.commonbusiness.context.impression.ImpressionConstraintLayout;

import app.config.store.ConfigReader;
import app.cover.theme.CoverViewFactory;
import app.exposure.tracker.ImpressionLifecycleTracker;
import app.router.RouteBuilder;
import tracking.report.EventReporter;
import com.outline.text.builder.LogBuilder;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

public final class BannerViewCreator implements CoverViewFactory {
    public final AdsBanner banner;
    public final HomeBannerCard card;
    /**
     * Grade-filtered materials, indexed by page position; ImpressionCallback and BannerShowTask
     * also read names from it.
     */
    public final List materials;

    /**
     * The third argument, the image URL list, is not kept; each page gets its URL as the first
     * argument of createView.
     */
    public BannerViewCreator(AdsBanner adsBanner, HomeBannerCard homeBannerCard, List list, List list2) {
        this.banner = adsBanner;
        this.card = homeBannerCard;
        this.materials = list2;
    }

    @Override
    public void setTheme(int i) {
    }

    @Override
    public void bindCover(ViewGroup viewGroup, String str) {
    }

    @Override
    public View createView(String str, final int i) {
        View inflate = LayoutInflater.from(this.banner.getContext()).inflate(R.layout.cv, null, false);
        ImpressionConstraintLayout impressionConstraintLayout = (ImpressionConstraintLayout) inflate.findViewById(R.id.m0);
        // Per-view state shared only with this page's ImpressionCallback. The last index starts at
        // -1 so the first visibility change always passes the repeat check, and the time holds
        // that change in milliseconds.
        Ref.IntRef intRef = new Ref.IntRef();
        intRef.element = -1;
        Ref.LongRef longRef = new Ref.LongRef();
        longRef.element = 0L;
        // Walk up the context wrappers to find the hosting activity.
        Context context = impressionConstraintLayout.getContext();
        // Typed as ComponentActivity so its lifecycle can bind the impression tracker; without an
        // activity the tracker is created unbound.
        ComponentActivity activity;
        // Unwraps nested ContextWrappers until an AppCompatActivity is found; a null context, or a
        // non-wrapper that is not one, ends with no activity, and the latter is also logged.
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
                LogBuilder.logValue("find non-ContextWrapper in view: ", context, "ViewUtils");
            }
            activity = null;
            break;
        }
        (activity != null ? new ImpressionLifecycleTracker(activity.getLifecycle()) : new ImpressionLifecycleTracker()).trackImpression(this.card.impressionItem, impressionConstraintLayout, new ImpressionCallback(this, intRef, i, longRef), null);
        // The click reports only when the card has a track handler, but opening the link does not
        // depend on it; a material without a link string, or an index past the list, opens
        // nothing.
        inflate.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                TrackHandler trackHandler = BannerViewCreator.this.card.trackHandler;
                if (trackHandler != null) {
                    TrackEvent create = TrackEvent.create("banner_click");
                    ConfigReader orNull = (ConfigReader) CollectionsKt.getOrNull(BannerViewCreator.this.materials, i);
                    String str2;
                    if (orNull == null || (str2 = orNull.name) == null) {
                        str2 = "";
                    }
                    create.putString("banner_id", str2);
                    create.putInt("index", i);
                    EventReporter.report(trackHandler, create);
                }
                ConfigReader orNull2 = (ConfigReader) CollectionsKt.getOrNull(BannerViewCreator.this.materials, i);
                if (orNull2 != null) {
                    String str3 = orNull2.getString("link");
                    if (str3 != null) {
                        RouteBuilder.createHolder(BannerViewCreator.this.banner.getContext(), str3).open();
                    }
                }
            }
        });
        ((SimpleDraweeView) inflate.findViewById(R.id.a0c)).setImageURI(str);
        return inflate;
    }
}
