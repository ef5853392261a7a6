package app.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

/**
 * Shows one toast when run (post it to the main thread): the text for the given duration
 * ({@link Toast#LENGTH_SHORT} or {@link Toast#LENGTH_LONG}), placed at the top yOffset pixels down,
 * centered, or where the system puts it.
 */
public final class ToastRunnable implements Runnable {
    private final Context context;
    private final String text;
    private final int duration;
    private final Drawable icon;
    private final Gravity gravity;
    private final int yOffset;

    public ToastRunnable(Context context, String text, int duration, Drawable icon, Gravity gravity, int yOffset) {
        this.context = context;
        this.text = text;
        this.duration = duration;
        this.icon = icon;
        this.gravity = gravity;
        this.yOffset = yOffset;
    }

    @Override
    public void run() {
        if (context == null || text == null) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), text, duration);
        if (gravity == Gravity.TOP) {
            toast.setGravity(android.view.Gravity.TOP | android.view.Gravity.CENTER_HORIZONTAL, 0, yOffset);
        } else if (gravity == Gravity.CENTER) {
            toast.setGravity(android.view.Gravity.CENTER, 0, yOffset);
        }
        toast.show();
    }
}
