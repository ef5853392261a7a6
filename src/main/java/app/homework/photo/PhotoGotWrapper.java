/*
 * Entry points for the user's photo: viewing the current avatar, taking a new photo with the
 * camera or picking one from the gallery. To view, the avatar URI is read from the in-memory user
 * and looked up as a file in Fresco's main disk cache. An empty URI or a cache miss falls back to
 * a default avatar image written once to storage. Both view paths either update a
 * PersonalPhotoProcessFragment already in container R.id.vp or build one and switch to it on a
 * PersonalActivity. Taking a photo checks that a camera app exists and the CAMERA permission is
 * granted, then runs TakePhotoRunnable directly or after the permission callback.
 */
package app.homework.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.account.personal.PersonalPhotoProcessFragment;
import app.account.repository.UserRepository;
import app.base.BaseApplication;
import app.base.page.BaseFragment;
import f.a.c.b.storage.StorageUtils;
import tracking.report.EventReporter;
import app.homework.solve.R;
import app.permission2.PermissionManager;
import app.service.registry.ServiceRegistry;
import app.util.AppUtils;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.account.userinfo.page.PersonalActivity;
import com.fenrozo.commonbusiness.service.picker.IPickerService;

import com.facebook.cache.disk.FileCache;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import kotlin.LazyKt;

/**
 * 图片响应入口封装
 */
public final class PhotoGotWrapper {
    public static final PhotoGotWrapper INSTANCE = new PhotoGotWrapper();
    /**
     * The API-level check is computed on the first isLowerM call and cached for the life of the
     * process.
     */
    public static final Lazy lowerMLazy = LazyKt.lazy(LowerMInitializer.INSTANCE);

    public final void gotoViewPhoto(Fragment fragment) {
        UserRepository repository = UserRepository.shared;
        String uri = repository.getMemUser().avatar;
        Logger.d("account-PhotoGotWrapper", "gotoViewPhoto, uri: " + uri);
        // A null or empty avatar URI goes straight to the default image without touching the
        // cache.
        if (uri == null || uri.length() == 0) {
            Logger.d("account-PhotoGotWrapper", "gotoViewPhoto, viewLocalPhoto: url empty");
            this.showDefaultAvatar(fragment);
            return;
        }

        // The cache is keyed by the raw URI string, so the lookup hits only if the image was
        // cached under exactly that string.
        FileCache loader = Fresco.getImagePipelineFactory().getMainFileCache();
        BinaryResource cacheResource = loader.getResource(new SimpleCacheKey(uri));
        // Only a file-backed resource yields a path. Any other resource type is nulled so it takes
        // the same fallback as a cache miss.
        if (!(cacheResource instanceof FileBinaryResource)) {
            cacheResource = null;
        }
        File cacheFile = cacheResource != null ? ((FileBinaryResource) cacheResource).getFile() : null;
        if (cacheFile == null) {
            Logger.d("account-PhotoGotWrapper", "gotoViewPhoto, viewLocalPhoto: get cache bitmap null");
            this.showDefaultAvatar(fragment);
            return;
        }

        String pathString = Uri.fromFile(cacheFile).toString();
        Logger.d("account-PhotoGotWrapper", "gotoViewPhoto, pathString: " + pathString);
        // With no fragment manager, as for a detached fragment, no existing fragment is found and
        // a new one is built.
        FragmentManager fm = fragment.getFragmentManager();
        Fragment fragment2 = null;
        if (fm != null) {
            fragment2 = fm.findFragmentById(R.id.vp);
        }
        // An already shown photo fragment is reused by swapping its image instead of stacking a
        // second one.
        if (fragment2 instanceof PersonalPhotoProcessFragment) {
            ((PersonalPhotoProcessFragment) fragment2).updateImage(pathString, 1);
        } else {
            BaseFragment newFragment = PersonalPhotoProcessFragment.Companion.newInstance(pathString, 1);
            FragmentActivity activity = fragment.getActivity();
            PersonalActivity personalActivity = null;
            // Only a PersonalActivity can switch fragments; under any other host the new fragment
            // is created but never shown.
            if (!(activity instanceof PersonalActivity)) {
                activity = null;
            }
            if ((PersonalActivity) activity != null) {
                personalActivity = (PersonalActivity) activity;
                personalActivity.switchFragment(newFragment);
            }
        }
    }

    public final void showDefaultAvatar(Fragment fragment) {
        Fragment fragment3;
        Logger.d("account-PhotoGotWrapper", "gotoViewPhoto, uri empty");
        // The file is regenerated from the drawable only when it is missing, so later calls reuse
        // the stored copy.
        File defaultAvatarBigImageFile = StorageUtils.INSTANCE.getImageFile("account_userinfo_default_avatar_view_big.png");
        if (!defaultAvatarBigImageFile.exists()) {
            // If the resource cannot be decoded, nothing is written and the exists check below
            // returns early.
            Bitmap defaultBitmap = BitmapFactory.decodeResource(BaseApplication.Companion.getInstance().getResources(), R.drawable.ch);
            if (defaultBitmap != null) {
                FileOutputStream fileOutputStream = null;
                boolean written = false;
                try {
                    fileOutputStream = new FileOutputStream(defaultAvatarBigImageFile);
                    // Compressed as JPEG at quality 100. A failed write removes the file, so the
                    // exists check below treats it as missing.
                    written = defaultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                } catch (Exception e) {
                } finally {
                    // Flush and close run whether or not compress threw, and a failure here also
                    // marks the write as failed so a partial file is removed.
                    try {
                        if (fileOutputStream != null) {
                            fileOutputStream.flush();
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (Exception e) {
                        written = false;
                    }
                    if (!written) {
                        defaultAvatarBigImageFile.delete();
                    }
                }
            }
        }
        // Reached when decoding, writing or closing failed; nothing is shown in that case.
        if (!defaultAvatarBigImageFile.exists()) {
            Logger.d("account-PhotoGotWrapper", "gotoViewPhoto, failed");
            return;
        }
        String pathString = Uri.fromFile(defaultAvatarBigImageFile).toString();
        FragmentManager fm = fragment.getFragmentManager();
        Fragment fragment2 = null;

        if (fm != null) {
            // fragment2 and fragment3 end up holding the same reference, so the type check and the
            // cast refer to one fragment.
            Fragment fragment4 = fm.findFragmentById(R.id.vp);
            fragment2 = fragment4;
            fragment3 = fragment4;
        } else {
            fragment3 = null;
        }
        if (fragment3 instanceof PersonalPhotoProcessFragment) {
            ((PersonalPhotoProcessFragment) fragment2).updateImage(pathString, 1);
        } else {
            BaseFragment newFragment = PersonalPhotoProcessFragment.Companion.newInstance(pathString, 1);
            FragmentActivity activity = fragment.getActivity();
            PersonalActivity personalActivity = null;
            if (!(activity instanceof PersonalActivity)) {
                activity = null;
            }
            if ((PersonalActivity) activity != null) {
                PersonalActivity p = (PersonalActivity) activity;
                p.switchFragment(newFragment);
            }
        }
    }

    public final void gotoTakePhoto(Fragment fragment, TrackHandler tracker) {
        // This intent only checks that some app can handle image capture; if none can, the method
        // does nothing. TakePhotoRunnable builds the intent it actually sends.
        Intent photoIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (photoIntent.resolveActivity(BaseApplication.Companion.getInstance().getPackageManager()) != null) {
            FragmentActivity activity = fragment.getActivity();
            // A FragmentActivity is always an Activity, so this test fails only when getActivity
            // returns null.
            if (!(activity instanceof Activity)) {
                activity = null;
            }
            Activity activity2 = (Activity) activity;
            if (activity2 != null) {
                Activity currentActivity = activity2;
                Runnable runnable = new TakePhotoRunnable(activity2);
                // The two branches below are exclusive: when permission is missing the runnable
                // waits for the grant callback, otherwise it runs at once.
                boolean cameraPermissionGranted = PermissionManager.getInstance().isPermissionGranted(currentActivity, "android.permission.CAMERA");
                if (!cameraPermissionGranted) {
                    // photo_authority_apply is reported only when a permission request is actually
                    // made.
                    EventReporter.report(tracker, TrackEvent.create("photo_authority_apply"));
                    PermissionManager.getInstance().requestPermissions(currentActivity, new String[]{"android.permission.CAMERA"}, new PhotoAuthorityCallback(runnable, tracker));
                }
                if (cameraPermissionGranted) {
                    runnable.run();
                }
            }
        }
    }

    public final void gotoPickPhoto(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (!(activity instanceof Activity)) {
            activity = null;
        }
        Activity activity2 = (Activity) activity;
        if (activity2 != null) {
            AppUtils.openGalleryForResult(ServiceRegistry.getService(IPickerService.class), activity2, false, 2, null);
        }
    }

    /**
     * The first call evaluates LowerMInitializer; later calls return the cached Boolean.
     */
    public final boolean isLowerM() {
        Lazy lazy = lowerMLazy;
        KProperty property = delegates[0];
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    /**
     * Holds a single Kotlin property reference for isLowerM, built once in the static block below.
     */
    public static final KProperty[] delegates;

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PhotoGotWrapper.class), "isLowerM", "isLowerM()Z");
        Reflection.property1(property);
        delegates = new KProperty[]{property};
    }
}
