/*
 * Bridge methods that let a web page get an image from the album or the camera, upload it, and
 * answer the page with the upload key or an error. Each bridge entry stores its ResultReceiver in
 * bridgeContext. Activity results arrive through onActivityResult, where request 1001 carries an
 * image Uri and request 1002 means the camera wrote to photoPath. Both hand a File to uploadFile,
 * which starts an upload task and watches its status stream. It answers on the main thread with
 * {"tos": key} or with an "error_key_take_photo" error. onCreate and onDestroy reset the shared
 * fields, and onDestroy also disposes a live upload subscription.
 */
package app.thirdlogin.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.icu.text.SimpleDateFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.base.BaseApplication;
import app.common.result.ExecutorHub;
import app.common.result.JsonUtils;
import app.image.upload.ImageUploadRequest;
import app.image.upload.ImageUploadResult;
import app.image.upload.QualityLoopCompressor;
import app.image.upload.UploadStatus;
import app.image.upload.UploadTask;
import app.permission2.PermissionManager;
import app.service.registry.ServiceRegistry;
import f.a.c.b.storage.StorageUtils;
import f.a.c.b.storage.TempFile;
import app.util.AppUtils;
import app.webview.picker.ImagePickerDialog;

import app.sdk.bridge.core.annotation.BridgeArg;
import app.sdk.bridge.core.annotation.BridgeMethod;
import app.sdk.bridge.core.annotation.BridgeParam;
import app.sdk.bridge.core.call.BridgeResponse;
import app.sdk.bridge.core.call.ResultReceiver;
import app.sdk.bridge.core.page.host.PageHost;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.picker.IPickerService;
import com.fenrozo.commonbusiness.service.upload.IUploadService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImagePickerBridge implements ActivityCallbacks {
    /**
     * Receiver of the most recent bridge call; each entry method overwrites it, so only the latest
     * request gets an answer, and while it is null every result is silently dropped.
     */
    public ResultReceiver bridgeContext;
    /**
     * Set just before the camera intent starts and read when request 1002 returns.
     */
    public String photoPath;
    /**
     * Kept so onDestroy can cancel a running upload subscription.
     */
    public Disposable uploadDisposable;
    public UploadTask<ImageUploadResult> uploadTask;

    // kind 0 runs the given Runnable, kind 1 reports a take-photo error to the given bridge.
    public static final class CameraPermissionHandler extends Lambda implements Function0 {
        public final int kind;
        public final Object target;

        @Override
        public final Object invoke() {
            int kind = this.kind;
            if (kind != 0) {
                if (kind != 1) {
                    throw null;
                }
                // Mask 1 makes the flag default to false, so a denied camera permission sends
                // error_key_take_photo = 1.
                ImagePickerBridge.sendTakePhotoError$default((ImagePickerBridge) target, false, 1);
                return Unit.INSTANCE;
            }
            ((Runnable) target).run();
            return Unit.INSTANCE;
        }

        public CameraPermissionHandler(int kind, Object target) {
            super(0);
            this.kind = kind;
            this.target = target;
        }
    }

    // Lets only finished uploads (success or failure) through.
    public static final class UploadStatusFilter<T> implements Predicate {
        public static final UploadStatusFilter INSTANCE = new UploadStatusFilter<>();

        @Override
        public boolean test(Object object) {
            UploadStatus status = ((ImageUploadResult) object).status;
            // In-between statuses are dropped, so the subscriber in uploadFile only sees a final
            // outcome.
            return status == UploadStatus.Success || status == UploadStatus.Fail;
        }
    }

    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "core.uploadImageFromAlbum")
    public final void uploadImageFromAlbum(@BridgeParam ResultReceiver context) {
        Logger.i("web-ImagePickerBridge", "uploadImageFromAlbum");
        this.bridgeContext = context;
        Activity activity = ((PageHost) context).getActivity();
        // Without an activity nothing is opened and the page gets no answer, though the receiver
        // stays stored.
        if (activity != null) {
            AppUtils.openGalleryForResult(ServiceRegistry.getService(IPickerService.class), activity, false,
                    2, null);
        }
    }

    public final void startCameraCapture(Activity activity) {
        // If no installed app handles ACTION_IMAGE_CAPTURE, the method does nothing and the page
        // is never answered.
        if (new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .resolveActivity(BaseApplication.Companion.getInstance().getPackageManager()) != null) {
            Runnable takePhoto = new Runnable() {
                @Override
                public final void run() {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // This path is only used up to API 23; from 24 on, the file comes from
                    // StorageUtils under a different random name.
                    String path = BaseApplication.Companion.getInstance().getExternalFilesDir("cover") + "/"
                            + UUID.randomUUID() + ".png";
                    File file;
                    if (Build.VERSION.SDK_INT <= 23) {
                        file = new File(path);
                    } else {
                        file = StorageUtils.INSTANCE.getImageFile(UUID.randomUUID() + ".png");
                    }
                    // Stored before launch because onActivityResult for 1002 has only this field
                    // to find the captured file.
                    ImagePickerBridge.this.photoPath = file.getAbsolutePath();
                    Logger.d("web-ImagePickerBridge", "gotoTakePhoto, save photoPath: " + file.getAbsolutePath());
                    // Any existing file at the path is removed before the camera writes to it.
                    if (file.exists()) {
                        file.delete();
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Build.VERSION.SDK_INT >= 24
                            ? FileProvider.getUriForFile(activity,
                                    BaseApplication.Companion.getInstance().getPackageName() + ".provider", file)
                            : Uri.fromFile(file));
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                    intent.putExtra("autofocus", true);
                    // These grants let the camera app write the photo through the content Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // 1002 matches the camera branch in onActivityResult.
                    activity.startActivityForResult(intent, 1002);
                }
            };
            CameraPermissionHandler onGranted = new CameraPermissionHandler(0, takePhoto);
            // Kind 1 targets this bridge, so a denial answers the page with a take-photo error.
            CameraPermissionHandler onDenied = new CameraPermissionHandler(1, this);
            // With the permission already granted the capture starts at once; otherwise both
            // handlers go to PermissionCallback to be run on the permission result.
            if (PermissionManager.getInstance().isPermissionGranted(activity, "android.permission.CAMERA")) {
                ((Runnable) onGranted.target).run();
            } else {
                PermissionManager.getInstance().requestPermissions(activity,
                        new String[]{"android.permission.CAMERA"}, new PermissionCallback(onGranted, onDenied));
            }
        }
    }

    public final File saveBitmapToFile(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Encoded as JPEG at full quality even though the file name below ends in ".png".
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        String format;
        if (Build.VERSION.SDK_INT >= 24) {
            format = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        } else {
            Date date = new Date();
            // The deprecated getters return raw values: getYear counts from 1900 and getMonth from
            // 0, and this name stops at minutes, while the API 24+ name includes seconds.
            format = date.getYear() + "_" + date.getMonth() + "_" + date.getDate() + "_" + date.getHours() + "_"
                    + date.getMinutes();
        }
        TempFile file = StorageUtils.INSTANCE.createTempFile(format + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file.file);
            try {
                try {
                    out.write(bos.toByteArray());
                    out.flush();
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException fileNotFoundException) {
            fileNotFoundException.printStackTrace();
        }
        return file.file;
    }

    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "core.takePhoto")
    public final void uploadImage(@BridgeParam ResultReceiver context, @BridgeArg("eventName") String eventName,
            @BridgeArg("dataJson") JSONObject dataJson) {
        Logger.i("web-ImagePickerBridge", "takePhoto, eventName:" + eventName);
        Logger.d("web-ImagePickerBridge", "takePhoto, dataJson:" + dataJson);
        this.bridgeContext = context;
        Activity activity = ((PageHost) context).getActivity();
        if (activity != null) {
            ImagePickerDialog dialog = new ImagePickerDialog();
            dialog.setListener(new BridgeContext(this, activity, dialog));
            FragmentActivity fragmentActivity =
                    (FragmentActivity) (!(activity instanceof FragmentActivity) ? null : activity);
            // An activity that is not a FragmentActivity never shows the dialog, and the page is
            // never answered.
            if (fragmentActivity != null) {
                dialog.show(fragmentActivity.getSupportFragmentManager(), "menu");
            }
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        // The album result's Uri is decoded to a Bitmap and saved again as a file before upload; a
        // decode or save exception falls through to the error at the end.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing intent or Uri returns without telling the page anything.
                if (intent == null) {
                    return;
                }
                Uri data = intent.getData();
                if (data == null) {
                    return;
                }
                try {
                    uploadFile(saveBitmapToFile(MediaStore.Images.Media.getBitmap(activity.getContentResolver(), data)));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Results for any other request code are ignored entirely.
            if (requestCode != 1002) {
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                // A null or empty photoPath returns without an error reply, even though the
                // capture succeeded.
                String path = this.photoPath;
                if (path != null) {
                    if (path.length() == 0) {
                        path = null;
                    }
                    if (path != null) {
                        uploadFile(StorageUtils.INSTANCE.newFile(path));
                        return;
                    }
                }
                return;
            }
        }
        // Reached for a non-OK result on 1001 or 1002 and for a failed album decode; the false
        // flag sends error code 1.
        sendTakePhotoError(false);
    }

    // Bit 0 of mask set means the default value (false) is used for the flag.
    public static void sendTakePhotoError$default(ImagePickerBridge bridge, boolean isCameraPermGranted, int mask) {
        bridge.sendTakePhotoError((mask & 1) != 0 ? false : isCameraPermGranted);
    }

    @Override
    public void onDestroy(Activity activity) {
        Disposable disposable = uploadDisposable;
        if (disposable != null) {
            // Only a subscription that is still live is disposed, and disposing runs the
            // doOnDispose action set up in uploadFile.
            if (disposable.isDisposed()) {
                disposable = null;
            }
            if (disposable != null) {
                disposable.dispose();
            }
        }
        // Cleared so a result arriving after destruction is not sent to a gone page.
        bridgeContext = null;
        photoPath = null;
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        bridgeContext = null;
        photoPath = null;
    }

    public final void uploadFile(File file) {
        Logger.i("web-ImagePickerBridge", "uploadFile " + file.exists());
        this.uploadTask = ServiceRegistry.getService(IUploadService.class)
                .startImageUploadTask(new ImageUploadRequest("js_bridge", file, false,
                new QualityLoopCompressor(file.getAbsolutePath(), 153600), null, 0, null, null, 240));
        // A null task answers at once with flag true, i.e. error_key_take_photo = 0.
        if (this.uploadTask == null) {
            sendTakePhotoError(true);
            return;
        }
        long startTime = System.currentTimeMillis();
        // The status stream runs on the network scheduler, only finished statuses pass, and
        // replies go out on the main thread; the disposable is kept for onDestroy.
        uploadDisposable = this.uploadTask.observe().subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).doOnDispose(new Action() {
            @Override
            public final void run() {
                UploadTask<ImageUploadResult> task = ImagePickerBridge.this.uploadTask;
                if (task != null) {
                    task.execute();
                }
            }
        }).filter(UploadStatusFilter.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object object) throws JSONException {
                ImageUploadResult uploadResult = (ImageUploadResult) object;
                System.currentTimeMillis();
                if (uploadResult.status == UploadStatus.Success) {
                    Logger.i("web-ImagePickerBridge", "uploadFile success, toUploadImgPath:" + file.getAbsolutePath());
                    String tosKey = uploadResult.imageInfo.tosKey;
                    // The upload's key reaches the page as the "tos" field of a success response.
                    ImagePickerBridge.this.sendUploadResult(tosKey);
                    Logger.d("web-ImagePickerBridge", "uploadFile success, tosKey: " + tosKey);
                } else {
                    Logger.i("web-ImagePickerBridge", "uploadFile failed, toUploadImgPath:" + file.getAbsolutePath());
                    ImagePickerBridge.this.sendTakePhotoError(true);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object object) {
                // A stream error is answered the same way as a Fail status.
                Throwable throwable = (Throwable) object;
                System.currentTimeMillis();
                ImagePickerBridge.this.sendTakePhotoError(true);
                Logger.i("web-ImagePickerBridge", "uploadFile failed, throwable:" + throwable);
            }
        });
    }

    public final void sendUploadResult(String tosKey) throws JSONException {
        ResultReceiver context = this.bridgeContext;
        // With no stored receiver, for example after onDestroy, the key is dropped without being
        // sent.
        if (context != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("tos", tosKey);
            BridgeResponse response = BridgeResponse.Companion.createSuccess(BridgeResponse.DEFAULT_TYPE,
                    new JSONObject(JsonUtils.toJson(map)), null, 2);
            ((PageHost) context).sendResult(response);
        }
    }

    public final void sendTakePhotoError(boolean isCameraPermGranted) {
        try {
            ResultReceiver context = this.bridgeContext;
            if (context != null) {
                Map<String, Object> map = new HashMap<>();
                // Flag true gives 0 and false gives 1. Upload failures therefore send 0, and a
                // denied permission or a failed pick or capture sends 1.
                map.put("error_key_take_photo", !isCameraPermGranted ? 1 : 0);
                BridgeResponse response = BridgeResponse.Companion.createError(BridgeResponse.DEFAULT_TYPE, null,
                        new JSONObject(JsonUtils.toJson(map)), 1);
                ((PageHost) context).sendResult(response);
            }
        } catch (Throwable thrown) {
            // Any throwable, such as a JSONException from building the object, is rethrown
            // unchecked, so callers need no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "core.uploadImageUsingCamera")
    public final void uploadImageUsingCamera(@BridgeParam ResultReceiver context) {
        Logger.i("web-ImagePickerBridge", "uploadImageUsingCamera");
        this.bridgeContext = context;
        Activity activity = ((PageHost) context).getActivity();
        if (activity != null) {
            // Whether the capture can start, and whether any answer is ever sent, depends on the
            // camera and permission checks in startCameraCapture.
            startCameraCapture(activity);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
