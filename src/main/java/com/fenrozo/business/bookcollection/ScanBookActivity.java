/*
 * Hosts the book scanning flow. On creation it places a ScanFragment tagged camera in container
 * R.id.iu and passes it the launching intent's extras. When request 1001 returns OK, it either
 * pushes a ScanImageFragment tagged gallery onto the back stack with the picked image uri, or
 * reuses the existing gallery fragment to show the new image. Most lifecycle overrides report
 * begin and end trace calls to ActivityAgent around the base behaviour.
 */
package com.fenrozo.business.bookcollection;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.homework.solve.R;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;

import app.base.page.BaseActivity;
import app.scanner.result.ScanFragment;
import app.scanner.result.ScanImageFragment;
import tracking.page.PageInfo;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class ScanBookActivity extends BaseActivity {
    @Override
    public String enterEventName() {
        return "page_show";
    }

    @Override
    public PageInfo getPageInfo() {
        // Page info is created once and stored through setCurPageInfo, so later calls return the
        // same object.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("book_upload_scan"));
        }
        return getCurPageInfo();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ay;
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.bookcollection.ScanBookActivity", "onCreate", true);
        setActivityTransType(2);
        super.onCreate(bundle);
        applyWindowFlags();
        ScanFragment fragment = new ScanFragment();
        // The camera fragment gets the same extras the caller put on the launch intent.
        fragment.setArguments(getIntent().getExtras());
        FragmentManager fragmentManager = getSupportFragmentManager();
        // If there is no fragment manager, the camera fragment is not added.
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.iu, fragment, "camera");
            transaction.commit();
        }
        ActivityAgent.onTrace("com.fenrozo.business.bookcollection.ScanBookActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.bookcollection.ScanBookActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.bookcollection.ScanBookActivity", "onResume", false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request 1001 with RESULT_OK is handled; cancelled or other results are
        // ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // A fragment tagged gallery that isn't a ScanImageFragment is treated as absent.
            Fragment child = getSupportFragmentManager().findFragmentByTag("gallery");
            Uri uri = null;
            if (!(child instanceof ScanImageFragment)) {
                child = null;
            }
            ScanImageFragment scanImageFragment = (ScanImageFragment) child;
            if (scanImageFragment == null) {
                ScanImageFragment fragment = new ScanImageFragment();
                // The gallery fragment reuses the launch extras bundle with the picked uri and a
                // failure tip added; if the activity has no extras, the fragment gets null
                // arguments and no uri.
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    if (intent != null) {
                        uri = intent.getData();
                    }
                    bundle.putParcelable("uri", uri);
                    bundle.putString("fail_tip", getString(R.string.a57));
                }
                fragment.setArguments(bundle);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.iu, fragment, "gallery");
                // Because the replace goes on the back stack, Back pops it and restores the camera
                // fragment.
                transaction.addToBackStack((String) null);
                transaction.commit();
                return;
            }
            if (intent != null) {
                uri = intent.getData();
            }
            // An existing gallery fragment just shows the new uri, which is null when the result
            // carried no intent.
            scanImageFragment.showImage(uri);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrozo.business.bookcollection.ScanBookActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }
}
