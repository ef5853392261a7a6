/*
 * Runnable that prepares a collapsing app bar. It is posted to the app bar so it runs later on the
 * UI thread, where it reads view heights, sets the collapsing layout's minimum height from the
 * toolbar and the extra views, and attaches a ScrollCollapseListener. That listener cross-fades
 * the toolbar and the optional overlay and reports collapse changes through onStateChanged,
 * reading its views and callback back from this object.
 */
package app.view.effect;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class AppBarCollapseSetup implements Runnable {
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingLayout;
    public final List<? extends View> extraViews;
    public final int extraOffset;
    public final Function1 onStateChanged;
    public final CommonToolBar overlayToolbar;

    public final CommonToolBar toolbar;

    public AppBarCollapseSetup(
            AppBarLayout appBarLayout,
            CommonToolBar toolbar,
            List<? extends View> extraViews,
            int extraOffset,
            CollapsingToolbarLayout collapsingLayout,
            CommonToolBar overlayToolbar,
            Function1 onStateChanged) {
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.extraViews = extraViews;
        this.extraOffset = extraOffset;
        this.collapsingLayout = collapsingLayout;
        this.overlayToolbar = overlayToolbar;
        this.onStateChanged = onStateChanged;
    }

    @Override
    public final void run() {
        int minimumHeight;
        // With no extra views, the minimum height is just the toolbar height.
        if (extraViews == null || extraViews.isEmpty()) {
            minimumHeight = toolbar.getHeight();
        } else {
            int toolbarHeight = toolbar.getHeight();
            int total = 0;
            if (extraViews.size() == 1) {
                total += ((View) extraViews.get(0)).getHeight();
            } else {
                Iterator iterator = extraViews.iterator();
                while (iterator.hasNext()) {
                    View view = (View) iterator.next();
                    total += view.getHeight();
                }
            }
            // extraOffset is subtracted from the extra views' total. For example, a 56 px toolbar
            // with extras of 40 and 30 and an offset of 10 gives 56 + (70 - 10) = 116.
            minimumHeight = toolbarHeight + (total - extraOffset);
        }

        collapsingLayout.setMinimumHeight(minimumHeight);
        Ref.IntRef scrollRange = new Ref.IntRef();
        // This state is new for each setup and is shared only with the listener. collapsedState
        // starts false, so the first callback fires only when the bar reaches full collapse.
        Ref.BooleanRef collapsedState = new Ref.BooleanRef();
        collapsedState.element = false;
        appBarLayout.addOnOffsetChangedListener(new ScrollCollapseListener(scrollRange, collapsedState, this));

    }
}
