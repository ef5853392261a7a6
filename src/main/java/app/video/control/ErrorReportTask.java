package app.video.control;

public final class ErrorReportTask implements Runnable {
   public final ControlPanelLayer layer;

   public ErrorReportTask(ControlPanelLayer layer) {
      this.layer = layer;
   }

   /**
    * Each run sends a new event 10007 through the layer's host.
    */
   @Override
   public final void run() {
      f.q.b.u.j.b host = this.layer.g;
      f.q.b.u.g.c event = new f.q.b.u.g.c(10007);
      ((f.q.b.u.j.c.b)host).a(event);
   }
}
