package app.msgcenter.service.callback;

import app.base.BaseApplication;
import app.base.page.StartupTimer;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.common.result.JsonUtils;
import app.common.result.ExecutorHub;
import app.message.db.MsgListEntity;
import tracking.report.EventReporter;
import com.outline.text.builder.LogBuilder;
import com.bytedance.common.utility.Logger;
import com.welsato.h.service.proto.Pb_In_Service;
import com.welsato.h_in.message.proto.PB_H_In_Message$HInInboxMessage;
import com.welsato.h_in.message.proto.PB_H_In_Message$ScanMessageReq;
import com.welsato.h_in.message.proto.PB_H_In_Message$ScanMessageResp;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class MsgListService {

   /**
    * Cursor for the next list page. -1 means start from the first page. After each successful
    * fetch it becomes resp.newCursor, and a refresh resets it to -1.
    */
   public static volatile long nextFetchCursor = -1L;
   public static final MsgListService instance = new MsgListService();
   /** The same object, as Kotlin-style callers name it. */
   public static final MsgListService INSTANCE = instance;

   /**
    * Requests up to 50 messages in reverse order, starting at fetchCursor. The callback runs on
    * the main thread with (entities or null, success, isRefresh, hasMore).
    */
   public final void fetchMsgList(long fetchCursor, boolean isRefresh, Function4<Object, ? super Boolean, ? super Boolean, ? super Boolean, Unit> callback) {
      Logger.i("msgcenter-MsgListService", "fetchMsgList, fetchCursor:" + fetchCursor + ", isRefresh:" + isRefresh);
      BaseApplication info = BaseApplication.Companion.getInstance();
      StringBuilder builder = new StringBuilder();
      // The store name is built the same way in ReddotService, so both classes read and write the
      // same msg_list_current_cursor key.
      String spName = LogBuilder.join(StartupTimer.startTime, builder, "_", "msgcenter_kv");
      LogBuilder.debug("getSp, nameWithUid:", spName, "UidSpHelper");
      KevaRepo repo = KevaRepoManager.INSTANCE.openRepo(info, spName);

      FetchCallback fetchCallback = new FetchCallback(callback, isRefresh, fetchCursor, repo);
      PB_H_In_Message$ScanMessageReq req = new PB_H_In_Message$ScanMessageReq();
      req.cursor = fetchCursor;
      req.reverse = true;
      req.count = 50L;
      // The success and error paths both end in the same FetchCallback, so it is the only place
      // that reports back to the caller.
      Pb_In_Service.scanMessageRxJava(req).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ScanMsgResponseHandler(fetchCallback), new ScanMsgErrorHandler(fetchCallback));
   }

   /**
    * A refresh starts again from cursor -1. Otherwise the fetch continues from the cursor left by
    * the previous successful fetch. Both branches fetch through this same single instance.
    */
   public final void refreshMsgList(boolean isRefresh, Function4<Object, ? super Boolean, ? super Boolean, ? super Boolean, Unit> callback) {
      Object candidate = null;
      if (isRefresh) {
         candidate = this;
      }

      MsgListService fetcher = (MsgListService) candidate;
      if (fetcher != null) {
         Logger.d("msgcenter-MsgListService", "fetchMsgList, isRefresh:" + isRefresh);
         nextFetchCursor = -1L;
      } else {
         Logger.d("msgcenter-MsgListService", "fetchMsgList, isRefresh:" + isRefresh);
         fetcher = instance;
      }

      fetcher.fetchMsgList(nextFetchCursor, isRefresh, callback);
   }

   /**
    * Filters the response, advances the stored and in-memory cursors, and converts messages to
    * MsgListEntity before calling the caller's callback.
    */
   public static final class FetchCallback extends Lambda implements Function2 {
      public final Function4 callback;
      public final boolean refresh;
      public final long cursor;
      public final KevaRepo repo;

      public final void invoke(Object response, boolean isSuccess) {
         boolean hasMore = false;
         if (!isSuccess) {
            Logger.i("msgcenter-MsgListService", "fetchMsgList, scanMsg failed");
            Function4 fetcher = callback;
            if (fetcher != null) {
               // On failure the entities are null and hasMore is the opposite of refresh: true
               // after a failed page load, false after a failed refresh.
               fetcher.invoke(null, false, this.refresh, !this.refresh);
            }
         } else {
            long maxCursor = this.cursor;
            List invalidMessages = new ArrayList();
            PB_H_In_Message$ScanMessageResp resp = (response instanceof PB_H_In_Message$ScanMessageResp) ? (PB_H_In_Message$ScanMessageResp) response : null;
            if (resp != null) {
               List<PB_H_In_Message$HInInboxMessage> messages = resp.messages;
               if (messages != null) {
                  for (PB_H_In_Message$HInInboxMessage message : messages) {
                     if (EventReporter.isValidType(message.type) && EventReporter.isValidStatus(message.status)) {
                        continue;
                     }
                     invalidMessages.add(message);
                  }

                  // the cursor is taken from all fetched messages, before filtering
                  if (messages.size() > 0) {
                     // With an empty or missing message list, maxCursor stays at the request
                     // cursor.
                     maxCursor = ((PB_H_In_Message$HInInboxMessage) CollectionsKt.sortedWith(messages, new IndexComparator()).get(0)).index;
                  }
               }
            }

            // keep only messages with a valid type and status
            if (resp != null) {
               List<PB_H_In_Message$HInInboxMessage> messages = resp.messages;
               if (messages != null) {
                  // This runs as a separate pass because removing from the list inside the loop
                  // above would throw ConcurrentModificationException. It changes resp.messages in
                  // place.
                  messages.removeAll(invalidMessages);
               }
            }

            // A fetch from -1 always overwrites the stored cursor, even with -1 when nothing came
            // back. Later pages only ever move it upward.
            if (this.cursor == -1L) {
               Logger.i("msgcenter-MsgListService", "fetchMsgList, use -1 to fetch, tempMaxCursor to write as current, " + maxCursor);
               this.repo.keva.storeLong("msg_list_current_cursor", maxCursor);
            } else if (maxCursor > this.repo.keva.getLong("msg_list_current_cursor", -1L)) {
               Logger.i("msgcenter-MsgListService", "fetchMsgList, has larger, tempMaxCursor to write as current, " + maxCursor);
               this.repo.keva.storeLong("msg_list_current_cursor", maxCursor);
            }

            // With no parsed response, the next fetch repeats the same cursor.
            MsgListService.nextFetchCursor = resp != null ? resp.newCursor : this.cursor;
            Logger.d("msgcenter-MsgListService",
                    LogBuilder.begin("fetchMsgList, nextFetchCursor:").append(MsgListService.nextFetchCursor).append(", hasMore:")
                    .append(resp != null ? Boolean.valueOf(resp.hasMore) : null).toString());

            List entities = new ArrayList();
            if (resp != null) {
               List<PB_H_In_Message$HInInboxMessage> messages = resp.messages;
               if (messages != null) {
                  for (PB_H_In_Message$HInInboxMessage item : messages) {
                     MsgListEntity entity = new MsgListEntity();
                     entity.msgCreateTime = item.createTime;
                     entity.messageId = item.messageId;
                     // The message body is stored as its JSON form.
                     entity.messageContent = JsonUtils.toJson(item.body);
                     entity.messageStatus = item.status;
                     entity.messageType = item.type;
                     entity.messageCursor = item.index;
                     entities.add(entity);
                  }
               }
            }

            Function4 fetcher = callback;
            if (fetcher != null) {
               // hasMore is false when the response could not be read as a ScanMessageResp.
               fetcher.invoke(entities, true, this.refresh, resp != null ? resp.hasMore : hasMore);
            }
         }

      }

      /**
       * Untyped entry point. success must be a non-null Boolean, or unboxing throws.
       */
      @Override
      public Object invoke(Object response, Object success) {
         this.invoke(response, ((Boolean) success).booleanValue());
         return Unit.INSTANCE;
      }

      public FetchCallback(Function4<Object, ? super Boolean, ? super Boolean, ? super Boolean, Unit> callback, boolean refresh, long cursor, KevaRepo repo) {
         super(2);
         this.callback = callback;
         this.refresh = refresh;
         this.cursor = cursor;
         this.repo = repo;
      }
   }
}
