package com.fenrozo.business.practice.entry;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.base.page.BaseActivity;
import app.practice.entry.PracticeHomeFragment;

/**
 * The practice home screen (route "//practice/entry"): hosts PracticeHomeFragment, which brings its own
 * toolbars and subject tabs, and hands it the results of the quizzes its chapter pages start.
 */
public final class PracticeHomeActivity extends BaseActivity {
    @Override // app.base.page.BaseActivity
    public int getLayoutResId() {
        return app.homework.solve.R.layout.hd;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getSupportFragmentManager().findFragmentByTag("practice_home_fragment") == null) {
            Fragment fragment = new PracticeHomeFragment();
            fragment.setArguments(getIntent().getExtras());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(app.homework.solve.R.id.iu, fragment, "practice_home_fragment");
            transaction.commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chapter page starts the quiz through this activity; the fragment hands the result on to its pages.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("practice_home_fragment");
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
