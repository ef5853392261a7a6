/*
 * Supplies the share content for the screenshot dialog once a channel is picked. provideShareData
 * checks the ShareFileData's image file. When the file exists it passes the callback a
 * ShareContent holding the link and a file Uri; otherwise it calls the fail callback. Both paths
 * then report an ss_share_data_provider event whose hasFile extra tells which path ran.
 */
package app.screenshot.observer;

import android.net.Uri;

import com.outline.text.builder.LogBuilder;
import app.log.event.Event;
import app.share2.ShareContent;

import com.fenrozo.commonbusiness.service.share.IShareDataProvider;
import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShareDataProvider implements IShareDataProvider {

    @Override
    public void provideShareData(ShareChannel channel, Object data, OnShareDataCallback callback) {
        ShareFileData shareFileData = (ShareFileData) data;
        Map<String, String> params = new LinkedHashMap<>();
        // A null file and a file deleted since saving both take the fail path.
        if (shareFileData.imageFile != null && shareFileData.imageFile.exists()) {
            String link = shareFileData.link;
            Uri uri = Uri.fromFile(shareFileData.imageFile);
            ShareContent content = new ShareContent(link, null, uri, null, null, 26);
            params.put("hasFile", "true");
            callback.onRequestSuccess(content);
        } else {
            params.put("hasFile", "false");
            callback.onRequestFail();
        }

        Event.EventBuilder report = Event.builder();
        report.name = "ss_share_data_provider";
        JSONObject extras = new JSONObject();
        try {
            // The callback has already run when the event is built, so a JSON error here is thrown
            // after the share was answered.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                extras.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            throw ShareDataProvider.<RuntimeException>sneakyThrow(e);
        }

        report.extras = extras;
        LogBuilder.report(report);
    }

    // rethrows the checked exception unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast has no runtime check and the original checked exception
        // propagates; the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
