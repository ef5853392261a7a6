/*
 * Shares text or a single image to WhatsApp through ShareManager, as a singleton channel handler.
 * share makes sure the share SDK is initialized, returns on a null context, and shows a toast
 * instead of sharing when the WhatsApp package is missing. Without an attachment it sends a text
 * WhatsAppRequest with no Uris. With one it resolves the attachment to a File and re-exposes it
 * through the app's FileProvider before sending an image request. ShareResultListener routes
 * either result to the caller's IShareCallBack as ShareChannel.WHATSAPP.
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
import app.share.whatsapp.model.WhatsAppRequest;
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

public final class WhatsAppShareChannel extends ShareChannelHandler {

    public static final WhatsAppShareChannel INSTANCE = new WhatsAppShareChannel();

    @Override
    public String getName() {
        return "whatsapp";
    }

    @Override
    public int getIcon() {
        return R.drawable.up;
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
        return EventReporter.getString(R.string.xm);
    }

    @Override
    public String getTip() {
        return EventReporter.getString(R.string.xl);
    }

    @Override
    public void share(Context activity, final ShareContent shareContent, final IShareCallBack callback) {
        // Initialization happens before the null check, so it runs even when the context is null.
        ShareSdkInitializer.INSTANCE.initOnce();

        if (activity == null) {
            return;
        }
        PackageInfo packageInfo = null;
        try {
            // An absent package makes getPackageInfo throw; the empty catch turns that into a null
            // packageInfo and the toast below.
            packageInfo = BaseApplication.Companion.getInstance().getPackageManager().getPackageInfo("com.whatsapp", 1);
        } catch (Exception e) {
        }
        final boolean installApp = packageInfo != null;
        if (!installApp) {
            ToastUtils.INSTANCE.showWithAppContext(EventReporter.getString(R.string.a_t));
            return;
        }
        if (shareContent.attachmentUri == null) {
            // share text
            WhatsAppRequest request = new WhatsAppRequest(null, false, false, null, null, ShareChannel2.WHATSAPP, shareContent.content != null ? shareContent.content : "", new ArrayList<Uri>(), ShareMediaType.TEXT, 0, null, 1563);
            // One ShareResultListener reports the outcome as ShareChannel.WHATSAPP to the caller's
            // callback, and the extra config map is empty.
            ShareConfig shareConfig = new ShareConfig(
                    MapsKt.emptyMap(), Collections.singletonList(new ShareResultListener(ShareChannel.WHATSAPP, callback)), new ShareListener());
            ShareManager.INSTANCE.startShare(request, activity, shareConfig);
        } else {
            // share media
            Uri uri = shareContent.attachmentUri;
            // The attachment Uri, for example the file Uri from ShareDataProvider, is converted
            // back to a File.
            File file = uri != null ? UriFileUtils.toFile(uri) : null;
            // The File gets a content Uri from the FileProvider with authority package name plus
            // .provider, so WhatsApp can read it; an unresolved File leaves the list empty while
            // the request is still typed IMAGE.
            List<Uri> fileUrisForShare = file != null ? CollectionsKt.arrayListOf(new Uri[]{FileProvider.getUriForFile(BaseApplication.Companion.getInstance(),
                    BaseApplication.Companion.getInstance().getPackageName() + ".provider", file)}) : new ArrayList<Uri>();
            WhatsAppRequest request = new WhatsAppRequest(null, false, false, null, null, ShareChannel2.WHATSAPP, shareContent.content != null ? shareContent.content : "", fileUrisForShare, ShareMediaType.IMAGE, 0, null, 1563);
            ShareConfig shareConfig = new ShareConfig(
                    MapsKt.emptyMap(), Collections.singletonList(new ShareResultListener(ShareChannel.WHATSAPP, callback)), new ShareListener());
            ShareManager.INSTANCE.startShare(request, activity, shareConfig);
        }
    }
}
