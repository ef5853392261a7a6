/*
 * Layout-change callback tied to one level card and a tab position: on each layout pass, while the
 * card's tabsMeasured flag is false, it asks the card to lay out its indicator for that position.
 */
package app.level.card;

import android.view.View;

import com.fenrozo.business.profile.level.LevelCardView;

public final class LevelCardLayoutListener implements View.OnLayoutChangeListener {
    public final LevelCardView levelCard;
    public final int position;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        if (!this.levelCard.tabsMeasured) {
            this.levelCard.layoutIndicator(this.position);
        }
    }

    public LevelCardLayoutListener(LevelCardView levelCard, int position) {
        this.levelCard = levelCard;
        this.position = position;
    }
}
