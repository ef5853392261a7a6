/*
 * Requests a share URL for a PDF from the server and turns it into share content for the chosen
 * channel. With an existing image file, the URL and the file are zipped into a Pair for
 * PdfShareSuccessConsumer. Without one, only the URL goes to PdfShareTextConsumer, which builds
 * text-only content. Work runs on the IO scheduler, results reach the callback on the main thread,
 * and errors are reported through onRequestFail.
 */
package app.pdf.share;

import com.welsato.h.service.proto.Pb_In_Service;
import com.welsato.h.share.proto.PB_Share$SharePDFReq;
import com.fenrozo.commonbusiness.service.share.IShareDataProvider;
import com.fenrozo.commonbusiness.service.share.OnShareDataCallback;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import app.common.result.ExecutorHub;
import app.util.AppUtils;

import io.reactivex.Observable;

import java.io.File;

import unnamed.SharePdfUrlMapper;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class PdfShareDataProvider implements IShareDataProvider {
   @Override
   public void provideShareData(ShareChannel channel, Object data, OnShareDataCallback callback) {
      PdfShareData shareData = (PdfShareData)data;
      File imageFile = shareData.imageFile;
      Observable fileObservable = null;
      // A null or deleted image file leaves fileObservable null, which sends the request down the
      // link-only path.
      if (imageFile != null && imageFile.exists()) {
         fileObservable = Observable.create(new PdfFileOnSubscribe(shareData));
      }

      PB_Share$SharePDFReq req = new PB_Share$SharePDFReq();
      // Both paths send this same request, carrying the channel code and the PDF id.
      req.channel = AppUtils.getShareChannelCode(channel);
      req.pdfId = shareData.pdfId;
      // Without a local file, or if the file share could not be subscribed, only the link is shared
      if (fileObservable == null || Pb_In_Service.sharePDFRxJava(req).map(SharePdfUrlMapper.FIRST).zipWith(fileObservable, PdfShareDataCombiner.INSTANCE).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PdfShareSuccessConsumer(req, callback, channel), new PdfShareErrorConsumer(req, callback, channel)) == null) {
         // The link-only path maps the response with SharePdfUrlMapper.SECOND, and
         // PdfShareTextConsumer expects the mapped value to be a String URL.
         Pb_In_Service.sharePDFRxJava(req).map(SharePdfUrlMapper.SECOND).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PdfShareTextConsumer(req, callback, channel, shareData), new PdfShareDataErrorConsumer(req, callback, channel, shareData));
      }

   }
}
