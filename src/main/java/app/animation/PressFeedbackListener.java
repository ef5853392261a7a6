/*
 * Gives touch feedback: on press the pressed view drops to half opacity and the other view's
 * background drawable to alpha 127, and both return to full on release or cancel. Every branch
 * returns false, so the touch is never consumed and the view's own handling, such as clicks, still
 * runs.
 */
package app.animation;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

// Dims the pressed view and the other view's background while a touch is held.
public final class PressFeedbackListener implements View.OnTouchListener {
    /**
     * Made half transparent on down and restored on release; it is used without a null check, so
     * it must be non-null.
     */
    public final View pressedView;
    /**
     * May be null or have no background; either case skips only the drawable step.
     */
    public final View backgroundView;

    public PressFeedbackListener(View pressedView, View backgroundView) {
        this.pressedView = pressedView;
        this.backgroundView = backgroundView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // getAction() is not masked, so pointer actions of a multi-touch gesture fall to default.
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.pressedView.setAlpha(0.5F);
                View pressedBackgroundView = this.backgroundView;
                if (pressedBackgroundView == null) {
                    return false;
                }

                Drawable pressedBackground = pressedBackgroundView.getBackground();
                if (pressedBackground == null) {
                    return false;
                }

                // Drawable alpha runs from 0 to 255, and the cast truncates 127.5 to 127, about
                // half.
                pressedBackground.setAlpha((int)127.5F);
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.pressedView.setAlpha(1.0F);
                View releasedBackgroundView = this.backgroundView;
                if (releasedBackgroundView == null) {
                    return false;
                }

                Drawable releasedBackground = releasedBackgroundView.getBackground();
                if (releasedBackground == null) {
                    return false;
                }

                releasedBackground.setAlpha(255);
                return false;
            case MotionEvent.ACTION_MOVE:
            default:
                return false;
        }
    }
}
