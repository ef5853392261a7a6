package app.level.card;

import android.view.View;
import android.widget.TextView;

import app.homework.solve.R;

import com.google.android.material.tabs.TabLayout;
import com.fenrozo.business.profile.level.LevelCardView;

/**
 * Recolors a tab's TextView; b always applies R.color.jy, while c picks a color from the LevelInfo
 * stored in tab.a.
 */
public final class LevelTabColorListener implements TabLayout.d {
    public final LevelCardView levelCard;

    @Override
    public void a(TabLayout.Tab tab) {
    }

    @Override
    public void b(TabLayout.Tab tab) {
        View tabView;
        if (tab != null) {
            tabView = tab.f;
        } else {
            tabView = null;
        }
        // Any non-TextView, including null, is treated as absent, so the color change is skipped.
        if (!(tabView instanceof TextView)) {
            tabView = null;
        }

        TextView textView = (TextView) tabView;

        if (textView != null) {
            textView.setTextColor(this.levelCard.getContext().getResources().getColor(R.color.jy));
        }
    }

    @Override
    public void c(TabLayout.Tab tab) {
        Object value;
        if (tab != null) {
            value = tab.a;
        } else {
            value = null;
        }

        LevelInfo levelInfo;
        if (!(value instanceof LevelInfo)) {
            levelInfo = null;
        } else {
            levelInfo = (LevelInfo) value;
        }

        // Tabs whose tab.a is not a LevelInfo keep their current text color.
        if (levelInfo != null) {
            // A level equal to the card's currentLevel counts as reached and gets R.color.j5;
            // higher levels get R.color.ja.
            if (levelInfo.level <= this.levelCard.currentLevel) {
                value = tab.f;
                if (!(value instanceof TextView)) {
                    value = null;
                }

                TextView reachedText = (TextView) value;

                if (reachedText != null) {
                    reachedText.setTextColor(this.levelCard.getContext().getResources().getColor(R.color.j5));
                }
            } else {
                value = tab.f;
                if (!(value instanceof TextView)) {
                    value = null;
                }

                TextView lockedText = (TextView) value;

                if (lockedText != null) {
                    lockedText.setTextColor(this.levelCard.getContext().getResources().getColor(R.color.ja));
                }
            }
        }

    }

    public LevelTabColorListener(LevelCardView levelCard) {
        this.levelCard = levelCard;
    }
}
