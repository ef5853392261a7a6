/*
 * Supplies share content for solutions. provideShareData chooses an image source from the params:
 * desc is read as a local file path, otherwise an existing imageFile is used, otherwise title is
 * read as a URI. It then zips the server's link and text from requestShareType with that image and
 * delivers the result on the main thread through the success and failure consumers. When there is
 * no image source, only the server request runs and a consumer that attaches no image handles the
 * result. Image save errors are turned into values, so only request errors end in onRequestFail.
 */
package app.solve.share;

import android.net.Uri;

import app.bitmap2.BitmapSaver;
import app.common.result.ExecutorHub;
import app.util.AppUtils;
import f.a.c.b.storage.StorageUtils;
import tracking.report.EventReporter;
import app.outline.StringBuilders;

import com.welsato.h.service.proto.Pb_In_Service;
import com.welsato.h.share.proto.PB_Share$ShareCommReq;
import com.fenrozo.commonbusiness.service.share.IShareDataProvider;
import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.SolutionShareFileEmitter;
import unnamed.NullOnErrorFunction;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SolutionShareDataProvider implements IShareDataProvider {
    /**
     * 向服务端请求分享链接与分享文案
     *
     * @param channel 表示要分享至的渠道
     */
    public Observable<SolutionShareTempData> requestShareType(ShareChannel channel, SolutionShareParams params) {
        PB_Share$ShareCommReq req = new PB_Share$ShareCommReq();

        PB_Share$ShareCommReq req2 = req;
        // The channel enum is converted into the code the server expects.
        req2.channel = AppUtils.getShareChannelCode(channel);
        PB_Share$ShareCommReq req3 = req2;
        // AI_SOLUTION_DETAIL keeps 3, FROM_ONLINE_ANSWER_DETAIL maps to 4, and DEFAULT and
        // FROM_EXERCISE_BOOK fall to 1.
        int i = 3;
        switch (params.source) {
            case AI_SOLUTION_DETAIL:
                break;
            case FROM_ONLINE_ANSWER_DETAIL:
                i = 4;
                break;
            default:
                i = 1;
                break;
        }
        req3.shareType = i;
        req3.sourceID = params.sourceId;
        // This subscribeOn sits nearest the source, so the network call runs on the network
        // scheduler even though provideShareData later adds an IO subscribeOn.
        Observable observable = Pb_In_Service.shareCommonRxJava(req3)
                .subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler());

        // The response is mapped into SolutionShareTempData with no file; ShareFileAttacher adds
        // the file later.
        return observable.map(ShareResponseMapper.INSTANCE);
    }

    /**
     * 准备分享图片（本地图片、已有图片文件或网络图片），与服务端返回的分享数据合并后回调分享内容
     *
     * @param shareChannel 表示要分享至的渠道
     * @param shareParam 表示本次分享所需要的参数
     */
    @Override
    public void provideShareData(ShareChannel shareChannel, Object shareParam, OnShareDataCallback callback) {
        SolutionShareParams params = (SolutionShareParams) shareParam;
        boolean descIsNullOrBlank;
        // A null or whitespace-only desc counts as absent, and the next source is tried.
        String desc = params.desc;
        if (desc != null) {
            if (!StringsKt.isBlank(desc)) {
                descIsNullOrBlank = false;
            } else {
                descIsNullOrBlank = true;
            }
        } else {
            descIsNullOrBlank = true;
        }

        Observable fileObservable = null;
        if (!descIsNullOrBlank) {
            String desc2 = params.desc;
            // The cache name is EventReporter.hash of the desc path plus ".jpeg", created through
            // createTempFile.
            File imageFile = StorageUtils.INSTANCE.createTempFile(EventReporter.hash(desc2) + ".jpeg").file;
            // The exists check reuses a file saved earlier under the same name instead of saving
            // the image again.
            if (!imageFile.exists()) {
                // desc is treated as a local file path, which is why Uri.fromFile is used here and
                // Uri.parse is used for title.
                Uri fromFile = Uri.fromFile(new File(params.desc));


                Observable bitmapObservable = BitmapSaver.saveImage(BitmapSaver.INSTANCE,
                        fromFile,
                        imageFile,
                        null, 4);

                NullOnErrorFunction function = NullOnErrorFunction.swallowing;
                // onErrorReturn turns a save error into a value, so a broken image does not fail
                // the zip or hide the server link.
                fileObservable = bitmapObservable.onErrorReturn(function);
            } else {
                fileObservable = Observable.create(new SolutionShareFileEmitter(0, imageFile));
            }

        } else {
            // The second source, used only when desc is blank: an image file already on disk in
            // the params.
            File imageFile2 = params.imageFile;
            if (imageFile2 != null && imageFile2.exists()) {
                fileObservable = Observable.create(new SolutionShareFileEmitter(1, params));
            } else {

                // The last source is title, read as a URI, possibly remote, and cached under
                // getImageFile rather than a temp file.
                String title = params.title;
                boolean titleIsNullOrBlank;

                if (title != null) {
                    if (!StringsKt.isBlank(title))
                        titleIsNullOrBlank = false;
                    else
                        titleIsNullOrBlank = true;
                } else {
                    titleIsNullOrBlank = true;
                }


                if (!titleIsNullOrBlank) {

                    File imageFile = StorageUtils.INSTANCE.getImageFile(EventReporter.hash(title) + ".jpeg");
                    if (!imageFile.exists()) {

                        Uri parse = Uri.parse(params.title);

                        Observable bitmapObservable = BitmapSaver.saveImage(BitmapSaver.INSTANCE, parse, imageFile, null, 4);
                        NullOnErrorFunction function = NullOnErrorFunction.swallowingSecond;
                        fileObservable = bitmapObservable.onErrorReturn(function);
                    } else {
                        fileObservable = Observable.create(new SolutionShareFileEmitter(2, imageFile));
                    }
                }

            }
        }
        // zipWith waits for both the request and the image and combines them with
        // ShareFileAttacher; results are delivered on the Android main thread.
        if (fileObservable != null) {
            requestShareType(shareChannel, params)
                    .zipWith(fileObservable, ShareFileAttacher.INSTANCE)
                    .subscribeOn(ExecutorHub.INSTANCE.getIoScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShareSuccessConsumer(this, shareChannel, params, callback),
                            new ShareFailureConsumer(this, shareChannel, params, callback));
        }

        else
        {
            // With no image source there is nothing to zip, so the request result goes straight to
            // the consumer that sends no image.
            requestShareType(shareChannel, params)
                    .subscribeOn(ExecutorHub.INSTANCE.getIoScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShareWhatsAppSuccessConsumer(this, shareChannel, params, callback),
                            new ShareErrorHandler(this, shareChannel, params, callback));
        }
    }

    /**
     * Mutable holder passed through the Rx chain: the server fills link, content and extras, and
     * the zip step fills file.
     */
    public static final class SolutionShareTempData {
        public String link;
        public String content;
        public File file;

        public Map<String, String> extraInfo;


        /**
         * Mask 15 sets all four bits, so every field starts null.
         */
        public SolutionShareTempData() {
            this((String) null, (String) null, (File) null, (Map) null, 15);
        }

        /**
         * Each mask bit forces one field to null: 1 link, 2 content, 4 file, 8 extraInfo; mask 4
         * keeps link, content and extraInfo.
         */
        public SolutionShareTempData(String link, String content, File file, Map extraInfo, int mask) {
            this.link = (mask & 1) != 0 ? null : link;
            this.content = (mask & 2) != 0 ? null : content;
            this.file = (mask & 4) != 0 ? null : file;
            this.extraInfo = (mask & 8) != 0 ? null : extraInfo;
        }

        public Map<String, String> getExtraInfo() {
            return this.extraInfo;
        }

        /**
         * Fields are compared null-safely, so two holders with all fields null are equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof SolutionShareTempData) {
                    SolutionShareTempData other = (SolutionShareTempData) obj;
                    if (Intrinsics.areEqual(this.link, other.link)
                            && Intrinsics.areEqual(this.content, other.content)
                            && Intrinsics.areEqual(this.file, other.file)
                            && Intrinsics.areEqual(this.extraInfo, other.extraInfo)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }


        /**
         * The hash is ((link*31 + content)*31 + file)*31 + extraInfo, with 0 for null; link "a"
         * (hash 97) alone gives 3007*961 = 2889727.
         */
        @Override
        public int hashCode() {
            String str = this.link;
            int extraInfoHash = 0;
            int linkPart;
            int result;
            if (str != null) {
                result = str.hashCode();
            } else {
                result = 0;
            }

            linkPart = result * 31;
            str = this.content;
            if (str != null) {
                result = str.hashCode();
            } else {
                result = 0;
            }

            File file = this.file;
            int fileHash;
            if (file != null) {
                fileHash = file.hashCode();
            } else {
                fileHash = 0;
            }

            Map map = this.extraInfo;
            if (map != null) {
                extraInfoHash = map.hashCode();
            }

            return ((result + linkPart) * 31 + fileHash) * 31 + extraInfoHash;
        }

        /**
         * Prints all four fields in declaration order, and null fields appear as "null".
         */
        @Override
        public String toString() {
            return StringBuilders.create("SolutionShareTempData(link=").append(this.link).append(", content=").append(this.content)
                    .append(", file=").append(this.file).append(", extraInfo=").append(this.extraInfo).append(")").toString();
        }
    }
}
