package app.msgcenter.service.callback;

import android.content.Context;

import app.base.BaseApplication;
import app.base.page.StartupTimer;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.common.result.ExecutorHub;
import app.events.args.DefaultArgsHolder;
import tracking.report.EventReporter;
import app.service.registry.ServiceRegistry;
import com.outline.text.builder.LogBuilder;
import app.util.ActivityTracker;
import com.bytedance.common.utility.Logger;
import com.welsato.h.service.proto.Pb_In_Service;
import com.welsato.h_in.message.proto.PB_H_In_Message$HInInboxMessage;
import com.welsato.h_in.message.proto.PB_H_In_Message$ScanMessageReq;
import com.welsato.h_in.message.proto.PB_H_In_Message$ScanMessageResp;
import com.fenrozo.commonbusiness.service.push.IPushService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Decides whether the message list shows a red dot. Its flags live in the same store as
 * MsgListService's cursor.
 */
public final class ReddotService {
   /**
    * Time of the last reset. A detection whose requestTime is earlier than this discards its
    * result.
    */
   public static volatile long lastRefreshTime;
   public static final ReddotService instance = new ReddotService();
   /** The same object, as Kotlin-style callers name it. */
   public static final ReddotService INSTANCE = instance;
   /**
    * Each return to the foreground starts a new red-dot check.
    */
   public static final ActivityTracker.LifecycleCallbacks appStateListener = new ActivityTracker.LifecycleCallbacks() {
      @Override
      public void onAppForeground() {
         Logger.i("msgcenter-ReddotService",
                 LogBuilder.begin("onAppForeground, check ws:")
                 .append(ServiceRegistry.getService(IPushService.class).isWsChannelConnected()).toString());
         ReddotService.instance.updateReddotStatus();
      }

      @Override
      public void onAppBackground() {
         Logger.i("msgcenter-ReddotService",
                 LogBuilder.begin("onAppBackground, check ws:")
                 .append(ServiceRegistry.getService(IPushService.class).isWsChannelConnected()).toString());
      }
   };
   /**
    * Page size for one detection scan.
    */
   private static final long DETECT_LIMIT = 30L;

   /**
    * Clears both red-dot flags and stamps the time, so that detections already in flight are
    * dropped when they finish.
    */
   public final void resetReddotStatus() {
      Logger.i("msgcenter-ReddotService", "resetReddotStatus");
      BaseApplication info = BaseApplication.Companion.getInstance();
      StringBuilder builder = new StringBuilder();
      String spName = LogBuilder.join(StartupTimer.startTime, builder, "_", "msgcenter_kv");
      LogBuilder.debug("getSp, nameWithUid:", spName, "UidSpHelper");
      KevaRepo kv = KevaRepoManager.INSTANCE.openRepo(info, spName);
      kv.keva.storeBoolean("msg_list_show_red_dot", false);
      kv.keva.storeBoolean("msg_install_msg_reddot", false);
      lastRefreshTime = System.currentTimeMillis();
   }

   public final void updateReddotStatus() {
      Logger.i("msgcenter-ReddotService", "updateReddotStatus");
      BaseApplication info = BaseApplication.Companion.getInstance();
      StringBuilder builder = new StringBuilder();
      String spName = LogBuilder.join(StartupTimer.startTime, builder, "_", "msgcenter_kv");
      LogBuilder.debug("getSp, nameWithUid:", spName, "UidSpHelper");
      // Detection starts from the stored list cursor, or from -1 when none is stored.
      this.judgeToFindNewMsg(KevaRepoManager.INSTANCE.openRepo(info, spName).keva.getLong("msg_list_current_cursor", -1L), System.currentTimeMillis());
   }

   /**
    * context is not used. This only reads the stored flag and makes no network call.
    */
   public final boolean hasRedDot(Context context) {
      BaseApplication info = BaseApplication.Companion.getInstance();
      StringBuilder builder = new StringBuilder();
      String spName = LogBuilder.join(StartupTimer.startTime, builder, "_", "msgcenter_kv");
      LogBuilder.debug("getSp, nameWithUid:", spName, "UidSpHelper");
      return KevaRepoManager.INSTANCE.openRepo(info, spName).keva.getBoolean("msg_list_show_red_dot", false);
   }

   /**
    * Has three outcomes: show the dot for the install message, run a list refresh first, or scan
    * forward from fetchCursor page by page.
    */
   public final void judgeToFindNewMsg(long fetchCursor, long requestTime) {
      Logger.d("msgcenter-ReddotService", "judgeToFindNewMsg, fetchCursor:" + fetchCursor);
      BaseApplication info = BaseApplication.Companion.getInstance();
      StringBuilder builder = new StringBuilder();
      String spName = LogBuilder.join(StartupTimer.startTime, builder, "_", "msgcenter_kv");
      LogBuilder.debug("getSp, nameWithUid:", spName, "UidSpHelper");
      KevaRepo kv = KevaRepoManager.INSTANCE.openRepo(info, spName);
      // These defaults mean a store holding neither key takes the install-message path below.
      int installReadStatus = kv.keva.getInt("msg_install_msg_read_status", 1);
      boolean installReddot = kv.keva.getBoolean("msg_install_msg_reddot", true);
      // first fetch with an unread install message: show the red dot right away
      if (fetchCursor == -1L && installReadStatus == 1 && installReddot) {
         // Marking the cursor as refreshed makes later calls with -1 scan instead of refetching
         // the list.
         kv.keva.storeBoolean("msg_cursor_refreshed", true);
         kv.keva.storeBoolean("msg_list_show_red_dot", true);
         EventBus.getDefault().post(new DefaultArgsHolder(null, 1));
         Logger.i("msgcenter-ReddotService", "judgeToFindNewMsg, install msg, post event has reddot");
         return;
      }

      Logger.i("msgcenter-ReddotService", "judgeToFindNewMsg, detect");
      boolean cursorRefreshed = kv.keva.getBoolean("msg_cursor_refreshed", false);
      // With no cursor and no successful refresh yet, a full list refresh stores a cursor first.
      // This call makes no red-dot decision.
      if (fetchCursor == -1L && !cursorRefreshed) {
         Logger.i("msgcenter-ReddotService", "judgeToFindNewMsg, not refresh, skip reddot");
         MsgListService.instance.refreshMsgList(true, new RefreshFetchCallback(kv));
         return;
      }

      ScanResultCallback scanCallback = new ScanResultCallback(requestTime, kv, fetchCursor);
      PB_H_In_Message$ScanMessageReq req = new PB_H_In_Message$ScanMessageReq();
      req.cursor = fetchCursor;
      // Scans in the opposite direction to the list fetch, which uses reverse = true.
      req.reverse = false;
      req.count = DETECT_LIMIT;
      Pb_In_Service.scanMessageRxJava(req).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ScanMsgResponseHandler(scanCallback), new ScanMsgErrorHandler(scanCallback));
   }

   public final void onDetectMsg() {
      Logger.i("msgcenter-ReddotService", "onDetectMsg");
      this.updateReddotStatus();
   }

   public final void registerAppStateListener() {
      ActivityTracker.addListener(appStateListener);
   }

   /**
    * Sets msg_cursor_refreshed only on success. After a failure the next check runs the refresh
    * again.
    */
   public static final class RefreshFetchCallback extends Lambda implements Function4 {
      public final KevaRepo repo;

      public final void invoke(Object result, boolean isSuccess, boolean isRefresh, boolean hasMore) {
         Logger.i("msgcenter-ReddotService", "judgeToFindNewMsg, fetchMsgList isSuccess:" + isSuccess);
         if (isSuccess) {
            this.repo.keva.storeBoolean("msg_cursor_refreshed", true);
         }

      }

      @Override
      public Object invoke(Object result, Object success, Object refresh, Object more) {
         this.invoke(result, ((Boolean) success).booleanValue(), ((Boolean) refresh).booleanValue(), ((Boolean) more).booleanValue());
         return Unit.INSTANCE;
      }

      public RefreshFetchCallback(KevaRepo repo) {
         super(4);
         this.repo = repo;
      }
   }

   /**
    * Handles one detection page. A failed scan logs and leaves the stored flag unchanged.
    */
   public static final class ScanResultCallback extends Lambda implements Function2 {
      public final long requestTime;
      public final KevaRepo repo;
      public final long fetchCursor;

      public final void invoke(Object response, boolean isSuccess) {
         String logMsg;
         if (!isSuccess) {
            logMsg = "judgeToFindNewMsg, scanMsg failed";
         } else if (this.requestTime < ReddotService.lastRefreshTime) {
            // the red dot was reset after this detection started
            logMsg = "judgeToFindNewMsg, detect outdated";
         } else {
            PB_H_In_Message$ScanMessageResp resp = (response instanceof PB_H_In_Message$ScanMessageResp) ? (PB_H_In_Message$ScanMessageResp) response : null;
            boolean hasRedDotMsg = false;
            List<PB_H_In_Message$HInInboxMessage> messages = resp != null ? resp.messages : null;
            if (messages != null) {
               for (PB_H_In_Message$HInInboxMessage msg : messages) {
                  if (EventReporter.isValidType(msg.type) && EventReporter.isValidStatus(msg.status)) {
                     hasRedDotMsg = true;
                     break;
                  }
               }
            }

            // If the stored cursor has moved past the one this scan started from, the result is
            // dropped without touching the flag.
            if (this.repo.keva.getLong("msg_list_current_cursor", -1L) > this.fetchCursor) {
               logMsg = "judgeToFindNewMsg, fetchCursor outdated, skip";
            } else if (hasRedDotMsg) {
               this.repo.keva.storeBoolean("msg_list_show_red_dot", true);
               EventBus.getDefault().post(new DefaultArgsHolder(null, 1));
               Logger.d("msgcenter-ReddotService",
                       new StringBuilder().append("judgeToFindNewMsg, newCursor:")
                       .append(resp != null ? Long.valueOf(resp.newCursor) : null).append(", hasMore:")
                       .append(resp != null ? Boolean.valueOf(resp.hasMore) : null).toString());
               logMsg = "judgeToFindNewMsg, post event has reddot";
            } else {
               // No displayable message on this page but more pages remain, so it continues from
               // newCursor. Keeping the original requestTime lets a reset still cancel the whole
               // chain.
               resp = (resp != null && resp.hasMore) ? resp : null;
               if (resp != null) {
                  Logger.i("msgcenter-ReddotService", "judgeToFindNewMsg, go on fetch");
                  ReddotService.instance.judgeToFindNewMsg(resp.newCursor, this.requestTime);
                  return;
               }

               // The dot is cleared only after the last page has been scanned and none had a valid
               // type and status.
               this.repo.keva.storeBoolean("msg_list_show_red_dot", false);
               EventBus.getDefault().post(new DefaultArgsHolder(null, 1));
               logMsg = "judgeToFindNewMsg, post event not reddot";
            }
         }

         Logger.i("msgcenter-ReddotService", logMsg);
      }

      @Override
      public Object invoke(Object response, Object success) {
         // success must be a non-null Boolean, or unboxing throws.
         this.invoke(response, ((Boolean) success).booleanValue());
         return Unit.INSTANCE;
      }

      public ScanResultCallback(long requestTime, KevaRepo repo, long fetchCursor) {
         super(2);
         this.requestTime = requestTime;
         this.repo = repo;
         this.fetchCursor = fetchCursor;
      }
   }
}
