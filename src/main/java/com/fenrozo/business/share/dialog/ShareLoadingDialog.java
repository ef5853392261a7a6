/*
 * Small centered loading dialog for the share sheet. onCreate inflates its layout, sizes the
 * window to fit the content without dimming the screen behind it, and turns the loading view on.
 */
package com.fenrozo.business.share.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.homework.solve.R;

import com.fenrozo.common.uistandard.dialog.BaseDialog;
import com.fenrozo.common.uistandard.loading.CommonLoadingView;

public final class ShareLoadingDialog extends BaseDialog {
    public ShareLoadingDialog(Context context) {
        // Uses the same dialog style as the share sheet.
        super(context, R.style.fn);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.in);
        // An outside touch cancels it, as with the share sheet.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // A dim amount of 0 leaves the screen behind undarkened, and
            // both sizes wrap the content.
            window.setGravity(Gravity.CENTER);
            window.setDimAmount(0.0f);
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            if (attributes != null) {
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            window.setAttributes(attributes);
        }
        ((CommonLoadingView) findViewById(R.id.st)).setLoading(true);
    }
}
