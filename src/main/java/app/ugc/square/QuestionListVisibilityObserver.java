/*
 * Shows or hides the R.id.l5 banner area from the posted banner list. A null or empty list hides
 * it; otherwise the app bar is expanded if it is not already, the area is shown and the fragment
 * displays the banners.
 */
package app.ugc.square;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.homework.solve.R;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.appbar.AppBarState;
import app.ui.appbar.AppBarStateListener;

import java.util.List;
import androidx.lifecycle.Observer;

public final class QuestionListVisibilityObserver<T> implements Observer {
    public final UgcSquareFragment fragment;

    public QuestionListVisibilityObserver(UgcSquareFragment ugcSquareFragment) {
        this.fragment = ugcSquareFragment;
    }

    @Override
    public void onChanged(Object o) {
        List banners = (List) o;
        if (banners == null || banners.isEmpty()) {
            ((ConstraintLayout) this.fragment._$_findCachedViewById(R.id.l5)).setVisibility(View.GONE);
            return;
        }
        AppBarStateListener appBarStateListener = this.fragment.appBarListener;
        // A null appBarListener yields null, which is not EXPANDED, so the bar is expanded in that
        // case too.
        if ((appBarStateListener != null ? appBarStateListener.getState() : null) != AppBarState.EXPANDED) {
            ((AppBarLayout) this.fragment._$_findCachedViewById(R.id.bt)).setExpanded(true);
        }
        ((ConstraintLayout) this.fragment._$_findCachedViewById(R.id.l5)).setVisibility(View.VISIBLE);
        this.fragment.showBanners(banners);
    }
}
