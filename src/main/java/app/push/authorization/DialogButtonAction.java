/*
 * A one-argument Kotlin function used as a confirm-dialog button handler. Its behaviour is chosen
 * by kind, and each known kind dismisses the captured dialog. The argument passed to invoke is
 * cast to ConfirmDialog but not otherwise used; the dialog stored at construction is the one acted
 * on. Both known kinds return Unit.
 */
package app.push.authorization;

import app.homework.dialog.ConfirmDialog;
import app.service.registry.ServiceRegistry;

import com.fenrozo.commonbusiness.service.push.IPushService;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DialogButtonAction extends Lambda implements Function1 {
    // 0 only dismisses the dialog, 1 opens the system notification settings first
    public final int kind;
    /**
     * Stored as Object and cast to ConfirmDialog at each use, so any other type fails with
     * ClassCastException on invoke.
     */
    public final Object dialog;

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                ConfirmDialog confirmDialog = (ConfirmDialog) obj;
                ((ConfirmDialog) this.dialog).dismiss();
                return Unit.INSTANCE;
            case 1:
                ConfirmDialog confirmDialog2 = (ConfirmDialog) obj;
                // Settings open only while the dialog still has an activity. dismiss() is called in both
                // cases.
                FragmentActivity activity = ((ConfirmDialog) this.dialog).getActivity();
                if (activity != null) {
                    ServiceRegistry.getService(IPushService.class).openSystemNotificationSettings(activity);
                }
                ((ConfirmDialog) this.dialog).dismiss();
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }

    public DialogButtonAction(int kind, Object dialog) {
        // Arity 1 matches Function1.
        super(1);
        this.kind = kind;
        this.dialog = dialog;
    }
}
