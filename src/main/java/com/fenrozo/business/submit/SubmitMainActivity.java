package com.fenrozo.business.submit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.upload.IOptimizeUploadService;

import app.homework.solve.R;
import app.base.page.ActivityResult;
import app.base.page.BaseActivity;
import app.base.page.BaseFragment;
import app.permission2.PermissionManager;
import app.search.submit.SearchCameraFragment;
import app.dialog.CropConfirmFragment;
import app.search.crop.PhotoCropFragment;
import app.camera.tracking.SubmitMonitor;
import app.camera.permission.CameraPermissionFragment;
import app.solve.tip.HorizontalTip;
import app.solve.tip.SubmitSearchFragment;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.base.BaseApplication;
import app.service.registry.ServiceRegistry;
import app.util3.CommonUtils;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Activity for the submit flow.
 * Hosts the current fragment in R.id.a2l and handles navigation and lifecycle.
 */
public final class SubmitMainActivity extends BaseActivity {
    /**
     * Built in onCreate from the R.id.lx view and null until then.
     */
    public HorizontalTip viewHelper;

    // Callback invoked when an activity started through activityResultLauncher returns a result
    public Function1<? super ActivityResult, Unit> activityResultCallback;

    /**
     * Created lazily by findCachedView and keyed by view id.
     */
    public HashMap<Integer, View> viewCache;

    /**
     * Launches an external activity and keeps the callback for its result.
     */
    public final Function3<Intent, Integer, Function1<? super ActivityResult, Unit>, Unit> activityResultLauncher;

    public SubmitMainActivity() {
        // The callback is stored before the launch so that onActivityResult can pass the result to
        // it. If no activity matches the intent, only an error is reported and the stored callback
        // stays set.
        activityResultLauncher = (intent, requestCode, callback) -> {
            activityResultCallback = callback;
            try {
                startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                CommonUtils.reportUnexpectedMessage("no activity to handle image/*");
            }
            return Unit.INSTANCE;
        };
    }

    @Override
    public int getLayoutResId() {
        return R.layout.jv;
    }

    public final Function3<Intent, Integer, Function1<? super ActivityResult, Unit>, Unit> getActivityResultLauncher() {
        return activityResultLauncher;
    }

    public final HorizontalTip getViewHelper() {
        return viewHelper;
    }

    @Override
    public void onBackPressed() {
        // The top fragment gets the first chance. super.onBackPressed runs only when there is no
        // BaseFragment or when it returns false.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.a2l);
        BaseFragment baseFragment = currentFragment instanceof BaseFragment ? (BaseFragment) currentFragment : null;
        if (baseFragment == null || !baseFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // True when the crop confirm or photo crop fragment is showing
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.a2l);
        // Reaching either crop screen counts as a finished submit for the statistics stored below.
        boolean isCroppingFragmentActive =
                currentFragment instanceof CropConfirmFragment || currentFragment instanceof PhotoCropFragment;

        // All submit statistics live in "default_sp". SubmitServiceImpl reads
        // first_submit_not_finish and last_submit_finished from the same repo.
        KevaRepo kevaRepo = KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp");

        if (isCroppingFragmentActive) {
            // Exit transition when cropping was active
            setDelayOverrideTransition(true);
            overridePendingTransition(R.anim.ap, R.anim.as);

            kevaRepo.keva.storeBoolean("first_submit_not_finish", false);

            // A missing key reads as 0, so the first finished submit stores 1.
            int finishCount = kevaRepo.keva.getInt("submit_finish_count", 0) + 1;
            kevaRepo.keva.storeInt("submit_finish_count", finishCount);
        } else {
            // Flag when the first use ends without reaching the crop step
            int useCount = kevaRepo.keva.getInt("submit_use_count", 0);
            kevaRepo.keva.storeBoolean("first_submit_not_finish", useCount == 1);
        }

        // This is written on every finish, so it reflects only the most recent visit.
        kevaRepo.keva.storeBoolean("last_submit_finished", isCroppingFragmentActive);
        super.finish();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.submit.SubmitMainActivity", "onResume", true);
        super.onResume();
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.a2l);

        // Pick the initial fragment based on camera permission state
        boolean hasCameraPermission =
                PermissionManager.getInstance().isPermissionGranted(this, "android.permission.CAMERA");

        // Reinitialize if there is no fragment, or the search fragment is shown without camera permission
        boolean needsReinitialize = currentFragment == null
                || (currentFragment instanceof SubmitSearchFragment && !hasCameraPermission);

        // This runs on every resume, not only after creation. If camera permission is revoked
        // while the search fragment shows, the permission fragment is added. If permission is
        // granted while the permission fragment shows, nothing switches back here.
        if (needsReinitialize) {
            Logger.d("submit-MainActivity", "initFragment");

            // add keeps any existing fragment in R.id.a2l, and findFragmentById then returns the
            // newest one. The commit is applied asynchronously.
            BaseFragment newFragment = hasCameraPermission
                    ? SubmitSearchFragment.factory.create(false)
                    : CameraPermissionFragment.factory.newInstance(true);

            // Add the chosen fragment
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.a2l, newFragment, null)
                    .commit();
        }
        ActivityAgent.onTrace("com.fenrozo.business.submit.SubmitMainActivity", "onResume", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each onTrace call with true at entry is paired with one with false at exit.
        ActivityAgent.onTrace("com.fenrozo.business.submit.SubmitMainActivity", "onCreate", true);
        // Set transition animation type
        setActivityTransType(2);
        super.onCreate(savedInstanceState);

        applyWindowFlags();
        Logger.d("submit-MainActivity", "onCreate");

        EventReporter.report(this);
        EventReporter.report(this, 1);

        // Keep screen on during submit flow
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Initialize view helper for horizontal tip
        viewHelper = new HorizontalTip(this, findCachedView(R.id.lx));

        // Count submit page uses
        KevaRepo kevaRepo = KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp");
        // The count rises on every onCreate, so a recreated activity counts again. finish reads it
        // to set first_submit_not_finish.
        int useCount = kevaRepo.keva.getInt("submit_use_count", 0) + 1;
        kevaRepo.keva.storeInt("submit_use_count", useCount);

        ServiceRegistry.getService(IOptimizeUploadService.class).preLoadAuth();
        ActivityAgent.onTrace("com.fenrozo.business.submit.SubmitMainActivity", "onCreate", false);
    }

    /**
     * Replaces the shown fragment with a search fragment created with the given flag.
     */
    public final void replaceFragment(boolean isSearchUsed) {
        // The fragment replaces whatever is in the container, so earlier fragments are removed.
        SubmitSearchFragment newFragment = SubmitSearchFragment.factory.create(isSearchUsed);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.a2l, newFragment, null)
                .commit();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.submit.SubmitMainActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A missing view is stored as null and looked up again on the next call.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // activityResultCallback is cleared once it receives a result, so later results go to
        // SearchCameraFragment unless a new callback is set.
        Function1<? super ActivityResult, Unit> callback = activityResultCallback;
        if (callback != null) {
            activityResultCallback = null;
            callback.invoke(new ActivityResult(resultCode, data));
        } else {
            // Forward result to fragment if it's a SearchCameraFragment
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.a2l);
            if (currentFragment instanceof SearchCameraFragment) {
                ((SearchCameraFragment) currentFragment).handleIncomingIntent(new ActivityResult(resultCode, data));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is cleared before the monitor is released.
        SubmitMonitor.Companion.getInstance().setListener((TrackHandler) null);
        SubmitMonitor.Companion.release();
    }
}
