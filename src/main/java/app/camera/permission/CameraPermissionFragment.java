/*
 * Guides the user to grant the camera permission and, once it is granted, tells a hosting
 * SubmitMainActivity to swap in its next fragment. onStart reads the current grant and decides
 * whether onResume should request it. A denial runs checkPermissionResult, which shows either a
 * rationale dialog that retries or a settings dialog that opens the system app-details page and
 * sets waitingForPermission, so the next onResume checks again. The four boolean flags survive
 * recreation through onSaveInstanceState and onCreate, and each step reports photo_authority_apply
 * or photo_authority_result events.
 */
package app.camera.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.base.page.BaseFragment;
import app.permission2.PermissionListener;
import app.permission2.PermissionManager;
import app.permission2.PermissionUtils;
import app.camera.tracking.SubmitMonitor;
import app.util.DisplayHelper;
import app.homework.dialog.ConfirmDialog;
import app.homework.solve.R;
import tracking.report.EventReporter;

import com.fenrozo.business.submit.SubmitMainActivity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import tracking.page.PageInfo;
import tracking.page.TrackEvent;

public final class CameraPermissionFragment extends BaseFragment {

    public static final Factory factory;
    /**
     * Stays true until the first request is answered or reported. It gates the one-time
     * photo_authority_apply report in the callback and in checkPermissionResult, and
     * requestCameraPermission reports apply up front only once it is false.
     */
    public boolean firstRequest;
    /**
     * Refreshed in every onStart from PermissionManager; onResume uses it to choose between
     * reporting a grant, requesting again, or notifying the host.
     */
    public boolean hasCameraPermission;
    /**
     * Passed to every requestCameraPermission call; grants go to onPermissionGranted and denials
     * to checkPermissionResult.
     */
    public final PermissionListener permissionCallback;
    /**
     * Set while a rationale or settings dialog is showing and cleared by each button. While it is
     * non-null, onStart leaves requestOnResume false, so no new request is stacked over the
     * dialog.
     */
    public ConfirmDialog permissionDialog;
    /**
     * Set by onStart when the permission is missing and no dialog is open; onResume consumes it
     * and fires at most one request per resume.
     */
    public boolean requestOnResume;
    /**
     * Set only after the app-details settings screen was started, so the onResume that follows the
     * user's return checks the grant again.
     */
    public boolean waitingForPermission;
    /**
     * Lazy id-to-View map, filled by _$_findCachedViewById and emptied in onDestroyView.
     */
    public HashMap viewCache;

    public CameraPermissionFragment() {
        firstRequest = true;
        requestOnResume = true;
        permissionCallback = new PermissionListener() {
            @Override
            public void onAllPermissionsGranted() {
                // Only the first answered request reports photo_authority_apply here; the flag is
                // cleared so later grants skip it.
                if (CameraPermissionFragment.this.firstRequest) {
                    CameraPermissionFragment.this.firstRequest = false;
                    EventReporter.report(CameraPermissionFragment.this, TrackEvent.create("photo_authority_apply"));
                }
                CameraPermissionFragment.this.onPermissionGranted();
            }

            @Override
            public void onPermissionDenied(String permission) {
                // The denied permission name is not used; the check inside always looks at the
                // camera permission.
                CameraPermissionFragment.this.checkPermissionResult();
            }
        };
    }

    /**
     * Does nothing when there is no fragment manager or its state is already saved, because
     * showing a dialog after state save would throw.
     */
    public final void showSettingsDialog() {
        FragmentManager fragmentManager = this.getFragmentManager();
        if (fragmentManager != null) {
            if (fragmentManager.isStateSaved()) {
                fragmentManager = null;
            }

            if (fragmentManager != null) {
                final ConfirmDialog dialog = new ConfirmDialog();
                // Back presses and outside taps cannot close it, so it only goes away through a
                // button handler, which clears permissionDialog.
                dialog.setCancelable(false);
                ConfirmDialog.setMessage$default(dialog, null, Integer.valueOf(R.string.ht), null, 5);
                ConfirmDialog.setPositiveButton$default(dialog, Integer.valueOf(R.string.hw), null, new Function1() {
                    @Override
                    public Object invoke(Object clicked) {
                        // Plain dismiss is skipped after state save because it would then throw.
                        if (!dialog.isStateSaved()) {
                            dialog.dismiss();
                        }

                        CameraPermissionFragment.this.permissionDialog = null;

                        try {
                            Activity activity = dialog.getActivity();
                            if (activity != null) {
                                StringBuilder builder = new StringBuilder();
                                Activity current = dialog.getActivity();
                                // Builds a URI of the form package:<package name>, so the settings
                                // intent opens this app's own detail page.
                                Uri uri = Uri.parse(builder.append("package:").append(current.getPackageName()).toString());
                                activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri));
                                // Set only after startActivity returned, so a failed launch,
                                // caught below, does not make onResume expect a return from
                                // settings.
                                CameraPermissionFragment.this.waitingForPermission = true;
                            }
                        } catch (Throwable e) {
                            // Opening the app settings is best effort.
                        }

                        // Reported whether or not the settings page could be opened.
                        EventReporter.report(CameraPermissionFragment.this, TrackEvent.create("photo_authority_apply"));
                        return Unit.INSTANCE;
                    }
                }, 2);
                ConfirmDialog.setNegativeButton$default(dialog, Integer.valueOf(R.string.hu), null, new Function1() {
                    @Override
                    public Object invoke(Object clicked) {
                        if (!dialog.isStateSaved()) {
                            dialog.dismiss();
                        }

                        CameraPermissionFragment.this.permissionDialog = null;
                        // Declining closes the whole host activity, not just this fragment.
                        CameraPermissionFragment.this.finishActivity();
                        return Unit.INSTANCE;
                    }
                }, 2);
                // Stored before show, so an onStart that runs while the dialog is up sees that a
                // dialog is pending.
                this.permissionDialog = dialog;
                dialog.show(fragmentManager, "");
            }
        }

    }

    public final void showRationaleDialog() {
        FragmentManager fragmentManager = this.getFragmentManager();
        if (fragmentManager != null) {
            if (fragmentManager.isStateSaved()) {
                fragmentManager = null;
            }

            if (fragmentManager != null) {
                final ConfirmDialog dialog = new ConfirmDialog();
                dialog.setCancelable(false);
                ConfirmDialog.setMessage$default(dialog, null, Integer.valueOf(R.string.ht), null, 5);
                ConfirmDialog.setPositiveButton$default(dialog, Integer.valueOf(R.string.ho), null, new Function1() {
                    @Override
                    public Object invoke(Object clicked) {
                        // dismissAllowingStateLoss does not throw after state save, unlike the
                        // checked dismiss in the settings dialog.
                        dialog.dismissAllowingStateLoss();
                        CameraPermissionFragment.this.permissionDialog = null;
                        // Retries through the shared permissionCallback, so a second denial comes
                        // back to checkPermissionResult and may now lead to the settings dialog.
                        CameraPermissionFragment.this.requestCameraPermission();
                        return Unit.INSTANCE;
                    }
                }, 2);
                ConfirmDialog.setNegativeButton$default(dialog, Integer.valueOf(R.string.hu), null, new Function1() {
                    @Override
                    public Object invoke(Object clicked) {
                        dialog.dismissAllowingStateLoss();
                        CameraPermissionFragment.this.permissionDialog = null;
                        CameraPermissionFragment.this.finishActivity();
                        return Unit.INSTANCE;
                    }
                }, 2);
                this.permissionDialog = dialog;
                dialog.show(fragmentManager, "");
            }
        }

    }

    /**
     * No-op once the fragment is detached and getActivity returns null.
     */
    public final void finishActivity() {
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    /**
     * Runs after a denial. If shouldShowRationale is true, the rationale dialog is shown and
     * result 0 is reported. If it is false, as after a permanent denial, the settings dialog is
     * shown and result 2 is reported.
     */
    public final void checkPermissionResult() {
        if (this.getActivity() != null) {
            FragmentActivity activity = this.getActivity();

            if (PermissionUtils.shouldShowRationale(activity, "android.permission.CAMERA")) {
                this.showRationaleDialog();
                if (this.firstRequest) {
                    this.firstRequest = false;
                    EventReporter.report(this, TrackEvent.create("photo_authority_apply"));
                }

                TrackEvent resultEvent = TrackEvent.create("photo_authority_result");
                resultEvent.putInt("result", 0);
                EventReporter.report(this, resultEvent);
            } else {
                this.showSettingsDialog();
                // On the first request this branch only clears the flag and returns, so that first
                // denial sends neither an apply event nor a result event.
                if (this.firstRequest) {
                    this.firstRequest = false;
                    return;
                }

                TrackEvent resultEvent = TrackEvent.create("photo_authority_result");
                resultEvent.putInt("result", 2);
                EventReporter.report(this, resultEvent);
            }
        }

    }

    /**
     * For the first request the apply event is sent from the callback once the request is
     * answered; later requests report it here before asking.
     */
    public final void requestCameraPermission() {
        if (!this.firstRequest) {
            EventReporter.report(this, TrackEvent.create("photo_authority_apply"));
        }

        PermissionManager manager = PermissionManager.getInstance();
        FragmentActivity activity = this.getActivity();
        String[] permissions = new String[]{"android.permission.CAMERA"};
        manager.requestPermissions(activity, permissions, this.permissionCallback);
    }

    /**
     * Only a SubmitMainActivity host is told; under any other activity the grant leads to nothing
     * beyond the tracking events.
     */
    public final void notifySubmitPermission() {
        FragmentActivity activity = this.getActivity();
        Object submitActivity = activity instanceof SubmitMainActivity ? activity : null;
        if (submitActivity != null) {
            ((SubmitMainActivity) submitActivity).replaceFragment(true);
        }

    }

    public final void onPermissionGranted() {
        this.notifySubmitPermission();
        TrackEvent resultEvent = TrackEvent.create("photo_authority_result");
        resultEvent.putInt("result", 1);
        EventReporter.report(this, resultEvent);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns the cached view for id and looks it up under the root view on a miss; returns null
     * while no view exists. A lookup that finds nothing stores null, so the next call searches
     * again.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.k2;
    }

    @Override
    public PageInfo getPageInfo() {
        // Created on first use and reused afterwards for this fragment.
        if (this.getCurPageInfo() == null) {
            this.setCurPageInfo(PageInfo.create("camera_permission_tab"));
        }

        return this.getCurPageInfo();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // Paired with unregisterActivity in onDestroy.
            PermissionManager.getInstance().registerActivity(activity);
        }

        activity = this.getActivity();
        if (activity != null) {
            DisplayHelper.INSTANCE.applyStatusBarInset((FrameLayout) this._$_findCachedViewById(R.id.z4), activity);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The defaults match the field initialisers, so a fresh fragment requests on its first
        // resume and treats its next request as the first.
        if (savedInstanceState != null) {
            this.hasCameraPermission = savedInstanceState.getBoolean("has_camera_permission", false);
            this.firstRequest = savedInstanceState.getBoolean("first_request_permission", true);
            this.requestOnResume = savedInstanceState.getBoolean("request_permission_on_resume", true);
            this.waitingForPermission = savedInstanceState.getBoolean("wait_for_permission", false);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            PermissionManager.getInstance().unregisterActivity(activity);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // True only when the user is returning from the settings page opened by the settings
        // dialog.
        if (this.waitingForPermission) {
            this.waitingForPermission = false;
            // onStart has already refreshed hasCameraPermission, so a grant made in settings is
            // seen here. In that case the branch below reaches notifySubmitPermission, because
            // onStart left requestOnResume false.
            if (this.hasCameraPermission) {
                TrackEvent resultEvent = TrackEvent.create("photo_authority_result");
                resultEvent.putInt("result", 1);
                EventReporter.report(this, resultEvent);
            } else {
                // Cleared so that the general requestOnResume path below does not fire a second
                // request alongside this one.
                this.requestOnResume = false;
                // Uses its own listener instead of permissionCallback. firstRequest is neither
                // read nor changed here, and on a grant it reports result 0, apply and result 1 in
                // that order, then calls notifySubmitPermission directly.
                PermissionManager.getInstance().requestPermissions(this.getActivity(), new String[]{"android.permission.CAMERA"}, new PermissionListener() {
                    @Override
                    public void onAllPermissionsGranted() {
                        TrackEvent resultEvent = TrackEvent.create("photo_authority_result");
                        resultEvent.putInt("result", 0);
                        EventReporter.report(CameraPermissionFragment.this, resultEvent);
                        EventReporter.report(CameraPermissionFragment.this, TrackEvent.create("photo_authority_apply"));
                        resultEvent = TrackEvent.create("photo_authority_result");
                        resultEvent.putInt("result", 1);
                        EventReporter.report(CameraPermissionFragment.this, resultEvent);
                        CameraPermissionFragment.this.notifySubmitPermission();
                    }

                    @Override
                    public void onPermissionDenied(String permission) {
                        FragmentActivity activity = CameraPermissionFragment.this.getActivity();
                        if (activity != null) {
                            TrackEvent resultEvent;
                            // Same split as checkPermissionResult: if a rationale may still be
                            // shown, the rationale dialog follows; otherwise result 2 is reported
                            // and the settings dialog follows.
                            if (PermissionUtils.shouldShowRationale(activity, "android.permission.CAMERA")) {
                                resultEvent = TrackEvent.create("photo_authority_result");
                                resultEvent.putInt("result", 0);
                                EventReporter.report(CameraPermissionFragment.this, resultEvent);
                                EventReporter.report(CameraPermissionFragment.this, TrackEvent.create("photo_authority_apply"));
                                resultEvent = TrackEvent.create("photo_authority_result");
                                resultEvent.putInt("result", 0);
                                EventReporter.report(CameraPermissionFragment.this, resultEvent);
                                CameraPermissionFragment.this.showRationaleDialog();
                            } else {
                                resultEvent = TrackEvent.create("photo_authority_result");
                                resultEvent.putInt("result", 2);
                                EventReporter.report(CameraPermissionFragment.this, resultEvent);
                                CameraPermissionFragment.this.showSettingsDialog();
                            }
                        }

                    }
                });
            }
        }

        // Example: on a fresh start without the permission and with no dialog open, onStart sets
        // requestOnResume true, so the request runs here once and the flag is cleared. With the
        // permission already granted the flag is false, and the host is notified instead.
        if (this.requestOnResume) {
            this.requestOnResume = false;
            this.requestCameraPermission();
        } else if (this.hasCameraPermission) {
            this.notifySubmitPermission();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putBoolean("has_camera_permission", this.hasCameraPermission);
        outState.putBoolean("first_request_permission", this.firstRequest);
        outState.putBoolean("request_permission_on_resume", this.requestOnResume);
        outState.putBoolean("wait_for_permission", this.waitingForPermission);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Recomputed on every start, so a grant made outside the app while this screen was stopped
        // is seen.
        this.hasCameraPermission = PermissionManager.getInstance().isPermissionGranted(this.getActivity(), "android.permission.CAMERA");
        boolean shouldRequest;
        if (!this.hasCameraPermission) {
            // A showing dialog blocks a new request; its buttons decide the next step.
            shouldRequest = this.permissionDialog == null;
        } else {
            shouldRequest = false;
        }

        this.requestOnResume = shouldRequest;
        // Reported on every start, including returns from the settings page.
        SubmitMonitor.Companion.getInstance().onPermissionPageStart();
    }

    /**
     * Built once for the static factory field; the marker argument is ignored.
     */
    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {

        }

        public final CameraPermissionFragment newInstance(boolean showSwitchTab) {
            CameraPermissionFragment that = new CameraPermissionFragment();
            Bundle bundle = new Bundle();
            // Stored under show_switch_tab in the arguments bundle, which the framework keeps
            // across fragment recreation.
            bundle.putBoolean("show_switch_tab", showSwitchTab);
            that.setArguments(bundle);
            return that;
        }
    }

    static {
        factory = new Factory(null);

    }
}
