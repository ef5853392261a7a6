/*
 * canToggleOverlay makes the fade-out run once per scroll gesture. The first positive dy fades the
 * button out and clears the flag. Scroll state 0 schedules the fade-in and sets the flag again.
 */
package app.ugc.square;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

// Hides the floating button while scrolling down and shows it again once scrolling stops
public final class ScrollToggleListener extends RecyclerView.OnScrollListener {
	public final UgcSquareFragment $fragment;
	public boolean canToggleOverlay = true;

	@Override
	public void onScrollStateChanged(RecyclerView view, int state) {
		if(state == 0) {
			UgcSquareFragment fragment = this.$fragment;
			fragment.fadeAnimator.scheduleFadeIn((FrameLayout)fragment._$_findCachedViewById(R.id.dw));
			canToggleOverlay = true;
		}

	}

	@Override
	public void onScrolled(RecyclerView view, int dx, int dy) {
		// Upward or zero scrolls never hide the button.
		if(canToggleOverlay && dy > 0) {
			UgcSquareFragment fragment = this.$fragment;
			fragment.fadeAnimator.fadeOut((FrameLayout)fragment._$_findCachedViewById(R.id.dw));
			canToggleOverlay = false;
		}
	}

	public ScrollToggleListener(UgcSquareFragment fragment) {
		this.$fragment = fragment;
	}
}
