/*
 * Chooses an image to send with a web page's link to the share callback. It tries desc as a local
 * path, then an existing imageFile, then title as a URI. Path and URI sources are copied to a
 * cache file named by EventReporter.hash, which is reused when it already exists. The file stream
 * runs on the IO scheduler, and its result reaches ShareFileSuccessConsumer or ShareErrorConsumer
 * on the main thread.
 */
package app.share.web;

import android.net.Uri;

import app.bitmap2.BitmapSaver;
import app.common.result.ExecutorHub;
import f.a.c.b.storage.StorageUtils;
import app.share2.ShareContent;
import tracking.report.EventReporter;

import com.fenrozo.commonbusiness.service.share.IShareDataProvider;
import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import io.reactivex.Observable;

import java.io.File;

import unnamed.NullingMapper;
import app.practice.share.ShareFileSource;
import kotlin.text.StringsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class WebShareDataProvider implements IShareDataProvider {
    @Override
    public void provideShareData(ShareChannel channel, Object shareData, OnShareDataCallback callback) {
        WebShareData data = (WebShareData) shareData;
        // True when desc is null or blank, which passes the choice on to imageFile and then title;
        // a non-blank desc is always treated as a local file path.
        boolean webImageUrl = data.desc == null || StringsKt.isBlank((CharSequence) data.desc);
        Observable observable = null;
        //desc为本地图片路径：保存到分享缓存文件
        if (!webImageUrl) {
            File cacheFile = StorageUtils.INSTANCE.getImageFile(EventReporter.hash(data.desc) + ".jpeg");
            //若缓存文件不存在则进行保存
            if (!cacheFile.exists()) {
                // onErrorReturn turns a failed save into an item, so it reaches
                // ShareFileSuccessConsumer rather than ShareErrorConsumer, and the link is still
                // shared.
                observable = BitmapSaver.saveImage(BitmapSaver.INSTANCE, Uri.fromFile(new File(data.desc)), cacheFile, null, 4).onErrorReturn(NullingMapper.TO_NULL);
            } else {
                observable = Observable.create(new ShareFileSource(cacheFile));
            }
        }
        //已有图片文件
        else if (data.imageFile != null && data.imageFile.exists()) {
            observable = Observable.create(new ShareFileSource(data.imageFile));
        }
        //网络图片：保存到分享缓存文件
        else if (!(data.title == null || StringsKt.isBlank((CharSequence) data.title))) {
            File cacheFile = StorageUtils.INSTANCE.getImageFile(EventReporter.hash(data.title) + ".jpeg");
            if (!cacheFile.exists()) {
                observable = BitmapSaver.saveImage(BitmapSaver.INSTANCE, Uri.parse(data.title), cacheFile, null, 4).onErrorReturn(NullingMapper.TO_NULL_OTHER);
            } else {
                observable = Observable.create(new ShareFileSource(cacheFile));
            }
        }

        //无图片可分享时只分享链接
        if (observable == null
                || observable.subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShareFileSuccessConsumer(data, callback), new ShareErrorConsumer(data, callback)) == null) {
            // Reached when no source was chosen; the link alone is shared at once, without an
            // image.
            ShareContent content = new ShareContent(data.link, (String) null, (Uri) null, (String) null, null, 30);
            callback.onRequestSuccess(content);
        }
    }
}
