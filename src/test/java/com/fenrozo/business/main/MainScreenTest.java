package com.fenrozo.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import account.session.AccountStore;
import app.homework.solve.R;
import app.homework.solve.Screen;
import com.fenrozo.business.main.tab.BottomTabLayout;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A user whose login steps are finished (as the login screens store them) gets the main screen: its bottom tabs,
 * each opening its page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void loggedInUserGetsTheTabs() {
        AccountStore.INSTANCE.setLoginSteps(100);
        MainActivity main = (MainActivity) Screen.launch();
        assertFalse(main.isFinishing());

        // The home page opens on its capture area: its top bar shows only once that has scrolled away.
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("home_fragment").requireView()
                .findViewById(R.id.a5k).isShown());
        BottomTabLayout tabs = main.findViewById(R.id.a3z);
        assertEquals(4, tabs.getChildCount());
        // The square tab's "New" badge sits over its icon, not under its label.
        int[] badge = new int[2];
        int[] label = new int[2];
        Screen.find(tabs, "New").getLocationInWindow(badge);
        Screen.find(tabs, "Community").getLocationInWindow(label);
        assertTrue(badge[1] < label[1]);
        for (int index = tabs.getChildCount() - 1; index >= 0; index--) {
            tabs.selectItem(index);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(index, tabs.getCurrentItem());
        }
        int shown = 0;
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page.isAdded() && page.getView() != null) {
                shown++;
            }
        }
        assertTrue(shown >= 4);
    }
}
