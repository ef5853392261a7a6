/*
 * Process-wide coordinator for runtime permission requests, reached through getInstance().
 * requestPermissions registers a listener, answers unknown or already granted permissions at once,
 * and asks the system only for those not already in flight; the activity must pass the system's
 * answer to handleRequestPermissionsResult. That method turns failed checks into denials and, for
 * denials the system will no longer explain, may show a dialog offering settings or deny. Results
 * reach notifyListeners, directly or from a dialog button, which feeds the weakly held listeners,
 * drops the strong references and frees the permissions for new requests.
 */
package app.permission2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.homework.dialog.ConfirmDialog;
import app.homework.solve.R;

import app.permission.DefaultPermissionCallback;

import tracking.report.EventReporter;
import f.q.b.h.e.AppProfileMonitorProcess;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import tracking.page.TrackEvent;

/**
 * 请求权限管理类，单例模式
 */
public class PermissionManager {
    /**
     * Created on the first getInstance() call and reused after that.
     */
    public static PermissionManager instance;
    /**
     * Permissions that can lead to the settings dialog after a denial;
     * handleRequestPermissionsResult checks only the keys, and the text comes from
     * getRationaleMessage.
     */
    public static Map<String, Integer> permissionMessageIds = new HashMap();
    /**
     * Permissions currently asked of the system; a later request for one of them waits for that
     * answer instead of asking again, and notifyListeners removes them once answered.
     */
    public final Set<String> requestedPermissions = new HashSet(1);
    /**
     * Values of Manifest.permission's static fields, filled by the constructor; a name outside
     * this set is reported as NOT_FOUND and counted as granted by isPermissionGranted.
     */
    public final Set<String> knownPermissions = new HashSet(1);
    /**
     * The list notifyListeners iterates; entries are weak, so a listener's lifetime depends on the
     * strong list below and on its own holders.
     */
    public final List<WeakReference<PermissionListener>> permissionListeners = new ArrayList(1);
    /**
     * Keeps each registered listener reachable until notifyListeners clears the list.
     */
    public final List<PermissionListener> strongPermissionListeners = new ArrayList(1);
    /**
     * For each live entry, dispatchPermissionResult reports a camera result event; cleared entries
     * are skipped.
     */
    public final List<WeakReference<PermissionAware>> viewCallbacks = new ArrayList<>();
    public final Set<Activity> activeActivities;

    public PermissionManager() {
        // A set backed by a WeakHashMap, so registered activities are held weakly and drop out
        // once collected.
        this.activeActivities = Collections.newSetFromMap(new WeakHashMap());
        this.loadKnownPermissions();
    }


    /**
     * Not synchronized; the first call also builds knownPermissions through the constructor.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    /**
     * Reads every public static field of Manifest.permission. The receiver argument is ignored for
     * static fields, and a field that cannot be read adds null.
     */
    public final synchronized void loadKnownPermissions() {
        // 反射
        Field[] fields = Manifest.permission.class.getFields();
        int fieldCount = fields.length;

        for (int i = 0; i < fieldCount; ++i) {
            Field permissionField = fields[i];
            if (!java.lang.reflect.Modifier.isStatic(permissionField.getModifiers())) {
                continue;
            }
            String value = null;
            try {
                //获取field的value
                value = (String) permissionField.get("");
            } catch (IllegalAccessException e) {
            }

            this.knownPermissions.add(value);
        }

    }

    /**
     * Registered activities skip the rationale dialog in handleRequestPermissionsResult and get
     * plain results; null is ignored.
     */
    public synchronized void registerActivity(Activity activity) {
        if (activity != null) {
            this.activeActivities.add(activity);
        }

    }

    public synchronized void unregisterActivity(Activity activity) {
        if (activity != null) {
            this.activeActivities.remove(activity);
        }

    }

    /**
     * 删除监听器
     */
    public final synchronized void removeListener(PermissionListener permissionListener) {
        // Also prunes weak entries whose listener has already been collected.
        Iterator iterator = this.permissionListeners.iterator();

        while (iterator.hasNext()) {
            WeakReference listener = (WeakReference) iterator.next();
            if (listener.get() == permissionListener || listener.get() == null) {
                iterator.remove();
            }
        }


        // Removes every strong entry for this listener, matching by identity.
        Iterator it = this.strongPermissionListeners.iterator();

        while (it.hasNext()) {
            PermissionListener requestListener = (PermissionListener) it.next();
            if (requestListener == permissionListener) {
                it.remove();
            }
        }

    }

    /***
     * 添加监听器
     *
     * @param permissions 权限支持列表
     * @param permissionListener 监听器
     */
    public final synchronized void addListener(String[] permissions, PermissionListener permissionListener) {
        // The listener goes into both lists; a null listener adds nothing, and the request then
        // runs without callbacks.
        if (permissionListener != null) {
            permissionListener.addPendingPermissions(permissions);
            this.strongPermissionListeners.add(permissionListener);
            //防止内存泄漏
            this.permissionListeners.add(new WeakReference(permissionListener));
        }
    }

    /**
     * 请求权限
     */
    public synchronized void requestPermissions(Activity activity, String[] permissions, PermissionListener permissionListener) {
        if (activity != null) {
            try {
                //将监听器添加到观察者列表
                this.addListener(permissions, permissionListener);

                int permissionLen;
                // Below API 23 permissions are granted at install time, so each one is only
                // checked and reported, without asking the system.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    permissionLen = permissions.length;

                    //遍历权限列表，处理回调
                    for (int i = 0; i < permissionLen; i++) {
                        String permission = permissions[i];
                        if (permissionListener != null) {
                            try {
                                PermissionState state;
                                if (!this.knownPermissions.contains(permission)) {
                                    // Unknown names are reported as NOT_FOUND, which finishes the
                                    // listener like a grant once nothing else is pending.
                                    state = PermissionState.NOT_FOUND;
                                } else {
                                    // Status 0 is PERMISSION_GRANTED; any other code counts as
                                    // denied.
                                    state = PermissionUtils.getPermissionStatus(activity, permission) != 0 ? PermissionState.DENIED : PermissionState.GRANTED;
                                }

                                //回调处理权限列表的权限状况，如果有一个已完成，直接跳出
                                if (permissionListener.handlePermissionState(permission, state)) {
                                    break;
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The listener is removed whether or not it reached a final callback, so
                    // results for it end here.
                    this.removeListener(permissionListener);
                    return;
                }

                //M以上API

                ArrayList permissionList = new ArrayList(permissions.length);
                // Set when a missing permission is already being asked for by an earlier call; the
                // listener then stays registered to get that call's answer through
                // notifyListeners.
                boolean waitingForInFlight = false;
                permissionLen = permissions.length;

                // Each name is classified as unknown, missing or granted; unknown and granted ones
                // are answered at once, and missing ones are asked for unless already in flight.
                // Example: CAMERA granted and RECORD_AUDIO missing give one GRANTED callback that
                // returns false, then a system request for RECORD_AUDIO alone.
                for (int i = 0; i < permissionLen; i++) {
                    String permission = permissions[i];
                    PermissionState state;
                    //当前权限不在支持列表，直接回调
                    if (!this.knownPermissions.contains(permission)) {
                        if (permissionListener != null) {
                            state = PermissionState.NOT_FOUND;
                            permissionListener.handlePermissionState(permission, state);
                        }
                        //当前权限没有授权，添加到权限列表
                    } else if (!this.isPermissionGranted(activity, permission)) {
                        if (!this.requestedPermissions.contains(permission)) {
                            permissionList.add(permission);
                        } else {
                            waitingForInFlight = true;
                        }
                        //已授权，回调处理
                    } else if (permissionListener != null) {
                        state = PermissionState.GRANTED;
                        permissionListener.handlePermissionState(permission, state);
                    }
                }

                //没有未授权的权限，移除监听器
                if (permissionList.isEmpty()) {
                    // With nothing to ask and nothing in flight, every name was answered above, so
                    // the listener is dropped.
                    if (!waitingForInFlight) {
                        this.removeListener(permissionListener);
                    }
                } else {
                    // Marking these names as requested makes later calls for the same names wait
                    // for this answer.
                    String[] requestPermissions = (String[]) permissionList.toArray(new String[permissionList.size()]);
                    //权限全部更新为已申请
                    this.requestedPermissions.addAll(permissionList);
                    // All requests share request code 1; an activity implementing
                    // PermissionRequestCallback learns it first, and the system's answer must be
                    // routed back to handleRequestPermissionsResult.
                    int requestCode = 1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //通知回掉，权限申请开始
                        if (activity instanceof PermissionRequestCallback) {
                            ((PermissionRequestCallback) activity).validateRequestPermissionsRequestCode(requestCode);
                        }
                        activity.requestPermissions(requestPermissions, requestCode);

                    } else if (activity instanceof PermissionUtils.RequestPermissionsResultListener) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new PermissionResultDispatcher(requestPermissions, activity, requestCode));
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Handles the system's answer to a request; grantResults is changed in place, so the caller's
     * array and every later step see the adjusted results.
     */
    public synchronized void handleRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        try {
            List rationalePermissions = new ArrayList(3);
            int permissionLength = permissions.length;

            int index;
            //被拒绝或未通过额外检查的权限都按拒绝处理
            for (index = 0; index < permissionLength; index++) {
                String permission = permissions[index];
                if (grantResults[index] == PackageManager.PERMISSION_DENIED || AppProfileMonitorProcess.isEnabled() && !GestureAdapter.checkPermission(activity, permission)) {
                    // Rewriting the entry makes listeners see a failed extra check as a plain
                    // denial.
                    if (grantResults[index] != PackageManager.PERMISSION_DENIED) {
                        grantResults[index] = PackageManager.PERMISSION_DENIED;
                    }
                    //判断是否有权限请求过
                    if (!PermissionUtils.shouldShowRationale(activity, permission)) {
                        // Collected permissions are denials the system will no longer explain,
                        // which includes every denial below API 23, and that also have an entry in
                        // permissionMessageIds.
                        if (permissionMessageIds.containsKey(permission)) {
                            rationalePermissions.add(permission);
                        }
                    }
                }
            }

            // The dialog path needs a collected permission, an unregistered activity and a
            // non-empty message; otherwise results go straight to the listeners. Example: CAMERA
            // denied without rationale in an unregistered activity yields the camera text and
            // shows the dialog.
            if (!rationalePermissions.isEmpty() && !this.activeActivities.contains(activity)) {
                String rationaleMessage = this.getRationaleMessage(activity, rationalePermissions);
                if (!TextUtils.isEmpty(rationaleMessage)) {
                    //将需要处理的权限插入数组
                    String[] rationalePermissionArray = (String[]) rationalePermissions.toArray(new String[rationalePermissions.size()]);
                    if (activity != null && permissions.length > 0) {

                        try {
                            //定义弹窗监听，跳转系统权限设置页面
                            OpenSettingsClickListener openSettingsListener = new OpenSettingsClickListener(this, activity, permissions, grantResults, rationalePermissionArray);
                            // Both handlers keep the same permissions and grantResults arrays,
                            // already rewritten above.
                            DenyClickListener denyClickListener = new DenyClickListener(this, permissions, grantResults);
                            ConfirmDialog dialog = new ConfirmDialog();
                            dialog.setCancelable(false);
                            // Needs a FragmentActivity. Otherwise the cast throws and is logged,
                            // and listeners get plain results from the catch below.
                            dialog.showWithConfig(((FragmentActivity) activity).getSupportFragmentManager(), new RationaleDialogAction(this, rationaleMessage, openSettingsListener, denyClickListener));
                        } catch (Throwable e) {
                            e.printStackTrace();
                            this.notifyListeners(permissions, grantResults, null);
                        }
                    }

                    // Returning here leaves notification to the dialog: the settings button
                    // notifies with the rationale list, the deny button without it.
                    return;
                }
            }


            this.notifyListeners(permissions, grantResults, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }


    /**
     * 获取提示语
     *
     * @param rationalePermissions 需要申请的权限列表
     */
    public final String getRationaleMessage(Context context, List<String> rationalePermissions) {
        // Only the first collected permission picks the text, so a denial of CAMERA and
        // RECORD_AUDIO shows the camera text alone; an empty list gives an empty string.
        if (rationalePermissions.isEmpty()) {
            return "";
        } else {
            String message = "";
            String permission = rationalePermissions.get(0);
            try {
                int switchResult = 0;
                // WRITE_EXTERNAL_STORAGE falls through into the READ case and ends at 2; both
                // values map to the same string below.
                switch (permission) {
                    case Manifest.permission.CAMERA:
                        switchResult = 0;
                        break;
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        switchResult = 1;
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                        switchResult = 2;
                        break;
                    case Manifest.permission.RECORD_AUDIO:

                        switchResult = 3;
                        break;
                    default:
                    switchResult = -1;
                }

                // Any other permission maps to -1 and leaves the message empty, which makes the
                // caller skip the dialog.
                switch (switchResult) {
                    case 0:
                        message = context.getString(R.string.ht);
                        break;
                    case 1:
                    case 2:
                        message = context.getString(R.string.hz);
                        break;
                    case 3:
                        message = context.getString(R.string.hy);
                        break;
                    default:
                }
            } catch (Exception ex) {
                message = "";
            }
            return message;
        }
    }

    /***
     * 处理权限结果
     *
     * @param permissions          权限列表
     * @param grantResults         处理结果列表
     * @param rationalePermissions 需要回调权限列表
     */
    public void notifyListeners(String[] permissions, int[] grantResults, String[] rationalePermissions) {
        try {
            int permissionLength = permissions.length;
            // Only as many pairs as both arrays hold are used; extra entries in the longer array
            // are ignored.
            if (grantResults.length < permissionLength) {
                permissionLength = grantResults.length;
            }

            Iterator listenerIterator = this.permissionListeners.iterator();
            //遍历之前申请注册的WeakReference弱引用
            while (listenerIterator.hasNext()) {
                WeakReference<PermissionListener> listenerReference = (WeakReference) listenerIterator.next();

                // A rationale listener given a non-empty rationale list gets onShowRationale and
                // stays registered; every other listener receives the pairs in order.
                PermissionListener permissionListener = listenerReference.get();
                //回调列表非空，且该监听器为回调列表的监听器之一，进行回调
                if (rationalePermissions != null && rationalePermissions.length > 0 && permissionListener instanceof RationalePermissionListener) {
                    ((RationalePermissionListener) permissionListener).onShowRationale(rationalePermissions);
                } else {
                    //移除监听器
                    for (int i = 0; i < permissionLength; i++) {
                        // An entry is dropped when its listener was collected or an answer
                        // finished it, and no further pairs go to it. Example: pending {CAMERA,
                        // RECORD_AUDIO} with results [DENIED, GRANTED] posts
                        // onPermissionDenied(CAMERA) and does not deliver RECORD_AUDIO.
                        if (permissionListener == null || ((PermissionListener) permissionListener).onPermissionResult(permissions[i], grantResults[i])) {
                            listenerIterator.remove();
                            break;
                        }
                    }
                }

            }

            // All strong references are dropped, so from here a listener lives only as long as its
            // own holders keep it.
            Iterator strongListenerIterator = this.strongPermissionListeners.iterator();
            while(strongListenerIterator.hasNext()){
                strongListenerIterator.next();
                strongListenerIterator.remove();
            }

            // Frees the answered permissions so a later requestPermissions asks the system again
            // instead of waiting.
            for (int i = 0; i < permissionLength; i++) {
                this.requestedPermissions.remove(permissions[i]);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    /**
     * 检查权限状况，如果having==true,则授权
     */
    public synchronized boolean isPermissionGranted(Context context, String permission) {
        // A permission counts as granted when the system grants it or it is not a known Manifest
        // permission; with AppProfileMonitorProcess enabled, GestureAdapter.checkPermission must
        // pass as well. A null context yields false.
        boolean having = false;
        if (context == null) {
            return false;
        } else {
            if (AppProfileMonitorProcess.isEnabled()) {
                if (GestureAdapter.checkPermission(context, permission) && (PermissionUtils.getPermissionStatus(context, permission) == 0 || !this.knownPermissions.contains(permission))) {
                    having = true;
                }
            } else if (PermissionUtils.getPermissionStatus(context, permission) == 0 || !this.knownPermissions.contains(permission)) {
                having = true;
            }

            return having;
        }
    }


    public synchronized boolean arePermissionsGranted(Context context, String[] permissions) {
        if (context == null) {
            return false;
        } else {
            // Starts true and ANDs each check, so an empty array yields true and every permission
            // is checked even after a false.
            boolean finalHaving = true;
            String[] permissionsArray = permissions;
            int permissionLength = permissions.length;

            for (int i = 0; i < permissionLength; i++) {
                String permission = permissionsArray[i];
                finalHaving &= this.isPermissionGranted(context, permission);
            }

            return finalHaving;
        }
    }


    static {
        // Four permissions get entries; READ and WRITE storage share one string id.
        permissionMessageIds.put(Manifest.permission.CAMERA, R.string.i0);
        permissionMessageIds.put(Manifest.permission.READ_EXTERNAL_STORAGE, R.string.i2);
        permissionMessageIds.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.i2);
        permissionMessageIds.put(Manifest.permission.RECORD_AUDIO, R.string.i1);
    }


    /**
     * 权限结果回调，相机权限获取情况，记录日志
     */
    public void dispatchPermissionResult(String permission, int result) {
        List viewCallbacks = this.viewCallbacks;
        if (viewCallbacks != null && !this.viewCallbacks.isEmpty()) {
            Iterator iterator = this.viewCallbacks.iterator();

            while (iterator.hasNext()) {
                WeakReference weakView = (WeakReference) iterator.next();
                PermissionAware view = (PermissionAware) weakView.get();
                if (view != null) {
                    DefaultPermissionCallback permissionCallback = (DefaultPermissionCallback) view;
                    // Only CAMERA results are reported: is_camera is 1 when the code is 0 and 0
                    // for any other code, once per live entry in viewCallbacks.
                    if (Intrinsics.areEqual(Manifest.permission.CAMERA, permission)) {
                        boolean success = result == 0;
                        TrackEvent permissionEvent = TrackEvent.create("auth_stauts");
                        permissionEvent.putInt("is_camera", success ? 1 : 0);
                        EventReporter.report(permissionEvent);
                    }
                }
            }
        }

    }
}
