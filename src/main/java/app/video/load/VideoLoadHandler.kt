/*
 * Tracks loading for one playback through VideoLoadStateMachine and reports the outcome to a
 * VideoPlayerListener. Player callbacks only post events to the machine on a private
 * HandlerThread, so the machine and the error and statusCode fields are written on that one
 * thread. handleStateChange reacts to each transition by scheduling timeouts on a Timer, choosing
 * a fallback resolution or queuing an ActionTask. Timer tasks post back to the loader thread,
 * while the reporting tasks run on the main thread and read and clear error and statusCode there.
 * release is the only member that stops the thread and the timer.
 */
package app.video.load

import android.os.Handler
import android.os.HandlerThread
import app.common.result.ExecutorHub
import app.display.ResolutionComparator
import app.video.control.EmptyPlayerListener
import app.video.panel.LoadingConfig
import app.video.panel.VideoConfig
import com.bytedance.common.utility.Logger
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.utils.Error
import java.util.Timer
import java.util.TimerTask
import app.media.player.video.api.PlayerContext
import app.media.player.video.entity.PlayEntity as PlaybackInfo

class VideoLoadHandler(
    private val config: LoadingConfig?,
    private val callback: VideoPlayerListener,
    private val videoConfig: VideoConfig,
    initialResolution: Resolution?
) : EmptyPlayerListener(), LoadStateHost {

    /**
     * Built lazily; every handleEvent call in this class is posted to handler, so the machine is
     * first touched, and always driven, on the loader thread.
     */
    private val mLoadStateMachine : VideoLoadStateMachine by lazy {
        VideoLoadStateMachine(this)
    }

    /**
     * Runs for each transition, and the target state picks the reaction. Entering Paused, Idle,
     * Seeking or Released also reports buffering, and leaving Paused, Idle or Seeking drops the
     * pending timeout.
     */
    override fun handleStateChange(from: VideoState, to: VideoState) {
        when(to) {
            VideoState.PausedState.INSTANCE -> {
                // fire the timeout event once the initial loading time has passed
                timeoutTimer.schedule(object : TimerTask() {
                    override fun run() {
                        handler.post {
                            mLoadStateMachine.handleEvent(VideoEvent.SeekEvent.INSTANCE)
                        }
                    }
                }, startDelay * 1000L)
            }

            VideoState.ResolutionState.INSTANCE -> {
                // pick another supported resolution to fall back to, if any
                val resolution = if (null != currentResolution) {
                    videoConfig.videoModel?.supportResolutions
                        ?.filter { it != Resolution.Auto }
                        ?.toMutableList()
                        ?.apply {
                            sortWith(ResolutionComparator())
                        }
                        ?.toTypedArray()
                        ?.firstOrNull()
                        ?.takeIf { it != currentResolution }
                } else {
                    null
                }
                if (null != resolution) {
                    // The listener is told, and currentResolution changes, on the main thread,
                    // while the machine's LoadEvent is posted to the loader thread separately.
                    ExecutorHub.INSTANCE.runOnMainThread {
                        callback.onResolutionChanged(resolution)
                        currentResolution = resolution
                    }
                    handler.post(ActionTask(
                        Action.RESOLUTION,
                        this
                    ))
                } else {
                    // With no fallback, the machine gets StopEvent on the loader thread.
                    handler.post(ActionTask(
                        Action.LOAD,
                        this
                    ))
                }
            }

            VideoState.SeekingState.INSTANCE -> {
                // The remaining budget is endDelay minus startDelay seconds, so 15 and 5 give
                // 10000 ms. Timer.schedule throws IllegalArgumentException for a negative delay,
                // so loadingMaxTime must not be below initialLoadingMaxTime.
                timeoutTimer.schedule(object : TimerTask() {
                    override fun run() {
                        handler.post {
                            mLoadStateMachine.handleEvent(VideoEvent.SeekEvent.INSTANCE)
                        }
                    }
                }, (endDelay - startDelay) * 1000L)
            }

            VideoState.IdleState.INSTANCE -> {
                timeoutTimer.schedule(object : TimerTask() {
                    override fun run() {
                        handler.post {
                            mLoadStateMachine.handleEvent(VideoEvent.SeekEvent.INSTANCE)
                        }
                    }
                }, (endDelay - startDelay) * 1000L)
            }

            // These states report an error to the listener on the main thread, with whatever error
            // or statusCode was stored before.
            VideoState.LoadingState.INSTANCE,VideoState.CompletedState.INSTANCE -> {
                ExecutorHub.INSTANCE.runOnMainThread(ActionTask(
                    Action.ERROR,
                    this
                ))
            }

            VideoState.BufferingState.INSTANCE -> {
                ExecutorHub.INSTANCE.runOnMainThread(ActionTask(
                    Action.LOADED,
                    this
                ))
            }

            VideoState.PlayingState.INSTANCE -> {
                ExecutorHub.INSTANCE.runOnMainThread(ActionTask(
                    Action.COMPLETED,
                    this
                ))
            }

            else -> {

            }
        }
        if (to == VideoState.PausedState.INSTANCE || to == VideoState.IdleState.INSTANCE
            || to == VideoState.SeekingState.INSTANCE || to == VideoState.ReleasedState.INSTANCE) {
            ExecutorHub.INSTANCE.runOnMainThread(ActionTask(
                Action.PAUSED,
                this
            ))
        }
        if (from == VideoState.PausedState.INSTANCE || from == VideoState.IdleState.INSTANCE
            || from == VideoState.SeekingState.INSTANCE) {
            // A cancelled java.util.Timer accepts no new tasks, so a new Timer replaces it for the
            // next timeout.
            timeoutTimer.cancel()
            timeoutTimer.purge()
            timeoutTimer = Timer("VideoLoadHandler")
        }
    }

    /**
     * Both limits are in seconds, since every schedule call multiplies them by 1000.
     */
    val startDelay = config?.initialLoadingMaxTime ?: 0
    val endDelay = config?.loadingMaxTime ?: 0

    private var timeoutTimer: Timer = Timer("VideoLoadHandler")

    /**
     * Started in init before its looper is read; only release quits it.
     */
    @JvmField val handlerThread = HandlerThread("handler-thread-VideoLoadHandler")
    val handler: Handler

    var currentResolution: Resolution? = null
    /**
     * Written on the loader thread by the failure callbacks and cleared on the main thread by the
     * reporting ActionTasks.
     */
    var statusCode: Int? = null
    var error: Error? = null

    init {
        handlerThread.start()
        handler = Handler(handlerThread.looper)
        currentResolution = initialResolution
    }

    // Stops the loader thread and its timeout timer for good, once the work queued before runs.
    // Both stop on the loader thread, so no later state change schedules on the cancelled timer.
    fun release() {
        handler.post {
            timeoutTimer.cancel()
            handlerThread.quit()
        }
    }

    override fun onError(videoContext: PlayerContext, playbackInfo: PlaybackInfo, error: Error) {
        Logger.d("zhy-VideoLoadHandler", "onError")
        // Storing the error in the same posted block as the event means it is set before any
        // resulting transition reports it.
        handler.post {
            this.error = error
            mLoadStateMachine.handleEvent(VideoEvent.PauseEvent.INSTANCE)
        }
    }

    override fun onPrepared(videoContext: PlayerContext, playbackInfo: PlaybackInfo) {
        handler.post {
            mLoadStateMachine.handleEvent(VideoEvent.ReadyEvent.INSTANCE)
        }
    }

    override fun onVideoStatusException(
        videoContext: PlayerContext,
        playbackInfo: PlaybackInfo,
        statusCode: Int
    ) {
        Logger.d("zhy-VideoLoadHandler", "onVideoStatusException")
        handler.post {
            this.statusCode = statusCode
            mLoadStateMachine.handleEvent(VideoEvent.PauseEvent.INSTANCE)
        }
    }

    override fun onVideoCompleted(
        engineContext: PlayerContext,
        playbackInfo: PlaybackInfo
    ) {
        handler.post {
            mLoadStateMachine.handleEvent(VideoEvent.ErrorEvent.INSTANCE)
        }
    }

    override fun onPlaybackStateChanged(
        videoContext: PlayerContext,
        playbackInfo: PlaybackInfo,
        state: Int
    ) {
        // Only state 3 affects loading: it stores a fixed Error and sends PauseEvent, as onError
        // does. States 0, 1 and 2 are only logged, and other values are ignored.
        when (state) {
            1 -> {
                Logger.d("zhy-VideoLoadHandler", "onPlaybackStateChanged playing")
            }

            2 -> {
                Logger.d("zhy-VideoLoadHandler", "onPlaybackStateChanged paused")
            }
            0 -> {
                Logger.d("zhy-VideoLoadHandler", "onPlaybackStateChanged stopped")
            }
            3 -> {
                Logger.d("zhy-VideoLoadHandler", "onPlaybackStateChanged error")
                handler.post {
                    this.error = Error(
                        "kTTVideoErrorDomainVideoOwnPlayer",
                        -10000
                    )
                    mLoadStateMachine.handleEvent(VideoEvent.PauseEvent.INSTANCE)
                }
            }
        }

    }

    override fun onBufferingUpdate(
        videoContext: PlayerContext,
        playbackInfo: PlaybackInfo,
        at: Int
    ) {
        // Each buffering update sends PlayEvent again, whatever its percent.
        handler.post {
            mLoadStateMachine.handleEvent(VideoEvent.PlayEvent.INSTANCE)
        }
    }

    override fun onBufferEnd(videoContext: PlayerContext, playbackInfo: PlaybackInfo) {
        handler.post {
            mLoadStateMachine.handleEvent(VideoEvent.ReadyEvent.INSTANCE)
        }
    }

    override fun onRenderStart(videoContext: PlayerContext, playbackInfo: PlaybackInfo) {
        handler.post {
            mLoadStateMachine.handleEvent(VideoEvent.ResolutionEvent.INSTANCE)
        }
    }

    enum class Action {
        PAUSED,
        RESOLUTION,
        LOAD,
        ERROR,
        LOADED,
        COMPLETED
    }

    /**
     * Runs on whichever thread it is posted to. RESOLUTION and LOAD go to the loader handler
     * because they drive the machine, and the rest go to the main thread because they call the
     * listener.
     */
    class ActionTask(
        private val action: Action,
        val host: VideoLoadHandler,
    ): Runnable {
        override fun run() {
            when (action) {
                Action.PAUSED -> {
                    host.callback.onBuffering()
                }
                Action.RESOLUTION -> {
                    host.mLoadStateMachine.handleEvent(VideoEvent.LoadEvent.INSTANCE)
                }
                Action.LOAD -> {
                    host.mLoadStateMachine.handleEvent(VideoEvent.StopEvent.INSTANCE)
                }
                Action.ERROR -> {
                    // ERROR, LOADED and COMPLETED clear error and statusCode after reporting, so a
                    // later report does not carry stale values; PAUSED leaves them as they are.
                    host.callback.onError(host.error, host.statusCode)
                    host.error = null
                    host.statusCode = null
                }
                Action.LOADED -> {
                    host.callback.onLoaded()
                    host.error = null
                    host.statusCode = null
                }
                Action.COMPLETED -> {
                    host.callback.onCompleted()
                    host.error = null
                    host.statusCode = null
                }
            }
        }

    }
}
