/*
 * Colors tab labels by comparing each tab's level with the card's currentLevel: a selected tab
 * tagged with a LevelInfo at or below currentLevel gets R.color.j5, one above it gets R.color.ja,
 * and an unselected tab gets R.color.jy. Only a TextView custom view is recolored; a null tab or
 * any other custom view is left as it is.
 */
package app.level.card;

import android.view.View;
import android.widget.TextView;

import app.homework.solve.R;

import com.google.android.material.tabs.TabLayout;
import com.fenrozo.business.profile.level.LevelCardView;

/**
 * Recolors a tab's TextView; an unselected tab always gets R.color.jy, while a selected one gets a
 * color from the LevelInfo stored as the tab's tag.
 */
public final class LevelTabColorListener implements TabLayout.OnTabSelectedListener {
    /**
     * Supplies the context for color lookups and the currentLevel read on every selection.
     */
    public final LevelCardView levelCard;

    /**
     * Reselection changes nothing, so the color from the last selection stays.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View tabView;
        if (tab != null) {
            tabView = tab.getCustomView();
        } else {
            tabView = null;
        }
        // Non-TextView views are turned into null so the cast below cannot fail.
        if (!(tabView instanceof TextView)) {
            tabView = null;
        }

        TextView textView = (TextView) tabView;

        if (textView != null) {
            textView.setTextColor(this.levelCard.getContext().getResources().getColor(R.color.jy));
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Object value;
        if (tab != null) {
            value = tab.getTag();
        } else {
            value = null;
        }

        LevelInfo levelInfo;
        if (!(value instanceof LevelInfo)) {
            levelInfo = null;
        } else {
            levelInfo = (LevelInfo) value;
        }

        // Tabs whose tag is not a LevelInfo keep their current text color.
        if (levelInfo != null) {
            // Example: with currentLevel 3, a level 3 tab gets j5 and a level 4 tab gets ja.
            if (levelInfo.level <= this.levelCard.currentLevel) {
                // tab is non-null here, since levelInfo is only set from a non-null tab's tag.
                value = tab.getCustomView();
                if (!(value instanceof TextView)) {
                    value = null;
                }

                TextView reachedText = (TextView) value;

                if (reachedText != null) {
                    reachedText.setTextColor(this.levelCard.getContext().getResources().getColor(R.color.j5));
                }
            } else {
                value = tab.getCustomView();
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
