/*
 * Keeps a set of playback flags in step with player events. handleEvent maps each subscribed event
 * code to a combination of flags and applies them through setters. Each setter logs the old and
 * new value, stores it and calls refreshState, an empty hook for subclasses. No setter compares
 * old and new values, so refreshState runs on every setter call, repeats included. A null event or
 * a code without a case returns false; handled codes return true.
 */
package app.video.control;

import com.bytedance.common.utility.Logger;

import java.util.ArrayList;

import app.media.player.video.api.impl.PlayerTask;
import app.media.player.video.event.LayerEvent;
import app.media.player.video.event.VideoEvent;
import app.media.player.video.layer.base.BaseVideoLayer;

public abstract class VideoStateLayer extends BaseVideoLayer {
   public boolean completed;
   public boolean error;
   public boolean renderStarted;
   /**
    * The layer starts out paused and loading, before any event arrives.
    */
   public boolean paused = true;
   public boolean loading = true;
   /**
    * Set only by event 111 and never cleared in this class, not even by the full reset of event
    * 101.
    */
   public boolean prepared;

   public final void setCompleted(boolean completed) {
      StringBuilder builder = new StringBuilder();
      builder.append("isCompleted ");
      builder.append(this.completed);
      builder.append("  ->  ");
      builder.append(completed);
      Logger.i("VideoStateLayer", builder.toString());
      this.completed = completed;
      // Multi-flag cases call the setters one at a time, so refreshState sees intermediate states;
      // for 102 it first runs with completed already true while paused may still be false.
      this.refreshState();
   }

   public final void setError(boolean error) {
      StringBuilder builder = new StringBuilder();
      builder.append("isError ");
      builder.append(this.error);
      builder.append("  ->  ");
      builder.append(error);
      Logger.i("VideoStateLayer", builder.toString());
      this.error = error;
      this.refreshState();
   }

   public final void setLoading(boolean loading) {
      StringBuilder builder = new StringBuilder();
      builder.append("isLoading ");
      builder.append(this.loading);
      builder.append("  ->  ");
      builder.append(loading);
      Logger.i("VideoStateLayer", builder.toString());
      this.loading = loading;
      this.refreshState();
   }

   public final void setPaused(boolean paused) {
      StringBuilder builder = new StringBuilder();
      builder.append("isPaused ");
      builder.append(this.paused);
      builder.append("  ->  ");
      builder.append(paused);
      Logger.i("VideoStateLayer", builder.toString());
      this.paused = paused;
      this.refreshState();
   }

   public final void setRenderStarted(boolean renderStarted) {
      StringBuilder builder = new StringBuilder();
      builder.append("isRenderStarted ");
      builder.append(this.renderStarted);
      builder.append("  ->  ");
      builder.append(renderStarted);
      Logger.i("VideoStateLayer", builder.toString());
      this.renderStarted = renderStarted;
      this.refreshState();
   }

   /**
    * Must match the cases in handleEvent(); a listed code without a case would be reported as unhandled.
    */
   @Override
   public ArrayList<Integer> getSubscribedEvents() {
      // Builds a new list on each call; its 13 codes are exactly the case labels in handleEvent.
      ArrayList<Integer> events = new ArrayList<>();
      events.add(Integer.valueOf(102));
      events.add(Integer.valueOf(105));
      events.add(Integer.valueOf(104));
      events.add(Integer.valueOf(106));
      events.add(Integer.valueOf(10009));
      events.add(Integer.valueOf(100010));
      events.add(Integer.valueOf(100011));
      events.add(Integer.valueOf(111));
      events.add(Integer.valueOf(109));
      events.add(Integer.valueOf(107));
      events.add(Integer.valueOf(101));
      events.add(Integer.valueOf(112));
      events.add(Integer.valueOf(202));
      return events;
   }

   /**
    * Empty here; it is called after every flag change, including the direct write to prepared.
    */
   public void refreshState() {
   }

   @Override
   public boolean handleEvent(LayerEvent event) {
      if(event != null) {
         // Any LayerEvent that is not a VideoEvent fails this cast.
         switch(((VideoEvent)event).type) {
         // Full reset: not completed, paused, not loading, no error, render not started.
         case 101:
            this.setCompleted(false);
            this.setPaused(true);
            this.setLoading(false);
            this.setError(false);
            this.setRenderStarted(false);
            break;
         // Unlike 101, completion leaves renderStarted as it was.
         case 102:
            this.setCompleted(true);
            this.setPaused(true);
            this.setLoading(false);
            this.setError(false);
            break;
         case 104:
            // 104 unpauses only when the player is not paused.
            if(!((PlayerTask)this.getPlayerContext()).isPaused()) {
               this.setPaused(false);
            }
            break;
         case 105:
            this.setCompleted(false);
            this.setPaused(false);
            this.setLoading(false);
            this.setError(false);
            break;
         case 106:
            this.setPaused(true);
            break;
         case 107:
            this.setLoading(true);
            break;
         case 109:
            this.setLoading(false);
            break;
         case 111:
            // Writes prepared directly instead of through a setter, but keeps the same log format
            // and still calls refreshState.
            Logger.i("VideoStateLayer", "isPrepared " + this.prepared + "  ->  " + true);
            this.prepared = true;
            this.refreshState();
            break;
         case 112:
            this.setRenderStarted(true);
            break;
         // Same flags as 101 except that loading becomes true and renderStarted is left alone.
         case 202:
            this.setCompleted(false);
            this.setPaused(true);
            this.setLoading(true);
            this.setError(false);
            break;
         // Both codes lead to the error state; error is set last, so refreshState sees paused and
         // not loading before error turns true.
         case 100010:
         case 10009:
            this.setPaused(true);
            this.setLoading(false);
            this.setCompleted(false);
            this.setError(true);
            break;
         // Unpaused and loading, with completion and error cleared.
         case 100011:
            this.setPaused(false);
            this.setLoading(true);
            this.setCompleted(false);
            this.setError(false);
            break;
         // Codes without a case are reported as not handled.
         default:
            return false;
         }

         return true;
      } else {
         return false;
      }
   }
}
