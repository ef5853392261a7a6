/*
 * Binds a solution time row: the description text, a click listener on the R.id.ej container, and
 * an arrow image. The arrow's visibility follows the item's expanded flag and its drawable follows
 * the selected flag. Views are fetched through findViewCached, which keeps a per-holder map from
 * view id to view so repeated binds skip findViewById.
 */
package app.feed.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseApplication;
import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.homework.solve.R;
import app.view.effect.ViewUtils;

import com.fenrozo.commonbusiness.feed.common.SolutionTimeViewItem;

import java.util.HashMap;
import java.util.List;
import androidx.core.content.ContextCompat;

public final class SolutionTimeViewHolder extends BaseViewHolder2 {
    public HashMap _$_findViewCache;

    /**
     * Creates the map on first use. A cached null is looked up again next time, because a stored
     * null and a missing key look the same. A null itemView returns null without caching.
     */
    public View findViewCached(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.itemView;
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onBindItemWithPayloads(AdapterItem obj, List list) {
        SolutionTimeViewItem solutionTimeViewItem = (SolutionTimeViewItem) obj;
        // Binds from this.item, not the obj argument; BaseViewHolder2.bind stores the item before
        // calling here, so both are the same on that path. The payload list is ignored, so every
        // bind redraws the whole row, including a fresh click listener for the current item.
        SolutionTimeViewItem solutionTimeViewItem2 = (SolutionTimeViewItem) this.item;
        if (solutionTimeViewItem2 != null && solutionTimeViewItem2 != null) {
            ((TextView) findViewCached(R.id.ab2)).setText(solutionTimeViewItem2.getDescription());
            ((ConstraintLayout) findViewCached(R.id.ej)).setOnClickListener(new SolutionTimeClickListener(solutionTimeViewItem2));
            // When collapsed the arrow is GONE and takes no space.
            ImageView imageView = (ImageView) findViewCached(R.id.p8);
            if (imageView != null) {
                if (solutionTimeViewItem2.isExpanded()) {
                    ViewUtils.setVisibility(imageView, View.VISIBLE);
                } else {
                    ViewUtils.setVisibility(imageView, View.GONE);
                }
            }
            // Selected picks R.drawable.s9, otherwise R.drawable.sa, both loaded through the
            // application instance.
            if (solutionTimeViewItem2.isSelected()) {
                ((ImageView) findViewCached(R.id.p8)).setImageDrawable(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.s9));
            } else {
                ((ImageView) findViewCached(R.id.p8)).setImageDrawable(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.sa));
            }
        }
    }

    public SolutionTimeViewHolder(View view) {
        super(view);
    }
}
