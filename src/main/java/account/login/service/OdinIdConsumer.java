/*
 * RxJava consumer for settings config responses. It logs the response's odinId after an "Odinid: "
 * prefix under the account-LoginServiceImpl tag, and the shared INSTANCE holds no state.
 */
package account.login.service;

import com.welsato.h.ss_settings.proto.PB_SS_Settings$GetSSConfigResp;

import com.outline.text.builder.LogBuilder;

import io.reactivex.functions.Consumer;

public final class OdinIdConsumer<T> implements Consumer {
   public static final OdinIdConsumer INSTANCE = new OdinIdConsumer<>();

   public OdinIdConsumer() {
   }

   @Override
   public void accept(Object o) {
      PB_SS_Settings$GetSSConfigResp resp = (PB_SS_Settings$GetSSConfigResp)o;
      StringBuilder message = LogBuilder.builder("Odinid: ");
      LogBuilder.appendAndLog(message, resp.odinId, "account-LoginServiceImpl");
   }
}
