package com.fenrozo.business.practice.common.select;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;

import app.base.ui.binding.BaseBindingActivity;
import app.zenrilio.select.ui.ZenriLioSelectFragment;

import androidx.fragment.app.FragmentTransaction;

/**
 * Hosts ZenriLioSelectFragment in the iu container and passes the intent extras to it as
 * arguments.
 */
public final class ZenriLioSelectActivity extends BaseBindingActivity {
    @Override // app.base.ui.binding.BaseBindingActivity
    public int getLayoutResId() {
        return app.homework.solve.R.layout.h1;
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.practice.common.select.ZenriLioSelectActivity", "onCreate", true);
        super.onCreate(bundle);
        // A new fragment is created and added only on first creation; on recreation the fragment
        // manager restores the existing one. There is no tag and no
        // lookup for an existing one, unlike the bookmark page.
        if (bundle == null) {
            Fragment zenriLioSelectFragment = new ZenriLioSelectFragment();
            zenriLioSelectFragment.setArguments(getIntent().getExtras());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(app.homework.solve.R.id.iu, zenriLioSelectFragment);
            transaction.commit();
        }
        // The end trace follows the commit call, so the trace covers adding the fragment.
        ActivityAgent.onTrace("com.fenrozo.business.practice.common.select.ZenriLioSelectActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.practice.common.select.ZenriLioSelectActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.practice.common.select.ZenriLioSelectActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.practice.common.select.ZenriLioSelectActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
