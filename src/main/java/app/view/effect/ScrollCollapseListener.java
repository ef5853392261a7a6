/*
 * App bar offset listener that fades the toolbar in and the optional overlay toolbar out as the
 * bar collapses. It also tells the setup's callback when the bar becomes fully collapsed or leaves
 * that state. Its views and callback come from the AppBarCollapseSetup that created it, and the
 * range and the collapsed flag live in holders that setup made for this listener.
 */
package app.view.effect;

import android.view.View;

import app.view.VisibilityUtils;

import com.bytedance.common.utility.Logger;
import com.google.android.material.appbar.AppBarLayout;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class ScrollCollapseListener implements AppBarLayout.OnOffsetChangedListener {
    public final Ref.BooleanRef collapsedState;
    public final Ref.IntRef scrollRange;
    public final AppBarCollapseSetup setup;

    public ScrollCollapseListener(Ref.IntRef scrollRange, Ref.BooleanRef collapsedState, AppBarCollapseSetup setup) {
        this.scrollRange = scrollRange;
        this.collapsedState = collapsedState;
        this.setup = setup;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // Refreshed on every call, so a change in the app bar's scroll range is picked up.
        scrollRange.element = appBarLayout.getTotalScrollRange();
        Logger.d("offset", "distance: " + scrollRange.element + "; verticalOffset: " + verticalOffset);

        CommonToolBar overlay;
        if (-verticalOffset <= scrollRange.element) {
            VisibilityUtils.setVisibility(setup.toolbar, View.VISIBLE);
            overlay = setup.overlayToolbar;
            if (overlay != null) {
                VisibilityUtils.setVisibility(overlay, View.VISIBLE);
            }

            // fraction is the scrolled share of the range. Range 200 with offset -50 gives 0.25,
            // so the toolbar alpha is 0.25 and the overlay alpha 0.75; a zero range gives 0
            // instead of dividing by zero.
            float fraction = scrollRange.element == 0 ? 0.0F : -(float) verticalOffset / scrollRange.element;
            float full = 1;
            if (fraction > full) {
                fraction = full;
            }

            if (fraction < 0) {
                fraction = 0.0F;
            }

            setup.toolbar.setAlpha(fraction);
            overlay = setup.overlayToolbar;
            if (overlay != null) {
                overlay.setAlpha(full - fraction);
            }

            // When fully collapsed, the overlay is also made INVISIBLE, not just transparent.
            if (fraction == 1.0F) {
                overlay = setup.overlayToolbar;
                if (overlay != null) {
                    VisibilityUtils.setVisibility(overlay, View.INVISIBLE);
                }
            }

        } else {
            // Scrolled past the range: the toolbar is fully opaque and the overlay is hidden and
            // transparent.
            VisibilityUtils.setVisibility(setup.toolbar, View.VISIBLE);
            setup.toolbar.setAlpha(1.0F);
            overlay = setup.overlayToolbar;
            if (overlay != null) {
                VisibilityUtils.setVisibility(overlay, View.INVISIBLE);
            }

            overlay = setup.overlayToolbar;
            if (overlay != null) {
                overlay.setAlpha(0.0F);
            }

        }

        // Report only changes between fully collapsed and not collapsed.
        int scrolled = -verticalOffset;
        int totalRange = appBarLayout.getTotalScrollRange();
        // Fully collapsed means the scroll equals the range exactly. With a zero range and a zero
        // offset this counts as collapsed, so true is reported.
        if (scrolled != totalRange) {
            if (collapsedState.element) {
                collapsedState.element = false;
                Function1 callback = setup.onStateChanged;
                if (callback != null) {
                    callback.invoke(false);
                }
            }

        } else {
            if (!collapsedState.element) {
                collapsedState.element = true;
                Function1 callback = setup.onStateChanged;
                if (callback != null) {
                    callback.invoke(true);
                }
            }
        }
    }
}
