/*
 * Shows the bookmark tab screen, but only to logged-in users. On create it asks the login service
 * through the service registry and closes at once when no user is logged in. Otherwise it adds a
 * BookmarkTabFragment, given the intent extras as arguments, into the layout's container. The
 * lifecycle methods are wrapped in ActivityAgent trace calls.
 */
package com.fenrozo.business.practice.bookmark;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.commonbusiness.service.account.ILoginService;

import app.base.page.BaseActivity;
import app.quiz.bookmark.BookmarkTabFragment;
import app.service.registry.ServiceRegistry;

import androidx.fragment.app.FragmentTransaction;

public final class PracticeBookmarkActivity extends BaseActivity {
    @Override // app.base.page.BaseActivity
    public int getLayoutResId() {
        return app.homework.solve.R.layout.hd;
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.practice.bookmark.PracticeBookmarkActivity", "onCreate", true);
        super.onCreate(bundle);
        // A user who is not logged in gets no fragment and the activity finishes, though the
        // closing trace call below still runs.
        if (!ServiceRegistry.getService(ILoginService.class).isLogin(this)) {
            finish();
        } else if (getSupportFragmentManager().findFragmentByTag("bookmark_fragment") == null) {
            Fragment fragment = new BookmarkTabFragment();
            fragment.setArguments(getIntent().getExtras());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(app.homework.solve.R.id.iu, fragment, "bookmark_fragment");
            transaction.commit();
        }
        ActivityAgent.onTrace("com.fenrozo.business.practice.bookmark.PracticeBookmarkActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.practice.bookmark.PracticeBookmarkActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.practice.bookmark.PracticeBookmarkActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.practice.bookmark.PracticeBookmarkActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
