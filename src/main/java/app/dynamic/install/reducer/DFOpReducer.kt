/*
 * Runs one install task as an ordered chain of ops and reports the result. doFirstSequence,
 * doMiddleSequence and doLastSequence are joined into one list in execute, and that list runs one
 * op at a time inside a coroutine. Each op's handler resumes a continuation with a
 * SplitInstallSessionState, and that state lets the next op's deducer decide whether the next op
 * runs. Once the chain finishes, state becomes COMPLETE. A TaskCallback, if given, then gets a
 * numbered message chosen from the result, and the request and global listeners get every
 * collected state.
 */
package app.dynamic.install.reducer

import app.dynamic.common.coroutine.ExecutorDispatcher
import app.base.page.ChannelConfig
import app.dynamic.install.config.GlobalConfig
import app.dynamic.install.reducer.DFWorkShop.TaskCallback
import app.install.handler.InstallHandler
import app.install.state.context.InstallContext
import app.util.AppUtils
import java.util.ArrayList
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import splitinstall.listener.SplitInstallSessionState

/**
 * Ordered by request priority so that higher-priority reducers sort first, for example in a sorted
 * queue.
 */
class DFOpReducer( val task: InstallContext) :
    Comparable<DFOpReducer?> {


    /**
     * Starts as the request's reportToDispatcher value; the class itself does not read it again.
     */
    @JvmField var retryEnabled: Boolean = false
    var state: ExecutorState = ExecutorState.INIT

    /**
     * The three lists only take effect at the next execute call, which copies them in the order
     * first, middle, last.
     */
    val doMiddleSequence: MutableList<OpExecutor> = LinkedList()
    val doFirstSequence: LinkedList<OpExecutor> = LinkedList<OpExecutor>()
    @JvmField val doLastSequence: LinkedList<OpExecutor> = LinkedList<OpExecutor>()


    init {
        retryEnabled = task.request.reportToDispatcher
    }


    /**
     * 是否有可执行操作
     */
    fun shouldRun(): Boolean {
        // True while the reducer has not completed; after COMPLETE it is still true if
        // GlobalConfig reports more than zero pending requests for this module, and a null count
        // counts as none.
        return ExecutorState.COMPLETE != state || ((GlobalConfig.getPendingCount(task.request.moduleName)?.let{it>0}) == true)
    }

    /**
     * 打印日志
     */
    override fun toString(): String =
        if (ChannelConfig.debugEnabled) {
            "DFOpReducer: [\n" +
                    "installFeatureList: ${task.installFeatures} " + "\n" +
                    "doFirstSequence:$doFirstSequence; " + "\n" +
                    "doMiddleSequence:$doMiddleSequence; " + "\n" +
                    "doLastSequence:$doLastSequence" +
                    "}]\n"

        } else "{" + super.toString()

    /**
     * 按照优先级比较
     */
    override fun compareTo(other: DFOpReducer?): Int {
        if (other == null) {
            return -1
        }
        // Subtracts this priority from the other's, so a higher own priority gives a negative
        // result: priority 5 against 2 gives -3, and this reducer comes first; a null other also
        // sorts after this one.
        return (other.task.request.priority - task.request.priority).toInt()
    }

    //**********************************Execute functions*************************************//

    /**
     * reset
     */
    fun reset(handler: InstallHandler){
        // Drops every queued op so the handler becomes the only op, and its alwaysExecute deducer
        // lets it run whatever the previous state was.
        doFirstSequence.clear()
        doMiddleSequence.clear()
        doLastSequence.clear()
        addMiddleOp(handler, Deducers.alwaysExecute)
    }

    /**
     * 执行结束见回调
     */
    fun onOpEnd(resultData: List<SplitInstallSessionState>) {
        if (ChannelConfig.debugEnabled) {
            AppUtils.logError(
                "InstallLogTag",
                "onOpHandleEnd installFeatureList: " + task.installFeatures
            )
            AppUtils.logDynamics(
                "InstallLogTag",
                "onOpHandleEnd, reducer:$this"
            )
        }
        // The request's own listener is reached through get() and may be absent; the global
        // listener from GlobalConfig is always notified after it with the same list.
        val statusListener = task.request.statusListener
        val listener = statusListener?.get()
        listener?.onStatusesUpdated(resultData)
        GlobalConfig.statusListener().onStatusesUpdated(resultData)

    }

    @JvmOverloads
    fun execute(scope: CoroutineScope = CoroutineScope(ExecutorDispatcher(task.request.executor)),
                callback: OpHandlerMarker? = null): Job {
        // Set before the coroutine starts, so shouldRun already reports true while the job is only
        // queued.
        state = ExecutorState.RUNNING

        if (ChannelConfig.debugEnabled) {
            AppUtils.logError(
                "InstallLogTag",
                "onOpHandleStart installFeatureList: " + task.installFeatures
            )
            AppUtils.logDynamics(
                "InstallLogTag",
                "onOpHandleStart, reducer:$this"
            )
        }

        // Both listeners get onStart before any op starts.
        GlobalConfig.statusListener().onStart()
        val ref = task.request.statusListener
        ref?.get()?.onStart()

        // A snapshot of the three sequences: ops added or cleared after this point do not change
        // the run that is starting.
        val resourceList: MutableList<OpExecutor> = LinkedList<OpExecutor>()
        resourceList.addAll(doFirstSequence)
        resourceList.addAll(doMiddleSequence)
        resourceList.addAll(doLastSequence)

        // Written by each op that runs and read by the next op's deducer; it stays null until the
        // first op finishes, so the first deducer sees null.
        var previousOpData: SplitInstallSessionState? = null
        val responseList = ArrayList<SplitInstallSessionState>()

        return scope.launch {
            /**
             * 只请求一个op，不需要递归处理
             */
            if (hasSingleOp(resourceList)) {
                // With zero or one op no deducer is consulted; an empty list leaves responseList
                // empty.
                resourceList.forEach { op ->
                    val opResponse = startCoroutineLoad(this, task, op.opHandler).await()
                    responseList.add(opResponse)
                    previousOpData = opResponse
                }
            } else {
                // Ops run strictly in turn because each await finishes before the next op's
                // deducer is checked; a skipped op leaves previousOpData as the last state that
                // was produced.
                resourceList.forEach { op ->
                    if (op.deducer.canExecute(previousOpData)) {
                        val opResponse: SplitInstallSessionState =
                            startCoroutineLoad(this, task, op.opHandler).await()
                        responseList.add(opResponse)
                        previousOpData = opResponse
                    }
                }
            }

            // Marked complete before the callback and the listeners run, so code reached from them
            // already sees COMPLETE.
            state = ExecutorState.COMPLETE
            if (callback != null) {
                // Picks the first non-pending state and otherwise falls back to the first state;
                // for [pending, finished] it picks the finished one, and for an empty list it is
                // null, which leads into the failure branches.
                val resultData: SplitInstallSessionState? =
                    responseList.firstOrNull { !it.pending }
                        ?: responseList.getOrNull(0)
                if (ChannelConfig.debugEnabled) {
                    AppUtils.logDynamics(
                        "DFWorkShop",
                        "Task Finish\n" +
                                " excutingOp: ${((callback as TaskCallback).workShop)
                                    .currentOp?.op}" +
                                "\n" +
                                "  resultData: $resultData" + " \n",
                    )
                }
                AppUtils.logToService("DFWorkShop", "task Finish $resultData")
                // The callback must be a TaskCallback, because every branch casts it; message 1 is
                // sent only for an explicit successful result.
                if (resultData?.successful == true) {
                    (callback as TaskCallback).workShop.sendMessage(1)
                } else {
                    // Retry is on unless the workshop's current op has a request whose autoRetry
                    // is exactly false; a missing current op, task or request also leaves it on.
                    val autoRetry =
                        ((callback as TaskCallback).workShop.currentOp
                            ?.op?.task?.request?.autoRetry != false)
                    if (autoRetry) {
                        // The checks are made in order and the first match wins: errorCode -7
                        // sends 3, then the cancel or finalStatus 7 case, then errorCode -2 sends
                        // 5, and anything else sends 2.
                        if (resultData?.errorCode == -7) {
                            (callback as DFWorkShop.TaskCallback).workShop.sendMessage(3)
                        } else if (resultData?.cancelledByDisallowConfirm == true
                                || resultData?.finalStatus == 7
                        ) {
                            // Both conditions above imply a non-null resultData, so its byte total
                            // can be read directly; a total above the workshop's limit sends 5 and
                            // any other total sends 4.
                            if (DFWorkShop.isOverSizeLimit(
                                    resultData.totalBytesToDownload
                                )
                            ) {
                                AppUtils.logInfoMessage(
                                    "DFWorkShop",
                                    "exceedSilentInstallThreshold"
                                )
                                (callback as TaskCallback).workShop.sendMessage(5)
                            } else {
                                (callback as TaskCallback).workShop.sendMessage(4)
                            }
                        } else if (resultData?.errorCode == -2) {// MODULE_UNAVAILABLE
                            AppUtils.logInfoMessage(
                                "DFWorkShop",
                                "discard op because MODULE_UNAVAILABLE"
                            )
                            (callback as TaskCallback).workShop.sendMessage(5)
                        } else {
                            AppUtils.logInfoMessage(
                                "DFWorkShop",
                                "retry op because FAILED_BY_OTHER_REASONS"
                            )
                            (callback as TaskCallback).workShop.sendMessage(2)
                        }
                    } else {
                        AppUtils.logInfoMessage(
                            "DFWorkShop",
                            "discard op because backgroundRetryIfFail is false"
                        )
                        (callback as TaskCallback).workShop.sendMessage(5)
                    }
                }
            }
            // Runs on every path, whether or not a callback was given, after any workshop message
            // has been sent.
            onOpEnd(responseList)
        }
    }


    /**
     * 添加task
     */
    fun addMiddleOp(handler: InstallHandler, deducer: Deducer,) {
        doMiddleSequence.add(OpExecutor(handler, deducer))
    }

    fun hasSingleOp(resourceList: MutableList<OpExecutor>): Boolean {
        // Counts an empty list as a single op, so execute takes the path that does not consult
        // deducers.
        return resourceList.size <= 1
    }

    /**
     * Runs one op's install step for the task in the scope and hands back its outcome.
     */
    fun startCoroutineLoad(scope: CoroutineScope, task: InstallContext, handler: InstallHandler): Deferred<SplitInstallSessionState> =
        scope.async { suspendCoroutine<SplitInstallSessionState> { handler.handleInstall(task, it) } }



}
