/*
 * Runnable that builds a VideoEvent with code 10007 and hands it to the panel layer's host through
 * notifyEvent.
 */
package app.video.control;

import app.media.player.video.event.VideoEvent;
import app.media.player.video.layer.host.BaseLayerHost;
import app.media.player.video.layer.host.LayerHost;

public final class ErrorReportTask implements Runnable {
   public final ControlPanelLayer layer;

   public ErrorReportTask(ControlPanelLayer layer) {
      this.layer = layer;
   }

   @Override
   public final void run() {
      // The host is read when the task runs, not when it is built, and must be a BaseLayerHost for
      // the cast below.
      LayerHost host = this.layer.host;
      VideoEvent event = new VideoEvent(10007);
      ((BaseLayerHost)host).notifyEvent(event);
   }
}
