/*
 * Sends the attribution parameters to the server. run converts each non-null value to a string and
 * builds the request. It then subscribes through EventReporter.schedule with the response and
 * error consumers. The helper reads and writes the persisted success flag in the
 * "install_referrer" repo, which AppsFlyerConversionHandler checks before queuing this task.
 */
package app.deeplink2;

import com.bytedance.common.utility.Logger;
import com.welsato.h.service.proto.Pb_In_Service;
import com.welsato.h.share.proto.PB_Share$ReportOnelinkReq;

import app.base.BaseApplication;
import app.cache.KevaRepoManager;
import app.deeplink.DeepLinkState;
import tracking.report.EventReporter;
import common.sdk.rpc.RpcSdk;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserReportTask implements Runnable {
  public static final UserReportTask.UserReportHelper helper = new UserReportTask.UserReportHelper((DefaultConstructorMarker)null);
  public final Map<String, Object> params;

  public UserReportTask(Map<String, ? extends Object> map) {
    this.params = (Map<String, Object>) map;
  }

  @Override
  public void run() {
    PB_Share$ReportOnelinkReq req = new PB_Share$ReportOnelinkReq();
    Map<String, String> reqParams = new LinkedHashMap<>();
    for(Map.Entry<String, Object> entry : this.params.entrySet()) {
      // Null values are dropped. Others use toString, so a Boolean true becomes "true".
      if(entry.getValue() != null) {
        reqParams.put(entry.getKey(), entry.getValue().toString());
      }
    }

    req.params = reqParams;
    Logger.d("UserReportTask", "report start");
    // Without an RPC instance it returns without reporting or setting the flag, so a later
    // callback can try again.
    if(RpcSdk.instance == null) {
      return;
    }

    EventReporter.schedule(Pb_In_Service.reportOnelinkRxJava(req)).subscribe(ReportResponseConsumer.INSTANCE, ReportErrorConsumer.INSTANCE);
  }

  public static final class UserReportHelper {
    public UserReportHelper(DefaultConstructorMarker marker) {
    }

    public final boolean isNonOrganic() {
      // Uses the same "Non-organic" test as AppsFlyerEventFilter.mapEventNames.
      return Intrinsics.areEqual(DeepLinkState.afStatus, "Non-organic");
    }

    public final boolean isReportSuccess() {
      return KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "install_referrer").keva.getBoolean("key_user_report_success", false);
    }

    public final void markReportSuccess() {
      KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "install_referrer").keva.storeBoolean("key_user_report_success", true);
    }
  }
}
