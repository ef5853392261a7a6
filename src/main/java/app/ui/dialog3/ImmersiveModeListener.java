/*
 * Reapplies the fixed flag value 5382 to the window's decor view on every system UI visibility
 * change. The visibility the system reports is ignored.
 */
package app.ui.dialog3;

import android.view.View;
import android.view.Window;

public final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    public ImmersiveModeListener(Window window) {

        this.window = window;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        window.getDecorView().setSystemUiVisibility(5382);
    }

    public final Window window;
}
