package app.pdf.detail;

import com.bytedance.common.utility.Logger;

import k2.a.q.d;

/**
 * Logs that the read report failed. The throwable's details are dropped.
 */
public final class ReportErrorConsumer<T> implements d {

    public static final ReportErrorConsumer INSTANCE = new ReportErrorConsumer();

    ReportErrorConsumer() {
    }

    @Override
    public void a(Object error) {
        Logger.i("PdfDetailRepository", "throwable_reportClickNew_fail");
    }
}
