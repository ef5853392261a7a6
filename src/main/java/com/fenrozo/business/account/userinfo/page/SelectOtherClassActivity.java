/*
 * Shows a new ClassSelectFragment in container R.id.iu of layout R.layout.m1. Its lifecycle
 * overrides call the superclass and emit onTrace markers around that work.
 */
package com.fenrozo.business.account.userinfo.page;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.homework.solve.R;
import app.base.page.BaseActivity;
import app.account.personal.ClassSelectFragment;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;

public final class SelectOtherClassActivity extends BaseActivity {
    /**
     * The returned layout must contain R.id.iu, the container onCreate fills with
     * ClassSelectFragment.
     */
    @Override // app.base.page.BaseActivity
    public int getLayoutResId() {
        return R.layout.m1;
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        // This trace opens before super.onCreate and closes after the transaction, covering
        // fragment creation.
        ActivityAgent.onTrace("com.fenrozo.business.account.userinfo.page.SelectOtherClassActivity", "onCreate", true);
        super.onCreate(bundle);
        // A new fragment is built on first creation only; on recreation the fragment manager
        // restores the existing one.
        if (bundle == null) {
            ClassSelectFragment classSelectFragment = new ClassSelectFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.iu, classSelectFragment);
            // Does not throw if called after state saving, at the risk that the change is lost on
            // restore; the transaction runs later, not within this call.
            transaction.commitAllowingStateLoss();
        }
        ActivityAgent.onTrace("com.fenrozo.business.account.userinfo.page.SelectOtherClassActivity", "onCreate", false);
    }

    @Override // android.app.Activity
    public void onResume() {
        // onTrace true and false here bracket just the superclass onResume.
        ActivityAgent.onTrace("com.fenrozo.business.account.userinfo.page.SelectOtherClassActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.account.userinfo.page.SelectOtherClassActivity", "onResume", false);
    }

    @Override // android.app.Activity
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.account.userinfo.page.SelectOtherClassActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
