/*
 * Click handler that reads the correct count from the activity's view model and, when it is
 * positive, shows a confirmation dialog whose title embeds that count. Each of its two buttons
 * gets an action object that carries the dialog, this handler and the count.
 */
package app.home.recent2;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.base.BaseApplication;
import app.homework.dialog.ConfirmDialog;
import app.homework.solve.R;

import com.fenrozo.business.home.view.MelviViaActivity;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MelviViaCountDialog extends Lambda<Unit> implements Function1<View, Unit> {
    public final MelviViaActivity activity;

    public MelviViaCountDialog(MelviViaActivity melviViaActivity) {
        super(1);
        this.activity = melviViaActivity;
    }

    @Override
    public Unit invoke(View view) {
        LiveData selectedCount = this.activity.getRecentViewModel().getCorrectCount();
        Integer count;
        // A null LiveData or a null value is treated as zero, so no dialog appears.
        if (selectedCount == null || (count = (Integer) selectedCount.getValue()) == null) {
            count = 0;
        }
        int intValue = count.intValue();
        // A count of zero or less skips the dialog entirely, and the method still returns Unit.
        if (intValue > 0) {
            ConfirmDialog confirmDialog = new ConfirmDialog();
            FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
            // The count is passed as the format argument of string resource ko to build the title
            // text. For example, a count of 3 is formatted into the string as 3.
            ConfirmDialog.setTitle$default(confirmDialog, null, null, BaseApplication.Companion.getInstance().getString(R.string.ko, Integer.valueOf(intValue)), 3);
            ConfirmDialog.setNegativeButton$default(confirmDialog, Integer.valueOf(R.string.kn), null, new TabSelectedAction(confirmDialog, this, intValue), 2);
            ConfirmDialog.setPositiveButton$default(confirmDialog, Integer.valueOf(R.string.km), null, new TabDeselectedAction(confirmDialog, this, intValue), 2);
            confirmDialog.show(fragmentManager, "");
        }
        return Unit.INSTANCE;
    }
}
