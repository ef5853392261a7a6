/*
 * Handles a tap on the entrance icon: it asks the activity-scoped UgcQuestionPresenter to load
 * with source "entrance", then runs the owner's onEntryClick.
 */
package app.solve.guide.popup;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class EntranceClickListener implements View.OnClickListener {
    public final UgcEntryTips owner;
    public EntranceClickListener(UgcEntryTips owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(View it) {
        FragmentActivity currentActivity = owner.activityRef != null ? owner.activityRef.get() : null;
        // A null or cleared activity reference yields no presenter, which skips the load but not
        // onEntryClick.
        UgcQuestionPresenter presenter = currentActivity != null ? new ViewModelProvider(currentActivity).get(UgcQuestionPresenter.class) : null;
        if (presenter != null) {
            presenter.loadQuestionThread("entrance");
        }
        owner.onEntryClick.invoke();
    }
}
