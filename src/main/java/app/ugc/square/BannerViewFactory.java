/*
 * Builds each page of the fragment's ad banner carousel. Each page is an inflated layout that
 * shows the image URL, reports an impression when it becomes visible, and opens the banner's link
 * when tapped. The page position indexes into $banners, and the carousel's URL list is built from
 * that list in the same order, so both must stay aligned. One pair of last-position and last-time
 * refs is shared by every page this factory creates, so they can drop repeated impressions of the
 * first banner. bindCover and setTheme do nothing.
 */
package app.ugc.square;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcBannerInfo;
import com.fenrozo.common.uistandard.banner.AdsBanner;
import com.fenrozo.commonbusiness.context.impression.ImpressionConstraintLayout;

import tracking.report.EventReporter;
import app.cover.theme.CoverViewFactory;
import app.exposure.VisibilityCallback;
import app.exposure.tracker.ImpressionLifecycleTracker;
import app.homework.solve.R;
import app.router.RouteBuilder;
import com.outline.text.builder.LogBuilder;
import app.ui.appbar.AppBarState;
import app.ui.appbar.AppBarStateListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import tracking.page.TrackEvent;

import java.util.List;
import androidx.appcompat.app.AppCompatActivity;

public final class BannerViewFactory implements CoverViewFactory {
	/**
	 * Carousel that owns the pages; its context inflates each page and starts routing on click.
	 */
	public final AdsBanner $banner;
	/**
	 * Position of the last visibility callback, or null before any callback; shared by all pages
	 * from this factory.
	 */
	public final ObjectRef $lastPositionRef;
	/**
	 * Wall-clock millis of the last visibility callback, 0 at start.
	 */
	public final LongRef $lastTimeRef;
	public final UgcSquareFragment $fragment;
	public final List $banners;

	@Override
	public View createView(String url, int position) {
		// Inflated with no parent; the carousel attaches the returned view itself.
		View view = LayoutInflater.from(this.$banner.getContext()).inflate(R.layout.l3, null, false);
		ImpressionConstraintLayout layout = (ImpressionConstraintLayout)view.findViewById(R.id.m0);
		Context context = layout.getContext();
		ComponentActivity activity;

		// Walk up the context wrappers to find the hosting activity
		while(true) {
			if(context != null) {
				if(context instanceof AppCompatActivity) {
					activity = (AppCompatActivity)context;
					break;
				}

				if(context instanceof ContextWrapper) {
					context = ((ContextWrapper)context).getBaseContext();
					continue;
				}

				// A context that is neither an AppCompatActivity nor a wrapper ends the search. It
				// is logged and treated as having no activity.
				LogBuilder.logWithValue("find non-ContextWrapper in view: ", context, "ViewUtils");
			}

			// Also reached when the chain ends in null. The impression tracker is then built
			// without a lifecycle instead of with the activity's.
			activity = null;
			break;
		}

		(activity != null ? new ImpressionLifecycleTracker(activity.getLifecycle()) : new ImpressionLifecycleTracker()).trackImpression(null, layout, new VisibilityCallback() {
			@Override
			public void onVisibilityChanged(boolean visible) {
				AppBarStateListener listener = $fragment.appBarListener;
				// While the app bar is collapsed, nothing is reported and the last position and
				// time are left unchanged.
				if((listener != null ? listener.state : null) == AppBarState.COLLAPSED) {
					return;
				}

				long now = System.currentTimeMillis();
				List banners = $banners;
				// Skip a repeated impression of the first banner within one second
				boolean skip = false;
				// With a single banner the duplicate check is off, so every callback reports.
				if(banners.size() > 1) {
					Integer lastPosition = (Integer)$lastPositionRef.element;
					// Example: position 0 reported at t=1000 and seen again at t=1500 is skipped;
					// seen at t=2100 it is reported. Integer against int compares by value.
					if(lastPosition != null && lastPosition == position && position == 0 && now - $lastTimeRef.element < 1000) {
						skip = true;
					}
				}

				if(!skip) {
					TrackEvent event = TrackEvent.create("banner_show");
					event.put("banner_id", String.valueOf(((Model_SSUGC$UgcBannerInfo)$banners.get(position)).bannerId));
					EventReporter.report($fragment, event);
				}

				// Updated on skipped callbacks too, so a run of callbacks less than 1 s apart
				// keeps suppressing.
				$lastPositionRef.element = position;
				$lastTimeRef.element = now;
			}
		}, null);
		SimpleDraweeView imageView = (SimpleDraweeView)view.findViewById(R.id.a0c);

		// Kotlin one-argument function; the arity 1 passed to Lambda must match invoke's single
		// parameter. It reads the banner at the captured position on each click, and the clicked
		// view itself is unused.
		final class BannerClickListener extends Lambda implements Function1 {
			@Override
			public Object invoke(Object clicked) {
				View clickedView = (View)clicked;
				RouteBuilder route = RouteBuilder.createHolder($banner.getContext(), ((Model_SSUGC$UgcBannerInfo)$banners.get(position)).openLink);
				// The opened page is asked not to show its toolbar.
				route.intent.putExtra("intent_key_show_toolbar", false);
				route.open();
				TrackEvent event = TrackEvent.create("banner_click");
				event.put("banner_id", String.valueOf(((Model_SSUGC$UgcBannerInfo)$banners.get(position)).bannerId));
				EventReporter.report($fragment, event);
				// Kotlin callers expect Unit from a Function1 that returns nothing.
				return Unit.INSTANCE;
			}

			BannerClickListener() {
				super(1);
			}
		}

		view.setOnClickListener(EventReporter.toClickListener(new BannerClickListener()));
		imageView.setImageURI(url);
		return view;
	}

	@Override
	public void bindCover(ViewGroup parent, String url) {
	}

	@Override
	public void setTheme(int theme) {
	}

	public BannerViewFactory(AdsBanner banner, ObjectRef lastPositionRef, LongRef lastTimeRef, UgcSquareFragment fragment, List banners) {
		this.$banner = banner;
		this.$lastPositionRef = lastPositionRef;
		this.$lastTimeRef = lastTimeRef;
		this.$fragment = fragment;
		this.$banners = banners;
	}
}
