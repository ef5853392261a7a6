/*
 * Adds a single history fragment under the tag history_fragment. It picks SubjectHistoryFragment
 * or PracticeHistoryTabsFragment from the key_from_daily_quiz extra, and all intent extras become
 * that fragment's arguments. ActivityAgent.onTrace brackets onCreate and onResume with a start
 * mark and an end mark.
 */
package com.fenrozo.business.practice.history;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;

import app.base.page.BaseActivity;
import app.practice.history.PracticeHistoryTabsFragment;
import app.practice.history.SubjectHistoryFragment;

/**
 * The practice history screen (route "//practice/history"): hosts PracticeHistoryTabsFragment,
 * which brings its own toolbar and subject tabs; opened from the daily quiz (key_from_daily_quiz),
 * the one list of past daily quizzes, SubjectHistoryFragment.
 */
public final class PracticeHistoryActivity extends BaseActivity {
    @Override // app.base.page.BaseActivity
    public int getLayoutResId() {
        return app.homework.solve.R.layout.hd;
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.practice.history.PracticeHistoryActivity", "onCreate", true);
        super.onCreate(bundle);
        // After a recreation the fragment manager already holds the tagged fragment, so this check
        // keeps a second one from being added over it.
        if (getSupportFragmentManager().findFragmentByTag("history_fragment") == null) {
            // A missing key_from_daily_quiz extra reads as false and gives the subject tabs.
            Fragment fragment = getIntent().getBooleanExtra("key_from_daily_quiz", false)
                    ? new SubjectHistoryFragment() : new PracticeHistoryTabsFragment();
            // The whole extras bundle, flag included, is passed on to the chosen fragment.
            fragment.setArguments(getIntent().getExtras());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(app.homework.solve.R.id.iu, fragment, "history_fragment");
            transaction.commit();
        }
        ActivityAgent.onTrace("com.fenrozo.business.practice.history.PracticeHistoryActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.practice.history.PracticeHistoryActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.practice.history.PracticeHistoryActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.practice.history.PracticeHistoryActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
