/*
 * Error callback for the report request: it only logs. The success flag is left unset, so a later
 * conversion callback can queue the report again.
 */
package app.deeplink2;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Consumer;

public final class ReportErrorConsumer<T> implements Consumer<Throwable> {
  public static final ReportErrorConsumer INSTANCE = new ReportErrorConsumer();

  @Override
  public final void accept(Throwable error) {
    Logger.i("UserReportTask", "UserReportTask error=" + error);
  }
}
