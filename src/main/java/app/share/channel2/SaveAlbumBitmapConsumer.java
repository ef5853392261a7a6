/*
 * Receives the bitmap decoded from the attachment for the save-to-album channel and decides how to
 * store it. A share setting, treated as true when unset, together with the device's API level
 * decides whether the storage-permission check runs first. Either way the save itself goes through
 * the save-album singleton. The decision is then logged as a save_album_share event.
 */
package app.share.channel2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import app.config2.LegendSettingsKt;
import app.log.event.Event;
import com.outline.text.builder.LogBuilder;

import com.fenrozo.commonbusiness.service.share.IShareCallBack;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.functions.Consumer;

public final class SaveAlbumBitmapConsumer<T> implements Consumer {
    public final IShareCallBack callBack;
    public final Context context;

    public SaveAlbumBitmapConsumer(IShareCallBack callBack, Context context) {
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    public void accept(Object o) throws JSONException {
        Bitmap bitmap = (Bitmap) o;
        // A null bitmap counts as a request failure, and nothing is saved or logged.
        if(bitmap == null){
            IShareCallBack back = this.callBack;
            if (back != null) {
                back.onRequestFail(ShareChannel.SAVE_ALBUM);
            }
        }else {
            // An unset setting counts as enabled. Example: unset on API 29 gives true, and 29 is
            // below R (30), so the permission check runs. On API 30 or later, or with the setting
            // false, saveToAlbum is called directly.
            Boolean setting = LegendSettingsKt.getShareSettings().getShareScreenshotRequestPermissionEnable();
            boolean permissionSettingEnable;
            if (setting != null) {
                permissionSettingEnable = setting;
            } else {
                permissionSettingEnable = true;
            }
            Map permissionParams = new LinkedHashMap();
            permissionParams.put("permissionSettingEnable", String.valueOf(permissionSettingEnable));
            // the storage permission is only requested below Android 11
            if (permissionSettingEnable && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                SaveAlbumShare.INSTANCE.saveWithPermissionCheck(this.context, bitmap, this.callBack);
            } else {
                SaveAlbumShare.INSTANCE.saveToAlbum(this.context, bitmap, this.callBack);
            }
            Map map = permissionParams;
            Event.EventBuilder eventBuilder = Event.builder();
            eventBuilder.name = "save_album_share";
            JSONObject object = new JSONObject();
            // The event params hold only permissionSettingEnable as the string "true" or "false".
            // The event is reported once the save has been started, not when it finishes.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                object.put((String) entry.getKey(), entry.getValue());
            }
            eventBuilder.params = object;
            LogBuilder.report(eventBuilder);
        }

    }
}
