/*
 * Hosts a picture picker that hands one ImageResult back to whoever started it, through both the
 * activity result and a static callback. Launcher.start stores the callback in the shared static
 * field and opens the page. parseConfig takes the SelectConfig from the intent, and
 * addImageFragment shows the selector fragment with it. When a result arrives in camera mode with
 * cropping enabled, the photo is decoded, turned upright from its EXIF orientation and handed to a
 * crop fragment on the back stack. Every other path that closes the page reports to the callback
 * and then clears the static field.
 */
package com.fenrozo.commonbusiness.imgselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.selector.ui.ImageSelectorCallback;
import app.selector.ui.SelectConfig;
import app.selector.ui.SelectMode;
import app.selector.ui.SelectResultListener;
import app.selector.ui.ThemeStyle;
import app.homework.solve.base.BaseSelectorActivity;
import app.homework.solve.media.model.ImageResult;
import app.crop.ui.CropFragment;
import app.crop.ui.ImageSelectorFragment;
import app.crop.ui.Orientation;
import tracking.page.PageInfo;
import app.ui.statusbar.StatusBarHelper;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 图片选择页：拍照且开启裁剪时，先按 EXIF 方向旋转图片，再进入裁剪页
 */
public final class ImageSelectorActivity extends BaseSelectorActivity implements SelectResultListener {

    /**
     * Entry point for opening the page: Companion.start builds the intent, stores the callback and
     * starts this activity.
     */
    public static final Launcher Companion = new Launcher(null);
    /**
     * Static so the launcher can hand it over before the activity exists, and it outlives any one
     * instance, which is why each closing path sets it back to null after reporting.
     * Implementations must also be ImageSelectorCallback, because every call site casts to that
     * type before calling it.
     */
    public static ResultCallback resultCallback;
    /**
     * Default config, used until parseConfig replaces it with the one from the launching intent;
     * its theme, selectMode and enableCrop steer the status bar, tracking and result handling.
     */
    public SelectConfig config = new SelectConfig(null, false, 0, false, null, 0, 0L, 0L, 0, false, null, null, null, null, 16383);

    @Override
    public void addImageFragment() {
        // The selector fragment gets the config under the key extra_config and is added without a
        // back-stack entry, so back never pops it; only the crop fragment added in onResult sits
        // on the back stack.
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_config", config);
        Fragment fragment = new ImageSelectorFragment();
        fragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().add(app.homework.solve.R.id.iv, fragment, null).commit();
    }

    @Override
    public void applyStatusBarStyle() {
        // Light theme gets an overlay with colour -1 plus setStatusBarDarkMode on the window; any
        // other theme only gets the overlay tinted with the et colour resource.
        if(this.config.theme == ThemeStyle.LIGHT) {
            StatusBarHelper statusBarHelper = StatusBarHelper.INSTANCE;
            statusBarHelper.applyStatusBarOverlay(this, null, -1, 0);
            statusBarHelper.setStatusBarDarkMode(getWindow());
            return;
        }
        final StatusBarHelper statusBarHelper = StatusBarHelper.INSTANCE;
        int color = getResources().getColor(app.homework.solve.R.color.et);
        // 掩码 8：最后一个参数取默认值
        statusBarHelper.applyStatusBarOverlay(this, null, color, 0);
    }

    @Override
    public String enterEventName() {
        // Only a page with cropping enabled reports a page_show enter event; otherwise there is no
        // event name.
        return this.config.enableCrop ? "page_show" : null;
    }


    @Override
    public int getLayoutResId() {
        return app.homework.solve.R.layout.dn;
    }

    @Override
    public PageInfo getPageInfo() {
        // The PageInfo is created on the first call and reused afterwards, and only for
        // crop-enabled pages; other configs return null.
        if(this.config.enableCrop) {
            if(getCurPageInfo() == null) {
                setCurPageInfo(PageInfo.create("ugc_image_select_page"));
            }
            return getCurPageInfo();
        }
        return null;
    }


    @Override
    public void onBackPressed() {
        // Read before dispatching, because the dispatcher pops the crop fragment off the back
        // stack, after which the count would be 0 and the page would be treated as closing. While
        // the crop is shown, back only returns to the selector, and the callback stays set.
        boolean cropShown = getSupportFragmentManager().getBackStackEntryCount() > 0;
        getOnBackPressedDispatcher().onBackPressed();
        if(cropShown)
            return;
        // Only a back press that closes the page plays the exit animation and reports to the
        // callback.
        overridePendingTransition(app.homework.solve.R.anim.af, app.homework.solve.R.anim.ae);
        // A back press that closes the page counts as a cancel for the caller, and the callback is
        // dropped so it cannot fire twice.
        ResultCallback callback = resultCallback;
        if(callback != null)
            ((ImageSelectorCallback) callback).onCancel();
        resultCallback = null;
    }

    @Override
    public void onCancel() {
        ResultCallback callback = resultCallback;
        if(callback != null)
            ((ImageSelectorCallback) callback).onCancel();
        resultCallback = null;
        finish();
        overridePendingTransition(app.homework.solve.R.anim.af, app.homework.solve.R.anim.ae);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrozo.commonbusiness.imgselector.ui.ImageSelectorActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.fenrozo.commonbusiness.imgselector.ui.ImageSelectorActivity", "onCreate", false);
    }

    @Override
    public void onError() {
        // Errors reach the caller through onCancel, the same as a user cancel, and no activity
        // result is set.
        ResultCallback callback = resultCallback;
        if(callback != null)
            ((ImageSelectorCallback) callback).onCancel();
        resultCallback = null;
        finish();
        overridePendingTransition(app.homework.solve.R.anim.af, app.homework.solve.R.anim.ae);
    }

    @Override
    public void onResult(final ImageResult imageResult) {
        SelectConfig selectConfig = this.config;
        // Only a camera shot with cropping enabled goes to the crop step; gallery picks and
        // crop-disabled configs are returned straight away further down.
        if(selectConfig.selectMode == SelectMode.CAMERA && selectConfig.enableCrop) {
            Bitmap bitmap = BitmapFactory.decodeFile(imageResult.imageUrl);
            String imageUrl = imageResult.imageUrl;

            // Stays 0 when the EXIF read throws, so an unreadable tag leaves the bitmap as
            // decoded. Example: ORIENTATION_ROTATE_90 gives 90, and any tag other than the three
            // rotations gives 0.
            int degree = 0;
            try {
                ExifInterface exif = new ExifInterface(imageUrl);

                int orientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);

                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                    default:
                        degree = 0;
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Rotating a 4000x3000 decode by 90 yields a 3000x4000 bitmap, so the crop step sees
            // the photo upright; the true flag filters the rotated pixels.
            if (degree != 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(degree);

                bitmap = Bitmap.createBitmap(bitmap,
                        0, 0,
                        bitmap.getWidth(), bitmap.getHeight(),
                        matrix, true);
            }

            String imagePath = imageResult.imageUrl;
            try {
                ExifInterface exif = new ExifInterface(imagePath);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
            } catch (Exception e) {
                e.printStackTrace();
            }

            CropFragment cropFragment = CropFragment.CropSizeHelper.newInstance(bitmap, null, Orientation.VERTICAL, this.config);

            // Added on the back stack so a back press removes the crop and returns to the selector
            // instead of closing the page (see onBackPressed).
            getSupportFragmentManager().beginTransaction().add(app.homework.solve.R.id.iv, cropFragment, null).addToBackStack(null).commit();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("selected_result", imageResult);
        // The same result also goes to the static callback, so the caller can
        // receive it either way.
        setResult(Activity.RESULT_OK, intent);
        ResultCallback callback = resultCallback;
        if(callback != null)
            ((ImageSelectorCallback) callback).onResult(imageResult);
        resultCallback = null;
        finish();
        overridePendingTransition(app.homework.solve.R.anim.af, app.homework.solve.R.anim.ae);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.commonbusiness.imgselector.ui.ImageSelectorActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.commonbusiness.imgselector.ui.ImageSelectorActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.commonbusiness.imgselector.ui.ImageSelectorActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void parseConfig() {
        Intent intent = getIntent();
        // The key EXTRA_CONFIG matches the one Launcher.start writes; a missing intent or extra
        // falls back to a default config, so config is never null.
        SelectConfig parcelableExtra = intent != null ? (SelectConfig) intent.getParcelableExtra("EXTRA_CONFIG") : null;
        if(parcelableExtra == null) {
            parcelableExtra = new SelectConfig(null, false, 0, false, null, 0, 0L, 0L, 0, false, null, null, null, null, 16383);
        }
        this.config = parcelableExtra;
    }


    public final void finishWithResult(ImageResult result) {
        Intent intent = new Intent();
        intent.putExtra("selected_result", result);
        setResult(Activity.RESULT_OK, intent);
        ResultCallback callback = resultCallback;
        if(callback != null)
            ((ImageSelectorCallback) callback).onResult(result);
        resultCallback = null;
        finish();
        overridePendingTransition(app.homework.solve.R.anim.af, app.homework.solve.R.anim.ae);
    }

    public static interface ResultCallback {
    }

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
        }

        public final void start(Activity activity, SelectConfig config, ResultCallback callback) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra("EXTRA_CONFIG", config);
            ImageSelectorActivity.resultCallback = callback;
            // Request code 10 identifies this picker in the caller's onActivityResult; the
            // callback is stored before starting so it is in place when a result comes back.
            activity.startActivityForResult(intent, 10);
            activity.overridePendingTransition(app.homework.solve.R.anim.ad, app.homework.solve.R.anim.af);
        }
    }
}
