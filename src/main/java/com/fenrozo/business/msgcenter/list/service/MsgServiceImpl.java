/*
 * Connects the message center to the login, push and red-dot services and keeps per-user state in
 * a key-value store. `init` copies the logged-in user id into `StartupTimer.startTime`, seeds the
 * install marker, and registers `persistentConnListener` with the push service. Inbox payloads
 * from that listener are handed to `EventReporter.post` and routed by `subType` to the
 * new/read/update/delete handlers. The read and delete handlers parse message ids and run a
 * database job on the IO scheduler, with results observed on the Android main thread. Both
 * store-opening methods build the store name from `StartupTimer.startTime`, so `init` should run
 * before them.
 */
package com.fenrozo.business.msgcenter.list.service;

import android.content.Context;

import com.bytedance.common.utility.Logger;
import com.welsato.h.inbox_payload.proto.PB_InboxPayload$InboxPayload;
import com.welsato.h.service.proto.Pb_In_Service;
import com.welsato.h_in.message.proto.PB_H_In_Message$ReportReadMessageReq;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.msgcenter.IMsgService;
import com.fenrozo.commonbusiness.service.push.IPushService;
import com.fenrozo.commonbusiness.service.push.OnPersistentConnMsgListener;

import app.base.page.StartupTimer;
import app.msgcenter.service.callback.DeleteMsgErrorConsumer;
import app.msgcenter.service.callback.DeleteMsgSubscribe;
import app.msgcenter.service.callback.DeleteMsgSuccessConsumer;
import app.msgcenter.service.callback.MsgListService;
import app.msgcenter.service.callback.RefreshCallback;
import app.msgcenter.service.callback.ReddotService;
import app.msgcenter.service.callback.ReportReadCallback;
import app.msgcenter.service.callback.ReportReadErrorHandler;
import app.msgcenter.service.callback.ReportReadResponseHandler;
import app.msgcenter.service.callback.UpdateMsgStatusErrorConsumer;
import app.msgcenter.service.callback.UpdateMsgStatusSubscribe;
import app.msgcenter.service.callback.UpdateMsgStatusSuccessConsumer;
import app.common.result.JsonUtils;
import app.base.BaseApplication;
import app.common.result.ExecutorHub;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.service.registry.ServiceRegistry;
import tracking.report.EventReporter;
import com.outline.text.builder.LogBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import org.json.JSONArray;

public final class MsgServiceImpl implements IMsgService {

    /**
     * Registered with the push service in `init`; the payload is not handled inline but wrapped in
     * a `Function0` that `EventReporter.post` receives, so routing happens whenever that function
     * is invoked.
     */
    public final OnPersistentConnMsgListener persistentConnListener = new OnPersistentConnMsgListener() {
        @Override
        public void onReceiveMsg(final PB_InboxPayload$InboxPayload msg) {
            Logger.i("msgcenter-MsgServiceImpl", "onReceiveMsg");
            EventReporter.post(null, new Function0<Unit>() {

                public final void dispatch() {
                    // Null payloads and any `type` other than 1 are dropped; `subType` values 1 to
                    // 4 pick new, read, update or delete, and any other `subType` is ignored.
                    if (msg != null && msg.type == 1) {
                        switch (msg.subType) {
                            case 1:
                                doOnMsgNew(msg);
                                break;
                            case 2:
                                doOnMsgRead(msg);
                                break;
                            case 3:
                                doOnMsgUpdate(msg);
                                break;
                            case 4:
                                doOnMsgDelete(msg);
                                break;
                            default:
                                break;
                        }
                    }
                }

                // Adapts `dispatch` to Kotlin's `Function0` contract, which must return `Unit`.
                @Override
                public Unit invoke() {
                    dispatch();
                    return Unit.INSTANCE;
                }
            }, 1);
        }
    };

    /**
     * The payload is only logged; the handler sets `msg_cursor_refreshed` in the user's store and
     * then recomputes the red dot.
     */
    public final void doOnMsgNew(PB_InboxPayload$InboxPayload data) {
        Logger.i("msgcenter-MsgServiceImpl", "doOnMsgNew, data: " + JsonUtils.toJson(data));
        // Per-user store named "<uid>_msgcenter_kv"
        BaseApplication app = BaseApplication.Companion.getInstance();
        StringBuilder builder = new StringBuilder();
        // `checkToUpdateForInstallMsg` builds the name the same way; both must change together or
        // they will open different stores.
        String spName = LogBuilder.concat(StartupTimer.startTime, builder, "_", "msgcenter_kv");
        LogBuilder.logD("getSp, nameWithUid:", spName, "UidSpHelper");
        KevaRepo kv = KevaRepoManager.openRepo(app, spName);
        // The flag is written only while it is still false, so repeated new-message pushes cause
        // at most one write.
        if (!kv.keva.getBoolean("msg_cursor_refreshed", false)) {
            kv.keva.storeBoolean("msg_cursor_refreshed", true);
        }
        ReddotService.INSTANCE.updateReddotStatus();
    }

    /**
     * Update pushes change no state; the payload is only logged.
     */
    public final void doOnMsgUpdate(PB_InboxPayload$InboxPayload data) {
        Logger.i("msgcenter-MsgServiceImpl", "doOnMsgUpdate, data: " + JsonUtils.toJson(data));
    }

    public final void doOnMsgRead(PB_InboxPayload$InboxPayload data) {
        Logger.i("msgcenter-MsgServiceImpl", "doOnMsgRead, data: " + JsonUtils.toJson(data));
        Map<String, String> paramKVs = data.paramKVs;
        // Ids come from parameter key "1" as JSON array text; for example "[101,102]" yields the
        // list [101, 102].
        if (paramKVs != null ? paramKVs.containsKey(String.valueOf(1)) : false) {
            // The key was just found, so `getValue` does not throw; a stored null value leaves
            // `msgId` null and the id list empty.
            String msgId = data.paramKVs != null ? (String) MapsKt.getValue(data.paramKVs, String.valueOf(1)) : null;
            Logger.d("msgcenter-MsgServiceImpl", "doOnMsgRead, find msgId: " + msgId);
            List msgIds = new ArrayList();
            if (msgId != null) {
                try {
                    // Any parse failure is swallowed after the ids read so far are kept:
                    // "[5,\"x\"]" adds 5, then `getLong` throws on "x", and 5 is still marked.
                    JSONArray jsonArray = new JSONArray(msgId);
                    // "[]" gives -1, so the loop is skipped and no ids are collected.
                    int lastIndex = jsonArray.length() - 1;
                    if (lastIndex >= 0) {
                        int i = 0;
                        while (true) {
                            msgIds.add(jsonArray.getLong(i));
                            if (i == lastIndex) {
                                break;
                            } else {
                                i++;
                            }
                        }
                    }
                } catch (Exception ignore) {
                }
            }
            // An empty list becomes null, so no database job is started when no valid id was
            // parsed.
            List it = !msgIds.isEmpty() ? msgIds : null;
            if (it != null) {
                Logger.d("msgcenter-MsgServiceImpl", "doOnMsgRead, updateMsgStatusToDb msgIds: " + it);
                // Status value 2 and the ids go to `UpdateMsgStatusSubscribe`, which runs on the
                // IO scheduler; the success and error consumers run on the main thread.
                Observable.create(new UpdateMsgStatusSubscribe(2, it)).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpdateMsgStatusSuccessConsumer(), new UpdateMsgStatusErrorConsumer());
            }
        }
    }

    public final void doOnMsgDelete(PB_InboxPayload$InboxPayload data) {
        Logger.i("msgcenter-MsgServiceImpl", "doOnMsgDelete, data: " + JsonUtils.toJson(data));
        // The red dot is refreshed before the ids are parsed, so it updates even when the payload
        // carries no usable id.
        ReddotService.INSTANCE.updateReddotStatus();
        Map<String, String> paramKVs = data.paramKVs;
        // Id extraction matches `doOnMsgRead` exactly, including keeping the ids parsed before a
        // failure.
        if (paramKVs != null ? paramKVs.containsKey(String.valueOf(1)) : false) {
            String msgId = data.paramKVs != null ? (String) MapsKt.getValue(data.paramKVs, String.valueOf(1)) : null;
            Logger.d("msgcenter-MsgServiceImpl", "doOnMsgDelete, find msgId: " + msgId);
            List msgIds = new ArrayList();
            if (msgId != null) {
                try {
                    JSONArray jsonArray = new JSONArray(msgId);
                    int lastIndex = jsonArray.length() - 1;
                    if (lastIndex >= 0) {
                        int i = 0;
                        while (true) {
                            msgIds.add(jsonArray.getLong(i));
                            if (i == lastIndex) {
                                break;
                            } else {
                                i++;
                            }
                        }
                    }
                } catch (Exception ignore) {
                }
            }
            List it = !msgIds.isEmpty() ? msgIds : null;
            if (it != null) {
                Logger.d("msgcenter-MsgServiceImpl", "doOnMsgDelete, deleteMsgToDb msgIds: " + it);
                // Deletes the collected ids through `DeleteMsgSubscribe` on the IO scheduler;
                // callbacks are delivered on the main thread.
                Observable.create(new DeleteMsgSubscribe(it)).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteMsgSuccessConsumer(), new DeleteMsgErrorConsumer());
            }
        }
    }

    @Override
    public void reportReadStatus(long msgId) {
        Logger.i("msgcenter-MsgServiceImpl", "reportReadStatus");
        // The server request takes a list of ids, so the single id is wrapped in a one-element
        // list.
        List msgIds = CollectionsKt.listOf(new Long[]{msgId});
        ReportReadCallback cb = new ReportReadCallback(this);
        PB_H_In_Message$ReportReadMessageReq req = new PB_H_In_Message$ReportReadMessageReq();
        req.messageIds = msgIds;
        // The request runs on the network scheduler; the response and error handlers share one
        // `ReportReadCallback` bound to this service.
        Pb_In_Service.reportReadMessageRxJava(req).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReportReadResponseHandler(cb), new ReportReadErrorHandler(cb));
    }

    @Override
    public boolean hasNewMsg(Context context) {
        return ReddotService.INSTANCE.hasRedDot(context);
    }

    @Override
    public void onMsgDetect(Context context) {
        // Also ensures the install marker exists, so a detect call made before `init` can still
        // create it.
        Logger.i("msgcenter-MsgServiceImpl", "onMsgDetect");
        ReddotService.INSTANCE.onDetectMsg();
        checkToUpdateForInstallMsg();
    }

    @Override
    public void clearReddot() {
        Logger.i("msgcenter-MsgServiceImpl", "clearReddot");
        ReddotService.INSTANCE.resetReddotStatus();
        // After the red-dot state is reset, the message list is refreshed with `true` and the
        // shared `RefreshCallback`.
        MsgListService.INSTANCE.refreshMsgList(true, RefreshCallback.INSTANCE);
    }

    @Override
    public void init(Context context) {
        // Order matters: the user id is stored first because `checkToUpdateForInstallMsg` derives
        // its store name from it; the push listener is added only after the store is seeded.
        Logger.i("msgcenter-MsgServiceImpl", "init");
        Long userId = ServiceRegistry.getService(ILoginService.class).getUserId(BaseApplication.Companion.getInstance());
        // A null user id (no logged-in user) is stored as 0L.
        StartupTimer.startTime = userId != null ? userId.longValue() : 0L;
        checkToUpdateForInstallMsg();
        ReddotService.INSTANCE.registerAppStateListener();
        ServiceRegistry.getService(IPushService.class).addWsListener(persistentConnListener);
        ReddotService.INSTANCE.updateReddotStatus();
    }

    /**
     * Creates the install marker once per store: when the stored time reads 0, it writes the
     * current time and read status 1. Any later call finds a nonzero time and does nothing.
     */
    public final void checkToUpdateForInstallMsg() {
        // Per-user store named "<uid>_msgcenter_kv"
        BaseApplication app = BaseApplication.Companion.getInstance();
        StringBuilder builder = new StringBuilder();
        String spName = LogBuilder.concat(StartupTimer.startTime, builder, "_", "msgcenter_kv");
        LogBuilder.logD("getSp, nameWithUid:", spName, "UidSpHelper");
        KevaRepo kv = KevaRepoManager.openRepo(app, spName);
        long l = kv.keva.getLong("msg_install_msg_time", 0L);

        // Equivalent to `l == 0L`, where 0 is the default returned when the key has never been
        // written.
        if ((l == 0L ? this : null) != null) {
            Logger.i("msgcenter-MsgServiceImpl", "checkToUpdateForInstallMsg, create");
            long time = System.currentTimeMillis();
            kv.keva.storeLong("msg_install_msg_time", time);
            kv.keva.storeInt("msg_install_msg_read_status", 1);
        }
    }

}
