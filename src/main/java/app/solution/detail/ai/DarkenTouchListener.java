/*
 * Touch listener for the solution button of AiSolutionViewHolder. It darkens the button while a
 * finger is down and restores it on release or cancel. It works out the pressed text color by
 * blending two color resources on a throwaway bitmap, and tints the background with a DARKEN color
 * filter. It reaches the button through the holder's view cache each time.
 */
package app.solution.detail.ai;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import app.homework.solve.R;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class DarkenTouchListener implements View.OnTouchListener {
    /**
     * Holder whose context supplies the colors and whose cache supplies the R.id.d9 button.
     */
    public final AiSolutionViewHolder holder;

    public DarkenTouchListener(AiSolutionViewHolder aiSolutionViewHolder) {
        this.holder = aiSolutionViewHolder;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int normalColor;
        Integer pressedColor;
        Canvas canvas;
        AiSolutionViewHolder aiSolutionViewHolder = this.holder;
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(ContextCompat.getColor(aiSolutionViewHolder.context, R.color.bo), PorterDuff.Mode.DARKEN);
        normalColor = ContextCompat.getColor(this.holder.context, R.color.b0);
        // Draw the darkening color over the normal text color on a 1x1 bitmap to get the pressed text color.
        Bitmap createBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        if (createBitmap != null) {
            canvas = new Canvas(createBitmap);
        } else {
            canvas = null;
        }
        if (canvas != null) {
            // For opaque colors, DARKEN keeps the smaller value in each channel. So a normal color
            // of (200,100,50) under an overlay of (100,150,0) gives (100,100,0).
            canvas.drawColor(normalColor);
        }
        if (canvas != null) {
            canvas.drawColor(ContextCompat.getColor(this.holder.context, R.color.bo), PorterDuff.Mode.DARKEN);
        }
        if (createBitmap != null) {
            pressedColor = Integer.valueOf(createBitmap.getPixel(0, 0));
        } else {
            pressedColor = null;
        }
        if (createBitmap != null) {
            createBitmap.recycle();
        }
        // Every branch returns false, so the event is not consumed and the button's own click
        // handling still runs.
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            Button button = (Button) this.holder.findViewCached(Integer.valueOf(R.id.d9));
            if (button != null) {
                if (pressedColor != null) {
                    button.setTextColor(pressedColor.intValue());
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            Button button2 = (Button) this.holder.findViewCached(Integer.valueOf(R.id.d9));
            if (button2 != null) {
                Drawable background = button2.getBackground();
                if (background != null) {
                    background.setColorFilter(porterDuffColorFilter);
                }
            }
            return false;
        } else if (!(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            // Moves and other actions leave the current look unchanged.
            return false;
        } else {
            // On release or cancel, the normal text color comes back and the background filter is
            // removed.
            Button button3 = (Button) this.holder.findViewCached(Integer.valueOf(R.id.d9));
            if (button3 != null) {
                button3.setTextColor(normalColor);
            }
            Button button4 = (Button) this.holder.findViewCached(Integer.valueOf(R.id.d9));
            if (button4 == null || button4.getBackground() == null) {
                return false;
            }
            button4.getBackground().clearColorFilter();
            return false;
        }
    }
}
