/*
 * Runnable posted on the more button that caps the title's width so the title fits beside the
 * count label and the button.
 */
package app.concept.home;

import android.util.DisplayMetrics;
import android.widget.TextView;

import app.homework.solve.R;

import com.fenrozo.business.learn.concept.viewitem.ConceptHomeSubjectViewItem;
import com.fenrozo.common.uistandard.textview.PressTextView;

import app.util.DisplayHelper;
import app.base.BaseApplication;
import com.outline.text.builder.LogBuilder;

public final class MaxWidthUpdater implements Runnable {
    public final ConceptHomeSubjectViewHolder holder;

    public MaxWidthUpdater(ConceptHomeSubjectViewHolder holder, ConceptHomeSubjectViewItem item){
        this.holder = holder;
    }

    @Override
    public final void run() {
        TextView titleView = (TextView) holder.findChild(R.id.a73);
        // Example: screen 1080, label 200, button 150 and density 3 give 1080 - 200 - 150 - 48.5 -
        // 48.5 = 633; the margin of 16 times density plus 0.5 is subtracted twice.
        float available = (float) DisplayHelper.getScreenWidth(this.holder.context) -
                (float) ((TextView) this.holder.findChild(R.id.aad)).getMeasuredWidth()
                - (float) ((PressTextView) this.holder.findChild(R.id.ab0)).getMeasuredWidth();
        DisplayMetrics metrics = LogBuilder.getDisplayMetrics(BaseApplication.Companion);
        float width = available - (metrics.density * (float) 16 + 0.5F);
        metrics = LogBuilder.getDisplayMetrics(BaseApplication.Companion);
        titleView.setMaxWidth((int) (width - (metrics.density * (float) 16 + 0.5F)));
    }
}
