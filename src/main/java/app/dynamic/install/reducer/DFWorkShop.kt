/*
 * Runs install ops one at a time on a single background HandlerThread. enqueue adds an op to a
 * priority queue and posts a command. handleMessage then files the current op into the fail, pause
 * or wait list, or drops it, and most branches end in tryExecuteNext, which starts the next op
 * only while the state is IDLE. Failed and waiting ops go back to the pending queue on delayed
 * retry commands, and paused ops go back when any activity resumes. Adds to and polls from
 * pendingQueue, and the lazy handler creation, are guarded by lock.
 */
package app.dynamic.install.reducer

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import app.base.page.ChannelConfig
import app.common.log.logDynamics
import app.common.log.logDynamicsDefault
import app.common.log.logErrorMessage
import app.common.log.logInfoMessage
import app.dynamic.install.config.GlobalConfig
import app.dynamic.install.config.retry.ExecCommands
import splitinstall.manager.SplitInstallManagerProvider
import app.lifecycle.ActivityCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.LinkedList
import java.util.PriorityQueue
import java.util.concurrent.TimeUnit

/**
 * Serves as the Handler.Callback for its own thread and as an activity lifecycle listener that
 * triggers the pause-list drain.
 */
class DFWorkShop : Handler.Callback, ActivityCallback {
    /**
     * Ops waiting to run, ordered by DFOpReducer's own ordering. enqueue may run on any thread, so
     * adds and polls happen under lock.
     */
    val pendingQueue = PriorityQueue<DFOpReducer>()
    /**
     * Filled by CMD_OP_FAILED_BY_OTHER_REASONS and CMD_TRY_MOVE_NEXT_SYNC, and moved back into
     * pendingQueue on CMD_FAIL_RETRY_SYNC.
     */
    val failQueue = LinkedList<DFOpReducer>()
    /**
     * Holds ops released by CMD_OP_FAILED_BY_CONFIRM_DISALLOW_SHOW until CMD_WAIT_RETRY_SYNC
     * requeues them.
     */
    val waitQueue = LinkedList<DFOpReducer>()

    /**
     * Holds ops stopped by a background restriction. It is only drained by
     * CMD_APP_MAY_ENTER_FOREGROUND_SYNC, which is sent on activity resume.
     */
    private val pauseQueue = LinkedList<DFOpReducer>()
    private val lock = Any()
    /**
     * Set when tryExecuteNext starts an op and cleared by requeueCurrent, so it is non-null only
     * while an op is taken out of the queue.
     */
    var currentOp: OpContext? = null
    /**
     * Written only through moveTo. Volatile so reads off the handler thread see the latest value.
     */
    @Volatile
    var state = WorkState.IDLE

    private var handler: Handler? = null

    /**
     * Both possible commands end in tryExecuteNext. The cancel command first tries to cancel the
     * current op's install session.
     */
    fun enqueue(op: DFOpReducer) {
        synchronized(lock) {
            pendingQueue.add(op)
        }
        var stateCommand = CMD_NEW_OP_ENQUEUE
        // requests in mode 4 cancel the current op first
        if (op.task.request.mode == 4) {
            stateCommand = CMD_CANCEL_CURRENT_OP
        }
        sendMessage(stateCommand)
        if (ChannelConfig.debugEnabled) {
            logDynamicsDefault("DFWorkShop enqueue $op")
        }
    }

    /**
     * Marks the op as a retry with fail notification turned off before appending it. With a null
     * list the op is dropped. currentOp is cleared in every case, but state is left for the caller
     * to set.
     */
    private fun requeueCurrent(list: LinkedList<DFOpReducer>?) {
        val current = this.currentOp
        if (list != null && current != null) {
            val op = current.op
            op.task.also {
                it.request.notifyOnFail = false
                it.tempData["INNER_EXTRA_KEY_IS_RETRY"] = true
            }
            list.add(op)
        }
        this.currentOp = null
    }

    /**
     * Going to IDLE lets the tryExecuteNext that follows in handleMessage start the next pending
     * op.
     */
    private fun releaseExecutingOpDirectly(list: LinkedList<DFOpReducer>?) {
        requeueCurrent(list)
        moveTo(WorkState.IDLE)
    }

    companion object {

        /**
         * Command codes are used as Message.what. sendMessage and sendDelayedMessage post them,
         * and handleMessage dispatches on them.
         */
        const val CMD_NEW_OP_ENQUEUE = 0

        const val CMD_PRE_TASK_FINISH = 1
        const val CMD_OP_FAILED_BY_OTHER_REASONS = 2
        private const val CMD_OP_FAILED_BY_BACKGROUND_RESTRICT = 3
        private const val CMD_OP_FAILED_BY_CONFIRM_DISALLOW_SHOW = 4
        private const val CMD_OP_DISCARD_SO_MOVE_NEXT = 5
        const val CMD_PIPELINE_EMPTY = 6
        private const val CMD_APP_MAY_ENTER_FOREGROUND_SYNC = 7

        const val CMD_FAIL_RETRY_SYNC = 8

        const val CMD_WAIT_RETRY_SYNC = 9

        private const val CMD_TRY_MOVE_NEXT_SYNC = 10

        private const val CMD_CANCEL_CURRENT_OP = 11

        //当前任务最大执行时间
        private val TASK_MAX_EXEC_MILLISECONDS = TimeUnit.MINUTES.toMillis(15)
        /**
         * Delay before CMD_TRY_MOVE_NEXT_SYNC releases a PENDING state back to IDLE.
         */
        private val oneSecondMillis = TimeUnit.SECONDS.toMillis(1)
        /**
         * Used only for log text. A code that is not in the map logs as null.
         */
        private val commandNames = mapOf(
            CMD_NEW_OP_ENQUEUE to "CMD_NEW_OP_ENQUEUE",
            CMD_PRE_TASK_FINISH to "CMD_PRE_TASK_FINISH",
            CMD_OP_FAILED_BY_OTHER_REASONS to "CMD_OP_FAILED_BY_OTHER_REASONS",
            CMD_OP_FAILED_BY_BACKGROUND_RESTRICT to "CMD_OP_FAILED_BY_BACKGROUND_RESTRICT",
            CMD_OP_FAILED_BY_CONFIRM_DISALLOW_SHOW to "CMD_OP_FAILED_BY_CONFIRM_DISALLOW_SHOW",
            CMD_OP_DISCARD_SO_MOVE_NEXT to "CMD_OP_DISCARD_SO_MOVE_NEXT",
            CMD_PIPELINE_EMPTY to "CMD_PIPELINE_EMPTY",
            CMD_APP_MAY_ENTER_FOREGROUND_SYNC to "CMD_APP_MAY_ENTER_FOREGROUND_SYNC",
            CMD_FAIL_RETRY_SYNC to "CMD_FAIL_RETRY_SYNC",
            CMD_WAIT_RETRY_SYNC to "CMD_WAIT_RETRY_SYNC",
            CMD_TRY_MOVE_NEXT_SYNC to "CMD_TRY_MOVE_NEXT_SYNC",
            CMD_CANCEL_CURRENT_OP to "CMD_CANCEL_CURRENT_OP"
        )

        /**
         * Strictly greater than 10 MiB. 10,485,760 bytes gives false and 10,485,761 gives true.
         */
        fun isOverSizeLimit(totalSize: Long): Boolean {
            return totalSize > 10 * 1024 * 1024
        }
    }

    enum class WorkState {
        IDLE,      // 空闲状态，可以接受新任务
        RUNNING,    // 正在执行任务
        PENDING,    // 当前任务置于pending状态，必须由对应pending原因的状态才能切换到RUNNING，IDLE或者再次切换到PENDING
    }

    /**
     * In IDLE, starts the head of pendingQueue, or stays IDLE if the queue is empty. In RUNNING,
     * cancels the op if it timed out, or if the call comes from a cancel command and the op does
     * not report shouldRun true. PENDING is left alone until a release command sets IDLE.
     */
    @Suppress("OPT_IN_USAGE")
    private fun tryExecuteNext(isFromOut: Boolean) {
        logErrorMessage("DFWorkShop", "current state : $state")
        when (state) {
            WorkState.IDLE -> {
                val next = pollNext()
                next ?: return
                // Passing opCallback lets the running op post its outcome command back to this
                // shop.
                val job = next.execute(callback = opCallback)
                currentOp = OpContext(next, job)
                moveTo(WorkState.RUNNING)
                if (ChannelConfig.debugEnabled) {
                    logDynamics("DFWorkShop execute next : \n ${currentOp?.op}")
                }
            }

            WorkState.RUNNING -> {
                val currentOp = currentOp
                val op = currentOp?.op
                // For example, with createdAt 0, timeoutMillis 900000, a current time of 900001
                // and shouldRun false, the op counts as over the limit. If shouldRun is true, the
                // op never times out here.
                val isOverTimeLimit = currentOp != null && !currentOp.op.shouldRun() && System.currentTimeMillis() - currentOp.createdAt > currentOp.timeoutMillis
                if (isOverTimeLimit || (isFromOut && op?.shouldRun() != true)) {
                    logInfoMessage("DFWorkShop", "cancel op because op job timeout")
                    val dispatcher = currentOp?.dispatcher
                    if (dispatcher != null && !dispatcher.isCompleted) {
                        // Cancel and join run in a coroutine so the handler thread is not blocked
                        // while the job winds down.
                        GlobalScope.launch {
                            dispatcher.cancel()
                            dispatcher.join()
                        }
                        logErrorMessage("DFWorkShop", "releaseExecutingOp job is NotCompleted, so cancel it: $op")
                    }
                    // The failure command is handled in a later message, which moves the op to
                    // failQueue and sets IDLE.
                    sendMessage(CMD_OP_FAILED_BY_OTHER_REASONS)
                    return
                }
                return
            }

            WorkState.PENDING -> {
                logErrorMessage("DFWorkShop", "current State is Pending")
                return
            }
        }
    }

    /**
     * If a message of the same type is already queued and force is false, the new request is
     * dropped. Repeated failures therefore do not keep pushing back a retry that is already
     * scheduled.
     */
    private fun sendDelayedMessage(msgType: Int, delayTime: Long, force: Boolean = false) {
        if (getHandler()?.hasMessages(msgType) == true && !force) {
            logErrorMessage("DFWorkShop", "AlREADY HAS, SO DISCARD sendMessageDelayed msgType: ${commandNames[msgType]}, delayTime: $delayTime")
            return
        }
        getHandler()?.removeMessages(msgType)
        getHandler()?.sendEmptyMessageDelayed(msgType, delayTime)
        logErrorMessage("DFWorkShop", "sendMessageDelayed msgType: ${commandNames[msgType]}, delayTime: $delayTime")
    }

    /**
     * Creating the thread under lock means concurrent first calls start only one thread and one
     * Handler.
     */
    private fun getHandler(): Handler? = synchronized(lock) {
        if (handler == null) {
            val handlerThread = HandlerThread("dynamics_sync_thread")
            handlerThread.start()
            handler = Handler(handlerThread.looper, this)
        }
        return handler
    }

    /**
     * Unlike sendDelayedMessage, this posts every call with no check for duplicates.
     */
    fun sendMessage(msgType: Int) {
        getHandler()?.sendEmptyMessage(msgType)
        logErrorMessage("DFWorkShop", "sendMessage msgType: ${commandNames[msgType]}")
    }

    /**
     * Branches that fall out of the when continue to tryExecuteNext(false). Branches that return
     * true skip it. A null msg matches no code and ends in the else branch.
     */
    override fun handleMessage(msg: Message?): Boolean {
        msg?.let {
            logErrorMessage("DFWorkShop", "handleMessage msgType: ${commandNames[msg.what]}")
        }

        when (msg?.what) {
            // No work needed here, because the tryExecuteNext after the when polls the newly added
            // op.
            CMD_NEW_OP_ENQUEUE -> {
            }

            CMD_PRE_TASK_FINISH -> {
                // The finished op is dropped and the state goes to IDLE so the next op can start.
                releaseExecutingOpDirectly(null)
            }

            CMD_OP_FAILED_BY_OTHER_REASONS -> {
                // Every op in failQueue is retried together after ExecCommands.failRetryDelay.
                releaseExecutingOpDirectly(failQueue)
                sendDelayedMessage(CMD_FAIL_RETRY_SYNC, ExecCommands.failRetryDelay)
                if (ChannelConfig.debugEnabled) {
                    logDynamicsDefault(msg = "DFWorkShop failLine[${failQueue.size}]: \n $failQueue")
                }
            }

            CMD_OP_FAILED_BY_BACKGROUND_RESTRICT -> {
                // No timed retry is scheduled; paused ops wait for an activity resume.
                releaseExecutingOpDirectly(pauseQueue)
                if (ChannelConfig.debugEnabled) {
                    logDynamicsDefault(msg = "DFWorkShop pauseLine[${pauseQueue.size}]: \n $pauseQueue")
                }
            }

            CMD_OP_FAILED_BY_CONFIRM_DISALLOW_SHOW -> {
                // The state goes to PENDING rather than IDLE, so nothing new starts until
                // CMD_TRY_MOVE_NEXT_SYNC sets IDLE one second later.
                requeueCurrent(waitQueue)
                if (state == WorkState.RUNNING) {
                    moveTo(WorkState.PENDING)
                }
                sendDelayedMessage(CMD_WAIT_RETRY_SYNC, ExecCommands.waitRetryDelay)
                if (ChannelConfig.debugEnabled) {
                    logDynamicsDefault(msg = "DFWorkShop waitLine[${waitQueue.size}]: \n $waitQueue")
                }
                sendDelayedMessage(CMD_TRY_MOVE_NEXT_SYNC, oneSecondMillis)
                return true
            }

            // Same pause as the branch above, but the current op is dropped instead of kept.
            CMD_OP_DISCARD_SO_MOVE_NEXT -> {
                requeueCurrent(null)
                if (state == WorkState.RUNNING) {
                    moveTo(WorkState.PENDING)
                }
                sendDelayedMessage(CMD_TRY_MOVE_NEXT_SYNC, oneSecondMillis)
                return true
            }

            CMD_APP_MAY_ENTER_FOREGROUND_SYNC -> {
                if (ChannelConfig.debugEnabled) {
                    logDynamicsDefault(msg = "DFWorkShop pauseLine[${pauseQueue.size}]: \n $pauseQueue")
                }
                // Loops over a copy because the loop removes from the list. Each enqueue posts its
                // own command, so the ops start in later messages.
                ArrayList(pauseQueue).forEach {
                    pauseQueue.remove(it)
                    enqueue(it)
                }
                return true
            }

            CMD_FAIL_RETRY_SYNC -> {
                if (ChannelConfig.debugEnabled) {
                    logDynamicsDefault(msg = "DFWorkShop failLine[${failQueue.size}]: \n $failQueue")
                }
                ArrayList(failQueue).forEach {
                    failQueue.remove(it)
                    enqueue(it)
                }
                return true
            }

            CMD_WAIT_RETRY_SYNC -> {
                if (ChannelConfig.debugEnabled) {
                    logDynamicsDefault(msg = "DFWorkShop waitLine[${waitQueue.size}]: \n $waitQueue")
                }
                // Same requeue as the fail branch, taking a copy of waitQueue before removing
                // items from it.
                LinkedList(waitQueue).forEach {
                    waitQueue.remove(it)
                    enqueue(it)
                }
                return true
            }

            CMD_TRY_MOVE_NEXT_SYNC -> {
                // Sets IDLE. If an op is current at that moment, it goes to failQueue first.
                releaseExecutingOpDirectly(failQueue)
            }

            // If an install session is known for the current op's package, that session is
            // cancelled and the branch returns without changing state or currentOp. Otherwise
            // tryExecuteNext(true) either cancels the running op or starts the next one.
            CMD_CANCEL_CURRENT_OP -> {
                val current = currentOp
                if (current != null) {
                    val op = current.op
                    val sessionId = GlobalConfig.getSessionId(op.task.packageName)
                    var hasCancel = false
                    if (sessionId != null) {
                        logErrorMessage("DFWorkShop", "cancel request ${op.task.packageName}; sessionId: $sessionId")
                        SplitInstallManagerProvider.getInstance(op.task.context).cancelInstall(sessionId)
                        hasCancel = true
                    }
                    if (hasCancel) {
                        return true
                    }
                }
                tryExecuteNext(true)
                return true
            }

            else -> return true
        }
        tryExecuteNext(false)
        return true
    }

    /**
     * The only place state changes after it is first set.
     */
    private fun moveTo(nextState: WorkState) {
        logErrorMessage("DFWorkShop", "$state moveTo Next State: $nextState")
        state = nextState
    }

    /**
     * Returns null when the queue is empty, which leaves tryExecuteNext in IDLE.
     */
    private fun pollNext(): DFOpReducer? {
        synchronized(lock) {
            return pendingQueue.poll()
        }
    }

    /**
     * A single instance is shared by every op this shop executes.
     */
    private val opCallback = TaskCallback(this)

    /**
     * Handed to each op's execute, so the finished op can send its outcome command back here.
     */
    class TaskCallback(@JvmField val workShop: DFWorkShop) : OpHandlerMarker

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    /**
     * Any activity resume posts the pause drain. An empty pauseQueue makes it a no-op.
     */
    override fun onActivityResumed(activity: Activity) {
        getHandler()?.sendEmptyMessage(CMD_APP_MAY_ENTER_FOREGROUND_SYNC)
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
