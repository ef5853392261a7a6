/*
 * Supplies share content for a video: provideShareData fetches link data from the share service
 * and, when there is an image source, zips it with that source. The image source is FileEmitter
 * over the params' imageFile when that file exists, otherwise FileEmitter over a cached file named
 * after the title, otherwise BitmapSaver saving from the title parsed as a URI. With an image
 * source, the zipped result goes to ShareDataSuccessCallback or ShareDataFailCallback on the main
 * thread. Without one, the link request alone goes to the fallback callbacks. ShareTempData
 * carries link, text, file and extra info between these steps.
 */
package app.fullscreen.video;

import android.net.Uri;

import app.bitmap2.BitmapSaver;
import app.common.ext.CommonExt;
import app.common.result.ExecutorHub;
import f.a.c.b.storage.StorageUtils;
import com.outline.text.builder.LogBuilder;
import app.util.AppUtils;
import com.welsato.h.service.proto.Pb_In_Service;
import com.welsato.h.share.proto.PB_Share$ShareCommReq;
import com.fenrozo.commonbusiness.service.share.IShareDataProvider;
import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import unnamed.FileEmitter;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ShareDataProvider implements IShareDataProvider {

    /**
     * The request takes the channel code from AppUtils, a numeric share type picked from the
     * shareType string, and sourceId. For example "master" gives 160, and an unknown string gives
     * 120, the same as "course". shareType must be non-null, since a switch on a null String
     * throws NullPointerException.
     */
    public final Observable<ShareTempData> buildShareDataObservable(ShareChannel channel, VideoShareParams shareParams)
    {
        PB_Share$ShareCommReq req = new PB_Share$ShareCommReq();
        req.channel = AppUtils.getShareChannelCode(channel);
        String shareType = shareParams.shareType;
        int code;
        switch (shareType) {
            case "knowledge":
                code = 110;
                break;
            case "course":
                code = 120;
                break;
            case "related":
                code = 130;
                break;
            case "master":
                code = 160;
                break;
            default:
                code = 120;
                break;
        }
        req.shareType = code;
        req.sourceID = shareParams.sourceId;
        Observable observable = Pb_In_Service.shareCommonRxJava(req);
        // Only subscribeOn is set here and callers add observeOn; ShareResponseMapper turns the
        // response into a ShareTempData whose file is always null.
        Observable mapped = observable.subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).map(ShareResponseMapper.INSTANCE);
        return mapped;
    }

    @Override
    public void provideShareData(ShareChannel channel, Object shareParams, final OnShareDataCallback callback)
    {
        VideoShareParams videoShareParams = (VideoShareParams) shareParams;
        // Stays null when there is no image source, which sends the share down the link-only path.
        Observable fileObservable = null;
        File file = videoShareParams.imageFile;
        // An existing imageFile is used first; a null or missing file falls through to the
        // title-based lookup.
        if (file != null && file.exists()) {
            fileObservable = Observable.create(new FileEmitter(0, videoShareParams));
        } else {
            String title = videoShareParams.title;
            boolean isEmpty = true;
            // With a null title, or one that StringsKt.isBlank accepts, no image source is made and only
            // the link share runs.
            if (title != null && !StringsKt.isBlank((CharSequence) title)) {
                isEmpty = false;
            }
            if (!isEmpty) {
                // The cached name is the title passed through CommonExt.toFileName plus ".jpeg",
                // so the same title always maps to the same file and a later share can reuse it
                // once it exists.
                String fileName = CommonExt.toFileName(videoShareParams.title) + ".jpeg";
                StorageUtils storage = StorageUtils.INSTANCE;
                File imageFile = storage.getImageFile(fileName);
                if (imageFile.exists()) {
                    fileObservable = Observable.create(new FileEmitter(1, imageFile));
                } else {
                    BitmapSaver saver = BitmapSaver.INSTANCE;
                    // The title string itself is parsed as the image URI. onErrorReturn with
                    // IgnoreErrorFunction replaces a save error with a value, so the zipped
                    // request is not failed by the image step.
                    fileObservable = BitmapSaver
                        .saveImage(saver, Uri.parse(videoShareParams.title), imageFile, null, 4)
                        .onErrorReturn(IgnoreErrorFunction.INSTANCE);
                }
            }
        }
        // Holds the disposable of the image request; subscribe returns one whenever it runs, so
        // auto is null only when there was no image source.
        Object auto = null;
        if (fileObservable != null) {
            Observable shareObservable = buildShareDataObservable(channel, videoShareParams);
            // zipWith pairs the link response with the first item from the file source; an error
            // on either side goes to the failure callback.
            Observable zipped = shareObservable.zipWith(fileObservable, FileAttachFunction.INSTANCE);
            // subscribeOn nearest the source wins, so the share request still subscribes on the
            // network scheduler set in buildShareDataObservable, while the file source subscribes
            // on this io scheduler.
            Observable rxRequest = zipped.subscribeOn(ExecutorHub.INSTANCE.getIoScheduler());
            Observable mainRequest = rxRequest.observeOn(AndroidSchedulers.mainThread());
            // Both consumers report to the same caller callback.
            ShareDataSuccessCallback successCallback = new ShareDataSuccessCallback(this, channel, videoShareParams, callback);
            ShareDataFailCallback failCallback = new ShareDataFailCallback(this, channel, videoShareParams, callback);
            auto = mainRequest.subscribe(successCallback, failCallback);
        }
        // Without an image, share with the requested link data only.
        if (auto == null) {
            // A fresh request is built because this path runs only when none was subscribed above.
            Observable shareObservableAgain = buildShareDataObservable(channel, videoShareParams);
            Observable rxRequest2 = shareObservableAgain.subscribeOn(ExecutorHub.INSTANCE.getIoScheduler());
            Observable mainRequest2 = rxRequest2.observeOn(AndroidSchedulers.mainThread());
            final ShareDataSuccessFallbackCallback successCallbackAgain = new ShareDataSuccessFallbackCallback(this, channel, videoShareParams, callback);
            final ShareDataFailFallbackCallback failCallbackAgain = new ShareDataFailFallbackCallback(this, channel, videoShareParams, callback);
            mainRequest2.subscribe(successCallbackAgain, failCallbackAgain);
        }
    }

    /**
     * Mutable holder with value-based equals and hashCode over all four fields.
     */
    public static final class ShareTempData {
        public String link;
        public String content;
        public File file;
        public Map<String, String> extraInfo;

        // Each set bit in flags replaces the matching argument with null.
        public ShareTempData(String link, String content, File file, Map extraInfo, int flags) {
            // For example flags 4, as ShareResponseMapper passes, keeps link, content and
            // extraInfo and nulls the file.
            String linkCopy = (flags & 1) != 0 ? null : link;
            String contentCopy = (flags & 2) != 0 ? null : content;
            File fileCopy = (flags & 4) != 0 ? null : file;
            Map extraInfoCopy = (flags & 8) != 0 ? null : extraInfo;

            this.link = linkCopy;
            this.content = contentCopy;
            this.file = fileCopy;
            this.extraInfo = extraInfoCopy;
        }

        public ShareTempData() {
            // 15 sets all four bits, so every field ends up null.
            this(null, null, null, null, 15);
        }

        public final Map<String, String> getExtraInfo() {
            return this.extraInfo;
        }

        public final String getLink() {
            return this.link;
        }

        @Override
        public boolean equals(Object other) {
            // The same reference is equal at once; otherwise only another ShareTempData whose four
            // fields match by Intrinsics.areEqual is equal, and two nulls count as a match.
            if (this != other) {
                if (other instanceof ShareTempData) {
                    ShareTempData other2 = (ShareTempData) other;
                    if (Intrinsics.areEqual(this.link, other2.link) &&
                        Intrinsics.areEqual(this.content, other2.content) &&
                        Intrinsics.areEqual(this.file, other2.file) &&
                        Intrinsics.areEqual(this.extraInfo, other2.extraInfo)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String link = this.link;
            // Folds the fields with multiplier 31, counting a null field as 0; for example all
            // fields null gives a hash of 0.
            int result = (link != null ? link.hashCode() : 0) * 31;
            String content = this.content;
            result = (result + (content != null ? content.hashCode() : 0)) * 31;
            File file = this.file;
            result = (result + (file != null ? file.hashCode() : 0)) * 31;
            Map extra = this.extraInfo;
            result = result + (extra != null ? extra.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // Output reads VideoShareTempData(link=..., content=..., file=..., extraInfo=...) with
            // null fields printed as null.
            StringBuilder b = LogBuilder.newBuilder("VideoShareTempData(link=");
            b.append(this.link);
            b.append(", content=");
            b.append(this.content);
            b.append(", file=");
            b.append(this.file);
            b.append(", extraInfo=");
            b.append(this.extraInfo);
            b.append(")");
            return b.toString();
        }
    }
}
