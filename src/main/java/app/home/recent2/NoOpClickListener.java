/*
 * Stateless click listener, shared through one static instance, whose onClick does nothing.
 */
package app.home.recent2;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
