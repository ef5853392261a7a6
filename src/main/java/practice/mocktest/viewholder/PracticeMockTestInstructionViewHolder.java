/*
 * Binds the mock test instruction row. It formats string ta with the item's instruction id and
 * writes the result into text view aa_. That view is looked up through findViewCache inline rather
 * than through a helper method.
 */
package practice.mocktest.viewholder;

import android.view.View;
import android.widget.TextView;

import app.base.BaseApplication;
import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.homework.solve.R;

import com.fenrozo.business.practice.generate.items.PracticeMockTestMainInstructionItem;

import java.util.HashMap;

import kotlinx.android.extensions.LayoutContainer;

public final class PracticeMockTestInstructionViewHolder extends BaseViewHolder2 implements LayoutContainer {
    public final View containerView;
    /**
     * Created lazily on the first bind; it maps view ids to the found views.
     */
    public HashMap findViewCache;

    public PracticeMockTestInstructionViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    @Override
    public void bind(AdapterItem adapterItem) {
        String str;
        PracticeMockTestMainInstructionItem practiceMockTestMainInstructionItem = (PracticeMockTestMainInstructionItem) adapterItem;
        BaseApplication.Companion companion = BaseApplication.Companion;
        int i = R.string.ta;
        // Cached lookup of the instruction text view.
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(Integer.valueOf(R.id.aa_));
        // A cached null counts as a miss, so the lookup repeats; a missing container leaves view
        // null without caching.
        if (view == null) {
            View containerView = this.containerView;
            if (containerView == null) {
                view = null;
            } else {
                view = containerView.findViewById(R.id.aa_);
                this.findViewCache.put(Integer.valueOf(R.id.aa_), view);
            }
        }
        // An instruction id of 90 formats ta with "90", and a null item uses "60".
        if (practiceMockTestMainInstructionItem != null) {
            str = String.valueOf(practiceMockTestMainInstructionItem.getInstructionId());
        } else {
            str = "60";
        }
        ((TextView) view).setText(companion.getInstance().getString(i, str));
    }

    @Override
    public View getContainerView() {
        return this.containerView;
    }
}
