/*
 * Facebook share channel: after the base SDK setup it checks that the Facebook app is installed,
 * then takes one of two routes. Content with neither link nor text but with an attachment URI goes
 * to the photo route. There the file is decoded to a bitmap on the IO scheduler and handed to the
 * photo and error consumers. All other content becomes a media post, which is passed to the share
 * manager with a result listener bound to the Facebook channel and the callback. If the app is
 * missing, a toast is shown and the callback is not called.
 */
package app.share.channel2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;

import app.base.BaseApplication;
import app.common.result.ExecutorHub;
import app.homework.solve.R;
import app.share.ShareResultListener;
import app.share.dialog.ShareListener;
import app.share.content.ShareMediaPost;
import app.share.event.ShareConfig;
import app.share.event.ShareManager;
import app.share2.ShareContent;
import app.toast.ToastUtils;

import com.fenrozo.commonbusiness.service.share.IShareCallBack;
import com.fenrozo.commonbusiness.service.share.ShareChannel;


import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import pollen.channel.ShareChannel2;
import pollen.channel.ShareMediaType;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import tracking.report.EventReporter;

public final class FacebookShare extends ShareChannelHandler {

    public static final FacebookShare INSTANCE = new FacebookShare();

    public FacebookShare() {
        super();
    }

    @Override public String getName() {
        return "facebook";
    }

    @Override public String getTitle() {
        return EventReporter.getString(R.string.x9);
    }

    @Override public int getIcon() {
        return R.drawable.um;
    }



    @Override public String getSummary() {
        return EventReporter.getString(R.string.x9);
    }

    @Override public String getHint() {
        return EventReporter.getString(R.string.x6);
    }

    @Override public String getTip() {
        return EventReporter.getString(R.string.x5);
    }



    @Override
    public void share(
            Context context,
            ShareContent shareContent,
            IShareCallBack callBack
    ) {
        super.share(context, shareContent, callBack);
        // A null context makes the call a no-op after SDK setup, and the callback is not invoked.
        if(context != null){
            ShareMediaPost shareMediaPost;
            Context appContext = BaseApplication.Companion.getInstance();
            PackageInfo info = null;
            // the Facebook app has to be installed
            try {
                // A lookup exception is swallowed, so info stays null and the app is treated as
                // not installed.
                info = appContext.getPackageManager().getPackageInfo("com.facebook.katana", 1);
            } catch (Exception localException) {}
            if (info == null) {
                ToastUtils.INSTANCE.showWithAppContext(EventReporter.getString(R.string.a_j));
                return;
            }
            // The photo route is taken only when link and content are both null or empty and an
            // attachment URI exists. Otherwise control falls through to the post-building code
            // below.
            CharSequence text = shareContent.link;
            if (text == null || text.length() == 0){
                CharSequence content = shareContent.content;
                if(content == null || content.length() == 0){
                    // only an attachment: share it as a photo
                    Uri attachmentUri = shareContent.attachmentUri;
                    if (attachmentUri != null) {
                        if(attachmentUri != null){
                            Observable.create(new UriBitmapSource(attachmentUri))
                                    .subscribeOn(ExecutorHub.INSTANCE.getIoScheduler())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new FacebookBitmapConsumer(callBack),new FacebookErrorConsumer(callBack));
                        }
                        // Returns so that no media post is built; the outcome reaches the callback
                        // later through the photo consumer or the error consumer.
                        return;
                    }
                }
            }
            // A non-null link, even an empty one, builds a post that carries the content text and
            // the link, with null replaced by empty strings. Example: link "" with content "hi"
            // skips the photo route because content is non-empty, and lands here with text "hi"
            // and an empty link.
            if (shareContent.link != null) {
                Object creator = ShareMediaPost.CREATOR;
                String content = shareContent.content;
                String contentText = content != null ? content : "";
                String link = shareContent.link;
                String linkText = link != null ? link : "";
                shareMediaPost = new ShareMediaPost(null, false, true, ShareChannel2.FACEBOOK, ShareMediaType.IMAGE, "", contentText, linkText, null, 0, 769);
            } else {
                // Without a link, any content text is copied to the clipboard and the post gets
                // empty text and link fields. Example: link, content and attachment all null
                // copies nothing and still builds an empty post.
                String content = shareContent.content;
                if (content != null) {
                    EventReporter.copyToClipboard(content);
                }
                PackageInfo packageInfo = null;
                try {
                    // Checks the install again, this time through the caller's context. On failure
                    // a toast is shown and shareMediaPost stays null, so no share is started.
                    packageInfo = context.getPackageManager().getPackageInfo("com.facebook.katana", 1);
                } catch (Exception localException) {}
                if (packageInfo != null) {
                    Object creator = ShareMediaPost.CREATOR;
                    shareMediaPost = new ShareMediaPost(null, false, true, ShareChannel2.FACEBOOK, ShareMediaType.IMAGE, "", "", "", null, 0, 769);
                } else {
                    ToastUtils.INSTANCE.showWithAppContext(EventReporter.getString(R.string.a_j));
                    shareMediaPost = null;
                }
            }
            if(shareMediaPost != null){
                ShareManager shareManager = ShareManager.INSTANCE;
                Map localExtra = MapsKt.emptyMap();
                // The single result listener sends the share manager's outcome back to the
                // caller's callback under the Facebook channel; the config carries no extra
                // values.
                List listeners = Collections.singletonList(new ShareResultListener(ShareChannel.FACEBOOK, callBack));
                shareManager.startShare(shareMediaPost, context, new ShareConfig(localExtra, listeners, new ShareListener()));
            }
        }
    }
}
