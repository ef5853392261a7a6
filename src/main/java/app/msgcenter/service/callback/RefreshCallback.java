package app.msgcenter.service.callback;

import com.bytedance.common.utility.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * A stateless callback that only logs whether a refresh succeeded. Result, refresh and hasMore are
 * ignored, so one shared INSTANCE serves every caller.
 */
public final class RefreshCallback extends Lambda implements Function4 {
   public static final RefreshCallback INSTANCE;

   public RefreshCallback() {
      super(4);
   }

   @Override
   public Object invoke(Object result, Object success, Object refresh, Object more) {
      this.invoke(result, ((Boolean) success).booleanValue(), ((Boolean) refresh).booleanValue(), ((Boolean) more).booleanValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Object result, boolean isSuccess, boolean isRefresh, boolean hasMore) {
      Logger.i("msgcenter-MsgServiceImpl", "refresh, isSuccess:" + isSuccess);
   }

   static {
      RefreshCallback callback = new RefreshCallback();
      INSTANCE = callback;
   }
}
