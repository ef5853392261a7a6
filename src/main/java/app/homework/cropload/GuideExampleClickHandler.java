/*
 * Click handler shared by the two buttons of the guide-example dialog. The id fixed at
 * construction picks the branch when the debounced listener calls invoke with the clicked view.
 * Branch 0 dismisses the owning dialog, reports the example click through its guidePopup handler,
 * opens SubmitExampleActivity from the dialog's activity and then runs the optional onExampleClick
 * callback. Branch 1 only dismisses.
 */
package app.homework.cropload;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import tracking.report.EventReporter;

import com.fenrozo.business.submit.example.SubmitExampleActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import tracking.page.TrackEvent;

public final class GuideExampleClickHandler extends Lambda implements Function1 {
    public final int id;
    /**
     * Cast to GuideExampleDialogFragment in both branches, so any other owner fails with a
     * ClassCastException on the first click.
     */
    public final Object owner;

    public GuideExampleClickHandler(int id, Object owner) {
        super(1);
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object view) {
        GuideExampleDialogFragment dialog;
        switch (this.id) {
            case 0:
                dialog = (GuideExampleDialogFragment) this.owner;
                // dismissAllowingStateLoss lets the dismiss go through even after the host has
                // saved its state.
                dialog.dismissAllowingStateLoss();
                EventReporter.reportEvent(((GuideExampleDialogFragment) this.owner).guidePopup, TrackEvent.create("new_guide_example_click"));
                Fragment fragment = (GuideExampleDialogFragment) this.owner;
                Intent pageIntent = new Intent(fragment.getActivity(), SubmitExampleActivity.class);
                fragment.startActivity(pageIntent);
                // Read from the dialog at click time, so a callback set through configure after
                // the listener was wired is still used.
                Function0<Unit> click = ((GuideExampleDialogFragment) this.owner).onExampleClick;
                if (click != null) {
                    click.invoke();
                }

                return Unit.INSTANCE;
            case 1:
                dialog = (GuideExampleDialogFragment) this.owner;
                dialog.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
