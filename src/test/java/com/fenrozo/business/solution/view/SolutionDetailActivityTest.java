package com.fenrozo.business.solution.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.item.data.SolutionDetail;
import app.solution.SolutionDetailParams;
import app.solution.route.SolutionRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import solution.detail.base.BaseSolutionDetailFragment;

/**
 * A solution opened through the router shows on the detail screen: its page gets the item the caller handed on.
 */
@RunWith(RobolectricTestRunner.class)
public class SolutionDetailActivityTest {

    @Test
    public void openedSolutionReachesItsPage() {
        Application application = RuntimeEnvironment.getApplication();
        SolutionDetail detail = new SolutionDetail();
        detail.itemId = 77L;
        SolutionRouter.openSolution(application, new SolutionDetailParams(detail, null, null, null, null, null, null, null,
                null, "test", null, null, null, null, 0));
        Intent intent = shadowOf(application).getNextStartedActivity();
        assertEquals(SolutionDetailActivity.class.getName(), intent.getComponent().getClassName());

        SolutionDetailActivity activity = Robolectric.buildActivity(SolutionDetailActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        BaseSolutionDetailFragment<?> page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseSolutionDetailFragment) {
                page = (BaseSolutionDetailFragment<?>) fragment;
            }
        }
        assertNotNull(page);
        assertEquals(77L, page.presenter.solutionItem.itemId);
    }
}
