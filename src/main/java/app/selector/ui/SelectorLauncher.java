/*
 * Starts a media selection as soon as a launcher is constructed, by branching on the config's
 * mode: camera, album, a screenless media load, or a dialog that lets the user pick. The camera
 * and album paths first ask for the matching permission, then open the picker activity, whose
 * result or cancel is forwarded to the config's callbacks. Builder fills a default config, and its
 * start method creates the launcher. Analytics events record camera permission outcomes and, in
 * camera mode, the time since startTimeMillis.
 */
package app.selector.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import tracking.report.EventReporter;
import app.homework.dialog.BaseDialogFragment;
import app.homework.solve.media.MediaLoaderCallbacks;
import app.homework.solve.media.model.ImageResult;
import app.photo.upload.PhotoUploadDialog;
import app.permission2.PermissionManager;
import app.permission2.RationalePermissionListener;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import com.fenrozo.commonbusiness.imgselector.ui.ImageSelectorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

/**
 * 图片选择器启动
 */
public final class SelectorLauncher {
    public static final BuilderFactory factory = new BuilderFactory(null);

    /**
     * 图片选择器启动
     * @param activity 活动
     * @param config 配置
     * @param marker 未使用
     */
    public SelectorLauncher(FragmentActivity activity, SelectConfig config, DefaultConstructorMarker marker) {

        SelectMode mode=config.selectMode;

        switch (mode) {
            case CAMERA:
                openCamera(activity, config);
                break;
            case ALBUM:
                openAlbum(activity, config);
                break;

            case ALBUM_NO_UI:
                // Loads media directly with no picker, and AlbumResultCallback reports the result
                // to config.onResult. No permission is requested on this path.
                new MediaLoaderCallbacks(activity, config, new AlbumResultCallback(activity,config));
                break;

            default:
                // Video-only requests skip the mode dialog and go straight to the album.
                if (config.selectMediaType == MediaType.TYPE_VIDEO) {
                    openAlbum(activity,config);
                } else {
                    // The launcher does nothing when the activity is finishing, so no dialog is
                    // shown on it.
                    if (activity.isFinishing()) {
                        return;
                    }

                    // Created on first need and kept in modeDialog; its listener holds this
                    // launcher, the config and the activity.
                    if (modeDialog == null) {
                        PhotoUploadDialog dialog = new PhotoUploadDialog();
                        dialog.setListener(new ModeSelectCallback(this,config,activity));

                        modeDialog = dialog;
                    }

                    BaseDialogFragment dialogFragment = modeDialog;
                    if (dialogFragment != null) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        dialogFragment.show(fragmentManager, "mode_select_dialog");
                    }

                    // Recorded after the dialog is shown; the camera-mode photo_take event later
                    // reports the elapsed milliseconds from this time.
                    startTimeMillis = System.currentTimeMillis();
                }
        }
    }

    //打开相册
    public final void openAlbum(FragmentActivity activity,SelectConfig config) {
        // Both rationale and denial end the flow through config.onCancel; only a full grant opens
        // the picker.
        PermissionManager.getInstance().requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new RationalePermissionListener() {
            public void onShowRationale(String[] permissions) {
                Function0<Unit> callback = config.onCancel;
                if (callback != null) {
                    callback.invoke();
                }

            }

            public void onAllPermissionsGranted() {
                openImageSelector(activity,config);
            }

            public void onPermissionDenied(String permission) {
                Function0<Unit> callback = config.onCancel;
                if (callback != null) {
                    callback.invoke();
                }

            }
        });
    }

    //打开摄像头
    public final void openCamera(FragmentActivity activity,SelectConfig config) {
        final String[] permission = new String[]{"android.permission.CAMERA"};
        // Checked before the request so a new grant can be told apart from one that already
        // existed.
        final boolean granted = PermissionManager.getInstance().arePermissionsGranted(activity, permission);

        PermissionManager.getInstance().requestPermissions(activity, permission, new RationalePermissionListener() {
            public void onAllPermissionsGranted() {
                openImageSelector(activity,config);
                // The is_camera 1 event is sent only when the permission was newly granted by this
                // request, not when it was already held.
                if (!granted) {
                    TrackEvent trackEvent = TrackEvent.create("auth_stauts");
                    trackEvent.putInt("is_camera", 1);
                    EventReporter.report(trackEvent);
                }

            }

            public void onShowRationale(String[] permissions) {
                Function0<Unit> callback = config.onCancel;
                if (callback != null) {
                    callback.invoke();
                }

            }

            public void onPermissionDenied(String permission) {
                Function0<Unit> callback = config.onCancel;
                if (callback != null) {
                    callback.invoke();
                }

                // Denial sends is_camera 0 after the cancel callback; the rationale path sends no
                // event.
                TrackEvent trackEvent = TrackEvent.create("auth_stauts");
                trackEvent.putInt("is_camera", 0);
                EventReporter.report(trackEvent);
            }
        });
    }

    /**
     * 图片选择器启动
     * @param activity 活动
     * @param config 配置
     */
    public final void openImageSelector(FragmentActivity activity,SelectConfig config) {

        // The picker activity reports back through this callback, and each outcome goes to the
        // matching config callback when it is set.
        ImageSelectorActivity.Companion.start(activity, config, new ImageSelectorCallback() {
            public void onCancel() {
                Function0<Unit> callback = config.onCancel;
                if (callback != null) {
                    callback.invoke();
                }
            }

            public void onResult(ImageResult image) {
                Function1<? super ImageResult, Unit> callback = config.onResult;
                if (callback != null) {
                    callback.invoke(image);
                }

                // Timing is reported after the result callback runs. Example: startTimeMillis 1000
                // and a result at 4500 give the duration "3500". The activity is passed as the
                // tracking handler only if it implements TrackHandler; otherwise null is passed.
                if (config.selectMode == SelectMode.CAMERA) {
                    TrackEvent trackEvent = TrackEvent.create("photo_take");
                    trackEvent.putString("duration", String.valueOf(System.currentTimeMillis() - startTimeMillis));
                    EventReporter.reportWithHandler(activity instanceof TrackHandler ? (TrackHandler) activity : null, trackEvent);
                }
            }
        });
    }

    public PhotoUploadDialog modeDialog;
    public long startTimeMillis;

    /**
     * Collects options on a config that starts with every default, then start launches the
     * selection.
     */
    public static final class Builder {
        public final SelectConfig config;
        public final FragmentActivity activity;

        public final Builder imageOnly() {
            config.selectMediaType = MediaType.TYPE_IMAGE;
            return this;
        }

        public final Builder singleChoice() {
            config.isSingle = true;
            return this;
        }

        /**
         * Limits of 0 or below are ignored, leaving the previous value, which is 9 by default.
         */
        public final Builder limitImageSelec(int limit) {
            if (limit > 0) {
                config.imageSelectLimit = limit;
            }

            return this;
        }

        /**
         * Overwrites any earlier onResult, then constructs a launcher whose constructor begins the
         * selection at once; the launcher itself is not kept.
         */
        public final void start(Function1<? super ImageResult, Unit> onResult) {
            config.onResult = onResult;
            new SelectorLauncher(activity,config, (DefaultConstructorMarker)null);
        }

        public Builder(FragmentActivity activity) {
            super();
            this.activity = activity;
            this.config = new SelectConfig((SelectMode)null, false, 0, false, (ArrayList)null, 0, 0L, 0L, 0, false, (MediaType)null, (ThemeStyle)null, (Function1)null, (Function0)null, 16383);
        }
    }

    public static final class BuilderFactory {

        public BuilderFactory(DefaultConstructorMarker marker) {
        }

        public final Builder newBuilder(FragmentActivity activity) {
            return new Builder(activity);
        }
    }
}
