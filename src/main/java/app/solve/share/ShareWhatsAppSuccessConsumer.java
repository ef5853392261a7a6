/*
 * Success consumer for the path in provideShareData that has no image source. It builds the share
 * text the same way as the image path, but only WhatsApp gets a prefix, and it always sends a
 * ShareContent with no image Uri. A null link ends as a failure.
 */
package app.solve.share;

import app.homework.solve.R;
import app.share2.ShareContent;
import tracking.report.EventReporter;

import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import java.util.Map;
import io.reactivex.functions.Consumer;

public final class ShareWhatsAppSuccessConsumer<T> implements Consumer<SolutionShareDataProvider.SolutionShareTempData> {
    private final ShareChannel channel;
    private final OnShareDataCallback callback;

    @Override
    public final void accept(SolutionShareDataProvider.SolutionShareTempData it) {
        String shareText;
        StringBuilder builder;
        // A missing link makes the share unusable, so onRequestFail is reported instead.
        if (it.link != null) {

            OnShareDataCallback onShareDataCallback = this.callback;
            CharSequence charSequence = it.content;
            // Non-empty server text is joined to the link with one space and overrides any channel
            // prefix.
            if (charSequence != null && charSequence.length() != 0) {
                builder = new StringBuilder();
                shareText = builder.append(it.content).append(' ').append(it.link).toString();
            } else {
                // Only WhatsApp is prefixed here; Telegram and every other channel fall through to
                // the bare link.
                switch (this.channel) {
                    case WHATSAPP:
                        builder = new StringBuilder();
                        shareText = builder.append(EventReporter.getString(R.string.a10)).append(' ').append(it.link).toString();
                        break;
                    default:
                        shareText = it.link;
                        break;
                }
            }

            String finalLink = it.link;

            Map c = it.getExtraInfo();

            // No file exists on this path, so the image Uri argument is always null.
            onShareDataCallback.onRequestSuccess(new ShareContent(shareText, null, null, finalLink, c, 6));
        } else {
            this.callback.onRequestFail();
        }

    }


    public ShareWhatsAppSuccessConsumer(SolutionShareDataProvider provider, ShareChannel channel, SolutionShareParams params, OnShareDataCallback callback) {
        this.channel = channel;
        this.callback = callback;
    }
}
