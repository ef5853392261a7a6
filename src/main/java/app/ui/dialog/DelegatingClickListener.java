/*
 * Forwards clicks to the dialog's clickListener, read at click time so a listener set after
 * construction is used; if it is null, the click does nothing.
 */
package app.ui.dialog;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    public final NonCancelableDialog this$0;

    public DelegatingClickListener(NonCancelableDialog nonCancelableDialog) {
        this.this$0 = nonCancelableDialog;
    }

    @Override
    public void onClick(View view) {
        View.OnClickListener onClickListener = this.this$0.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
