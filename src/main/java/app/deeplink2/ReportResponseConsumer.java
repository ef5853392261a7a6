/*
 * Response callback for the report request. It reads the error code and message from the
 * response's base response. It marks the report as succeeded only when the code is 0. A missing
 * base response or error gives a null code, which is treated as a failure and only logged.
 */
package app.deeplink2;

import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.share.proto.PB_Share$ReportOnelinkResp;

import io.reactivex.functions.Consumer;

public final class ReportResponseConsumer<T> implements Consumer<PB_Share$ReportOnelinkResp> {
  public static final ReportResponseConsumer INSTANCE = new ReportResponseConsumer();

  @Override
  public final void accept(PB_Share$ReportOnelinkResp resp) {
    PB_Base$BaseResp baseResp = resp.baseResp;
    Integer code;
    PB_Base$BaseError error;
    if(baseResp != null && (error = baseResp.error) != null) {
      code = error.code;
    } else {
      code = null;
    }

    baseResp = resp.baseResp;
    String message = null;
    if(baseResp != null) {
      PB_Base$BaseError baseError = baseResp.error;
      if(baseError != null) {
        message = baseError.eMessage;
      }
    }

    // Only a code of exactly 0 sets the persistent flag that stops further reports.
    if(code != null && code.intValue() == 0) {
      Logger.d("UserReportTask", "report success");
      UserReportTask.helper.markReportSuccess();
    } else {
      Logger.d("UserReportTask", "respCode " + code);
      Logger.d("UserReportTask", "respMsg " + message);
    }

  }
}
