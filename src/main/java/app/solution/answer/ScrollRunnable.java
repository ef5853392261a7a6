/*
 * Task that, each time it runs, looks up the dialog's scroll view by id and hands it to the
 * reporter's scroll-adjust helper.
 */
package app.solution.answer;

import android.widget.ScrollView;

import app.homework.solve.R;

import tracking.report.EventReporter;

public final class ScrollRunnable implements Runnable {
    public final OptionInputDialog dialog;

    public ScrollRunnable(OptionInputDialog optionInputDialog) {
        this.dialog = optionInputDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventReporter.adjustScroll((ScrollView) this.dialog.findViewById(R.id.a3m));
    }
}
