/*
 * Shows a centred, wrap-content dialog with a spinning CommonLoadingView above a message line.
 * onCreate inflates the layout, sizes and centres the window, tints the status bar, then starts
 * the spinner and sets the text. onAttachedToWindow starts the spinner each time the window is
 * attached, and dismiss stops it. The message and outside-touch flag are final and set in the
 * constructor, so changing them needs a new dialog.
 */
package com.fenrozo.common.uistandard.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.homework.solve.R;

import app.ui.statusbar.StatusBarHelper;

import com.fenrozo.common.uistandard.loading.CommonLoadingView;

/**
 * Loading spinner with a message. cancelable only controls dismissal by an outside touch.
 */
public final class MessageLoadingDialog extends BaseDialog {
   public final boolean cancelable;
   public final String message;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.lx);
      this.setCanceledOnTouchOutside(this.cancelable);
      Window window = this.getWindow();
      if (window != null) {
         window.setGravity(Gravity.CENTER);
         WindowManager.LayoutParams attributes = window.getAttributes();
         if (attributes != null) {
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
         }

         if (attributes != null) {
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
         }

         // The wrap-content sizes take effect only once the params are passed back through
         // setAttributes.
         window.setAttributes(attributes);
         StatusBarHelper.INSTANCE.setGradientStatusBar(window, window.getContext().getResources().getColor(R.color.jy), 0);
      }

      // findViewById may return null, so each view lookup is guarded rather than assumed present
      // from the layout.
      CommonLoadingView loadingView = (CommonLoadingView)this.findViewById(R.id.st);
      if (loadingView != null) {
         loadingView.setLoading(true);
      }

      TextView messageView = (TextView)this.findViewById(R.id.a5a);
      if (messageView != null) {
         // A null message shows empty text.
         messageView.setText(this.message);
      }

   }

   @Override
   public void dismiss() {
      // If Dialog.dismiss throws, BaseDialog swallows it and the spinner is still stopped. On
      // activity destroy Dialog.dismiss is called directly, so this override does not run.
      super.dismiss();
      // The content view outlives dismiss, so the spinner is still found after the super call.
      CommonLoadingView loadingView = (CommonLoadingView)this.findViewById(R.id.st);
      if (loadingView != null) {
         loadingView.setLoading(false);
      }

   }

   public MessageLoadingDialog(Context context, String message, boolean cancelable) {
      super(context, R.style.fn);
      this.message = message;
      this.cancelable = cancelable;
   }

   /**
    * Dialog runs onCreate only on the first show, so a dialog shown again after dismiss restarts
    * its spinner here.
    */
   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      CommonLoadingView loadingView = (CommonLoadingView)this.findViewById(R.id.st);
      if (loadingView != null) {
         loadingView.setLoading(true);
      }

   }
}
