/*
 * Success callback for PdfDetailRepository's read report. It logs success only when the response
 * has a base response whose error code is 0. It logs failure otherwise, including when the base
 * response or its error is missing.
 */
package app.pdf.detail;

import com.bytedance.common.utility.Logger;
import com.welsato.h.pdf.proto.PB_PDF$ReadNewPDFResp;

import io.reactivex.functions.Consumer;

public final class ReportSuccessConsumer<T> implements Consumer {

    public static final ReportSuccessConsumer INSTANCE = new ReportSuccessConsumer();

    ReportSuccessConsumer() {
    }

    @Override
    public void accept(Object value) {
        PB_PDF$ReadNewPDFResp response = (PB_PDF$ReadNewPDFResp) value;
        String message;
        if (response.baseResp != null && response.baseResp.error != null && response.baseResp.error.code == 0) {
            message = "reportClickNew_success";
        } else {
            message = "reportClickNew_fail";
        }

        Logger.i("PdfDetailRepository", message);
    }
}
