/*
 * Recycler view holder that binds a tab item's title, selected state, red-dot marker and click
 * action to its row. Views come from an id-to-view cache over itemView that is created on first
 * use. For a non-null item, each bind sets all of these properties and replaces the click listener
 * with a new TabClickHandler, so a recycled row keeps none of them from its previous item.
 */
package app.solution.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.feed.presenter.AdapterItem;
import app.feed.holder.BaseViewHolder2;
import app.homework.solve.R;
import tracking.report.EventReporter;

import com.fenrozo.business.solution.widget.TabViewItem;
import com.cyrerio.uikit.roundview.RoundView;

import java.util.HashMap;
import java.util.List;
import androidx.core.content.ContextCompat;

public final class TabViewHolder extends BaseViewHolder2 {
    public HashMap _$_findViewCache;
    public final int selectedColor;
    public final int unselectedColor;

    public TabViewHolder(View view) {
        super(view);
        Context context = this.itemView.getContext();
        // Both colors are resolved once per holder rather than on every bind.
        this.selectedColor = ContextCompat.getColor(context, R.color.jy);
        this.unselectedColor = ContextCompat.getColor(this.itemView.getContext(), R.color.b0);
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.itemView;
            // With no itemView the lookup returns null without caching anything.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override // app.feed.holder.BaseViewHolder2
    public void onBindItemWithPayloads(AdapterItem adapterItem, List list) {
        TabViewItem tabViewItem = (TabViewItem) adapterItem;
        // A null item leaves the row exactly as its previous bind left it.
        if (tabViewItem != null) {
            String title = tabViewItem.getTitle();
            TextView textView = (TextView) _$_findCachedViewById(R.id.aaj);
            textView.setText(title);
            boolean isSelected = tabViewItem.isSelected();
            ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.ei);
            constraintLayout.setSelected(isSelected);
            // The color is set in both branches because a recycled row would otherwise keep the
            // previous item's color.
            if (isSelected) {
                ((TextView) _$_findCachedViewById(R.id.aaj)).setTextColor(this.selectedColor);
            } else {
                ((TextView) _$_findCachedViewById(R.id.aaj)).setTextColor(this.unselectedColor);
            }
            // For the same reason the red dot is set on every bind: shown with VISIBLE or
            // removed from layout with GONE.
            if (tabViewItem.isShowRedDot()) {
                ((RoundView) _$_findCachedViewById(R.id.y5)).setVisibility(View.VISIBLE);
            } else {
                ((RoundView) _$_findCachedViewById(R.id.y5)).setVisibility(View.GONE);
            }
            View view = this.itemView;
            // The new handler captures this holder and the item's onClick, and it reads the
            // holder's item again at click time.
            view.setOnClickListener(EventReporter.wrapClickListener(new TabClickHandler(this, tabViewItem.getOnClick())));
        }
    }
}
