package com.fenrozo.business.practice.mocktest.testing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.homework.dialog.ConfirmDialog;
import app.homework.solve.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The mock test's quit question closes when the user chooses to keep going.
 */
@RunWith(RobolectricTestRunner.class)
public class MockTestingActivityTest {

    @Test
    public void keepGoingClosesTheQuitQuestion() {
        MockTestingActivity activity = Robolectric.buildActivity(MockTestingActivity.class).setup().get();
        activity.showQuitDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialog dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConfirmDialog) {
                dialog = (ConfirmDialog) fragment;
            }
        }
        assertNotNull(dialog);

        dialog.getDialog().findViewById(R.id.a81).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isAdded());
    }
}
