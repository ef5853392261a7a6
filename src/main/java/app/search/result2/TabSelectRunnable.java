/*
 * When run, reads the selected tab position from the cached TabLayout, scrolls the question view
 * to that item, and tells the view model to select the same question, so both the view and the
 * model follow the tab.
 */
package app.search.result2;

import app.homework.solve.R;

import com.google.android.material.tabs.TabLayout;
import com.fenrozo.business.solution.widget.MultiOriginQuestionView;

public final class TabSelectRunnable implements Runnable {
    public final Holder holder;

    public TabSelectRunnable(Holder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ((MultiOriginQuestionView) this.holder.this$0.observer.activity.findCachedViewById(R.id.v3)).scrollToItem(((TabLayout) this.holder.this$0.observer.activity.findCachedViewById(R.id.xq)).getSelectedTabPosition());
        // The position is read again here. If no tab is selected, TabLayout returns -1, and that
        // value reaches both calls.
        this.holder.this$0.observer.activity.getViewModel().selectQuestion(((TabLayout) this.holder.this$0.observer.activity.findCachedViewById(R.id.xq)).getSelectedTabPosition());
    }
}
