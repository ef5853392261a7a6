/*
 * Connects the custom seek bar to ControlPanelLayer. During a user drag it rewrites the layer's
 * current-time label from the bar position. Touch start and stop flip layer.isTouching, swap the
 * thumb drawable, and bracket the gesture with onSeekStarted and onSeekFinished. On release it
 * turns the final progress into a target position and dispatches command 209 through the host's
 * callback, first sending 214 when playback had completed.
 */
package app.video.control;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.video.view.widget.seekbar.SeekBar;

import app.media.player.video.api.impl.PlayerTask;
import app.media.player.video.command.PlayerCommand;
import app.media.player.video.layer.host.BaseLayerHost;
import app.media.player.video.layer.host.LayerHost;
import app.time.TimeFormatter;

public final class SeekBarChangeListener implements SeekBar.SeekBarListener {
   public final ControlPanelLayer layer;

   public SeekBarChangeListener(ControlPanelLayer layer) {
      this.layer = layer;
   }

   public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
      if(bar != null) {
         // Progress changes made by code rather than by the user leave the label alone.
         if(!fromUser) {
            return;
         }

         float value = 0.0F + (float)progress;
         float max = (float)bar.getMax();
         // Example: progress 30 with max 100 and a duration of 200000 gives 60000 for the label.
         max = value / max * (float)((PlayerTask)this.layer.getPlayerContext()).getDuration();
         this.layer.currentTimeView.setText(TimeFormatter.INSTANCE.formatDuration(Long.valueOf((long)max)));
      }

   }

   public void onStartTrackingTouch(SeekBar bar) {
      Logger.d("VideoControlPanelLayer", "onStartTracking");
      // The flag is set before onSeekStarted runs, so it already reads true inside that call.
      this.layer.isTouching = true;
      this.layer.customSeekBar.setThumb(this.layer.thumbDrawable);
      this.layer.onSeekStarted();
   }

   public void onStopTrackingTouch(SeekBar bar) {
      Logger.d("VideoControlPanelLayer", "onStopTrackingTouch");
      this.layer.isTouching = false;
      this.layer.customSeekBar.setThumb(this.layer.thumbPressedDrawable);
      if(bar != null) {
         // Progress is read once, at release, and used both for the completion check and for the
         // seek target.
         int progress = bar.getProgress();
         // When playback completed and progress is 100, neither command is sent; when it completed
         // below 100, 214 goes before the seek.
         if(!((PlayerTask)this.layer.getPlayerContext()).isCompleted() || progress != 100) {
            if(((PlayerTask)this.layer.getPlayerContext()).isCompleted() && progress != 100) {
               LayerHost host = this.layer.host;
               PlayerCommand pauseCommand = new PlayerCommand(214);
               BaseLayerHost.Callback dispatcher = ((BaseLayerHost)host).callback;
               // With no callback attached the command is dropped without error; the seek below is
               // handled the same way.
               if(dispatcher != null) {
                  dispatcher.execCommand(pauseCommand);
               }
            }

            LayerHost seekHost = this.layer.host;
            // Divides by 100, not by getMax(); for example, progress 40 with a duration of 200000 gives a
            // target of 80000.
            PlayerCommand seekCommand = new PlayerCommand(209, Long.valueOf((long)((float)progress / 100.0F * (float)((PlayerTask)this.layer.getPlayerContext()).getDuration())));
            BaseLayerHost.Callback seekDispatcher = ((BaseLayerHost)seekHost).callback;
            if(seekDispatcher != null) {
               seekDispatcher.execCommand(seekCommand);
            }
         }
      }

      // Runs even when bar is null or no command was sent, so onSeekFinished follows every stop
      // regardless of the branch taken.
      this.layer.onSeekFinished();
   }
}
