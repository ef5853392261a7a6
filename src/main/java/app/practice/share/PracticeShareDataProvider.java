/*
 * Builds share content for a practice item and hands it to an OnShareDataCallback. A protobuf
 * request to the share service yields the link, text and extra map as ShareTempData. When the
 * title is not blank, it is also parsed as an image URI, whose file is reused from storage or
 * saved there first. With an image, both Observables are zipped and the file attached before
 * ShareSuccessObserver or ShareFailureObserver runs; otherwise only the request runs, ending in
 * ShareUrlSuccessObserver or ShareFailureFallbackObserver. Both paths deliver on the Android main
 * thread.
 */
package app.practice.share;

import android.net.Uri;

import app.bitmap2.BitmapSaver;
import app.common.result.ExecutorHub;
import tracking.report.EventReporter;
import f.a.c.b.storage.StorageUtils;
import app.util.AppUtils;

import com.welsato.h.service.proto.Pb_In_Service;
import com.welsato.h.share.proto.PB_Share$ShareCommReq;
import com.welsato.h.share.proto.PB_Share$ShareCommResp;
import com.fenrozo.commonbusiness.service.share.IShareDataProvider;
import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

public final class PracticeShareDataProvider implements IShareDataProvider {

    /**
     * 获取正文，链接等信息
     *
     * file为空.
     */
    public final Observable<ShareTempData> requestShareInfo(ShareChannel channel, PracticeShareParams shareData) {
        // Each call builds a fresh request from the source id, share type 10 and the channel's
        // code. ShareRespMapper then leaves the file null.
        PB_Share$ShareCommReq req = new PB_Share$ShareCommReq();
        req.sourceID = shareData.sourceId;
        req.shareType = 10;
        req.channel = AppUtils.getShareChannelCode(channel);
        // In RxJava the subscribeOn nearest the source wins, so this network scheduler stays in
        // force for the request even when callers add their own subscribeOn.
        return Pb_In_Service.shareCommonRxJava(req).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).map(ShareRespMapper.INSTANCE);
    }

    @Override
    public void provideShareData(ShareChannel channel, Object o, OnShareDataCallback callback) {
        PracticeShareParams shareData = (PracticeShareParams) o;
        String title = shareData.title;
        // blank is 0 only when title is non-null and StringsKt.isBlank returns false for it. Otherwise no
        // image is prepared.
        int blank = title != null && !StringsKt.isBlank(title) ? 0 : 1;
        // Stays null when the title is blank, and the later || condition then short-circuits to
        // the text-only request. A non-null value instead builds and subscribes the zipped
        // pipeline, and the text-only branch then runs only if that subscribe returns null.
        Observable observable = null;
        if (blank == 0) {
            // 从图片路径保存到文件
            File file = StorageUtils.INSTANCE.getImageFile(EventReporter.hash(shareData.title) + ".jpeg");
            // The name comes from EventReporter.hash of the title plus .jpeg. If that file already
            // exists, ShareFileSource emits it without saving again; otherwise the image at the
            // title's URI is saved into it.
            if (file.exists()) {
                observable = Observable.create(new ShareFileSource(file));
            } else {
                // onErrorReturn turns a failed save into the NO_FILE marker, so zipWith still
                // emits and the share goes out with text and link but no image.
                observable = BitmapSaver.saveImage(BitmapSaver.INSTANCE, Uri.parse(shareData.title), file, null, 4)
                        .onErrorReturn(ShareErrorMapper.INSTANCE);
            }
        }
        // 请求网页和正文内容，有图片时与图片文件合并
        if (observable == null || requestShareInfo(channel, shareData).zipWith(observable, ShareFileCombiner.INSTANCE)
                .subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareSuccessObserver(this, channel, shareData, callback),
                        new ShareFailureObserver(this, channel, shareData, callback)) == null) {
            // 获取网页和正文内容
            requestShareInfo(channel, shareData).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShareUrlSuccessObserver(this, channel, shareData, callback),
                            new ShareFailureFallbackObserver(this, channel, shareData, callback));
        }
    }

    /**
     * Copies url, text and extra from the response. Mask 4 keeps the file null until
     * ShareFileCombiner sets it.
     */
    public static final class ShareRespMapper implements Function {
        public static final ShareRespMapper INSTANCE = new ShareRespMapper();

        @Override
        public Object apply(Object o) {
            PB_Share$ShareCommResp resp = (PB_Share$ShareCommResp) o;
            return new ShareTempData(resp.url, resp.text, null, resp.extra, 4);
        }
    }

    public static final class ShareTempData {
        public String link;
        public String content;
        public File file;
        public Map<String, String> extraInfo;

        /**
         * Mask bits null the matching argument: 1 link, 2 content, 4 file, 8 extraInfo. Mask 4
         * keeps everything except the file.
         */
        public ShareTempData(String link, String content, File file, Map map, int mask) {
            String linkValue = (mask & 1) != 0 ? null : link;
            String contentValue = (mask & 2) != 0 ? null : content;
            File fileValue = (mask & 4) != 0 ? null : file;
            Map extraValue = (mask & 8) != 0 ? null : map;
            this.link = linkValue;
            this.content = contentValue;
            this.file = fileValue;
            this.extraInfo = extraValue;
        }

        public ShareTempData() {
            this(null, null, null, null, 15);
        }

        public final String getContent() {
            return content;
        }

        public final Map<String, String> getExtraInfo() {
            return extraInfo;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ShareTempData) {
                    ShareTempData other = (ShareTempData) o;
                    if (Intrinsics.areEqual(link, other.link) && Intrinsics.areEqual(content, other.content)
                            && Intrinsics.areEqual(file, other.file) && Intrinsics.areEqual(extraInfo, other.extraInfo)) {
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
            // Null fields count as 0 in the 31-based fold, so an instance with all fields null
            // hashes to 0.
            int result = (link != null ? link.hashCode() : 0) * 31;
            String content = this.content;
            result = (result + (content != null ? content.hashCode() : 0)) * 31;
            File file = this.file;
            result = (result + (file != null ? file.hashCode() : 0)) * 31;
            Map<String, String> extraInfo = this.extraInfo;
            return result + (extraInfo != null ? extraInfo.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "PracticeShareTempData(link=" + link + ", content=" + content + ", file=" + file
                    + ", extraInfo=" + extraInfo + ")";
        }
    }
}
