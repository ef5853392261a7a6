package app.msgcenter.service.callback;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.msgcenter.list.service.MsgServiceImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Only logs the outcome of a read report; the result object is ignored. A null messageService is
 * logged as failure even when the call succeeded.
 */
public final class ReportReadCallback extends Lambda implements Function2 {
   public final MsgServiceImpl messageService;

   public final void invoke(Object result, boolean isSuccess) {
      if (isSuccess && this.messageService != null) {
         Logger.d("msgcenter-MsgServiceImpl", "reportMsgRead, success");
      } else {
         Logger.i("msgcenter-MsgServiceImpl", "reportMsgRead, failed");
      }

   }

   @Override
   public Object invoke(Object result, Object success) {
      // success must be a non-null Boolean, or unboxing throws.
      this.invoke(result, ((Boolean) success).booleanValue());
      return Unit.INSTANCE;
   }

   public ReportReadCallback(MsgServiceImpl messageService) {
      super(2);
      this.messageService = messageService;
   }
}
