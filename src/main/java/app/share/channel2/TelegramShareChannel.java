/*
 * Shares text or a single image to Telegram through ShareManager, as a singleton channel handler.
 * share first makes sure the share SDK is initialized, gives up on a null context, and shows a
 * toast instead of sharing when the Telegram package is not installed. Content with no attachment
 * goes out as a text request with an empty Uri list. An attachment is turned back into a File and
 * exposed through the app's FileProvider before an image request is sent. Either way the result
 * reaches the caller's IShareCallBack through a ShareResultListener for ShareChannel.TELEGRAM.
 */
package app.share.channel2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.base.BaseApplication;
import tracking.report.EventReporter;
import app.file.UriFileUtils;
import app.homework.solve.R;
import app.share.ShareResultListener;
import app.share.ShareSdkInitializer;
import app.share.dialog.ShareListener;
import app.share.event.ShareConfig;
import app.share.event.ShareManager;
import app.share.send.model.ShareRequest;
import app.share2.ShareContent;
import app.toast.ToastUtils;

import com.fenrozo.commonbusiness.service.share.IShareCallBack;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import pollen.channel.ShareChannel2;
import pollen.channel.ShareMediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class TelegramShareChannel extends ShareChannelHandler {

    public static final TelegramShareChannel INSTANCE = new TelegramShareChannel();

    @Override
    public String getName() {
        return "telegram";
    }

    @Override
    public int getIcon() {
        return R.drawable.uo;
    }

    @Override
    public String getTitle() {
        // Title and summary return the same string resource.
        return EventReporter.getString(R.string.x9);
    }

    @Override
    public String getSummary() {
        return EventReporter.getString(R.string.x9);
    }

    @Override
    public String getHint() {
        return EventReporter.getString(R.string.xj);
    }

    @Override
    public String getTip() {
        return EventReporter.getString(R.string.xk);
    }

    @Override
    public void share(Context activity, final ShareContent shareContent, final IShareCallBack callback) {
        // Runs before the null check, so the SDK is initialized even when nothing is shared.
        ShareSdkInitializer.INSTANCE.initOnce();
        if (activity == null) {
            return;
        }
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws when the package is absent; the empty catch leaves packageInfo
            // null, which sends control to the not-installed toast.
            packageInfo = BaseApplication.Companion.getInstance().getPackageManager().getPackageInfo("org.telegram.messenger", 1);
        } catch (Exception e) {
        }
        final boolean installApp = packageInfo != null;
        if (!installApp) {
            ToastUtils.INSTANCE.showWithAppContext(EventReporter.getString(R.string.a_q));
            return;
        }
        if (shareContent.attachmentUri == null) {
            // share text
            ShareRequest request = new ShareRequest(ShareChannel2.TELEGRAM, shareContent.content != null ? shareContent.content : "", new ArrayList<Uri>(), ShareMediaType.TEXT, 0, 16);
            // The single ShareResultListener ties the outcome to ShareChannel.TELEGRAM and the
            // caller's callback, and an empty map is passed as the extra config.
            ShareConfig shareConfig = new ShareConfig(
                    MapsKt.emptyMap(), Collections.singletonList(new ShareResultListener(ShareChannel.TELEGRAM, callback)), new ShareListener());
            ShareManager.INSTANCE.startShare(request, activity, shareConfig);
        } else {
            Uri uri = shareContent.attachmentUri;
            // UriFileUtils.toFile turns the attachment Uri, such as the file Uri built by
            // ShareDataProvider, back into a File.
            File file = uri != null ? UriFileUtils.toFile(uri) : null;
            // The file is re-exposed as a content Uri from the FileProvider whose authority is the
            // package name plus .provider, so another app can read it; when no File is resolved
            // the list is empty but the request is still typed IMAGE.
            List<Uri> fileUrisForShare = file != null ? CollectionsKt.arrayListOf(new Uri[]{FileProvider.getUriForFile(BaseApplication.Companion.getInstance(),
                    BaseApplication.Companion.getInstance().getPackageName() + ".provider", file)}) : new ArrayList<Uri>();
            // share media
            ShareRequest request = new ShareRequest(ShareChannel2.TELEGRAM, shareContent.content != null ? shareContent.content : "", fileUrisForShare, ShareMediaType.IMAGE, 0, 16);
            ShareConfig shareConfig = new ShareConfig(
                    MapsKt.emptyMap(), Collections.singletonList(new ShareResultListener(ShareChannel.TELEGRAM, callback)), new ShareListener());
            ShareManager.INSTANCE.startShare(request, activity, shareConfig);
        }
    }
}
