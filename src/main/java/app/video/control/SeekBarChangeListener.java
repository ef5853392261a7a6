package app.video.control;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.video.view.widget.seekbar.SeekBar;

import app.time.TimeFormatter;

public final class SeekBarChangeListener implements SeekBar.SeekBarListener {
   public final ControlPanelLayer layer;

   public SeekBarChangeListener(ControlPanelLayer layer) {
      this.layer = layer;
   }

   public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
      if(bar != null) {
         // Programmatic changes are ignored; only user drags update the time label.
         if(!fromUser) {
            return;
         }

         float value = 0.0F + (float)progress;
         float max = (float)bar.getMax();
         // Example: progress 30 with max 100 and c() of 200000 gives 60000 for the label.
         max = value / max * (float)((f.q.b.u.b.k.g)this.layer.g()).c();
         this.layer.currentTimeView.setText(TimeFormatter.INSTANCE.formatDuration(Long.valueOf((long)max)));
      }

   }

   public void onStartTrackingTouch(SeekBar bar) {
      Logger.d("VideoControlPanelLayer", "onStartTracking");
      this.layer.isTouching = true;
      this.layer.customSeekBar.setThumb(this.layer.thumbDrawable);
      this.layer.onSeekStarted();
   }

   public void onStopTrackingTouch(SeekBar bar) {
      Logger.d("VideoControlPanelLayer", "onStopTrackingTouch");
      this.layer.isTouching = false;
      this.layer.customSeekBar.setThumb(this.layer.thumbPressedDrawable);
      if(bar != null) {
         int progress = bar.getProgress();
         // When l() holds and progress is 100, neither command is sent; when l() holds below 100,
         // 214 goes before the seek.
         if(!((f.q.b.u.b.k.g)this.layer.g()).l() || progress != 100) {
            if(((f.q.b.u.b.k.g)this.layer.g()).l() && progress != 100) {
               f.q.b.u.j.b host = this.layer.g;
               f.q.b.u.c.a pauseCommand = new f.q.b.u.c.a(214);
               f.q.b.u.j.c.b.a dispatcher = ((f.q.b.u.j.c.b)host).d_3;
               // If no dispatcher is set, the command is dropped.
               if(dispatcher != null) {
                  dispatcher.a(pauseCommand);
               }
            }

            f.q.b.u.j.b seekHost = this.layer.g;
            // Divides by 100, not by getMax(); for example, progress 40 with c() of 200000 gives a
            // target of 80000.
            f.q.b.u.c.a seekCommand = new f.q.b.u.c.a(209, Long.valueOf((long)((float)progress / 100.0F * (float)((f.q.b.u.b.k.g)this.layer.g()).c())));
            f.q.b.u.j.c.b.a seekDispatcher = ((f.q.b.u.j.c.b)seekHost).d_3;
            if(seekDispatcher != null) {
               seekDispatcher.a(seekCommand);
            }
         }
      }

      // Runs whether or not a seek was sent, and also when bar is null.
      this.layer.onSeekFinished();
   }
}
