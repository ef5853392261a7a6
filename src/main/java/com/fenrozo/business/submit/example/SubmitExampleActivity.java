/*
 * Hosts a single search fragment in a page that keeps the screen on. onCreate sets the transition
 * type before the base setup, reports the page to EventReporter, then places a SearchFragment,
 * given this activity's intent extras, into the container R.id.a2l. finish checks which fragment
 * currently fills that container and, for the crop-loading or image-search fragments, sets a
 * custom exit animation before finishing; back presses take the same finish path.
 */
package com.fenrozo.business.submit.example;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;

import app.homework.solve.R;

import app.base.page.BaseActivity;
import app.homework.cropload.CropLoadingFragment;
import app.homework.cropload.ImageSearchFragment;
import app.homework.cropload.SearchFragment;
import tracking.report.EventReporter;

public final class SubmitExampleActivity extends BaseActivity {
    @Override public int getLayoutResId() {
        return R.layout.jv;
    }

    @SuppressWarnings("MagicNumber") @Override public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrozo.business.submit.example.SubmitExampleActivity", "onCreate", true);
        // Called before super.onCreate, so the value is already in place when the base setup runs.
        setActivityTransType(2);
        super.onCreate(savedInstanceState);
        applyWindowFlags();
        EventReporter.report(this);
        EventReporter.report(this, 1);
        // Keep the screen on while this page is shown
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Fragment fragment = SearchFragment.factory.create();
        // The launching intent's extras are handed over as they are; getExtras gives null when the
        // intent carries none.
        fragment.setArguments(getIntent().getExtras());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace rather than add, so any fragment already in the container, such as one restored
        // from saved state, is removed first.
        fragmentTransaction.replace(R.id.a2l, fragment, null);
        fragmentTransaction.commit();
        ActivityAgent.onTrace("com.fenrozo.business.submit.example.SubmitExampleActivity", "onCreate", false);
    }

    @Override public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.submit.example.SubmitExampleActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.submit.example.SubmitExampleActivity", "onResume", false);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.submit.example.SubmitExampleActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override public void finish() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.a2l);
        // The double negation reduces to "the fragment is a CropLoadingFragment or an
        // ImageSearchFragment"; a null or any other fragment skips the custom animation.
        if (!(!(fragment instanceof CropLoadingFragment) && !(fragment instanceof ImageSearchFragment))) {
            setDelayOverrideTransition(true);
            overridePendingTransition(R.anim.ap, R.anim.as);
        }
        // Runs after the flag and animation pair are set, so they are in place when the activity
        // closes.
        super.finish();
    }

    @Override public void onBackPressed() {
        // Back goes through finish, so it gets the same exit-animation choice as a normal close.
        finish();
    }


}
