/*
 * Save-to-album share channel plus the helpers that perform the save. share decodes the attachment
 * file to a bitmap on the IO scheduler and passes it to the bitmap consumer, which calls either
 * saveWithPermissionCheck or saveToAlbum. saveToAlbum runs the file writer, which calls
 * saveBitmapToFile, on the IO scheduler and hands the resulting URI to the insert consumer on the
 * main thread. saveWithPermissionCheck needs the top activity to be a base activity before it can
 * query or request the write-storage permission, and it logs an analytics event on each branch.
 */
package app.share.channel2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import app.base.page.BaseActivity;
import app.bitmap2.BitmapUtils;
import app.common.result.ExecutorHub;
import app.homework.solve.R;
import app.log.event.Event;
import app.permission2.PermissionManager;
import com.outline.text.builder.LogBuilder;
import app.share2.ShareContent;
import app.util.ActivityTracker;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.share.IShareCallBack;


import io.reactivex.Observable;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import tracking.report.EventReporter;

public final class SaveAlbumShare extends ShareChannelHandler {

    public static final SaveAlbumShare INSTANCE = new SaveAlbumShare();

    public SaveAlbumShare() {
        super();
    }

    @Override public String getName() {
        return "save_album";
    }

    @Override public String getTitle() {
        return EventReporter.getString(R.string.x8);
    }

    @Override public int getIcon() {
        return R.drawable.un;
    }

    @Override public String getSummary() {
        return EventReporter.getString(R.string.x9);
    }

    @Override public String getHint() {
        return EventReporter.getString(R.string.xa);
    }

    @Override public String getTip() {
        return EventReporter.getString(R.string.x_);
    }

    @Override
    public void share(
            Context context,
            ShareContent shareContent,
            IShareCallBack callBack
    ) {

        super.share(context, shareContent, callBack);

        // A null context or a null attachment URI ends the call after SDK setup without ever
        // calling the callback.
        if(context != null){

            final Uri attachmentUri = shareContent.attachmentUri;
            if(attachmentUri != null){
                Observable.create(new SaveAlbumUriSource(attachmentUri))
                        .subscribeOn(ExecutorHub.INSTANCE.getIoScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SaveAlbumBitmapConsumer(callBack,context),new SaveAlbumErrorConsumer(callBack,context));
            }
        }
    }


    public final Uri saveBitmapToFile(Context context, Bitmap bitmap, String fileName) {

        // The app-specific external pictures directory can be null when shared storage is
        // unavailable. Null is then returned, and the writer turns it into an IOException.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if(dir != null){

            // Example: directory /d/Pictures and file name a.jpeg give the path
            // /d/Pictures/a.jpeg.
            String filePath = (new StringBuilder(dir.getAbsolutePath()).append(File.separator).append(fileName)).toString();
            File targetFile = new File(filePath);
            // Whatever saveJpeg returns, null included, is passed straight back to the writer.
            Uri uri = BitmapUtils.INSTANCE.saveJpeg(bitmap, targetFile, 100);
            return uri;
        }
        return null;
    }

    public final void saveToAlbum(Context context, Bitmap bitmap, IShareCallBack callBack) {

        // The current millisecond count makes names differ between saves made at different times.
        // The name without a suffix becomes the image title in the insert consumer, while fileName
        // with .jpeg names the file on disk. Example: millis 1234 gives the prefix plus 1234, and
        // the prefix plus 1234.jpeg for the file.
        final String name = "CyreRio_share_ss_" + System.currentTimeMillis();
        final String fileName = name + ".jpeg";
        Observable.create(new SaveAlbumFileWriter(context,bitmap,fileName))
                .subscribeOn(ExecutorHub.INSTANCE.getIoScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SaveAlbumInsertConsumer(callBack,context,bitmap,name),new SaveAlbumFailConsumer(callBack));
    }

    public final void saveWithPermissionCheck(
            Context context,
            Bitmap bitmap,
            IShareCallBack callBack
    ) throws JSONException {
        Activity it = ActivityTracker.getTopActivity();
        // Any top activity that is not a BaseActivity is treated like no activity, because the
        // permission manager is given a BaseActivity.
        boolean isBaseActivity = it instanceof BaseActivity;
        if (!isBaseActivity) {
            it = null;
        }
        BaseActivity topActivity = (BaseActivity) it;
        Logger.i("SaveAlbumShare", "top Activity = " + topActivity);
        if (topActivity != null) {
            PermissionManager permissionManager = PermissionManager.getInstance();
            boolean hasPermission = permissionManager.isPermissionGranted(topActivity, "android.permission.WRITE_EXTERNAL_STORAGE");
            Logger.i("SaveAlbumShare", "hasPermission=" + hasPermission);
            final Map map = new LinkedHashMap();
            if (!hasPermission) {
                map.put("hasPermission", "false");

                PermissionManager pm = PermissionManager.getInstance();

                // The callback keeps this map, so its later event carries hasPermission=false
                // together with the grant result.
                pm.requestPermissions(topActivity,new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},new SaveAlbumPermissionCallback(map, context, bitmap,callBack));
            } else {
                // With the permission already granted, the save starts immediately and the event
                // params are just hasPermission=true.
                INSTANCE.saveToAlbum(context, bitmap,callBack);
                map.put("hasPermission", "true");
                Event.EventBuilder eventBuilder = Event.builder();
                eventBuilder.name = "save_album_permission";
                JSONObject object = new JSONObject();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    object.put((String) entry.getKey(), entry.getValue());
                }
                eventBuilder.params = object;
                LogBuilder.report(eventBuilder);
            }
        } else {
            // Without a suitable activity no save happens and the callback is never called; only a
            // save_album_share event with a reason is logged.
            String msg = "top Activity null";
            Event.EventBuilder eventBuilder = Event.builder();
            eventBuilder.name = "save_album_share";
            // msg is a fixed non-empty literal, so both checks pass and the reason param is always
            // attached.
            if (msg.length() <= 0) {
                msg = null;
            }
            if (msg != null) {
                eventBuilder.params = LogBuilder.paramsOf("reason", msg);
            }
            LogBuilder.report(eventBuilder);
        }
    }
}
