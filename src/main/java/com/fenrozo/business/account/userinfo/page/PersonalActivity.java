/*
 * Hosts the personal-info screens in container R.id.vp: onCreate shows a PersonalDetailFragment
 * and switchFragment later replaces it, pushing each change on the back stack. Image results for
 * request codes 1001 and 1002 become a URI string handed to PersonalPhotoProcessFragment, updating
 * the one on screen or pushing a new one. For 1002 the image comes from selectPhotoPath, which
 * must be set through setSelectPhotoPath before that result arrives. Back presses go first to the
 * current BaseFragment, and the activity finishes only if it does not handle them; other request
 * codes go to the first attached fragment.
 */
package com.fenrozo.business.account.userinfo.page;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import tracking.report.EventReporter;
import app.homework.solve.R;
import app.base.page.BaseActivity;
import app.base.page.BaseFragment;
import app.picker.media.LocalPickerMedia;
import app.account.personal.PersonalDetailFragment;
import app.account.personal.PersonalPhotoProcessFragment;
import app.view.effect.ViewUtils;
import tracking.page.PageInfo;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.fenrozo.business.account.userinfo.lifecycle.CustomLifeObserver;

import java.io.File;

public final class PersonalActivity extends BaseActivity {
    /**
     * Read when request 1002 returns; reset to "" when that result is not OK or the file is
     * missing, and on a non-OK 1001 result.
     */
    public String selectPhotoPath = "";

    /**
     * Replaces whatever R.id.vp holds and records the transaction on the back stack without a
     * name; commit schedules it rather than running it at once.
     */
    public final void switchFragment(Fragment fragment) {
        Logger.i("account-PersonalActivity", "switchFragment, fragment:" + fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ViewUtils.setupTransaction(transaction);
        transaction.replace(R.id.vp, fragment, null);
        transaction.addToBackStack((String) null);
        transaction.commit();
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        // The true and false onTrace calls bracket the whole of onCreate, including the fragment
        // setup.
        ActivityAgent.onTrace("com.fenrozo.business.account.userinfo.page.PersonalActivity", "onCreate", true);
        super.onCreate(bundle);
        Logger.i("account-PersonalActivity", "onCreate");
        // Added during onCreate so the observer still receives this activity's ON_CREATE and
        // starts a user data fetch.
        getLifecycle().addObserver(new CustomLifeObserver());
        EventReporter.attach(this);
        // Only on first creation; after recreation the fragment manager restores the saved
        // fragment, and a new replace would discard it. This first replace is not put on the back
        // stack.
        if (bundle == null) {
            PersonalDetailFragment personalDetailFragment = new PersonalDetailFragment();
            Logger.i("account-PersonalActivity", "initContent, fragment:" + personalDetailFragment);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.vp, personalDetailFragment, null);
            transaction.commit();
        }
        ActivityAgent.onTrace("com.fenrozo.business.account.userinfo.page.PersonalActivity", "onCreate", false);
    }

    @Override // android.app.Activity
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.account.userinfo.page.PersonalActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.account.userinfo.page.PersonalActivity", "onResume", false);
    }

    @Override // android.app.Activity
    public void onStart() {
        super.onStart();
        Logger.i("account-PersonalActivity", "onStart");
    }

    @Override // android.app.Activity
    public void onStop() {
        super.onStop();
        Logger.i("account-PersonalActivity", "onStop");
    }

    @Override // android.app.Activity
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.account.userinfo.page.PersonalActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override // app.base.page.BaseActivity
    public int getLayoutResId() {
        return R.layout.ao;
    }

    public final void setSelectPhotoPath(String selectPhotoPath) {
        this.selectPhotoPath = selectPhotoPath;
    }

    @Override
    public PageInfo getPageInfo() {
        return null;
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.vp);
        Logger.d("account-PersonalActivity", "fragment:" + fragment);
        boolean handled = false;
        if (fragment != null) {
            // Only a BaseFragment can consume the back press; a null or other fragment falls
            // through to finish().
            BaseFragment baseFragment = (BaseFragment) (!(fragment instanceof BaseFragment) ? null : fragment);
            if (baseFragment != null) {
                handled = baseFragment.onBackPressed();
            }
        }
        Logger.i("account-PersonalActivity", "onBackPressed, result:" + handled);
        if (handled) {
            return;
        }
        // super.onBackPressed() is not called, so entries pushed by switchFragment are not popped
        // here; an unhandled back press closes the whole activity.
        finish();
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String uri;
        Bundle extras = null;
        super.onActivityResult(requestCode, resultCode, intent);
        // 1001 is a gallery pick. Any result code other than RESULT_OK clears selectPhotoPath
        // and is only logged.
        if (requestCode == 1001) {
            LocalPickerMedia localPickerMedia = null;
            if (resultCode == Activity.RESULT_OK) {
                Uri data;
                // A missing intent or data URI leaves localPickerMedia null, which the next check
                // turns into a null uri and an early return.
                if (intent != null && (data = intent.getData()) != null) {
                    localPickerMedia = new LocalPickerMedia(data, null, null, 6);
                }
                if (localPickerMedia == null || localPickerMedia.localUri == null) {
                    uri = null;
                } else {
                    uri = localPickerMedia.localUri.toString();
                }
                Logger.i("account-PersonalActivity", "onGetFromLocalPicker, url:" + uri + ", width:" + (localPickerMedia == null ? null : localPickerMedia.width) + ", height:" + (localPickerMedia != null ? localPickerMedia.height : null));
                // An unusable result returns before any fragment change and leaves selectPhotoPath
                // unchanged.
                if (uri == null || uri.length() == 0) {
                    return;
                }
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.vp);
                // If the photo fragment is already showing it is updated in place instead of
                // pushing another; 2 is the value passed for 1001 results and 3 for 1002.
                if (fragment instanceof PersonalPhotoProcessFragment) {
                    ((PersonalPhotoProcessFragment) fragment).updateImage(uri, 2);
                    return;
                } else {
                    switchFragment(PersonalPhotoProcessFragment.Companion.newInstance(uri, 2));
                    return;
                }
            }
            this.selectPhotoPath = "";
            Logger.i("account-PersonalActivity", "onActivityResult, resultCode:" + resultCode + ", requestCode:" + requestCode);
            return;
        } else if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    extras = intent.getExtras();
                }
                // Read only for the log line; String.valueOf turns a missing extra into "null".
                String valueOf = String.valueOf(extras == null ? null : extras.get("output"));
                Logger.i("account-PersonalActivity", "onGetFromPhotoTake, url:" + valueOf + ", selectPhotoPath:" + this.selectPhotoPath);
                // The image is taken from selectPhotoPath, not from the returned intent; a missing
                // file clears the path and stops.
                if (!new File(this.selectPhotoPath).exists()) {
                    this.selectPhotoPath = "";
                    Logger.i("account-PersonalActivity", "onGetFromPhotoTake, file no exist");
                    return;
                } else if (this.selectPhotoPath.length() == 0) {
                    Logger.i("account-PersonalActivity", "onGetFromPhotoTake, selectPhotoPath invalid:" + this.selectPhotoPath);
                    return;
                } else {
                    String uri2 = Uri.fromFile(new File(this.selectPhotoPath)).toString();
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.vp);
                    if (fragment instanceof PersonalPhotoProcessFragment) {
                        ((PersonalPhotoProcessFragment) fragment).updateImage(uri2, 3);
                        return;
                    } else {
                        switchFragment(PersonalPhotoProcessFragment.Companion.newInstance(uri2, 3));
                        return;
                    }
                }
            } else {
                this.selectPhotoPath = "";
                Logger.i("account-PersonalActivity", "onActivityResult, resultCode:" + resultCode + ", requestCode:" + requestCode);
                return;
            }
        } else {
            // Forwarding goes only to index 0 of getFragments(); an empty list or a null entry
            // ends the call with nothing forwarded.
            if (!(getSupportFragmentManager().getFragments().size() > 0)) {
                return;
            }
            Fragment fragment = (Fragment) getSupportFragmentManager().getFragments().get(0);
            if (fragment == null) {
                return;
            }
            fragment.onActivityResult(requestCode, resultCode, intent);
            return;
        }
    }
}
