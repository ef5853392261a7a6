package app.level.card;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class CardPageTransformer implements ViewPager.PageTransformer {
    /**
     * Pages shrink vertically towards 0.8 and fade towards 0.4 as they move away from the center.
     */
    public void transformPage(View page, float pos) {

        // absPos is 1 at the center and falls to 0 one page away on either side.
        float absPos;
        if (pos < 0) {
            absPos = Math.max(0F, 1 + pos);
        } else {
            absPos = Math.max(0F, 1 - pos);
        }

        // At pos 0.5, absPos 0.5 gives scaleY 0.9 and alpha 0.7.
        float scaleY = 0.19999999F * absPos + 0.8F;
        float alpha = absPos * 0.6F + 0.4F;

        page.setScaleY(scaleY);
        page.setAlpha(alpha);
    }
}
