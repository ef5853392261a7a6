/*
 * Click listener that copies an identifier with EventReporter.copyToClipboard and toasts a
 * confirmation: id 0 treats value as a String labelled did, and id 1 treats it as a Long labelled
 * uid.
 */
package unnamed;

import android.view.View;

import tracking.report.EventReporter;
import app.toast.ToastUtils;

public final class CopyClickListener implements View.OnClickListener {
    public final int id;
    public final Object value;

    public CopyClickListener(int i, Object obj) {
        this.id = i;
        this.value = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                // String.valueOf on a null Long yields the text "null" instead of throwing.
                String valueOf = String.valueOf((Long) this.value);
                EventReporter.copyToClipboard(valueOf);
                ToastUtils.showWithAppContext("uid:" + valueOf + " copied");
                return;
            }
            // Any other id throws on click.
            throw null;
        }
        EventReporter.copyToClipboard((String) this.value);
        ToastUtils.showWithAppContext("did:" + ((String) this.value) + " copied");
    }
}
