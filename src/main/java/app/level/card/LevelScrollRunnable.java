/*
 * Smoothly scrolls the level card's cached HorizontalScrollView R.id.lz to horizontal position
 * targetX minus offsetX with vertical position 0; being a Runnable, it can be posted to run later.
 */
package app.level.card;

import android.widget.HorizontalScrollView;

import app.homework.solve.R;

import com.fenrozo.business.profile.level.LevelCardView;

public final class LevelScrollRunnable implements Runnable {
    public final int offsetX;
    public final LevelCardView levelCard;
    public final int targetX;


    @Override
    public final void run() {
        ((HorizontalScrollView) this.levelCard.findCachedView(R.id.lz)).smoothScrollTo(this.targetX - this.offsetX, 0);
    }

    public LevelScrollRunnable(LevelCardView levelCard, int targetX, int offsetX) {
        this.levelCard = levelCard;
        this.targetX = targetX;
        this.offsetX = offsetX;
    }
}
