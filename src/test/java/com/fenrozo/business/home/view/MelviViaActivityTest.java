package com.fenrozo.business.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.home.recent2.RecentTabFragment;
import app.homework.solve.R;
import app.solution.data.WatchHistoryEntity;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The history screen's edit icon puts a list that has items in select mode, and the count of ticked items shows in
 * the bar.
 */
@RunWith(RobolectricTestRunner.class)
public class MelviViaActivityTest {

    @Test
    public void editModeSelectsAndCounts() {
        MelviViaActivity activity = Robolectric.buildActivity(MelviViaActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecentTabFragment tab = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecentTabFragment && fragment.getView() != null) {
                // As when the tab's list has loaded items.
                ((RecentTabFragment) fragment).getListViewModel().getEmptyState().setValue(false);
                if (tab == null) {
                    tab = (RecentTabFragment) fragment;
                }
            }
        }
        assertNotNull(tab);

        activity.findViewById(R.id.a5k).findViewById(R.id.yp).performClick();
        assertEquals(1, tab.getListViewModel().getMode());

        HashSet<WatchHistoryEntity> ticked = new HashSet<>();
        for (long itemId : new long[] {1L, 2L}) {
            WatchHistoryEntity entity = new WatchHistoryEntity();
            entity.itemId = itemId;
            ticked.add(entity);
        }
        tab.getListViewModel().getSelectedItems().setValue(ticked);
        assertEquals(Integer.valueOf(2), activity.getRecentViewModel().getCorrectCount().getValue());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.a7f).getVisibility());
    }
}
