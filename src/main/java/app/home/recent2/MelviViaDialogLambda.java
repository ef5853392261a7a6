/*
 * Click handler that shows a confirmation dialog with a fixed title resource and two buttons, each
 * wired to its own RecentTabSelectLambda.
 */
package app.home.recent2;

import android.view.View;

import app.homework.dialog.ConfirmDialog;
import app.homework.solve.R;

import com.fenrozo.business.home.view.MelviViaActivity;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.RecentTabSelectLambda;

public final class MelviViaDialogLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final MelviViaActivity activity;

    public MelviViaDialogLambda(MelviViaActivity melviViaActivity) {
        super(1);
        this.activity = melviViaActivity;
    }

    @Override
    public Unit invoke(View view) {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        ConfirmDialog.setTitle$default(confirmDialog, null, Integer.valueOf(R.string.kl), null, 5);
        // The two button actions differ only in their first constructor argument: 0 for the
        // negative button and 1 for the positive one. Both also receive the dialog and this
        // handler.
        ConfirmDialog.setNegativeButton$default(confirmDialog, Integer.valueOf(R.string.kk), null, new RecentTabSelectLambda(0, confirmDialog, this), 2);
        ConfirmDialog.setPositiveButton$default(confirmDialog, Integer.valueOf(R.string.km), null, new RecentTabSelectLambda(1, confirmDialog, this), 2);
        // The dialog is shown with an empty tag through the activity's support fragment manager.
        confirmDialog.show(fragmentManager, "");
        return Unit.INSTANCE;
    }
}
