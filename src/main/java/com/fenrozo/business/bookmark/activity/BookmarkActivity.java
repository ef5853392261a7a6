/*
 * Hosts one BookmarkFragment in the iu container under the tag "fragment". On creation it reuses a
 * fragment with that tag if the fragment manager still holds one, as after the activity is
 * recreated; otherwise it builds a new fragment whose arguments are the launching intent's extras.
 * Either way it commits a replace into the container.
 */
package com.fenrozo.business.bookmark.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;

import app.homework.solve.R;
import app.base.page.BaseActivity;
import app.bookmark.ui.BookmarkFragment;

public final class BookmarkActivity extends BaseActivity {


    @Override
    public int getLayoutResId() { return R.layout.b3; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrozo.business.bookmark.activity.BookmarkActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        // After recreation the manager restores the earlier fragment under its tag, so looking it
        // up first keeps that instance and its state instead of building a fresh one.
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("fragment");
        if(fragment == null) {
            fragment =new BookmarkFragment();
            Intent intent = this.getIntent();
            // getExtras returns null when the intent carries no extras, which leaves the fragment
            // without arguments.
            fragment.setArguments(intent.getExtras());
        }
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.iu, fragment, "fragment");
        transaction.commit();
        ActivityAgent.onTrace("com.fenrozo.business.bookmark.activity.BookmarkActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        // Begin (true) and end (false) trace markers bracket the superclass call for the APM
        // agent.
        ActivityAgent.onTrace("com.fenrozo.business.bookmark.activity.BookmarkActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.bookmark.activity.BookmarkActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.bookmark.activity.BookmarkActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
