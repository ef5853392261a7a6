/*
 * Success consumer for share data that carries an optional image. It builds the share text from
 * the server content or a channel prefix plus the link, turns any attached file into a Uri, and
 * passes a ShareContent to the callback. When the link is missing it reports failure instead, so
 * the caller always gets exactly one outcome.
 */
package app.solve.share;

import android.net.Uri;

import app.homework.solve.R;
import app.share2.ShareContent;
import tracking.report.EventReporter;

import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import java.io.File;
import java.util.Map;
import io.reactivex.functions.Consumer;

public final class ShareSuccessConsumer<T> implements Consumer<SolutionShareDataProvider.SolutionShareTempData> {
    private final ShareChannel channel;
    private final OnShareDataCallback callback;

    @Override
    public final void accept(SolutionShareDataProvider.SolutionShareTempData it) {
        String shareText;
        // Without a link nothing can be shared, so a null link is routed to onRequestFail rather
        // than producing empty content.
        if (it.link != null) {
            OnShareDataCallback onShareDataCallback = this.callback;
            CharSequence charSequence = it.content;
            // Server text takes priority: content "Try this" with link "L" gives "Try this L",
            // whatever the channel.
            if (charSequence != null && charSequence.length() != 0) {
                StringBuilder contentBuilder = new StringBuilder();
                shareText = contentBuilder.append(it.content).append(' ').append(it.link).toString();
            } else {
                // With no server text, WhatsApp and Telegram each get their own string resource
                // prefixed to the link, separated by one space.
                switch (this.channel) {
                    case WHATSAPP:
                        StringBuilder whatsAppBuilder = new StringBuilder();
                        shareText = whatsAppBuilder.append(EventReporter.getString(R.string.a10)).append(' ').append(it.link).toString();
                        break;
                    case TELEGRAM:
                        StringBuilder telegramBuilder = new StringBuilder();
                        shareText = telegramBuilder.append(EventReporter.getString(R.string.a0z)).append(' ').append(it.link).toString();
                        break;
                    default:
                        // Every other channel shares the bare link as its text.
                        shareText = it.link;
                        break;
                }
            }

            String finalLink = it.link;
            File lastFile = it.file;
            ShareContent shareContent;
            Map c = it.getExtraInfo();
            Uri uri;

            // The file comes from the zip with the image source; a null file, such as one mapped
            // from NO_FILE, gives a null Uri so the content is shared without an image.
            if(lastFile != null)
            {
                uri = Uri.fromFile(lastFile);
            }

            else
            {
                uri = null;
            }

            // The text and the raw link are passed separately, along with the server extras and
            // the image Uri.
            shareContent = new ShareContent(shareText, (String) null, uri, finalLink, c, 2);

            onShareDataCallback.onRequestSuccess(shareContent);
        } else {
            this.callback.onRequestFail();
        }

    }


    public ShareSuccessConsumer(SolutionShareDataProvider provider, ShareChannel channel, SolutionShareParams params, OnShareDataCallback callback) {
        this.channel = channel;
        this.callback = callback;
    }

}
