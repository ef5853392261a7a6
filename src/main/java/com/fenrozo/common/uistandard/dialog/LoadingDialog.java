/*
 * A centered, wrap-content loading dialog that ignores touches outside it: onCreate inflates its
 * layout, sizes and centers the window, tints the status bar and starts the loading indicator, and
 * onAttachedToWindow starts the indicator again on each attach.
 */
package com.fenrozo.common.uistandard.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.homework.solve.R;

import app.ui.statusbar.StatusBarHelper;

import com.fenrozo.common.uistandard.loading.CommonLoadingView;

public final class LoadingDialog extends BaseDialog {
   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Super first so BaseDialog's fullscreen flag, lifecycle observer and dismiss dispatcher are
      // set before the content.
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.lw);
      this.setCanceledOnTouchOutside(false);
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

         // Changes to the attributes object only reach the window through setAttributes.
         window.setAttributes(attributes);
         StatusBarHelper.INSTANCE.setGradientStatusBar(window, window.getContext().getResources().getColor(R.color.jy), 0);
      }

      CommonLoadingView loadingView = (CommonLoadingView)this.findViewById(R.id.st);
      if (loadingView != null) {
         loadingView.setLoading(true);
      }

   }

   public LoadingDialog(Context context) {
      super(context, R.style.fn);
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      CommonLoadingView loadingView = (CommonLoadingView)this.findViewById(R.id.st);
      if (loadingView != null) {
         // Dialog.onCreate runs once per instance, but a dismissed dialog shown again reattaches
         // its window, so the indicator is restarted here.
         loadingView.setLoading(true);
      }

   }
}
