/*
 * Shows or hides the original-question image for an AI solution entry in a feed list, depending on
 * whether the holder's current item is expandable. View lookups go through a per-holder map cache,
 * so repeated binds reuse the views already found inside itemView. bind reads the stored item
 * rather than its argument.
 */
package app.solution.detail.ai;

import android.content.Intent;
import android.view.View;

import app.homework.solve.R;

import com.fenrozo.business.solution.detail.viewitem.AiQuestionViewItem;
import com.fenrozo.common.uistandard.imageview.OriginalQuestionView;
import com.fenrozo.commonbusiness.imageviewer.OriginalQuestionActivity;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.solution.data.AiSolutionEntity;

import java.util.HashMap;
import java.util.List;
import kotlinx.android.extensions.LayoutContainer;

public final class AiQuestionViewHolder extends BaseViewHolder2 implements LayoutContainer {
    /**
     * Maps view ids to views found in itemView. It stays null until findViewCached first runs.
     */
    public HashMap _$_findViewCache;

    @Override // kotlinx.android.extensions.LayoutContainer
    public View getContainerView() {
        return this.itemView;
    }

    /**
     * Returns the cached view for the id, or finds it in the container and stores it. A null
     * lookup result is stored too, but because get then returns null, the search simply runs again
     * on the next call.
     */
    public View findViewCached(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getContainerView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public AiQuestionViewHolder(View view) {
        super(view);
    }

    @Override // app.feed.holder.BaseViewHolder2
    public void bind(AdapterItem adapterItem, List list) {
        String image;
        AiSolutionEntity question;
        AiQuestionViewItem aiQuestionViewItem = (AiQuestionViewItem) adapterItem;
        AiQuestionViewItem aiQuestionViewItem2 = (AiQuestionViewItem) this.item;
        // A missing item counts as not expandable, so the image view is hidden.
        if (!(aiQuestionViewItem2 != null ? aiQuestionViewItem2.getExpandable() : false)) {
            OriginalQuestionView originalQuestionView = (OriginalQuestionView) findViewCached(Integer.valueOf(R.id.v3));
            if (originalQuestionView != null) {
                originalQuestionView.setVisibility(View.GONE);
            }
        } else {
            OriginalQuestionView originalQuestionView2 = (OriginalQuestionView) findViewCached(Integer.valueOf(R.id.v3));
            if (originalQuestionView2 != null) {
                AiQuestionViewItem aiQuestionViewItem3 = (AiQuestionViewItem) this.item;
                // A null item, question or image falls back to an empty string for the image path.
                if (aiQuestionViewItem3 == null || (question = aiQuestionViewItem3.getQuestion()) == null || (image = question.image) == null) {
                    image = "";
                }
                originalQuestionView2.bindImages(image, null, new Intent(this.context, OriginalQuestionActivity.class));
            }
        }
    }
}
