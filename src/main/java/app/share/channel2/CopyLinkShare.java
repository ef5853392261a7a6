/*
 * Share channel that puts the share content's text on the clipboard and reports the copy-link
 * channel as a success to an optional callback. The shared singleton is the entry the handler
 * table keeps for that channel. The display strings are read from string resources through the
 * reporter helper.
 */
package app.share.channel2;

import android.content.Context;

import app.homework.solve.R;
import app.share2.ShareContent;

import com.fenrozo.commonbusiness.service.share.IShareCallBack;
import com.fenrozo.commonbusiness.service.share.ShareChannel;
import tracking.report.EventReporter;


public final class CopyLinkShare extends ShareChannelHandler {

    public static final CopyLinkShare INSTANCE = new CopyLinkShare();

    public CopyLinkShare() {
        super();
    }

    @Override public String getName() {
        return "copy url";
    }

    @Override public String getTitle() {
        return EventReporter.getString(R.string.x7);
    }

    @Override public int getIcon() {
        return R.drawable.ul;
    }

    @Override public String getSummary() {
        return EventReporter.getString(R.string.x7);
    }

    @Override public String getHint() {
        return EventReporter.getString(R.string.x3);
    }

    @Override public String getTip() {
        return EventReporter.getString(R.string.x2);
    }

    @Override
    public void share(Context context, ShareContent shareContent, IShareCallBack callBack) {
        // Runs the base class's SDK initializer before any copying is done.
        super.share(context, shareContent, callBack);

        // copies the content to the clipboard
        if(shareContent.content != null){
            EventReporter.copyToClipboard(shareContent.content);
        }

        if(callBack != null){
            // Success is reported even when content is null and nothing was copied.
            callBack.onShareSuccess(ShareChannel.COPY_LINK);
        }
    }
}
