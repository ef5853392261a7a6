/*
 * An abstract View whose subclasses must supply a frame rectangle for a given integer slot through
 * getFrameRect.
 */
package app.camera.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public abstract class OverlayView extends View {

  public OverlayView(Context context) {
    super(context);
  }

  public OverlayView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public abstract Rect getFrameRect(int slot);

}
