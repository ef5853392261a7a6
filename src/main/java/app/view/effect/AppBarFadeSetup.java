/*
 * Runnable that, once run on the UI thread, pins the collapsing layout's minimum height to the
 * toolbar height and attaches a ScrollFadeListener. The listener uses the extra views and the
 * overlay toolbar stored here to fade the toolbar in near the end of the scroll.
 */
package app.view.effect;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class AppBarFadeSetup implements Runnable {
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingLayout;
    public final List<? extends View> extraViews;
    public final CommonToolBar overlayToolbar;
    public final CommonToolBar toolbar;

    public AppBarFadeSetup(
            AppBarLayout appBarLayout,
            CommonToolBar toolbar,
            CollapsingToolbarLayout collapsingLayout,
            List<? extends View> extraViews,
            CommonToolBar overlayToolbar) {
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.collapsingLayout = collapsingLayout;
        this.extraViews = extraViews;
        this.overlayToolbar = overlayToolbar;
    }

    @Override
    public final void run() {
        this.collapsingLayout.setMinimumHeight(this.toolbar.getHeight());
        // A new holder is made for each run; the listener recomputes its value on every offset
        // change.
        final Ref.IntRef scrollRange = new Ref.IntRef();
        this.appBarLayout.addOnOffsetChangedListener(new ScrollFadeListener(scrollRange, this));
    }
}
