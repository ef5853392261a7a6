/*
 * Shows the fragment from PersonalSelectBoardFragment.factory.newInstance(false) in container
 * R.id.iu, with R.layout.m1 supplied through getLayoutResId. onCreate, onResume and
 * onWindowFocusChanged pass through to the superclass, wrapped in onTrace calls.
 */
package com.fenrozo.business.account.userinfo.page;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.homework.solve.R;
import app.base.page.BaseActivity;
import app.base.page.BaseFragment;
import app.account.personal.PersonalSelectBoardFragment;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;

public final class SelectBoardActivity extends BaseActivity {
    /**
     * R.layout.m1 must contain R.id.iu, the container that onCreate fills.
     */
    @Override // app.base.page.BaseActivity
    public int getLayoutResId() {
        return R.layout.m1;
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        // The true call before super and the false call after the fragment setup bracket the whole
        // of onCreate.
        ActivityAgent.onTrace("com.fenrozo.business.account.userinfo.page.SelectBoardActivity", "onCreate", true);
        super.onCreate(bundle);
        // A new fragment is built on first creation only; on recreation the fragment manager
        // restores the existing one.
        if (bundle == null) {
            BaseFragment fragment = PersonalSelectBoardFragment.factory.newInstance(false);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.iu, fragment);
            // commitAllowingStateLoss does not throw if state was already saved, at the cost that
            // this transaction can be lost on restore; it is scheduled, not run at once.
            transaction.commitAllowingStateLoss();
        }
        ActivityAgent.onTrace("com.fenrozo.business.account.userinfo.page.SelectBoardActivity", "onCreate", false);
    }

    @Override // android.app.Activity
    public void onResume() {
        // The trace pair here times only the superclass onResume.
        ActivityAgent.onTrace("com.fenrozo.business.account.userinfo.page.SelectBoardActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.account.userinfo.page.SelectBoardActivity", "onResume", false);
    }

    @Override // android.app.Activity
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.account.userinfo.page.SelectBoardActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
