package app.practice.history;

import android.view.View;

import com.fenrozo.business.practice.history.PracticeHistoryViewItem;

/**
 * Runs the row's click action when it has one; a row without an action ignores taps.
 */
public final class PracticeClickListener implements View.OnClickListener {
    public final PracticeHistoryViewItem item;

    public PracticeClickListener(PracticeHistoryViewItem practiceHistoryViewItem) {
        this.item = practiceHistoryViewItem;
    }

    @Override
    public final void onClick(View view) {
        l2.v.b.a<l2.o> onClick = this.item.getOnClick();
        if (onClick != null) {
            onClick.invoke();
        }
    }
}
