/*
 * Handles the negative button of the one-click post dialog: it logs a "close" click through
 * logOneStepPopupClick, dismisses the dialog and finishes the activity hosting it. onConfirm is
 * never run on this path.
 */
package app.solve.guide.popup;

import android.app.Activity;

import app.homework.dialog.MessageDialogFragment;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tracking.page.TrackHandler;

public final class OneStepCloseAction extends Lambda implements Function1 {
    public final MessageDialogFragment dialog;
    public final GuidePopupHelper helper;
    public final TrackHandler trackHandler;
    public final Long searchId;
    public final double top1EditDistance;

    @Override
    public Object invoke(Object p1) {
        MessageDialogFragment it = (MessageDialogFragment) p1;
        helper.logOneStepPopupClick(trackHandler, "close", searchId, top1EditDistance);
        dialog.dismiss();
        // Read from the dialog after dismiss; a null activity, when the dialog is no longer
        // attached, leaves the page open.
        Activity act = dialog.getActivity();
        if (act != null) act.finish(); // 一步到位弹窗关闭后关闭当前页面
        return Unit.INSTANCE;
    }

    public OneStepCloseAction(MessageDialogFragment dialog, GuidePopupHelper helper, FragmentActivity activity, TrackHandler trackHandler, Long searchId, double top1EditDistance, Function0 onConfirm) {
        // super(1) sets the arity that Function1 expects; invoke returns Unit.INSTANCE.
        super(1);
        this.dialog = dialog;
        this.helper = helper;
        this.trackHandler = trackHandler;
        this.searchId = searchId;
        this.top1EditDistance = top1EditDistance;
    }
}
