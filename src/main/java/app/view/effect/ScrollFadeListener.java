/*
 * App bar offset listener that keeps the toolbar hidden while the overlay toolbar shows. Once the
 * scroll passes a threshold, it fades the toolbar in over a distance equal to the toolbar's own
 * height and fades the overlay out.
 */
package app.view.effect;

import android.view.View;

import app.view.VisibilityUtils;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

import kotlin.jvm.internal.Ref;

public final class ScrollFadeListener implements AppBarLayout.OnOffsetChangedListener {
    public final Ref.IntRef scrollRange;
    public final AppBarFadeSetup setup;

    public ScrollFadeListener(Ref.IntRef scrollRange, AppBarFadeSetup setup) {
        this.scrollRange = scrollRange;
        this.setup = setup;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The threshold is the total range minus the toolbar height minus each extra view's
        // height, recomputed on every call. For example, range 300, toolbar 60 and extras 40 give
        // 200.
        this.scrollRange.element = appBarLayout.getTotalScrollRange() - this.setup.toolbar.getHeight();
        if (this.setup.extraViews != null) {
            Iterator iterator = ((Iterable) this.setup.extraViews).iterator();

            while (iterator.hasNext()) {
                this.scrollRange.element -= ((View) iterator.next()).getHeight();
            }
        }

        int scrolled = -verticalOffset;
        if (scrolled > this.scrollRange.element) {
            this.setup.toolbar.setVisibility(View.VISIBLE);
            VisibilityUtils.setVisibility(this.setup.overlayToolbar, View.VISIBLE);
            // The scroll past the threshold is divided by the toolbar height: scrolled 230 gives
            // 30 / 60 = 0.5. A zero toolbar height yields infinity, which is clamped to 1.
            float fraction = (float) (scrolled - this.scrollRange.element) / (float) this.setup.toolbar.getHeight();
            float full = 1;
            if (fraction > full) {
                fraction = full;
            }

            if (fraction < 0) {
                fraction = 0.0f;
            }

            this.setup.toolbar.setAlpha(fraction);
            this.setup.overlayToolbar.setAlpha(full - fraction);
            // Once fully faded in, the overlay becomes INVISIBLE.
            if (fraction == full) {
                VisibilityUtils.setVisibility(this.setup.overlayToolbar, View.INVISIBLE);
            }
        } else {
            // At or before the threshold, the toolbar is hidden and the overlay is fully opaque.
            this.setup.toolbar.setVisibility(View.INVISIBLE);
            VisibilityUtils.setVisibility(this.setup.overlayToolbar, View.VISIBLE);
            this.setup.overlayToolbar.setAlpha(1.0F);
        }
    }
}
