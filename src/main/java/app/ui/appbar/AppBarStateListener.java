package app.ui.appbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Classifies each offset callback as fully expanded, fully collapsed or in between. It starts as
 * EXPANDED before the first callback arrives.
 */
public final class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
    public AppBarState state;

    // Getter for the current state of the AppBarLayout.
    public final AppBarState getState() {
        return this.state;
    }

    // Overridden method for handling offset change of the AppBarLayout.
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // If the vertical offset is 0, the AppBarLayout is expanded.
        if (verticalOffset == 0) {
            this.state = AppBarState.EXPANDED;
        } else {
            // If the absolute value of the vertical offset is greater than or equal to the total scroll range,
            // the AppBarLayout is collapsed.
            if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                // abs() makes the sign irrelevant. With a scroll range of 200, an offset of -200
                // gives COLLAPSED and -120 gives IDLE.
                this.state = AppBarState.COLLAPSED;

            } else {
                // If the AppBarLayout is neither fully expanded nor collapsed, it's in idle state.
                this.state = AppBarState.IDLE;
            }
        }
    }

    // Constructor for initializing the initial state as expanded.
    public AppBarStateListener() {
        this.state = AppBarState.EXPANDED;
    }
}
