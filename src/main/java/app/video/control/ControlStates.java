package app.video.control;

import app.media.player.video.event.VideoEvent;

/**
 * The states the control panel is shown in, and the gesture progress event the gesture layer sends
 * to the other layers.
 */
public final class ControlStates {
   private ControlStates() {
   }

   /**
    * Why the controls show: while the first frame loads, the normal panel, after completion, after
    * a failure.
    */
   public enum PanelState {
      INIT_LOAD,
      DEFAULT,
      COMPLETE,
      ERROR;
   }

   /**
    * Event 100018: how far a volume, brightness or seek gesture has moved, as a ratio from 0 to 1;
    * a seek also carries the position text to show.
    */
   public static final class GestureInfoEvent extends VideoEvent {
      public final GestureType type;
      public final float ratio;
      public final String text;

      public GestureInfoEvent(int eventType, GestureType type, float ratio) {
         this(eventType, type, ratio, null);
      }

      public GestureInfoEvent(int eventType, GestureType type, float ratio, String text) {
         super(eventType, type);
         this.type = type;
         this.ratio = ratio;
         this.text = text;
      }

      /** Same as ratio, for the layers that read it as a percent of the range. */
      public float getPercent() {
         return this.ratio;
      }
   }
}
