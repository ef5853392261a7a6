/*
 * Error callback for PdfDetailRepository's read report. It logs a fixed failure message and
 * ignores the error value.
 */
package app.pdf.detail;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Consumer;

public final class ReportErrorConsumer<T> implements Consumer {

    public static final ReportErrorConsumer INSTANCE = new ReportErrorConsumer();

    ReportErrorConsumer() {
    }

    @Override
    public void accept(Object error) {
        Logger.i("PdfDetailRepository", "throwable_reportClickNew_fail");
    }
}
