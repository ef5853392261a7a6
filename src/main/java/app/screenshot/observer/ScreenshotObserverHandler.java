/*
 * Turns each detected screenshot into a shareable image and opens the share dialog over the top
 * activity. The instance initializer creates a ScreenshotObserver whose callback first checks that
 * no dialog is showing, that the top activity is a BaseActivity and that read storage permission
 * is granted. It then crops off the status bar, draws a sticky image over the bottom rows, saves
 * the result as a JPEG and posts a ScreenshotShowTask to the UI thread. The memory and lifecycle
 * callbacks share the trimmed flag. They unregister the observer on a level-20 trim and register
 * it again on the next activity resume.
 */
package app.screenshot.observer;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;

import app.base.BaseApplication;
import app.base.page.BaseActivity;
import app.homework.solve.R;
import com.outline.text.builder.LogBuilder;
import app.monitor.report.EventDispatcher;
import app.log.event.Event;
import app.permission2.PermissionManager;
import f.a.c.b.storage.StorageUtils;
import app.util.ActivityTracker;

import com.bytedance.common.utility.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenshotObserverHandler implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    /**
     * Set when a level-20 trim unregisters the observer; the next resume of any activity clears it
     * and registers the observer again.
     */
    public boolean trimmed;

    /**
     * One launcher serves every screenshot, so its isShowing flag blocks a second dialog whichever
     * screenshot opened the first.
     */
    public final ScreenshotDialogLauncher dialogLauncher = new ScreenshotDialogLauncher();
    public final ScreenshotObserver screenshotObserver;

    {
        screenshotObserver = new ScreenshotObserver(BaseApplication.Companion.getInstance(), new ScreenshotObserver.Listener() {
            @Override
            public void onScreenshotDetected(String imagePath) {
                LogBuilder.log("imagePath = ", imagePath, "ScreenshotObserver");
                final ScreenshotDialogLauncher launcher = dialogLauncher;
                //加一个判断，如果Dialog正在展示不展示
                if (launcher.isShowing) {
                    Logger.i("ScreenshotShareHandler", "isShowing share dialog return");
                    return;
                }
                Activity activity = ActivityTracker.getTopActivity();
                final BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                Logger.i("ScreenshotShareHandler", "top Activity = " + baseActivity);
                // Screenshots taken while no activity, or one that is not a BaseActivity, is on
                // top are dropped without a report.
                if (baseActivity == null) {
                    return;
                }
                try {
                    // Missing permission is reported as its own event and ends processing before
                    // the file is decoded.
                    boolean hasPermission = PermissionManager.getInstance().isPermissionGranted(baseActivity, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (!hasPermission) {
                        Logger.i("ScreenshotShareHandler", "NOT has permission to READ_EXTERNAL_STORAGE");
                        Event.EventBuilder report = Event.builder();
                        report.name = "ss_share_handler_no_read_permission";
                        EventDispatcher.dispatch(new Event(report));
                        return;
                    }
                    //获取状态栏高度
                    int sbHeight = 0;
                    // The platform dimen is looked up by name; when it is not found the id is 0
                    // and nothing is cropped from the top.
                    int resourceId = baseActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (resourceId > 0) {
                        sbHeight = baseActivity.getResources().getDimensionPixelSize(resourceId);
                    }
                    // decodeFile returns null for a file it cannot read, so getWidth throws and
                    // the outer catch reports the failure.
                    Bitmap origBitmap = BitmapFactory.decodeFile(imagePath);
                    int width = origBitmap.getWidth();
                    int height = origBitmap.getHeight();
                    final int pxMax = 1080;
                    Bitmap origFinalBitmap = origBitmap;
                    // Images wider than 1080 px are scaled to 1080 wide, with height and status
                    // bar height scaled by the same ratio using integer division: a 1440x3040 shot
                    // with an 84 px bar becomes 1080x2280 with a 63 px bar.
                    if (width > pxMax) {
                        height = (height * pxMax) / width;
                        sbHeight = (sbHeight * pxMax) / width;
                        width = pxMax;
                        origFinalBitmap = Bitmap.createScaledBitmap(origBitmap, width, height, false);
                        // The unscaled source is recycled once the scaled copy exists; without
                        // scaling, origFinalBitmap is that same object and stays alive.
                        origBitmap.recycle();
                    }
                    Logger.i("ScreenshotShareHandler", "get screenshot bitmap success, width=" + width + ", height=" + height + ", sbHeight=" + sbHeight + ", same=" + Intrinsics.areEqual(origFinalBitmap, origBitmap));
                    Bitmap stickyBitmap = BitmapFactory.decodeResource(baseActivity.getResources(), R.drawable.nc);
                    int sWidth = stickyBitmap.getWidth();
                    int sHeight = stickyBitmap.getHeight();
                    Bitmap stickyFinalBitmap = stickyBitmap;
                    // The sticky image is scaled to the screenshot's width only when that width is
                    // under 1080: a 1080x200 sticky on a 720 wide shot becomes 720x133. At exactly
                    // 1080 it keeps its decoded size, and the draw below stretches it to the full
                    // width.
                    if (width < pxMax) {
                        sHeight = (sHeight * width) / sWidth;
                        sWidth = width;
                        stickyFinalBitmap = Bitmap.createScaledBitmap(stickyBitmap, sWidth, sHeight, false);
                        stickyBitmap.recycle();
                    }
                    Logger.i("ScreenshotShareHandler", "get sticky bitmap success, width=" + sWidth + ", height=" + sHeight + ", same=" + Intrinsics.areEqual(stickyFinalBitmap, stickyBitmap));
                    // The output leaves out the status bar rows, so it is height minus sbHeight
                    // tall; the 1080x2280 shot with a 63 px bar gives 1080x2217.
                    Bitmap shotBitmap = Bitmap.createBitmap(width, height - sbHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(shotBitmap);
                    // src runs from just below the status bar to sHeight rows above the bottom,
                    // and dst starts at the top, so both spans are equally tall and nothing
                    // stretches vertically. The screenshot's bottom sHeight rows are dropped and
                    // the sticky fills that strip: with a 200 px sticky, dst ends at 2017 and
                    // stickyDst covers rows 2017 to 2217.
                    Rect src = new Rect(0, sbHeight, width, height - sHeight);
                    Rect dst = new Rect(0, 0, width, height - sbHeight - sHeight);
                    Rect stickySrc = new Rect(0, 0, sWidth, sHeight);
                    Rect stickyDst = new Rect(0, height - sbHeight - sHeight, width, height - sbHeight);
                    canvas.drawBitmap(origFinalBitmap, src, dst, null);
                    canvas.drawBitmap(stickyFinalBitmap, stickySrc, stickyDst, null);
                    // Both inputs are recycled once drawn; from here only shotBitmap holds pixels.
                    origFinalBitmap.recycle();
                    stickyFinalBitmap.recycle();
                    Logger.i("ScreenshotShareHandler", "create share bitmap success, width=" + shotBitmap.getWidth() + ", height=" + shotBitmap.getHeight());
                    //作为分享图保存
                    File imageFile = StorageUtils.INSTANCE.getImageFile("ss_" + UUID.randomUUID() + ".jpeg");
                    // A failed write deletes the file and is reported below, and no dialog is
                    // shown. ShareDataProvider fails the share later if the file does not exist.
                    // Quality 100 keeps JPEG loss minimal.
                    FileOutputStream shareFos = null;
                    boolean saved = false;
                    try {
                        shareFos = new FileOutputStream(imageFile);
                        saved = shotBitmap.compress(Bitmap.CompressFormat.JPEG, 100, shareFos);
                    } catch (Exception e) {
                    }
                    // flush and close run even after a failed compress, and an exception from
                    // either one marks the save as failed.
                    try {
                        if (shareFos != null) {
                            shareFos.flush();
                        }
                        if (shareFos != null) {
                            shareFos.close();
                        }
                    } catch (Exception ee) {
                        saved = false;
                    }
                    // shotBitmap is recycled before the saved check, so it is released on both the
                    // success and the failure path.
                    shotBitmap.recycle();
                    if (!saved) {
                        imageFile.delete();
                        throw new IOException("save share image failed");
                    }
                    Logger.i("ScreenshotShareHandler", "save bitmap to temp file, filePath=" + imageFile.getAbsolutePath() + ", and recycle bitmap");
                    // The dialog is created on the activity's UI thread whatever thread delivered
                    // the callback, and it gets the cropped height rather than the decoded one.
                    baseActivity.runOnUiThread(
                            new ScreenshotShowTask(launcher, imageFile, width, height - sbHeight, baseActivity)
                    );
                } catch (Throwable tr) {
                    // Every failure above, including the save IOException, ends here as an
                    // ss_share_handler report, and no dialog is shown.
                    Logger.w("ScreenshotShareHandler", "process bitmap error: " + tr);
                    String message = tr.getMessage();
                    Event.EventBuilder report = Event.builder();
                    report.name = "ss_share_handler";
                    // The reason extra is attached only for a non-null, non-empty message.
                    if (message != null) {
                        if (message.length() > 0) {
                            report.extras = LogBuilder.toJson("reason", message);
                        }
                    }
                    LogBuilder.report(report);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only the first resume after a trim acts; trimmed is cleared first, so showing is always
        // false and the observer is registered again.
        if (this.trimmed) {
            this.trimmed = false;
            boolean showing = this.trimmed;
            if (showing) {
                this.screenshotObserver.unregister();
            } else {
                this.screenshotObserver.register();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onTrimMemory(int level) {
        // Only trim level 20 unregisters, and only once until a resume clears trimmed; other
        // levels and repeated level-20 calls do nothing, and since trimmed was just set the
        // register branch is never taken here.
        if (level == 20) {
            if (!this.trimmed) {
                this.trimmed = true;
                boolean showing = this.trimmed;
                if (showing) {
                    this.screenshotObserver.unregister();
                } else {
                    this.screenshotObserver.register();
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
