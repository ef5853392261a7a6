/*
 * Copies each AppBarLayout offset change into the fragment's appBarOffset field and logs it
 * together with the layout's total scroll range.
 */
package app.ugc.square;

import com.bytedance.common.utility.Logger;
import com.google.android.material.appbar.AppBarLayout;

import com.outline.text.builder.LogBuilder;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final UgcSquareFragment fragment;

    public AppBarOffsetListener(UgcSquareFragment ugcSquareFragment) {
        this.fragment = ugcSquareFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // AppBarLayout reports 0 when fully expanded and negative values down to minus the total
        // scroll range as it collapses.
        this.fragment.appBarOffset = offset;
        Logger.d("UgcSquareFragment",
                LogBuilder.startWith("appbar : ", offset, ", ").append(appBarLayout.getTotalScrollRange()).toString());
    }
}
