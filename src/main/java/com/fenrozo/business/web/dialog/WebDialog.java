/*
 * Full-screen, see-through dialog that hosts web content inside a container from dialog_web.
 * onCreate styles the window with no dim and a transparent background, then hands the container to
 * contentInitializer. That callback must be set before the dialog is created for it to run.
 */
package com.fenrozo.business.web.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.homework.solve.R;

import com.fenrozo.common.uistandard.dialog.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebDialog extends BaseDialog {
    /**
     * Receives the web_dialog_container view; when it is null, the dialog shows an empty
     * container.
     */
    public Function1<? super FrameLayout, Unit> contentInitializer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_web);
        Window window = this.getWindow();
        if (window != null) {
            window.setDimAmount(0.0F);
            window.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // translucent status bar, translucent navigation bar, full screen
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Runs after setContentView, because the container exists only once the layout is set.
        Function1 initializer = this.contentInitializer;
        if (initializer != null) {
            initializer.invoke(this.findViewById(R.id.web_dialog_container));
        }

    }

    protected WebDialog() {
        super(null, 0);
    }

}
