/*
 * Tells the server that a PDF was read by sending a ReadNewPDFReq through the RxJava service call.
 * The call runs on the shared IO scheduler, and its outcome goes to the two logging consumers on
 * the main thread.
 */
package app.pdf.detail;

import app.common.result.ExecutorHub;

import com.welsato.h.pdf.proto.PB_PDF$ReadNewPDFReq;
import com.welsato.h.service.proto.Pb_In_Service;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * PDF详情页仓库
 */
public final class PdfDetailRepository {
    public final void reportClick(long pdfId) {
        PB_PDF$ReadNewPDFReq req = new PB_PDF$ReadNewPDFReq();
        req.pdfId = pdfId;
        Pb_In_Service.readNewPDFRxJava(req).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(ReportSuccessConsumer.INSTANCE, ReportErrorConsumer.INSTANCE);
    }
}
