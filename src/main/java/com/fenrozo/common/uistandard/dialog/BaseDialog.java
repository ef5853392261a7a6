/*
 * A dialog tied to the lifecycle of the FragmentActivity found from its context: the constructor
 * resolves that lifecycle, onCreate registers the dialog as an observer so ON_DESTROY dismisses
 * it, and show skips once the activity is destroyed. Listeners passed to setOnDismissListener
 * accumulate in a list instead of replacing each other, while onCreate installs the internal
 * dispatcher as the framework's single listener. show and dismiss swallow any Throwable.
 */
package com.fenrozo.common.uistandard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.homework.dialog.DismissDispatcher;

import tracking.report.EventReporter;

import java.util.ArrayList;
import java.util.List;

public class BaseDialog extends Dialog implements LifecycleObserver {
   public final List<DialogInterface.OnDismissListener> dismissListeners = new ArrayList<>();
   // Registered with the framework; forwards dismiss events to dismissListeners
   public final DialogInterface.OnDismissListener internalDismissListener = new DismissDispatcher(this);
   public Lifecycle lifecycle;
   /**
    * Bit mask read by hasFlag; onCreate reads it, so set it before the dialog is first created.
    */
   public int featureFlags;

   public BaseDialog(Context context, int themeResId) {
      super(context, themeResId);
      this.bindLifecycle(context);
   }

   public final void bindLifecycle(Context context) {
      // When no activity is found the lifecycle stays null, so no observer is added and show is
      // never blocked.
      FragmentActivity activity = (FragmentActivity)EventReporter.findActivity(context, FragmentActivity.class);
      Lifecycle activityLifecycle;
      if (activity != null) {
         activityLifecycle = activity.getLifecycle();
      } else {
         activityLifecycle = null;
      }

      this.lifecycle = activityLifecycle;
   }

   /**
    * Null is ignored; the same listener added twice is stored twice.
    */
   public final void addDismissListener(DialogInterface.OnDismissListener listener) {
      if (listener != null) {
         this.dismissListeners.add(listener);
      }

   }

   /**
    * True only when every bit of flag is set: flags 3 with flag 1 gives true, flags 2 with flag 3
    * gives false, and flag 0 is always true.
    */
   public final boolean hasFlag(int flag) {
      boolean result;
      if ((this.featureFlags & flag) == flag) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
   public final void lifeCycleToDestroy() {
      if (this.isShowing()) {
         // Calls Dialog.dismiss directly, outside this class's Throwable guard.
         super.dismiss();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Flag 1 requests a fullscreen window
      if (this.hasFlag(1)) {
         Window window = this.getWindow();
         if (window != null) {
            // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN.
            window.setFlags(1024, 1024);
         }
      }

      Lifecycle currentLifecycle = this.lifecycle;
      if (currentLifecycle != null) {
         currentLifecycle.addObserver(this);
      }

      // Uses super because this class's override only appends to the list; listeners added before
      // onCreate are kept there.
      super.setOnDismissListener(this.internalDismissListener);
   }

   @Override
   public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
      this.addDismissListener(listener);
   }

   @Override
   public void show() {
      Lifecycle currentLifecycle = this.lifecycle;
      // A null lifecycle gives a null state, which is not DESTROYED, so the dialog still shows.
      Lifecycle.State state = currentLifecycle != null ? currentLifecycle.getCurrentState() : null;
      // Not shown once the owning activity is destroyed
      if (state != Lifecycle.State.DESTROYED) {
         try {
            super.show();
         } catch (Throwable ignored) {
         }
      }
   }

   @Override
   public void dismiss() {
      try {
         super.dismiss();
      } catch (Throwable ignored) {
      }
   }
}
