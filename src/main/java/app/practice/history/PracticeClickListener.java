/*
 * Click handler that forwards a view click to the onClick function of a practice history item;
 * when the item has no onClick, the click does nothing.
 */
package app.practice.history;

import android.view.View;

import com.fenrozo.business.practice.history.PracticeHistoryViewItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PracticeClickListener implements View.OnClickListener {
    public final PracticeHistoryViewItem item;

    public PracticeClickListener(PracticeHistoryViewItem practiceHistoryViewItem) {
        this.item = practiceHistoryViewItem;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> onClick = this.item.getOnClick();
        if (onClick != null) {
            onClick.invoke();
        }
    }
}
