/*
 * Permission listener handed to the permission manager when the storage permission is missing. On
 * grant it records the grant, starts saveToAlbum and logs a save_album_permission event. On denial
 * it records the refusal, reports a share failure to the optional callback and logs the same
 * event. The params map comes from saveWithPermissionCheck already holding hasPermission=false, so
 * each event carries both keys.
 */
package app.share.channel2;

import android.content.Context;
import android.graphics.Bitmap;

import app.log.event.Event;
import app.permission2.PermissionListener;
import com.outline.text.builder.LogBuilder;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.share.IShareCallBack;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class SaveAlbumPermissionCallback extends PermissionListener {
    public final Map permissionParams;
    public final Context context;
    public final Bitmap bitmap;
    public final IShareCallBack callBack;

    public SaveAlbumPermissionCallback(Map permissionParams, Context context, Bitmap bitmap, IShareCallBack callBack) {
        super();
        this.permissionParams = permissionParams;
        this.context = context;
        this.bitmap = bitmap;
        this.callBack = callBack;
    }

    @Override
    public void onAllPermissionsGranted() {
        try {
            Logger.i("SaveAlbumShare", "onPermissionGranted");
            // Writing into the caller's map before serializing gives the event params
            // hasPermission=false and grantPermission=true.
            this.permissionParams.put("grantPermission", "true");
            SaveAlbumShare.INSTANCE.saveToAlbum(this.context, this.bitmap,this.callBack);
            Map map = this.permissionParams;
            Event.EventBuilder eventBuilder = Event.builder();
            eventBuilder.name = "save_album_permission";
            if (map != null) {
                JSONObject object = new JSONObject();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    object.put((String) entry.getKey(), entry.getValue());
                }
                eventBuilder.params = object;
            }
            LogBuilder.report(eventBuilder);
        } catch (Throwable e) {
            // Any failure, including a JSONException from put, is rethrown unchanged, so the
            // override needs no throws clause.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onPermissionDenied(String deniedPermission) {
        try {
            Logger.i("SaveAlbumShare", "onPermissionDenied");
            this.permissionParams.put("grantPermission", "false");
            if(callBack != null){
                // A denial is reported as a share failure, unlike the null-bitmap and I/O paths,
                // which report request failures.
                callBack.onShareFail(ShareChannel.SAVE_ALBUM);
            }
            Map map = this.permissionParams;
            Event.EventBuilder eventBuilder = Event.builder();
            eventBuilder.name = "save_album_permission";
            if (map != null) {
                JSONObject object = new JSONObject();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    object.put((String) entry.getKey(), entry.getValue());
                }
                eventBuilder.params = object;
            }
            LogBuilder.report(eventBuilder);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows any exception unchanged, checked ones included
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e), and the
        // method never returns.
        throw (T) thrown;
    }
}
