/*
 * Feedback bar that lets the user rate an explanation as great, ordinary or bad. It grows from 0
 * to 48 units (scaled by density) and collapses back to 0. bind stores the context and expands the
 * bar only when no choice is yet stored for videoKey. When the expansion ends,
 * HeightUpdateListener calls setupClickListeners. submitReaction shows the choice at once and then
 * calls the API. On success it reports tracking, stores the choice and posts a VideoReactionEvent.
 * On failure RestoreReactionAction reverts the choice. The view registers with EventBus at
 * construction, so release must be called to dispose the request and unregister.
 */
package com.fenrozo.business.solution.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import app.base.BaseApplication
import app.cache.KevaRepoManager
import app.common.result.ExecutorHub
import app.homework.solve.R
import app.item.data.ApiResult
import app.keyboard.TouchDelegateHelper
import app.report.feedback.FeedbackHelper
import app.service.registry.ServiceRegistry
import app.solution.view.VideoReactionEvent
import com.outline.text.builder.LogBuilder
import app.tracking.event.LearningEvent
import tracking.report.EventReporter
import app.toast.ToastUtils
import masterclass.video.model.VideoActionEntity

import com.fenrozo.common.uistandard.imageview.PressImageView
import com.fenrozo.commonbusiness.service.rating.IRatingService

import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tracking.page.EventParams
import tracking.page.TrackEvent
import tracking.page.TrackHandler

/**
 * @description: - 解析反馈View
 */
class DetailReactionView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0,
                                                   defStyleRes: Int = 0): RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Resolved on first use, after init has inflated the layout. The two animators change its
     * height.
     */
    val mRoot by lazy { findViewById<View>(R.id.z1) }
    private var contentType = "answer"
    /**
     * Each submit overwrites this, so release disposes only the latest request.
     */
    private var subscription: Disposable? = null
    private var videoKey: String? = null
    private var parentId: Long? = -1L
    private var sourceType: Int = 0
    /**
     * Stays null until bind finds no stored record; submitReaction does nothing while it is null.
     */
    var reaction: VideoActionEntity? = null
    private var extraInfo: EventParams? = null
    private var trackingContext: TrackHandler? = null
    private val dialogHelper = FeedbackHelper()
    /**
     * Stays -1 until bind runs. It is compared with the id of each incoming VideoReactionEvent.
     */
    private var answerId = -1L

    /**
     * The target height is 48 × density + 0.5, truncated. For example, at density 3, 144.5 becomes
     * 144 pixels. Listener mode 0 also wires the buttons when the animation finishes.
     */
    private val expandAnimator = ValueAnimator.ofInt(0, ((48 * LogBuilder.displayMetrics(BaseApplication.instance).density) + 0.5f).toInt()).apply {
        duration = 300
        addUpdateListener(HeightUpdateListener(0, this@DetailReactionView))
    }
    /**
     * Uses the same pixel height in reverse. Listener mode 1 only sets the height.
     */
    private val collapseAnimator = ValueAnimator.ofInt((48 * LogBuilder.displayMetrics(BaseApplication.instance).density + 0.5f).toInt(), 0).apply {
        duration = 300
        addUpdateListener(HeightUpdateListener(1, this@DetailReactionView))
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.jq, this)
        // Registration happens here, so EventBus keeps a reference to the view until release
        // unregisters it.
        EventBus.getDefault().register(this)
    }

    /**
     * selfAction 1, 2 and 3 mean great, ordinary and bad, as the tracking in submitReaction shows.
     * A null reaction leaves all three icons unselected.
     */
    fun updateReactionIcons() {
        findViewById<PressImageView>(R.id.nt).setImageResource(if (reaction?.selfAction == 1) R.drawable.nw else R.drawable.od)
        findViewById<PressImageView>(R.id.oc).setImageResource(if (reaction?.selfAction == 2) R.drawable.nx else R.drawable.oe)
        findViewById<PressImageView>(R.id.pd).setImageResource(if (reaction?.selfAction == 3) R.drawable.nv else R.drawable.oc)
    }

    fun setupClickListeners() {
        // Buttons are re-enabled each time an expansion finishes. This is the only place besides
        // RestoreReactionAction that re-enables them.
        setButtonsEnabled(true)
        // ReactionClickListener maps index 0, 1 and 2 to actions 1, 3 and 2. So rk is great, r4 is
        // bad and rw is ordinary.
        findViewById<LinearLayout>(R.id.rk)?.setOnClickListener(EventReporter.toClickListener(ReactionClickListener(0, this)))
        TouchDelegateHelper.getInstance(findViewById(R.id.rk), this).expandTouchArea(8f, 8f, 8f, 8f)

        findViewById<LinearLayout>(R.id.r4)?.setOnClickListener(EventReporter.toClickListener(ReactionClickListener(1, this)))
        TouchDelegateHelper.getInstance(findViewById(R.id.r4), this).expandTouchArea(8f, 8f, 8f, 8f)

        findViewById<LinearLayout>(R.id.rw)?.setOnClickListener(EventReporter.toClickListener(ReactionClickListener(2, this)))
        TouchDelegateHelper.getInstance(findViewById(R.id.rw), this).expandTouchArea(8f, 8f, 8f, 8f)

        // The close button stores -1, which is non-zero, so a later bind with the same key stays
        // collapsed. It also posts -1 so that views for other answers collapse.
        findViewById<PressImageView>(R.id.nj).setOnClickListener(EventReporter.toClickListener {
            collapseView(true)
            KevaRepoManager.openRepo(context, "VIDEO_REACTION_RECORD")
                .keva.storeInt(videoKey, -1)
            EventBus.getDefault().post(VideoReactionEvent(answerId, -1))
        })
        TouchDelegateHelper.getInstance(findViewById(R.id.nj), this)
            .expandTouchArea(32f, 32f, 32f, 32f)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoReactionEvent(event: VideoReactionEvent) {
        // Events from other answers collapse this bar after a delay. The submitting view already
        // collapses itself, so its own events are ignored.
        if (event.id != answerId) {
            collapseView(false)
        }
    }

    fun submitReaction(actionType: Int) {
        // previous is built from the current counts and selfAction before selfAction is
        // overwritten, so restore can put the old choice back.
        reaction?.let { current ->
            val previous = current.copy(
                current.greatCount,
                current.ordinaryCount,
                current.badCount,
                current.selfAction
            )
            // This is an optimistic update: the icons change before the server answers.
            current.selfAction = actionType
            reaction = current
            updateReactionIcons()

            val restore = RestoreReactionAction(this, previous)
            // Disabling the buttons blocks a second submit. A success does not re-enable them;
            // only a restore or the next finished expansion does.
            setButtonsEnabled(false)
            subscription = FeedbackHelper.api.submitVideoAction(
                videoKey,
                true,
                false,
                actionType
            ).subscribe(
                {
                    // An unsuccessful result is treated like an error and reverts the choice.
                    if ((it as ApiResult<*>).success) {
                        val event = TrackEvent.create("video_comment").apply {
                            this@DetailReactionView.extraInfo?.let { params.merge(it) }
                        }
                        // Example: actionType 3 reports comment_type "bad".
                        when (actionType) {
                            1 -> event.putString("comment_type", "great")
                            2 -> event.putString("comment_type", "ordinary")
                            3 -> event.putString("comment_type", "bad")
                        }
                        EventReporter.report(trackingContext,event)
                        collapseView(false)
                        // A non-zero stored value keeps future binds of this videoKey from
                        // expanding.
                        KevaRepoManager.openRepo(context, "VIDEO_REACTION_RECORD")
                            .keva.storeInt(videoKey, actionType)
                        EventBus.getDefault().post(VideoReactionEvent(answerId, actionType))
                        // A bad rating opens the comment dialog instead of showing the toast.
                        if (3 == current.selfAction) {
                            showCommentDialog()
                        } else {
                            LogBuilder.showToast(BaseApplication.instance, R.string.ty, ToastUtils)
                        }
                        // Only a great rating triggers the rating prompt.
                        if(1 == current.selfAction){
                            val iRatingService:IRatingService = ServiceRegistry.getService(IRatingService::class.java)
                            iRatingService.rateUsAfterBackToPrevious(LearningEvent.AFTER_DIGG_VIDEO)
                        }
                    } else {
                        restore.invoke()
                    }
                },
                ReactionErrorHandler(restore)
            )
        }
    }

    /**
     * Any running expansion is cancelled first. Nothing happens if a collapse is already running
     * or the height is already 0.
     */
    fun collapseView(immediately: Boolean) {
        expandAnimator.cancel()
        if (!collapseAnimator.isRunning && mRoot.measuredHeight != 0) {
            if (immediately) {
                collapseAnimator.start()
            } else {
                // After 1000 ms the same conditions are checked again, because the bar may have
                // changed state in the meantime.
                ExecutorHub.INSTANCE.getMainHandler().postDelayed({
                    if (!collapseAnimator.isRunning && mRoot.measuredHeight != 0) {
                        collapseAnimator.start()
                    }
                }, 1000L)
            }
        }
    }

    /**
     * The bar expands only when videoKey is non-null and its stored value is 0, meaning no record.
     * A stored -1 (closed) or 1 to 3 (rated) leaves it as it is.
     */
    fun bind(videoKey: String?,
             answerId: Long,
             parentId: Long?,
             sourceType: Int,
             contentType: String,
             extraInfo: EventParams?,
             trackingContext: TrackHandler?
    ) {
        this.videoKey = videoKey
        this.parentId = parentId
        this.sourceType = sourceType
        this.contentType = contentType
        this.extraInfo = extraInfo
        this.answerId = answerId
        this.trackingContext = trackingContext
        videoKey?.let { key ->
            // 仅在尚未记录过反馈时展开
            if (KevaRepoManager.openRepo(
                    context,
                    "VIDEO_REACTION_RECORD"
                ).getInt(key, 0) == 0
            ) {
                // A new entity clears any earlier selection. If a record exists, reaction keeps
                // whatever it held before.
                reaction = VideoActionEntity()
                updateReactionIcons()
                // The expansion is not restarted if it is already running or the bar is already at
                // full height.
                if (!expandAnimator.isRunning && mRoot.measuredHeight != (48 * LogBuilder.displayMetrics(BaseApplication.instance).density + 0.5f).toInt()) {
                    expandAnimator.start()
                }
            }
        }
    }

    fun setButtonsEnabled(enabled: Boolean) {
        findViewById<LinearLayout>(R.id.rk)?.isEnabled = enabled
        findViewById<LinearLayout>(R.id.rw)?.isEnabled = enabled
        findViewById<LinearLayout>(R.id.r4)?.isEnabled = enabled
    }

    fun release() {
        // Disposing stops the pending submit callbacks from touching this view after it is
        // released.
        subscription?.dispose()
        EventBus.getDefault().unregister(this)
    }

    fun showCommentDialog() {
        // When the dialog's callback runs, the bar collapses on the delayed path.
        dialogHelper.showFeedbackDialog(context, trackingContext, 2, videoKey, null,
            answerId,
            parentId, sourceType, "video", contentType, extraInfo
        ) {
            collapseView(false)
        }
    }
}
