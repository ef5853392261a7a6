/*
 * Holds the message center list in memory and keeps it in step with the server and the local
 * database. loadMore and refresh fill the shared messages list from MsgListService; deleteMessages
 * and markRead then change entries in it, and each finishes by calling back the UI listener.
 * Server requests go out on the network scheduler and database work on the IO scheduler, and their
 * results are observed on the Android main thread. A device-only install hint entry, with
 * messageType, messageId and messageCursor all -1, is added to the list on refresh and handled
 * apart from server messages. Its deleted and read states are kept in the "msgcenter_kv" store.
 */
package app.msgcenter.fetch

import app.base.BaseApplication
import app.common.result.ExecutorHub
import app.common.result.JsonUtils
import app.database.DatabaseCache
import app.homework.solve.R
import app.message.db.MsgCenterDaoImpl
import app.message.db.MsgListEntity
import app.msgcenter.detail.installhint.InstallHintData
import app.msgcenter.service.callback.DeleteMsgErrorHandler
import app.msgcenter.service.callback.DeleteMsgResponseHandler
import app.msgcenter.service.callback.MsgListService
import app.msgcenter.service.callback.ReportCursorErrorHandler
import app.msgcenter.service.callback.ReportCursorResponseHandler
import app.msgcenter.service.callback.ReportReadErrorHandler
import app.msgcenter.service.callback.ReportReadResponseHandler
import com.bytedance.common.utility.Logger
import com.welsato.h.service.proto.Pb_In_Service
import com.welsato.h_in.message.proto.`PB_H_In_Message$DeleteMessageReq`
import com.welsato.h_in.message.proto.`PB_H_In_Message$ReportCursorReq`
import com.welsato.h_in.message.proto.`PB_H_In_Message$ReportReadMessageReq`
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import msgcenter.ui.MsgActionListener
import msgcenter.ui.MsgDeleteListener
import msgcenter.ui.MsgFetchCallback as MsgFetchedListener

/**
 * Keeps the message center list and syncs it with the server and the local database.
 */
class MsgFetchRepository : MsgFetchCallback {

    /**
     * Shared list that every public method reads or changes: loadMore appends to it, refresh
     * replaces it, deleteMessages removes from it and markRead swaps single entries by index.
     * Callers get this same list back through onFetched and onFetchedWithExtra.
     */
    @JvmField val messages: MutableList<MsgListEntity> = mutableListOf()


    /**
     * Fetches the next page with refreshMsgList(false, ...). On success it sets every entity's
     * selectMode to the caller's value, appends the page to messages and passes only the new page
     * and hasMore on. On failure it calls onFail and leaves messages as it was.
     */
    override fun loadMore(
        selectMode: Boolean,
        loadMoreCallback: MsgActionListener
    ) {
        MsgListService.instance
                .refreshMsgList(false
                ) { result, isSuccess: Boolean, isRemote: Boolean, hasMore: Boolean ->
                    val instance = if (isSuccess) this else null
                    if (instance != null) {
                        run {
                            val list = result as List<MsgListEntity>
                            for (messageListEntity in list) {
                                messageListEntity.selectMode = selectMode
                            }
                            Logger.d(TAG, "loadMore, result size: ${list.size}")
                            // The size check keeps list[0] from being read on an empty page.
                            if (list.size > 0) {
                                Logger.d(TAG, "loadMore, result max min: ${list[0].messageCursor}, ${list[list.size - 1].messageCursor}")
                            }
                            instance.messages.addAll(list)
                            loadMoreCallback
                                    .onSuccess(list, hasMore)
                        }
                    } else loadMoreCallback.onFail()
                }
    }

    /**
     * Fetches the first page with refreshMsgList(true, ...). On success it replaces messages,
     * reports the highest cursor and adds the install hint. It then rewrites the database and
     * hands the merged list to refreshCallback. On failure it either falls back to the database
     * rows or calls onFail, depending on useLocalIfRemoteFail.
     */
    override fun refresh(
        useLocalIfRemoteFail: Boolean, refreshCallback: MsgDeleteListener
    ) {

        MsgListService.instance
                .refreshMsgList(
                    true
                ) { result, isSuccess: Boolean, isRemote: Boolean, hasMore: Boolean ->
                    Logger.d(TAG, "refresh, isSuccess:${isSuccess}")
                    val instance = if (isSuccess) this else null
                    if (instance != null) {
                        run {
                            // Clearing first makes a refresh replace the list rather than add to
                            // what loadMore appended.
                            instance.messages.clear()
                            val list = result as List<MsgListEntity>
                            instance.messages.addAll(list)
                            Logger.d(TAG, "refresh, result size: ${list.size}")
                            if (list.size > 0) {
                                Logger.d(
                                    TAG,
                                    "refresh, result max min: ${list[0].messageCursor}, ${list[list.size - 1].messageCursor}"
                                )
                            }
                            // The sort works on a copy, so messages and list keep the server order
                            // until the descending sort further down.
                            val reportResponseList =
                                list.sortedWith(CursorComparator())
                            // The cursor report is skipped for an empty page, so no request is
                            // sent with a made-up maxCursor.
                            val needReport = reportResponseList.isNotEmpty()
                            (if (needReport) instance else null)?.let { c ->
                                // the first entry after sorting carries the cursor reported to the server
                                val maxCursor: Long = reportResponseList[0]?.messageCursor ?: 0L
                                Logger.d(
                                    TAG,
                                    "reportMaxCursor, max cursor:" + reportResponseList[0]?.messageCursor
                                )
                                Logger.d(
                                    TAG,
                                    "reportMaxCursor, min cursor:" + reportResponseList[reportResponseList.size - 1]?.messageCursor
                                )
                                // The request is only sent and its result handled in
                                // ReportCursorResponseHandler and ReportCursorErrorHandler. The
                                // refresh itself does not wait for it, and its outcome does not
                                // change what refreshCallback receives.
                                val callback =
                                    ReportMaxCursorCallback(
                                        c,
                                        maxCursor
                                    )
                                val reportReq = `PB_H_In_Message$ReportCursorReq`()
                                reportReq.maxCursor = maxCursor
                                Pb_In_Service.reportCursorRxJava(reportReq)
                                        .subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                            ReportCursorResponseHandler(callback),
                                            ReportCursorErrorHandler(callback)
                                        )
                            }

                            // A separate copy goes to the database and the callback, so later
                            // changes to messages do not alter the list handed out here.
                            val newMutableList = list.toMutableList()
                            // Null once the user has deleted the hint. Otherwise the hint goes
                            // into both lists, so memory, the database and the UI all show it.
                            val fake = fakeInstallMsg()
                            fake?.let {
                                instance.messages.add(fake)
                                newMutableList.add(fake)
                            }

                            // Sorts by cursor with the highest first, and a null cursor counts as
                            // 0. The hint's cursor of -1 places it after every entry with a cursor
                            // of 0 or more, so with cursors 30, 12 and null the order is 30, 12,
                            // null, hint.
                            instance.messages.sortByDescending { it.messageCursor ?: 0 }
                            newMutableList.sortByDescending { it.messageCursor ?: 0 }
                            // EmptyDbAndInsert runs on the IO scheduler to write newMutableList.
                            // refreshCallback below is called without waiting for that write, and
                            // a failed write is handled only by EmptyDbAndInsertError.
                            Observable.create(EmptyDbAndInsert<List<MsgListEntity>>(newMutableList))
                                    .subscribeOn(ExecutorHub.INSTANCE.getIoScheduler())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        EmptyDbAndInsertSuccess(),
                                        EmptyDbAndInsertError()
                                    )
                            refreshCallback
                                    .onSuccess(newMutableList, hasMore)

                        }
                    } else {
                        Logger.d(TAG, "refresh, fetch remote failed")
                        // When the remote fetch fails and the caller allows it, QueryAllMessages
                        // reads the stored rows and LoadDbSuccess gets this repository and the
                        // callback. In that case refreshCallback is never given onFail here.
                        val instance = if (useLocalIfRemoteFail) this else null
                        if (instance != null) {
                            Observable.create(QueryAllMessages.INSTANCE)
                                    .subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(LoadDbSuccess(instance, refreshCallback), app.msgcenter.fetch.LoadDbError(refreshCallback))
                        } else refreshCallback.onFail()
                    }

                }
    }

    /**
     * Runs SaveListOnSubscribe for the given entities on the IO scheduler. That class executes
     * msgDeleteAdapter's statement once per entity id, so deleteMessages uses this call to drop
     * rows. The result and any error are only logged.
     */
    fun saveMessages(insert: List<MsgListEntity>) {
        Observable.create(SaveListOnSubscribe(insert))
                .subscribeOn(ExecutorHub.INSTANCE.getIoScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoadDbAccept(), LoadDbError())
    }

    /**
     * Splits the selected entries into server messages and the local install hint (messageType
     * -1). Server deletes wait for the request's result. The hint is removed from memory and the
     * database in every case, and its deleted flag is stored so fakeInstallMsg stops building it.
     */
    override fun deleteMessages(callback: MsgFetchedListener?) {
        val toDeleteList = mutableListOf<MsgListEntity>()
        val toDeleteLocalList = mutableListOf<MsgListEntity>()
        for (message in messages) {
            if (message.isSelected) {
                // messageType -1 marks the install hint that only exists on the device
                if (message.messageType == -1) {
                    toDeleteLocalList.add(message)
                } else {
                    toDeleteList.add(message)
                }
            }
        }

        // A null messageId is sent as 0.
        val toDeleteIdList = toDeleteList.map { it.messageId ?: 0L }.toMutableList()

        Logger.d(TAG, "delete remote, toDeleteIdList:$toDeleteIdList")

        if (toDeleteIdList.isNotEmpty()) {
            // Runs for both the response and the error handler. The isSuccess flag decides whether
            // server entries are removed and which list and flag the callback gets.
            val onDeleted: (Any?, Boolean) -> Unit = { _, isSuccess ->
                (if (isSuccess) this else null)?.run {
                    messages.removeAll(toDeleteList)
                    /**
                     * delete local
                     */
                    saveMessages(toDeleteList)
                }
                (if (toDeleteLocalList.isNotEmpty()) this else null)?.run {
                    Logger.d(TAG, "delete local")
                    messages.removeAll(toDeleteLocalList)

                    saveMessages(toDeleteLocalList)
                    UidSpHelper.getSp(BaseApplication.instance, "msgcenter_kv").getRepo()
                            .storeBoolean("msg_install_msg_delete_status", true)
                }
                (if (isSuccess) this else null)?.let { c ->
                    val toUpdateList = mutableListOf<MsgListEntity>()
                    toUpdateList.addAll(toDeleteList)
                    toUpdateList.addAll(toDeleteLocalList)
                    callback?.onFetchedWithExtra(toUpdateList, c.messages, true)
                } ?: callback?.onFetchedWithExtra(
                    toDeleteLocalList,
                    messages,
                    false
                )
            }
            val deleteReq = `PB_H_In_Message$DeleteMessageReq`()
            deleteReq.messageIds = toDeleteIdList
            Pb_In_Service.deleteCursorRxJava(deleteReq)
                    .subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DeleteMsgResponseHandler(onDeleted), DeleteMsgErrorHandler(onDeleted))
        } else {
            (if (toDeleteLocalList.isNotEmpty()) this else null)?.run {
                Logger.d(TAG, "delete local")
                messages.removeAll(toDeleteLocalList)

                saveMessages(toDeleteLocalList)
                UidSpHelper.getSp(BaseApplication.instance, "msgcenter_kv").getRepo()
                        .storeBoolean("msg_install_msg_delete_status", true)
            }
            callback?.onFetchedWithExtra(
                toDeleteLocalList,
                messages,
                true
            )
        }
    }

    /**
     * Database side of saveMessages. Inside one transaction it binds each entity's id as parameter
     * 1 of msgDeleteAdapter's statement and executes it. If DatabaseCache.msgCenterDao is null it
     * skips the database entirely. The input list is emitted in both cases.
     */
    class SaveListOnSubscribe(val insert: List<MsgListEntity>) : ObservableOnSubscribe<List<MsgListEntity>> {
        override fun subscribe(emitter: ObservableEmitter<List<MsgListEntity>>) {
            val dao = DatabaseCache.msgCenterDao
            dao?.run {
                (this as MsgCenterDaoImpl).run {
                    val wrapper = database
                    // Fails when called on the main thread, so this subscriber has to be
                    // subscribed on a background scheduler, as saveMessages does.
                    wrapper.assertNotMainThread()
                    wrapper?.beginTransaction()
                    try {
                        val adapter = msgDeleteAdapter
                        val stmt = adapter.acquire()
                        // The finally blocks make adapter.release(stmt) and wrapper?.endTransaction() run even when a
                        // bind throws. database.setTransactionSuccessful() is reached only after every entry is bound.
                        try {
                            insert.forEach {
                                stmt.bindLong(1, it.id.toLong())
                                stmt?.executeUpdateDelete()
                            }
                        } finally {
                            adapter.release(stmt)
                        }
                        database.setTransactionSuccessful()
                    } finally {
                        wrapper?.endTransaction()
                    }
                }
            }

            // Emits the same list it was given and completes, so the subscriber gets no count of
            // changed rows.
            emitter.onNext(insert)
            emitter.onComplete()
        }
    }

    /**
     * Success consumer for saveMessages. It only writes a log line; the emitted list is cast but
     * not used.
     */
    class LoadDbAccept : Consumer<Any?> {
        override fun accept(t: Any?) {
            val list = t as List<MsgListEntity>?
            Logger.d(TAG, "onLoadDb, accept")
        }
    }

    /**
     * Error consumer for saveMessages and the fallback in refresh. It logs the throwable's text
     * and does not rethrow it.
     */
    class LoadDbError : Consumer<Any?> {
        override fun accept(throwable: Any?) {
            val t = throwable as Throwable?
            Logger.d(TAG, "onLoadDb, exception: ${t.toString()}")
        }
    }


    /**
     * Builds the local install hint message, or returns null once the user has deleted it.
     */
    fun fakeInstallMsg(): MsgListEntity? {
        Logger.d(TAG, "fakeInstallMsg")
        val instance = BaseApplication.instance
        val kevaRepo = UidSpHelper.getSp(instance, "msgcenter_kv")
        val deleteStatus: Boolean = kevaRepo.getRepo()
                .getBoolean("msg_install_msg_delete_status", false)
        if (deleteStatus) {
            Logger.d(TAG, "fakeInstallMsg, msg has been deleted")
            return null
        }
        // If no install time was stored, the current time is used, so the hint's time shows when
        // it was built.
        val now = System.currentTimeMillis()
        val installTime = kevaRepo.getRepo()
                .getLong("msg_install_msg_time", now)
        // Defaults to 1 until markRead stores 2, which markRead treats as read.
        val readStatus: Int = kevaRepo.getRepo().getInt(
            "msg_install_msg_read_status", 1

        )
        val entity = MsgListEntity()
        // Stored time is in milliseconds and divided down to seconds, so 5999 becomes 5.
        entity.msgCreateTime = installTime / 1000
        // An id, type and cursor of -1 are how deleteMessages and markRead tell this entry apart
        // from server messages. The cursor of -1 also sorts it last in refresh.
        entity.messageId = -1
        entity.messageContent = JsonUtils.toJson(
            InstallHintData(
                BaseApplication.instance.getString(R.string.py),
                BaseApplication.instance.getString(R.string.px),
                installTime / 1000
            )
        )
        entity.messageStatus = readStatus
        entity.messageType = -1
        entity.messageCursor = -1
        return entity
    }

    /**
     * Does nothing for an entry whose status is already 2. The install hint is marked read only on
     * the device. Server messages are reported first, and the list is changed only after the
     * server confirms.
     */
    override fun markRead(
        entity: MsgListEntity,
        callback: MsgFetchedListener?
    ) {
        if (entity.messageStatus == 2)
            return
        val fetchRepository = if (entity.messageType == -1) this else null
        if (fetchRepository != null) {
            val instance = BaseApplication.instance
            val kevaRepo = UidSpHelper.getSp(instance, "msgcenter_kv")
            // Persisting 2 means the hint built by the next fakeInstallMsg call already counts as
            // read.
            kevaRepo.getRepo()
                    .storeInt("msg_install_msg_read_status", 2)
            fetchRepository.messages.forEachIndexed { index, it ->
                if (it.messageId == entity.messageId) {
                    // Matches on messageId, which is -1 for the hint, and stores a copy of the
                    // passed entity with messageStatus 2. The return ends markRead after the first
                    // match. If nothing matches, the callback is never called.
                    val shallowCopy = MsgListEntity.`copy$default`(entity, 0, null, null, null, null, null, null, false, false, 511)
                    shallowCopy.messageStatus = 2
                    fetchRepository.messages[index] = shallowCopy
                    callback?.onFetched(fetchRepository.messages, true)
                    return
                }
            }
        } else {
            // The report carries one id, and a null messageId is sent as 0.
            val readIds = mutableListOf(entity.messageId ?: 0L)
            val onReported: (Any?, Boolean) -> Unit = { _, isSuccess ->
                val instance = if (isSuccess) this else null
                if (instance != null) {
                    // The labeled return only stops the scan after the first match. Unlike the
                    // hint branch, this lambda does not return from markRead.
                    run loop@{
                        instance.messages.forEachIndexed { index, it ->
                            if (it.messageId == entity.messageId) {
                                val shallowCopy = MsgListEntity.`copy$default`(entity, 0, null, null, null, null, null, null, false, false, 511)
                                shallowCopy.messageStatus = 2
                                instance.messages[index] = shallowCopy
                                callback?.onFetched(instance.messages, true)
                                return@loop
                            }
                        }
                    }
                } else {
                    // On a failed report the callback gets an empty list and false, and messages
                    // keeps the unread entry.
                    callback?.onFetched(emptyList(), false)
                }
            }
            val readReq = `PB_H_In_Message$ReportReadMessageReq`()
            readReq.messageIds = readIds
            Pb_In_Service.reportReadMessageRxJava(readReq)
                    .subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ReportReadResponseHandler(onReported), ReportReadErrorHandler(onReported))
        }
    }

    companion object {
        /**
         * Log tag used by this class and its nested consumers.
         */
        const val TAG = "msgcenter-MsgFetchRepository"
    }

}
