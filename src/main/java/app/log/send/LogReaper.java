/*
 * Runs a background thread that takes tasks from a shared queue and uploads log batches stored in
 * LogDatabase to the configured endpoint URLs. When no task is queued, run() may trigger a timed
 * batch for the current foreground session. It then pages through unsent database batches using
 * the mLastEventId cursor, handling up to five in a row before it waits on the queue. Tasks go
 * through handleTask to sendBatch, enqueueBatch or sendSession, and all of them upload through
 * sendLogs. sendLogs applies SendGuard rate limiting and sampling, tries each URL until one
 * returns 200, and applies server settings from the response. Because the loop can wait on
 * mTaskQueue with no timeout, a producer must notify that monitor after adding a task or setting
 * mQuitFlag.
 */
package app.log.send;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import app.base.net.NetworkState;
import app.base.net.RequestException;
import android.text.TextUtils;
import app.ext.header.HeaderFiller;
import app.log.header.HeaderStore;
import app.log.send.event.EventRecord;
import app.log.util.DelayHelper;

import com.bytedance.common.utility.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Thread so that run() is the consumer loop. handleTask, updateHeader and saveHeader all
 * synchronize on this instance, so header changes never interleave with task handling.
 */
public class LogReaper extends Thread {

    public final Context mContext;
    public final JSONObject mHeader;
    /**
     * Shared with producers and also used as the wait/notify monitor; every access in this class
     * happens inside synchronized (mTaskQueue).
     */
    public final LinkedList<LogTask> mTaskQueue;
    /**
     * Read under the queue lock before each poll and again after each wait, so a quit request
     * takes effect at either point.
     */
    public final AtomicBoolean mQuitFlag;
    public final List<AppLogConfig.AppLogListener> mListeners;
    /**
     * Filled from the response's blocklist.v1 array with the value "block" for each non-empty
     * entry; cleared when a response carries no blocklist.
     */
    public final ConcurrentHashMap<String, String> mBlockListV1;
    /**
     * Same handling as mBlockListV1, but for the blocklist.v3 array.
     */
    public final ConcurrentHashMap<String, String> mBlockListV3;
    // 发送频率控制
    public final SendGuard mSendGuard;
    // 批量发送
    public AtomicLong mBatchEventInterval = new AtomicLong();
    /**
     * Fallback interval of 60000 ms, restored when the server sends an interval that
     * isValidInterval rejects.
     */
    public volatile long mDefaultBatchInterval = 1 * 60 * 1000;
    /**
     * sendBatch posts a standalone launch only while this is above zero; this class never changes
     * it.
     */
    public int mLaunchLimit = 1;
    // 服务端时间
    public volatile JSONObject mLatestServerTime = null;
    /**
     * Minimum gap of 120000 ms between database resets once the cursor has gone idle (mLastEventId
     * < 0).
     */
    public volatile long mResetInterval = 2 * 60 * 1000;
    // 当前 Session
    public Session mCurrentSession;
    /**
     * Start of the current timed-batch window. It is updated after each timed batch and after each
     * non-launch BatchTask.
     */
    public long mLastTaskTime;
    public long mResetTime;
    /**
     * Cursor into stored batches. A value of 0 or more means the next getBatch lookup starts
     * there; -1 means nothing is fetched until the reset interval passes.
     */
    public long mLastEventId;

    /**
     * Registers each endpoint URL with the SendGuard filter so that allow, onSuccess and onFailure
     * can track them per URL.
     */
    public LogReaper(Context context, JSONObject header, LinkedList<LogTask> taskQueue,
                     AtomicBoolean quitFlag, List<AppLogConfig.AppLogListener> listeners, Session session,
                     ConcurrentHashMap blockListV1, ConcurrentHashMap blockListV3) {
        super("LogReaper");
        mContext = context;
        mHeader = header;
        mTaskQueue = taskQueue;
        mQuitFlag = quitFlag;
        mListeners = listeners;
        mCurrentSession = session;
        mBlockListV1 = blockListV1;
        mBlockListV3 = blockListV3;
        mSendGuard = new SendGuard(mContext);
        for (String url : AppLogConfig.endpoints.urls) {
            mSendGuard.filter.add(url);
        }
    }
    
    /**
     * Uploads one prebuilt payload and records the outcome on database row id. While offline it
     * does nothing, so the row stays unmarked.
     */
    public final void sendSession(String sessions, long id) {
        LogDatabase database = LogDatabase.getInstance(mContext);
        boolean has = NetworkState.isAvailable(this.mContext);
        if (has) {
            boolean sent = false;
            try {
                Logger.d("AppLog", "begin to send  logs");
                int code = sendLogs(AppLogConfig.endpoints.urls, sessions, true);
                // -1 means sendLogs suppressed the upload (disabled, rate limited, sampled out, or
                // filtered URL), so the row is left unmarked for a later attempt.
                if (code == -1) {
                    return;
                }
                sent = (code == 200);
            } catch (Throwable t) {
                Logger.d("AppLog", "send session exception: " + t);
            }

            // An exception leaves sent false, so the row is recorded as failed rather than
            // skipped.
            database.markSent(id, sent);
        }
    }

    @Override
    public void run() {
        Logger.d("AppLog", "LogReaper start");
        // Resets the database once at start and records the time, so the periodic reset below is
        // measured from thread start.
        LogDatabase.getInstance(mContext).reset();
        mResetTime = System.currentTimeMillis();
        mLastTaskTime = System.currentTimeMillis();

        LogTask task = null;
        // 连续发送的批次数
        int loop = 0;
        while (true) {
            if (task == null) {
                synchronized (mTaskQueue) {
                    if (mQuitFlag.get()) {
                        break;
                    }

                    if (!mTaskQueue.isEmpty()) {
                        task = mTaskQueue.poll();
                    }
                }
            }

            if (task == null) {
                // Clamps the interval: a positive value under 10 s becomes 10 s (3000 becomes
                // 10000), and zero or a negative value disables timed batching.
                long waitTime = mBatchEventInterval.get();
                if (waitTime < 10 * 1000) {
                    if (waitTime > 0) {
                        waitTime = 10 * 1000;
                    } else {
                        waitTime = 0;
                    }
                }

                // start pick not-sent event
                boolean notEmpty = false;
                Session session = mCurrentSession;
                long sessionId = 0;
                // Timed batching applies only to a foreground session; a background or missing
                // session leaves sessionId at 0.
                if (session != null && !session.background) {
                    sessionId = session.id;
                }
                long current = System.currentTimeMillis();

                if (waitTime > 0 && sessionId > 0) {
                    // Fires only after the full window has elapsed. For example, with a 60000 ms
                    // interval and the last task 70 s ago, a batch is sent now.
                    if (current - mLastTaskTime > waitTime) {
                        // 需要批量发
                        boolean has = NetworkState.isAvailable(this.mContext);
                        if (has) {
                            mLastTaskTime = current;
                            Logger.v("AppLog", "batch event " + waitTime);
                            sendBatch(session, null, true, 0, false, false);
                        } else {
                            // Offline, the interval is dropped so the thread waits without a
                            // timeout until a producer notifies.
                            waitTime = 0;
                        }
                    }
                } else {
                    waitTime = 0;
                }

                if (NetworkState.isAvailable(this.mContext)) {
                    // Once the cursor is idle and 120 s have passed since the last reset, it
                    // restarts from 0 so that failed rows are fetched again.
                    if (mLastEventId < 0
                            && System.currentTimeMillis() - mResetTime > mResetInterval) {
                        // 重新发送失败的事件
                        mLastEventId = 0;
                        LogDatabase.getInstance(mContext).reset();
                        mResetTime = System.currentTimeMillis();
                    }
                    if (mLastEventId >= 0) {
                        LogDatabase database = LogDatabase.getInstance(this.mContext);
                        BatchRecord record = database.getBatch(mLastEventId);
                        if (record != null) {
                            // 下次获取最新的 event 批量数据（或者 session/launch/terminate）
                            notEmpty = true;
                            // Keeps the cursor moving forward. Cursor 5 with record 9 becomes 9;
                            // cursor 9 with record 9 becomes 10, so the same cursor value is never
                            // reused.
                            if (mLastEventId < record.id) {
                                mLastEventId = record.id;
                            } else {
                                mLastEventId++;
                            }

                            String sessions = record.content;
                            if (sessions != null && sessions.length() != 0) {
                                boolean sent = false;
                                int code = 0;
                                try {
                                    // Only kind 0 records are uploaded; any other kind counts as a
                                    // 200, so the row is marked sent.
                                    if (record.kind == 0) {
                                        code = sendLogs(AppLogConfig.endpoints.urls, record.content, true);
                                    } else {
                                        // 非 0 类型的记录不发送，视为成功
                                        code = 200;
                                    }
                                    sent = (code == 200);
                                } catch (Throwable t) {
                                    Logger.d("AppLog", "send session exception: " + t);
                                }

                                // A suppressed upload (-1) leaves the row unmarked and skips the
                                // failure messages.
                                if (code != -1) {
                                    List<Long> eventIndexes = null;
                                    // 解析 batch 中event index
                                    if (record.kind == 0) {
                                        eventIndexes = parseEventIndexes(record.content);
                                    }
                                    String batch = record.content;
                                    boolean result = database.markSent(record.id, sent);
                                    // Only a failed kind 0 record that markSent reports true posts
                                    // message 3 with the event indexes and message 4 with the
                                    // terminated session ids.
                                    if (!sent && result && record.kind == 0) {
                                        if (eventIndexes != null) {
                                            MessageDispatcher.postMessage(3, 0, new Object[]{eventIndexes});
                                        }
                                        List<String> terminateList = parseTerminateIds(batch);
                                        MessageDispatcher.postMessage(4, 0, new Object[]{terminateList});
                                    }
                                }
                            }
                        } else {
                            // all sent
                            mLastEventId = -1;
                        }
                    }
                }
                // loop goes 1, 2, 3, 4 with continue, so at most five records are handled back to
                // back. After the fifth, the cursor goes idle and the thread waits.
                if (notEmpty) {
                    AppLogConfig.checkState();
                    // loop to send next event immediately
                    loop++;
                    if (loop <= 4) {
                        continue;
                    }
                    // wait next interval
                    mLastEventId = -1;
                }

                // no need to search more data, just set batch and wait
                synchronized (mTaskQueue) {
                    if (mTaskQueue.isEmpty()) {
                        try {
                            if (waitTime > 0) {
                                // Waits only for what remains of the window. With a 60000 ms
                                // interval and 45000 ms elapsed, it waits 15000 ms. At 70000 ms
                                // elapsed it does not wait, and a negative diff (clock moved back)
                                // keeps the full interval.
                                long diff = System.currentTimeMillis() - mLastTaskTime;
                                if (mLastTaskTime != 0) {
                                    if (diff < waitTime) {
                                        if (diff >= 0) {
                                            waitTime = waitTime - diff;
                                        }
                                    } else {
                                        waitTime = 0;
                                    }
                                }
                                Logger.v("AppLog", "wait for batch event " + waitTime);
                                // wait(0) would block with no timeout, so a zero remainder skips
                                // the wait and loops straight back.
                                if (waitTime != 0) {
                                    mTaskQueue.wait(waitTime);
                                }
                            } else {
                                mTaskQueue.wait();
                            }
                        } catch (InterruptedException e) {
                            // maybe quit
                        }
                        if (mQuitFlag.get()) {
                            break;
                        }
                    } else {
                        // A task arrived while records were being sent, so it is taken now instead
                        // of waiting.
                        task = mTaskQueue.poll();
                    }
                }
                loop = 0;
            }

            // handle task
            if (task != null) {
                handleTask(task);
                task = null;
            }
        }
        Logger.d("AppLog", "LogReaper quit");

    }

    /**
     * Walks backward through sessions. It batches the session found before id, then queues a
     * SessionIdTask with that session's id, so the next call looks one session further back until
     * none is found.
     */
    public final void enqueueBatch(long id) {
        if (id <= 0) {
            return;
        }
        Logger.d("AppLog", "try to batch session  id < " + id);
        Session session = LogDatabase.getInstance(mContext).getSessionBefore(id);
        if (session != null) {
            // needEnqueueBatch is true, so any leftover events from this session are queued as
            // further BatchTasks.
            sendBatch(session, null, false, 0, true, false);
            SessionIdTask sessionIdTask = new SessionIdTask();
            sessionIdTask.id = session.id;
            synchronized (mTaskQueue) {
                mTaskQueue.add(sessionIdTask);
            }
        }
    }

    /**
     * Dispatches one queued task by type; unknown task types and null are ignored.
     */
    public final synchronized void handleTask(LogTask task) {
        if (task == null) {
            return;
        }
        if (task instanceof BatchTask) {
            BatchTask batchTask = (BatchTask) task;
            if (batchTask.launch) {
                // Launch continuation: enqueueLaunch is true, so any further pages also stay
                // launch tasks. mCurrentSession and mLastTaskTime are left alone.
                sendBatch(batchTask.session, null, true, batchTask.index, false, true);
            } else {
                sendBatch(batchTask.session, batchTask.nextSession, batchTask.batch,
                        batchTask.index, true, false);
                if (batchTask.nextSession != null) {
                    // Switches the timed-batch target to the new session; a null nextSession keeps
                    // the current one.
                    mCurrentSession = batchTask.nextSession;
                }
                // Restarts the timed-batch window so run() doesn't immediately batch again.
                mLastTaskTime = System.currentTimeMillis();
            }
        } else if (task instanceof SessionIdTask) {
            SessionIdTask sessionIdTask = (SessionIdTask) task;
            enqueueBatch(sessionIdTask.id);
        } else if (task instanceof EventTask) {
            EventTask eventTask = (EventTask) task;
            EventRecord record = eventTask.record;
            if (record != null) {
                // EventBuilder returns the row id and the payload; only a positive id is uploaded.
                Pair<Long, String> result = EventBuilder.getInstance(mContext).build(record, mHeader);
                if (result != null) {
                    long id = (Long) result.first;
                    String data = (String) result.second;
                    if (id > 0) {
                        sendSession(data, id);
                    }
                }
            }
        }
    }

    /**
     * Returns 200 when a URL accepts the upload, 0 when every response was empty or not a success,
     * and -1 when the upload was suppressed. If a request throws, it calls onFailure and rethrows
     * without trying the remaining URLs.
     */
    public final int sendLogs(String[] urls, String data, boolean encryt) throws RequestException, IOException, JSONException {
        if (!AppLogConfig.disabled) {
            if (mSendGuard != null) {
                long interval = mBatchEventInterval.get();
                SendGuard.SendFrequency info = mSendGuard.frequency;
                // Counts sends per window of length interval, using an invalid interval's fallback
                // of 60000 ms. Past limit, further sends in that window are dropped.
                if (info != null && info.sampleRate > 0) {
                    if (!AppLogConfig.isValidInterval(interval)) {
                        interval = 60000L;
                    }
                    long current = System.currentTimeMillis();
                    if (current < info.windowStart + interval) {
                        if (info.count < info.limit) {
                            info.count++;
                        } else {
                            return -1;
                        }
                    } else {
                        // Snaps the window forward by whole intervals. With windowStart 0,
                        // interval 60000 and now at 150000, the new start is 120000 and the count
                        // restarts at 1.
                        info.windowStart =
                                info.windowStart + ((current - info.windowStart) / interval)
                                        * interval;
                        info.count = 1;
                    }
                }

                // 按万分比抽样丢弃
                if (info != null) {
                    // sampleRate is in ten-thousandths: 10000 or more drops every send, and 2500
                    // drops about one send in four.
                    if (info.sampleRate >= 10000) {
                        return -1;
                    } else if (info.sampleRate > 0 && info.sampleRate < 10000) {
                        Random random = new Random();
                        boolean disabled = random.nextInt(10000) < info.sampleRate;
                        if (disabled) {
                            return -1;
                        }
                    }
                }
            }
        } else {
            return -1;
        }

        int code = 0;
        if (urls != null && urls.length > 0) {
            for (int i = 0; i < urls.length; i++) {
                String url = urls[i];
                try {
                    AppLogConfig.checkState();
                    //  接口调用量超限制
                    if (mSendGuard != null && !mSendGuard.filter.allow(url)) {
                        if (AppLogConfig.monitor != null) {
                            AppLogConfig.monitor.report("service_monitor", "applog_send_tuibi", 0,
                                    null, null);
                        }
                        code = -1;
                        continue;
                    }
                    if (Logger.debug()) {
                        Logger.d("AppLog", "app_log: " + data);
                    }
                    String realUrl = CommonParamsProvider.appendQuery(
                            CommonParamsProvider.buildUrl(url, true), CommonParamsProvider.extraQuery);
                    byte[] gzipData;
                    String body = null;
                    byte[] originData = data.getBytes("UTF-8");
                    gzipData = originData;
                    ConcurrentHashMap<String, String> headers = AppLogConfig.sendHeaders;
                    // Sends unencrypted when the URL is empty, encryption is off or there is no
                    // context.
                    if (TextUtils.isEmpty(realUrl) || !encryt || this.mContext == null) {
                        // 不用加密，直接发送
                        body = CommonParamsProvider.post(realUrl, originData, true,
                                "application/octet-stream;tt-data=b", false, headers);
                    } else {
                        // 使用加密发送
                        String encryptInfo = null;
                        AppLogConfig.prepare();
                        String[] signatures = null;
                        {
                            try {
                                // The key and iv from the payload become signatures only when both
                                // are non-empty; a parse failure leaves signatures null.
                                encryptInfo = new JSONObject(data).optString("key");
                                String ivInfo = new JSONObject(data).optString("iv");
                                if (!TextUtils.isEmpty(encryptInfo) && !TextUtils.isEmpty(ivInfo)) {
                                    signatures = new String[]{encryptInfo, ivInfo};
                                }
                            } catch (Throwable e) {
                            }
                        }
                        try {
                            // The encrypted post gets its own copy, so any change it makes to the
                            // bytes cannot reach gzipData, which the fallback below sends.
                            byte[] postData = ((byte[]) originData.clone());
                            body = CommonParamsProvider.post(realUrl, postData, this.mContext,
                                    false, signatures, headers);
                        } catch (RuntimeException ex) {
                            body = CommonParamsProvider.post(realUrl, gzipData, true,
                                    "application/octet-stream;tt-data=b", false, headers);
                        }
                    }
                    boolean success = false;
                    if (body != null && body.length() != 0) {
                        if (Logger.debug()) {
                            Logger.v("AppLog", "app_log response: " + body);
                        }
                        JSONObject resp = new JSONObject(body);
                        String magic = resp.optString("magic_tag");
                        String message = resp.optString("message");
                        // Success needs both magic_tag equal to "ss_app_log" and message equal to
                        // "success"; anything else yields code 0.
                        success = "ss_app_log".equals(magic) && "success".equals(message);

                        if (success) {
                            try {
                                long serverTime = resp.optLong("server_time");
                                if (serverTime > 0) {
                                    JSONObject info = new JSONObject();
                                    info.put("server_time", serverTime);
                                    info.put("local_time", System.currentTimeMillis() / 1000);
                                    mLatestServerTime = info;
                                }
                            } catch (Exception e) {
                            }
                        }

                        // User fields are overwritten from any non-empty response, even an
                        // unsuccessful one; missing fields become 0.
                        AppLogConfig.userId = resp.optLong("user_id");
                        AppLogConfig.userType = resp.optInt("user_type");
                        AppLogConfig.userIsLogin = resp.optInt("user_is_login");
                        AppLogConfig.userIsAuth = resp.optInt("user_is_auth");
                        // The server sends seconds, so 30 becomes 30000 ms if valid. Otherwise the
                        // default is restored, and only when the current value differs from it.
                        long batchEventInterval = resp.optLong("batch_event_interval", 0) * 1000;
                        if (AppLogConfig.isValidInterval(batchEventInterval)) {
                            mBatchEventInterval.set(batchEventInterval);
                        } else if (mDefaultBatchInterval != mBatchEventInterval.get()) {
                            mBatchEventInterval.set(mDefaultBatchInterval);
                        }
                        if (mSendGuard != null) {
                            SendGuard.SendFrequency info = mSendGuard.frequency;
                            if (info != null) {
                                info.update(resp);
                            }
                        }

                        // 域名黑名单
                        try {
                            AppLogConfig.checkState();
                            if (resp.optJSONObject("blocklist") != null) {
                                Logger.d("AppLog", resp.optJSONObject("blocklist").toString());
                                JSONArray v1BlockList = resp.optJSONObject("blocklist").optJSONArray("v1");
                                if (v1BlockList != null && v1BlockList.length() > 0) {
                                    int v1BlockListLen = v1BlockList.length();
                                    for (int j = 0; j < v1BlockListLen; j++) {
                                        String s = v1BlockList.getString(j);
                                        if (!TextUtils.isEmpty(s)) {
                                            mBlockListV1.put(s, "block");
                                        }
                                    }
                                }

                                JSONArray v3BlockList = resp.optJSONObject("blocklist").optJSONArray("v3");
                                if (v3BlockList != null && v3BlockList.length() > 0) {
                                    int v3BlockListLen = v3BlockList.length();
                                    for (int j = 0; j < v3BlockListLen; j++) {
                                        String s = v3BlockList.getString(j);
                                        if (!TextUtils.isEmpty(s)) {
                                            mBlockListV3.put(s, "block");
                                        }
                                    }
                                }
                            } else {
                                Logger.d("AppLog", "block list is empty");
                                if (!mBlockListV1.isEmpty()) {
                                    mBlockListV1.clear();
                                }
                                if (!mBlockListV3.isEmpty()) {
                                    mBlockListV3.clear();
                                }
                            }
                        } catch (Throwable t) {
                        }
                        AppLogConfig.checkState();
                        if (mSendGuard != null) {
                            // onSuccess runs for any non-empty response body, whether or not the
                            // tag and message matched.
                            mSendGuard.filter.onSuccess(i, urls);
                        }
                    }
                    code = success ? 200 : 0;
                } catch (Throwable throwable) {
                    AppLogConfig.checkState();
                    if (mSendGuard != null) {
                        mSendGuard.filter.onFailure(i, urls, throwable);
                    }
                    throw throwable;
                }
                if (code == 200) {
                    break;
                }
            }
        }

        return code;
    }

    /**
     * Builds a batch for session through insertBatch, which also writes lastIndex and the payload,
     * stores it and uploads it. With a null session, it instead posts a standalone launch for
     * nextSession.
     */
    public final void sendBatch(Session session, Session nextSession, boolean batch, long lastSendIndex,
                           boolean needEnqueueBatch, boolean enqueueLaunch) {
        // A registerDelay of -1 means no delay; any other value is passed to DelayHelper before
        // any work.
        long delay = AppLogConfig.registerDelay;
        if (delay != -1) {
            DelayHelper.delay(mContext, delay);
        }
        LogDatabase database = LogDatabase.getInstance(mContext);
        if (session == null && nextSession == null) {
            return;
        }

        if (session != null) {
            // 尝试批量发 session
            long[] lastIndex = new long[1];
            if (batch) {
                lastIndex[0] = lastSendIndex;
            } else {
                lastIndex[0] = 0;
            }
            List<AppLogConfig.AppLogListener> listeners = mListeners;
            String[] batchResult = new String[1];
            JSONObject headerClone = new JSONObject();
            // The shared header is copied under this instance's lock, and headerFiller then
            // changes only the copy.
            synchronized (this) {
                HeaderStore.copy(mHeader, headerClone);
            }
            HeaderFiller headerFiller = AppLogConfig.headerFiller;
            if (headerFiller != null) {
                headerFiller.fillHeader(headerClone);
            }
            long batchId =
                    database.insertBatch(session, nextSession, headerClone, batch, lastIndex,
                            batchResult, listeners, needEnqueueBatch, mLatestServerTime);
            if (batchId > 0) {
                String result = batchResult[0];
                // Queues a continuation when insertBatch moved past lastSendIndex. For example,
                // lastSendIndex 0 and lastIndex 200 queue a BatchTask starting at 200.
                if (lastIndex[0] > lastSendIndex && (needEnqueueBatch || enqueueLaunch)) {
                    BatchTask task = new BatchTask();
                    task.session = session;
                    task.batch = true;
                    task.index = lastIndex[0];
                    task.launch = enqueueLaunch;
                    synchronized (mTaskQueue) {
                        mTaskQueue.add(task);
                    }
                }
                boolean sent = false;
                List<Long> eventIndexes = null;
                if (NetworkState.isAvailable(this.mContext)) {
                    try {
                        Logger.d("AppLog", "begin to send batch logs");
                        int code = sendLogs(AppLogConfig.endpoints.urls, result, true);
                        // A suppressed upload leaves the stored batch unmarked and skips the
                        // failure handling.
                        if (code == -1) {
                            return;
                        }
                        sent = (code == 200);
                        // nextSession is marked uploaded only after a successful send and when a
                        // device_id is present.
                        if (sent && nextSession != null && hasDeviceId()) {
                            nextSession.sent = true;
                            database.markUploaded(nextSession.id);
                        }
                    } catch (Throwable t) {
                        Logger.d("AppLog", "send session exception: " + t);
                    }
                    eventIndexes = parseEventIndexes(result);
                    boolean has_event = database.markSent(batchId, sent);
                    if (!sent && has_event) {
                        MessageDispatcher.postMessage(3, 0, new Object[]{eventIndexes});
                        List<String> terminateList = parseTerminateIds(result);
                        MessageDispatcher.postMessage(4, 0, new Object[]{terminateList});
                    }

                    if (!sent) {
                        // A failed batch sets the cursor to this batch only when the cursor was
                        // idle, so run() retries from here.
                        if (mLastEventId < 0) {
                            mLastEventId = batchId;
                        }
                    }
                }

            }
        } else if (mLaunchLimit > 0 && nextSession != null && NetworkState.isAvailable(this.mContext) &&
                !nextSession.background) {
            // 上报 launch
            try {
                if (!hasDeviceId()) {
                    return;
                }
                JSONObject logJson = new JSONObject();
                logJson.put("magic_tag", "ss_app_log");
                JSONObject header = new JSONObject();
                synchronized (this) {
                    HeaderStore.copy(mHeader, header);
                }
                HeaderFields.refresh();
                HeaderFiller headerFiller = AppLogConfig.headerFiller;
                if (headerFiller != null) {
                    headerFiller.fillHeader(header);
                }
                logJson.put("header", header);
                JSONArray launchArray = new JSONArray();
                JSONObject launchJson = new JSONObject();
                launchJson.put("datetime", AppLogConfig.formatTime(nextSession.localTimeMs));
                launchJson.put("session_id", nextSession.sessionId);
                launchJson.put("local_time_ms", nextSession.localTimeMs);
                launchJson.put("tea_event_index", nextSession.teaEventIndex);
                if (nextSession.background) {
                    launchJson.put("is_background", true);
                }
                launchArray.put(launchJson);
                logJson.put("launch", launchArray);
                AppLogConfig.fillCommon(logJson, true);
                String[] urls = AppLogConfig.endpoints.urls;
                // The result code is ignored; the launch is not stored, so a failure is only
                // logged.
                sendLogs(urls, logJson.toString(), true);
            } catch (Throwable t) {
                Logger.d("AppLog", "send launch exception: " + t);
            }
        }
    }

    /**
     * Collects tea_event_index from the event_v3 array and then from the event array. On a parse
     * error it returns what it gathered so far; it never returns null.
     */
    public static List<Long> parseEventIndexes(String result) {
        List<Long> eventIndexes = new ArrayList<>();
        if (result != null) {
            try {
                JSONObject json = new JSONObject(result);
                JSONArray events = json.optJSONArray("event_v3");
                if (events != null) {
                    int length = events.length();
                    for (int i = 0; i < length; i++) {
                        eventIndexes.add(events.getJSONObject(i).getLong("tea_event_index"));
                    }
                }
                events = json.optJSONArray("event");
                if (events != null) {
                    int length = events.length();
                    for (int i = 0; i < length; i++) {
                        eventIndexes.add(events.getJSONObject(i).getLong("tea_event_index"));
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return eventIndexes;
    }

    /**
     * Gathers session_id values from the terminate array, skipping missing or empty ones. A parse
     * error returns a partial list.
     */
    public static List<String> parseTerminateIds(String result) {
        List<String> terminated = new ArrayList<>();
        if (result != null) {
            try {
                JSONObject json = new JSONObject(result);
                JSONArray terminateEvents = json.optJSONArray("terminate");
                if (terminateEvents != null) {
                    int length = terminateEvents.length();
                    for (int i = 0; i < length; i++) {
                        String sessionId =
                                terminateEvents.getJSONObject(i).optString("session_id", "");

                        if (!TextUtils.isEmpty(sessionId)) {
                            terminated.add(sessionId);
                        }
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return terminated;
    }

    /**
     * Copies only the keys listed in HeaderFields.keys. A key missing from newHeader yields opt
     * null, and putting null removes that key from mHeader.
     */
    public synchronized void updateHeader(JSONObject newHeader) {
        try {
            for (String key : HeaderFields.keys) {
                mHeader.put(key, newHeader.opt(key));
            }
        } catch (Exception exception) {
            Logger.w("AppLog", "updateHeader exception: " + exception);
        }
    }

    /**
     * Locks this instance, so a save never overlaps updateHeader or handleTask.
     */
    public synchronized void saveHeader() {
        HeaderStore.save(mHeader);
    }

    /**
     * True only when the header has a non-empty device_id; launches and nextSession upload marking
     * depend on it.
     */
    public final boolean hasDeviceId() {
        try {
            String did = mHeader.optString("device_id", "");
            return !TextUtils.isEmpty(did);
        } catch (Throwable t) {
        }
        return false;
    }
}
