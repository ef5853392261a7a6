/*
 * Runnable that reopens a ThrottledClickListener by setting its clickEnabled flag back to true.
 */
package app.video.panel;

public final class ClickResetTask implements Runnable {
   public final ThrottledClickListener clickGate;

   public ClickResetTask(ThrottledClickListener clickGate) {
      this.clickGate = clickGate;
   }

   @Override
   public final void run() {
      this.clickGate.clickEnabled = true;
   }
}
