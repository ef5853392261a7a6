/*
 * Handles the positive button of the guide-post dialog: it logs an "ask" click through the helper,
 * dismisses the dialog captured at construction, then runs the caller's onConfirm. The argument
 * given to invoke is only cast.
 */
package app.solve.guide.popup;

import app.homework.dialog.MessageDialogFragment;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tracking.page.TrackHandler;

public final class GuidePostAskAction extends Lambda implements Function1 {
    public final MessageDialogFragment dialog;
    public final GuidePopupHelper helper;
    public final TrackHandler trackHandler;
    public final Long searchId;
    public final double top1EditDistance;
    public final Function0 onConfirm;

    @Override
    public Object invoke(Object p1) {
        MessageDialogFragment it = (MessageDialogFragment) p1;
        // Logging precedes dismiss and onConfirm, so the event carries the helper's fromAction as
        // it stands at the click.
        helper.logGuidePopupClick(trackHandler, "ask", searchId, top1EditDistance);
        dialog.dismiss();
        onConfirm.invoke();
        return Unit.INSTANCE;
    }

    public GuidePostAskAction(MessageDialogFragment dialog, GuidePopupHelper helper, FragmentActivity activity, TrackHandler trackHandler, Long searchId, double top1EditDistance, Function0 onConfirm) {
        // super(1) gives the Kotlin Lambda base an arity of one, matching Function1; invoke
        // returns Unit.INSTANCE as a Unit-returning function must.
        super(1);
        this.dialog = dialog;
        this.helper = helper;
        this.trackHandler = trackHandler;
        this.searchId = searchId;
        this.top1EditDistance = top1EditDistance;
        this.onConfirm = onConfirm;
    }
}
