/*
 * Gates calls to the wrapped listener with the clickEnabled flag, which ClickResetTask sets back
 * to true once the main handler runs it after the delay.
 */
package app.video.panel;

import android.view.View;

import app.base.BaseApplication;

// Ignores further clicks until the delay after an accepted click has passed.
public final class ThrottledClickListener implements View.OnClickListener {
   public final long delayMillis;
   public final View.OnClickListener clickListener;
   public boolean clickEnabled;
   public final Runnable resetTask;

   // Bit 0 of defaultsMask selects the default delay of 500 ms.
   public ThrottledClickListener(long delayMillis, View.OnClickListener clickListener, int defaultsMask) {
      long delay;
      if((defaultsMask & 1) != 0) {
         // Example: mask 1 with delayMillis 2000 still gives 500; with mask 0 the given 2000 is
         // used.
         delay = 500L;
      } else {
         delay = delayMillis;
      }

      this.delayMillis = delay;
      this.clickListener = clickListener;
      this.clickEnabled = true;
      this.resetTask = new ClickResetTask(this);
   }

   @Override
   public void onClick(View view) {
      // A null view is ignored and does not start the delay.
      if(view != null) {
         if(!this.clickEnabled) {
            return;
         }

         // The gate closes before the wrapped listener runs, so a click that reaches this listener
         // again from inside that callback is dropped.
         this.clickEnabled = false;
         BaseApplication.Companion.getMainHandler().postDelayed(this.resetTask, this.delayMillis);
         this.clickListener.onClick(view);
      }

   }
}
