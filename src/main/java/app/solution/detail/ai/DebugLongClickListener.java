/*
 * Long-press handler for a solution result view. It opens a debug dialog for the bound solution
 * detail, which it gets from the debug service in the service registry.
 */
package app.solution.detail.ai;

import android.app.Dialog;
import android.view.View;

import app.item.data.SolutionDetail;
import app.service.registry.ServiceRegistry;

import com.fenrozo.business.solution.detail.viewitem.SolutionDetailContentViewItem;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import kotlin.jvm.internal.Intrinsics;

public final class DebugLongClickListener implements View.OnLongClickListener {
    /**
     * The holder's item is read at press time, so the dialog shows whatever item the holder has
     * then.
     */
    public final SolutionResultHolder holder;

    public DebugLongClickListener(SolutionResultHolder solutionResultHolder) {
        this.holder = solutionResultHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        Dialog dialog;
        SolutionDetail detail;
        SolutionDetailContentViewItem solutionDetailContentViewItem = (SolutionDetailContentViewItem) this.holder.item;
        // A missing item, detail or dialog leaves dialog null and shows nothing. The dialog is
        // built with the holder's context.
        if (solutionDetailContentViewItem == null || (detail = solutionDetailContentViewItem.getDetail()) == null || (dialog = ((IDebugService) ServiceRegistry.getService(IDebugService.class)).getSolutionDebugDialog(this.holder.context, detail)) == null) {
            dialog = null;
        } else {
            dialog.show();
        }
        // A shown dialog consumes the long press; otherwise the method returns false and
        // leaves it unconsumed.
        if (dialog != null) {
            return true;
        }
        return false;
    }
}
