package app.video.control;

import app.media.player.video.event.VideoEvent;

/**
 * Event 10002: a tip for the tip layer to show; with autoHide it hides again after a short delay.
 */
public final class TipEvent extends VideoEvent {
   public final CharSequence text;
   public final boolean autoHide;

   public TipEvent(int type, CharSequence text, boolean autoHide) {
      super(type, text);
      this.text = text;
      this.autoHide = autoHide;
   }
}
