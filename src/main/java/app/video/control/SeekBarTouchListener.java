/*
 * Replays touches that land beside the seek bar on the bar itself. Each touch first copies the
 * bar's hit rect, in its parent's coordinates, into the shared thumbRect. A DOWN inside the
 * allowed band around that rect is rebuilt with x measured from the bar's left edge and clamped
 * into its width, and y set to the rect's vertical centre, then fed to the bar's onTouchEvent. UP
 * and CANCEL only clear layer.isTouching and restore the thumb.
 */
package app.video.control;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import app.base.BaseApplication;
import com.bytedance.common.utility.Logger;

// Widens the seek bar's touch area: a press near the bar is re-targeted onto the bar.
public final class SeekBarTouchListener implements View.OnTouchListener {
   public final ControlPanelLayer layer;
   public final Rect thumbRect;

   public SeekBarTouchListener(ControlPanelLayer layer, Rect thumbRect) {
      this.layer = layer;
      this.thumbRect = thumbRect;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      this.layer.customSeekBar.getHitRect(this.thumbRect);
      int action = event.getAction();
      // This value never changes; the only path that returns it is a forwarded DOWN, which
      // consumes the event.
      boolean handled = true;
      // Only UP and CANCEL end tracking; MOVE changes nothing and returns false.
      if(action != MotionEvent.ACTION_DOWN) {
         if((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_CANCEL) && (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP)) {
            this.layer.isTouching = false;
            this.layer.customSeekBar.setThumb(this.layer.thumbPressedDrawable);
            Logger.d("VideoControlPanelLayer", "onStopTrackingTouch cancel");
         }
      } else {
         MotionEvent forwarded;
         // The vertical band is 500 raw pixels above and below the rect and is not scaled by
         // density, unlike the horizontal margins.
         if(event.getY() >= (float)(this.thumbRect.top - 500)) {
            float y = event.getY();
            Rect rect = this.thumbRect;
            if(y <= (float)(rect.bottom + 500)) {
               float top = (float)rect.top;
               float centerY = (float)rect.height() / 2.0F + top;
               float offsetX = event.getX() - (float)this.thumbRect.left;
               // The left margin is 50 dp with rounding: at density 2, -100 + 0.5 truncates to
               // -99, so offsetX must be at least -99.
               if(!(offsetX < (float)((int)(BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density * -50 + 0.5F)))) {
                  float x;
                  // A touch between that margin and the bar's left edge snaps to x = 1.
                  if(offsetX < 0.0F) {
                     x = 1.0F;
                     event.getX();
                     event.getY();
                     forwarded = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, centerY, event.getMetaState());
                  } else if(offsetX > (float)(this.thumbRect.width() + (int)(BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density * 10 + 0.5F))) {
                     forwarded = null;
                  } else {
                     // Example with a 600 px wide rect at density 2: the right margin is 20, so
                     // offsetX 610 clamps to 600, while anything above 620 was rejected on the
                     // line above.
                     x = offsetX > (float)this.thumbRect.width() ? (float)this.thumbRect.width() : offsetX;
                     event.getX();
                     event.getY();
                     forwarded = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, centerY, event.getMetaState());
                  }
               } else {
                  forwarded = null;
               }
            } else {
               forwarded = null;
            }
         } else {
            forwarded = null;
         }

         boolean hasEvent;
         if(forwarded != null) {
            hasEvent = true;
         } else {
            hasEvent = false;
         }

         if(!hasEvent) {
            forwarded = null;
         }

         if(forwarded != null) {
            // Stops the parent from intercepting the rest of the gesture once the bar has taken
            // it.
            this.layer.customSeekBar.getParent().requestDisallowInterceptTouchEvent(true);
            this.layer.customSeekBar.onTouchEvent(forwarded);
            return handled;
         }
      }

      // Events that are not forwarded return false, so the view's own touch handling still runs.
      return false;
   }
}
