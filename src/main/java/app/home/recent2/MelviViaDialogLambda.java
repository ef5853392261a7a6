package app.home.recent2;

import android.view.View;

import app.homework.dialog.ConfirmDialog;
import app.homework.solve.R;

import com.fenrozo.business.home.view.MelviViaActivity;

import i2.m.b.q;

import l2.o;
import l2.v.b.l;
import l2.v.c.k;

import unnamed.RecentTabSelectLambda;

public final class MelviViaDialogLambda extends k implements l<View, o> {
    public final MelviViaActivity activity;

    public MelviViaDialogLambda(MelviViaActivity melviViaActivity) {
        super(1);
        this.activity = melviViaActivity;
    }

    /**
     * A new dialog is built on every click. The title goes in by resource id, not as text.
     */
    @Override
    public o a(View view) {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        q fragmentManager = this.activity.o();
        ConfirmDialog.setTitle$default(confirmDialog, null, Integer.valueOf(R.string.kl), null, 5);
        // Both buttons use RecentTabSelectLambda. Only the first argument tells them apart: 0 for
        // the negative button and 1 for the positive one.
        ConfirmDialog.setNegativeButton$default(confirmDialog, Integer.valueOf(R.string.kk), null, new RecentTabSelectLambda(0, confirmDialog, this), 2);
        ConfirmDialog.setPositiveButton$default(confirmDialog, Integer.valueOf(R.string.km), null, new RecentTabSelectLambda(1, confirmDialog, this), 2);
        confirmDialog.showWithConfig(fragmentManager, "");
        return o.a;
    }
}
