/*
 * Runnable that sets the resolution label from getResolutionLabel(), skipping the update while
 * resolutionChanging is set.
 */
package app.video.control;

public final class TitleRefreshTask implements Runnable {
   public final VideoControlPanelLayer layer;

   public TitleRefreshTask(VideoControlPanelLayer layer) {
      this.layer = layer;
   }

   @Override
   public final void run() {
      if(!this.layer.resolutionChanging) {
         this.layer.resolutionText.setText(this.layer.getResolutionLabel());
      }

   }
}
