/*
 * Drives the top control bar of the video player. It inflates the bar once, switches it between
 * fullscreen and windowed layouts, and shows the speed and resolution labels. It also opens the
 * settings, speed and resolution dialogs, whose row actions send commands to the player host.
 * Subscribed player events arrive through handleEvent and keep the labels, the open dialogs and
 * the resolution-switch tip in step with the player. A resolution switch spans calls:
 * setResolution marks a resolution as pending, and a later stream-change event that reports it as
 * playing clears the mark and shows the completion tip.
 */
package app.video.control

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.Logger
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.model.VideoRef
import app.homework.solve.R
import app.ui.dialog3.ButtonStyle
import app.ui.dialog3.DialogConfig
import app.ui.dialog3.OptionDialog
import app.video.control.ControlStates
import app.video.control.TipEvent
import app.video.presenter.ResolutionChangeListener
import app.video.span.TextColorSpan
import app.common.result.ExecutorHub
import app.base.BaseApplication
import app.util.AppUtils
import app.keyboard.TouchDelegateHelper
import app.media.player.video.api.impl.PlayerTask
import app.media.player.video.command.PlayerCommand
import app.media.player.video.command.ResolutionRequest
import app.media.player.video.event.FullScreenEvent as FullscreenEvent
import app.media.player.video.event.LayerEvent
import app.media.player.video.event.VideoEvent
import app.media.player.video.layer.host.BaseLayerHost as LayerHostImpl
import unnamed.ActionBarClickAction
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.util.Collections
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * callback receives speed and resolution reports from the dialog actions, which cast it to
 * ResolutionChangeListener. resolutionEnabled, together with the player's isSwitchable, decides
 * whether the Auto row is offered.
 */
class VideoControlPanelLayer(
    val callback: PanelHost?,
    val resolutionEnabled: Boolean
) : BaseControlLayer() {

    /**
     * This form has no callback, so no change reports are sent, and the Auto row stays allowed.
     */
    constructor() : this(null, true)

    /**
     * The view fields are assigned together in createViews on its first call with a context; any
     * method that reads them before then throws, since they are lateinit.
     */
    lateinit var rootLayout: FrameLayout
    lateinit var exitFullscreenButton: ImageView
    lateinit var fullscreenButton: ImageView
    lateinit var controlsContainer: LinearLayout
    lateinit var speedText: TextView
    lateinit var resolutionText: TextView
    /**
     * This is the background for the DEFAULT panel state; the COMPLETE state clears it.
     */
    var defaultBackground: Drawable? = null
    /**
     * True from the point where setResolution asks for a resolution other than the playing one
     * until the stream-change event reports it as playing; while it is true, refreshResolutionText
     * leaves the label alone.
     */
    @JvmField var resolutionChanging = false
    /**
     * The stream-change event must report this resolution as playing before resolutionChanging is
     * cleared.
     */
    var pendingResolution: Resolution? = null
    /**
     * Set only from the speed-change event, not by a tap in the speed dialog; it is read for
     * labels, for marking the current speed row and for callback reports.
     */
    var playbackSpeed = 1.0f
    /**
     * These are the rows of the speed dialog, in this order.
     */
    val speedOptions = arrayOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
    /**
     * Every dialog this layer opens is added here so that a fullscreen change can dismiss it;
     * entries whose dialog has been collected return null and are skipped.
     */
    val openDialogs = ArrayList<WeakReference<Dialog>>()
    /**
     * Attached to every dialog: after one closes while the player is fullscreen, the activity is
     * put back into immersive mode.
     */
    val dismissListener = DialogInterface.OnDismissListener {
        if ((this.playerContext() as PlayerTask).isFullScreen()) {
            AppUtils.enterImmersiveMode(
                AppUtils.findActivity(
                    this.context() as Context
                )
            )
        }
    }

    /**
     * Does nothing when the layer is disabled; otherwise it also reapplies the fullscreen or
     * windowed layout to match the player's current mode.
     */
    fun showLayer() {
        if (enabled) {
            rootLayout.visibility = View.VISIBLE
            updateFullscreenLayout((playerContext() as PlayerTask).isFullScreen())
        }
    }

    /**
     * When the user picked Auto, the label is the Auto string, plus the playing resolution in
     * parentheses when that is known and not Auto. When the user picked an explicit resolution,
     * the label is the playing resolution in lower case, not the user's pick. It is empty when the
     * layer is disabled or no playing resolution is known.
     */
    fun getResolutionLabel(): String {
        return if (!enabled) {
            ""
        } else {
            val userResolution = (playerContext() as PlayerTask).getUserResolution()
            val playingResolution = (playerContext() as PlayerTask).getPlayingResolution()
            if (userResolution == Resolution.Auto) {
                if (playingResolution != null && playingResolution != Resolution.Auto) {
                    "${context()!!.resources.getString(R.string.aah)}(${playingResolution.toString(VideoRef.TYPE_VIDEO)
                        .lowercase(Locale.getDefault())})"
                } else {
                    context()!!.resources.getString(R.string.aah)
                }
            } else if (playingResolution != null) {
                playingResolution.toString(VideoRef.TYPE_VIDEO).lowercase(Locale.getDefault())
            } else {
                ""
            }
        }
    }

    /**
     * Opens the top-level dialog with a speed row and a resolution row, each showing its current
     * value. A tap opens the matching sub-dialog through SettingsClickAction, whose mode must
     * match the row (0 for speed, 1 for resolution).
     */
    fun showSettingsDialog() {
        val list = ArrayList<DialogConfig>()
        val speedConfig = DialogConfig(ButtonStyle.NORMAL)
        speedConfig.setTitle(context()!!.resources.getString(R.string.aai))
        speedConfig.isTitleVisible = true
        speedConfig.iconResId = R.drawable.wd
        // The suffix is chosen by comparing with 1.0: one string for exactly 1.0, one for slower
        // and one for faster; for example, 0.75 takes R.string.aal.
        speedConfig.buttonText = "$playbackSpeed ${if (playbackSpeed == 1.0f) context()!!.resources.getString(R.string.aak) else if (playbackSpeed < 1.0f) context()!!.resources.getString(
            R.string.aal
        ) else context()!!.resources.getString(R.string.aaj)}"
        speedConfig.onDialogShown = SettingsClickAction(0, this)
        list.add(speedConfig)
        val resolutionConfig = DialogConfig(ButtonStyle.NORMAL)
        resolutionConfig.setTitle(context()!!.resources.getString(R.string.aag))
        resolutionConfig.isTitleVisible = true
        resolutionConfig.iconResId = R.drawable.wc
        resolutionConfig.buttonText = getResolutionLabel()
        resolutionConfig.onDialogShown = SettingsClickAction(1, this)
        list.add(resolutionConfig)
        val dialog = OptionDialog(
            this.context() as Context,
            null,
            list,
            (playerContext() as PlayerTask).isFullScreen()
        )
        // The dialog is registered before it is shown so that a fullscreen change can dismiss it.
        this.openDialogs.add(WeakReference(dialog as Dialog))
        dialog.setOnDismissListener(this.dismissListener)
        dialog.show()
    }

    /**
     * Builds one check row per speedOptions entry. Only the row equal to playbackSpeed gets true
     * for setShowCloseButton, by exact float comparison, so a speed that is not in the array flags
     * no row.
     */
    fun showSpeedDialog() {
        val list = ArrayList<DialogConfig>()
        for (num in speedOptions) {
            val floatValue = num.toFloat()
            val config = DialogConfig(ButtonStyle.CHECK)
            config.setTitle("${floatValue} ${if (floatValue == 1.0f) context()!!.resources.getString(R.string.aak) else if (floatValue < 1.0f) context()!!.resources.getString(R.string.aal) else context()!!.resources.getString(R.string.aaj)}")
            config.isTitleVisible = false
            config.setShowCloseButton(floatValue == playbackSpeed)
            // Each row's action carries its own speed value.
            config.onDialogShown = SpeedClickAction(floatValue, this, list)
            list.add(config)
        }
        val dialog = OptionDialog(
            this.context() as Context,
            context()!!.resources.getString(R.string.aai),
            list,
            (playerContext() as PlayerTask).isFullScreen()
        )
        this.openDialogs.add(WeakReference(dialog as Dialog))
        dialog.setOnDismissListener(this.dismissListener)
        dialog.show()
    }

    /**
     * Builds an optional Auto row first, then one row per explicit resolution found in the
     * player's video infos, ordered by ResolutionComparator.
     */
    fun showResolutionDialog() {
        val list = ArrayList<DialogConfig>()
        // Auto is offered only when the layer allows resolution changes and the player reports
        // that it can switch.
        val showAuto =
            resolutionEnabled && (this.playerContext() as PlayerTask).isSwitchable()
        // The resolution marked as current among the explicit rows: the playing one, or the user's
        // choice when no playing resolution is known.
        val currentResolution =
            (playerContext() as PlayerTask).getPlayingResolution() ?: (this.playerContext() as PlayerTask).getUserResolution()
        // Shared with each explicit row's action and set only from the label check below, before
        // those rows are built.
        val autoSelected = Ref.BooleanRef()
        autoSelected.element = false
        if (showAuto) {
            var text = ""
            val userResolution =
                (playerContext() as PlayerTask).getUserResolution()
            val playingResolution =
                (playerContext() as PlayerTask).getPlayingResolution()
            // Size text is looked up only when there is a resolution to describe: the user's pick,
            // or the playing one when the user picked Auto.
            if ((if (userResolution != Resolution.Auto) userResolution else playingResolution) != null) {
                var size: Long = 0
                try {
                    val videoInfos = (playerContext() as PlayerTask).getVideoInfos()
                    if (videoInfos != null) {
                        // Video infos are keyed one below the Resolution ordinal, the same offset
                        // the row loop adds back. Any throw here, including from a null user
                        // resolution, is swallowed and leaves size at 0 and the text empty.
                        val videoInfo = videoInfos[userResolution!!.ordinal - 1]
                        if (videoInfo != null) {
                            size = videoInfo.mSize
                        }
                    }
                } catch (th: Throwable) {
                }
                // Bytes become text: under 1024 gives empty text, under 1048576 gives whole
                // kilobytes, and anything larger gives megabytes rounded by DecimalFormat("#");
                // for example, 3,145,728 gives "3" and 307,200 gives "300".
                if (size != 0L) {
                    val decimalFormat = DecimalFormat("#")
                    if (size > 0) {
                        text = if (size < 1024) "" else if (size < 1048576) "${(size / 1024)}" else "${decimalFormat.format(
                            size.toDouble() / 1048576.0
                        )}"
                    }
                }
            }
            // The Auto row counts as selected when the label contains the Auto string, which
            // getResolutionLabel adds only on its user-picked-Auto path.
            val contains = getResolutionLabel().contains(
                context()!!.resources.getString(R.string.aah),
                false
            )
            autoSelected.element = contains
            val config = DialogConfig(ButtonStyle.CHECK)
            // When selected, the row shows the full label, such as the Auto string with the
            // playing resolution in parentheses, plus the size text.
            if (contains) {
                config.setTitle(getResolutionLabel())
                config.setMessage(text)
            } else {
                config.setTitle(context()!!.resources.getString(R.string.aah))
            }
            config.isTitleVisible = false
            config.setShowCloseButton(contains)
            // Follows the same sequence as ResolutionClickAction but requests Auto; the callback
            // report passes the playing resolution, which may be null, rather than Auto.
            config.onDialogShown = { dialog: Dialog ->
                setResolution(Resolution.Auto)
                val request = ResolutionRequest("", true)
                request.resolution = Resolution.Auto
                (this.host as LayerHostImpl).hostListener?.onEvent(request)
                dialog.dismiss()
                val callback = this.callback
                if (callback != null) {
                    val speed = this.playbackSpeed
                    val playing =
                        (this.playerContext() as PlayerTask).getPlayingResolution()
                    (callback as ResolutionChangeListener).onPlayChange(
                        speed.toString(),
                        playing,
                        (this.playerContext() as PlayerTask).getPosition()
                    )
                }
            }
            list.add(config)
        }
        // Collects explicit resolutions. key + 1 is the Resolution ordinal, so key 2 maps to
        // Resolution.values()[3]; ordinal 0, ordinals past the enum and Auto are skipped.
        val videoInfos = (playerContext() as PlayerTask).getVideoInfos()
        val arrayList = ArrayList<VideoInfo>()
        if (videoInfos != null) {
            for (i in 0 until videoInfos.size()) {
                val keyAt = videoInfos.keyAt(i)
                val valueAt = videoInfos.valueAt(i)
                val resolutionIndex = keyAt + 1
                if (resolutionIndex > 0 && resolutionIndex < Resolution.values().size && Resolution.values()[resolutionIndex] != Resolution.Auto) {
                    arrayList.add(valueAt)
                }
            }
        }
        if (arrayList.size > 1) {
            Collections.sort(
                arrayList,
                ResolutionComparator()
            )
        }
        // associateBy builds a LinkedHashMap, so rows keep the sorted order; if two infos share a
        // resolution, the key keeps its first position and the later info wins. An empty map adds
        // no explicit rows.
        val map = arrayList.associateBy({ it.resolution }, { it })
        val resolutionMap = if (map.isEmpty()) null else map
        if (resolutionMap != null) {
            for (entry in resolutionMap.entries) {
                val key = entry.key
                val value = entry.value
                val config = DialogConfig(ButtonStyle.CHECK)
                config.setTitle(key.toString(VideoRef.TYPE_VIDEO).lowercase(Locale.getDefault()))
                val size = value.mSize
                val decimalFormat = DecimalFormat("#")
                // Uses the same byte thresholds as the Auto row; for example, 524,288 bytes shows
                // "512", and sizes of 0 or less show nothing.
                config.setMessage(
                    if (size <= 0) "" else if (size < 1024) "" else "${if (size < 1048576) "${(size / 1024)}" else "${decimalFormat.format(
                        size.toDouble() / 1048576.0
                    )}"}"
                )
                config.isTitleVisible = false
                // An explicit row is checked only when Auto is not selected and the row matches
                // currentResolution.
                config.setShowCloseButton(!autoSelected.element && currentResolution == key)
                config.onDialogShown =
                    ResolutionClickAction(key, value, this, list, autoSelected, currentResolution)
                list.add(config)
            }
        }
        // With no Auto row and no usable video infos, no dialog is shown at all.
        if (list.isNotEmpty()) {
            val dialog = OptionDialog(
                this.context() as Context,
                context()!!.resources.getString(R.string.aag),
                list,
                (playerContext() as PlayerTask).isFullScreen()
            )
            dialog.setOnDismissListener(this.dismissListener)
            this.openDialogs.add(WeakReference(dialog as Dialog))
            dialog.show()
        }
    }

    /**
     * Applies a requested resolution to the switching state and the tip. Auto ends any pending
     * switch, sets the Auto label and shows the done tip. If the player is already changing, only
     * the flag is cleared and no tip is shown. A request for the resolution already playing shows
     * the done tip. Anything else becomes pending and shows the in-progress tip.
     */
    fun setResolution(resolution: Resolution?) {
        if (resolution == Resolution.Auto) {
            resolutionChanging = false
            resolutionText.text = context()!!.resources.getString(R.string.aah)
            (this.host as LayerHostImpl).dispatch(VideoEvent(10007))
            (this.host as LayerHostImpl).dispatch(
                TipEvent(
                    10002,
                    buildResolutionText(false, Resolution.Auto),
                    true
                )
            )
        } else if ((this.playerContext() as PlayerTask).isChanging()) {
            // The player is already switching, so the flag is cleared to let labels refresh again,
            // and no tip is shown.
            resolutionChanging = false
        } else if ((this.playerContext() as PlayerTask).getPlayingResolution() == resolution) {
            resolutionChanging = false
            (this.host as LayerHostImpl).dispatch(VideoEvent(10007))
            (this.host as LayerHostImpl).dispatch(
                TipEvent(
                    10002,
                    buildResolutionText(false, resolution),
                    true
                )
            )
        } else {
            // This stays set until the stream-change event reports this resolution as playing; the
            // tip's last argument is false only on this path and true on every completion path.
            resolutionChanging = true
            pendingResolution = resolution
            (this.host as LayerHostImpl).dispatch(
                TipEvent(
                    10002,
                    buildResolutionText(true, resolution),
                    false
                )
            )
        }
    }

    /**
     * Handles the six subscribed event types, named here after their log text. super.handleEvent
     * runs first for every event; handled stays true for the listed types, and other types return
     * super's result.
     */
    override fun handleEvent(event: LayerEvent?): Boolean {
        super.handleEvent(event)
        var handled = true
        when ((event as VideoEvent?)?.type) {
            105 -> {
                Logger.i(
                    "VideoControlPanelLayer",
                    "handleVideoEvent event type = PLAY_PLAYING params = ${(event as VideoEvent).data}"
                )
                // Refreshes the label unless a resolution switch is pending.
                refreshResolutionText()
            }
            209 -> {
                Logger.i(
                    "VideoControlPanelLayer",
                    "handleVideoEvent event type = SPEED_CHANGE params = ${(event as VideoEvent).data}"
                )
                // The event data must be a Float, which becomes the panel's speed.
                playbackSpeed = (event as VideoEvent).data as Float
                speedText.text = "$playbackSpeed"
                val textColorSpan = TextColorSpan(
                    ContextCompat.getColor(
                        BaseApplication.instance as Context,
                        R.color.b0
                    )
                )
                val spannableString = SpannableString(
                    "$playbackSpeed ${if (playbackSpeed == 1.0f) context()!!.resources.getString(
                        R.string.aak
                    ) else if (playbackSpeed < 1.0f) context()!!.resources.getString(R.string.aal) else context()!!.resources.getString(
                        R.string.aaj
                    )}"
                )
                spannableString.setSpan(
                    textColorSpan,
                    0,
                    spannableString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The R.string.aam template is formatted with "#" and split on it so the colored
                // speed can be inserted. Two parts wrap the speed, one part prefixes it, and
                // anything else gives an empty tip; for example, "X#Y" becomes X, then the speed,
                // then Y.
                val split = context()!!
                    .resources.getString(
                        R.string.aam,
                        "#"
                    )
                    .split("#")
                (host as LayerHostImpl).dispatch(
                    TipEvent(
                        10002,
                        if (split.size == 2) SpannableStringBuilder(split.first())
                            .append(spannableString)
                            .append(split[1]) else if (split.size == 1) SpannableStringBuilder(
                            split.first()
                        ).append(
                            spannableString
                        ) else SpannableStringBuilder(),
                        true
                    )
                )
            }
            // A back press in fullscreen is forwarded to the host as a player command.
            307 -> {
                Logger.i(
                    "VideoControlPanelLayer",
                    "handleVideoEvent event type = FULLSCREEN_BACK_PRESSED params = ${(event as VideoEvent).data}"
                )
                (this.host as LayerHostImpl).hostListener?.onEvent(
                    PlayerCommand(104)
                )
            }
            300 -> {
                Logger.i(
                    "VideoControlPanelLayer",
                    "handleVideoEvent event type = FULLSCREEN_CHANGE params = ${(event as VideoEvent).data}"
                )
                // Each dialog was built with the fullscreen flag from when it opened, so all of
                // them are dismissed before the layout switches.
                for (weakReference in this.openDialogs) {
                    val dialog: Dialog? = weakReference.get()
                    dialog?.dismiss()
                }
                // This event type must arrive as a FullscreenEvent carrying the new mode.
                updateFullscreenLayout((event as FullscreenEvent).fullScreen)
            }
            117 -> {
                Logger.i(
                    "VideoControlPanelLayer",
                    "handleVideoEvent event type = STREAM_CHANGED params = ${(event as VideoEvent).data}"
                )
                // Only data equal to 0 is acted on; data that is null or not an Int is ignored.
                val num = (event as VideoEvent).data as? Int
                if (num != null && num == 0) {
                    val resolution =
                        (playerContext() as PlayerTask).getPlayingResolution()
                    // A switch started in setResolution is completed only when the now-playing
                    // resolution equals the pending one.
                    if (resolutionChanging && resolution == pendingResolution) {
                        resolutionChanging = false
                        (this.host as LayerHostImpl).dispatch(
                            TipEvent(
                                10002,
                                buildResolutionText(false, resolution),
                                true
                            )
                        )
                    }
                    // The title refresh is posted to the main thread on every such event, whether
                    // or not a switch completed.
                    ExecutorHub.INSTANCE.runOnMainThread(TitleRefreshTask(this))
                }
            }
            102 -> {
                // Updates the label even while a switch is pending, unlike refreshResolutionText.
                resolutionText.text = getResolutionLabel()
            }
            else -> {
                handled = super.handleEvent(event)
            }
        }
        return handled
    }

    /**
     * Inflates and wires the bar on the first call with a context and reuses those views
     * afterwards. Each call returns the same root with fresh layout params, or an empty list when
     * the context is null.
     */
    @Suppress("DEPRECATION")
    override fun createViews(
        context: Context?,
        inflater: LayoutInflater?
    ): List<Pair<View, RelativeLayout.LayoutParams>> {
        if (context != null) {
            // The bar is full width (-1 is MATCH_PARENT) and 50 density-scaled pixels high,
            // rounded; for example, density 2.75 gives 138.
            val layoutParams = RelativeLayout.LayoutParams(
                -1,
                ((BaseApplication.instance as Context).resources.displayMetrics.density * 50.0f + 0.5f).toInt()
            )
            // Rule 10 is RelativeLayout.ALIGN_PARENT_TOP, which pins the bar to the top.
            layoutParams.addRule(10)
            // The touch-area helpers use host.touchParent, so host must already be set when this
            // first runs.
            if (!::rootLayout.isInitialized) {
                rootLayout = LayoutInflater.from(context).inflate(R.layout.me, null) as FrameLayout
                exitFullscreenButton = rootLayout.findViewById(R.id.n8)
                fullscreenButton = rootLayout.findViewById(R.id.p1)
                controlsContainer = rootLayout.findViewById(R.id.s5)
                speedText = rootLayout.findViewById(R.id.a_h)
                resolutionText = rootLayout.findViewById(R.id.a9r)
                defaultBackground = context.resources.getDrawable(R.drawable.vp)
                // Each control gets ActionBarClickAction with its own index: 0 for the
                // exit-fullscreen button, 1 for the fullscreen button, 2 for the resolution label
                // and 3 for the speed label. Each touch area is grown by 16 on every side.
                exitFullscreenButton.setOnClickListener(AppUtils.wrapClickListener(ActionBarClickAction(0, this)))
                TouchDelegateHelper.getInstance(
                    exitFullscreenButton,
                    (host as LayerHostImpl).touchParent
                ).expandTouchArea(16.0f, 16.0f, 16.0f, 16.0f)
                fullscreenButton.setOnClickListener(AppUtils.wrapClickListener(ActionBarClickAction(1, this)))
                TouchDelegateHelper.getInstance(
                    fullscreenButton,
                    (host as LayerHostImpl).touchParent
                ).expandTouchArea(16.0f, 16.0f, 16.0f, 16.0f)
                resolutionText.setOnClickListener(AppUtils.wrapClickListener(ActionBarClickAction(2, this)))
                TouchDelegateHelper.getInstance(
                    resolutionText,
                    (host as LayerHostImpl).touchParent
                ).expandTouchArea(16.0f, 16.0f, 16.0f, 16.0f)
                speedText.setOnClickListener(AppUtils.wrapClickListener(ActionBarClickAction(3, this)))
                TouchDelegateHelper.getInstance(
                    speedText,
                    (host as LayerHostImpl).touchParent
                ).expandTouchArea(16.0f, 16.0f, 16.0f, 16.0f)
            }
            return arrayListOf(Pair(rootLayout, layoutParams))
        }
        return ArrayList()
    }

    /**
     * Puts the resolution name, either the Auto string or the lower-case resolution, in the
     * highlight color into the "#" slot of the switching template (R.string.aan) or the done
     * template (R.string.aam). It follows the same two-part, one-part or empty rule as the speed
     * tip; a resolution other than Auto must not be null.
     */
    fun buildResolutionText(
        isSwitching: Boolean,
        resolution: Resolution?
    ): SpannableStringBuilder {
        val textColorSpan = TextColorSpan(
            ContextCompat.getColor(BaseApplication.instance as Context, R.color.b0)
        )
        val string = if (resolution == Resolution.Auto) context()!!.getString(R.string.aah) else resolution!!.toString(
            VideoRef.TYPE_VIDEO
        ).lowercase(Locale.getDefault())
        val spannableString = SpannableString(string)
        spannableString.setSpan(
            textColorSpan,
            0,
            string.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val str = if (isSwitching) context()!!.resources.getString(
            R.string.aan,
            "#"
        ) else context()!!.resources.getString(
            R.string.aam,
            "#"
        )
        val split = str.split("#")
        return when {
            split.size == 2 -> SpannableStringBuilder(
                split.first()
            ).append(
                spannableString
            ).append(split[1])
            split.size == 1 -> SpannableStringBuilder(split.first()).append(spannableString)
            else -> SpannableStringBuilder()
        }
    }

    /**
     * Hides the bar; onStateChanged also uses this for INIT_LOAD and ERROR.
     */
    override fun onReset() {
        rootLayout.visibility = View.GONE
    }

    override fun onProgressUpdate(alpha: Float) {
        rootLayout.alpha = alpha
    }

    /**
     * DEFAULT and COMPLETE both show the bar and differ only in background; other states leave the
     * bar as it is.
     */
    override fun onStateChanged(state: ControlStates.PanelState) {
        when (state) {
            ControlStates.PanelState.INIT_LOAD, ControlStates.PanelState.ERROR -> onReset()
            ControlStates.PanelState.DEFAULT -> {
                showLayer()
                rootLayout.background = defaultBackground
            }
            ControlStates.PanelState.COMPLETE -> {
                showLayer()
                rootLayout.background = null
            }
            else -> {
            }
        }
    }

    /**
     * Adds to the base layer's list the six event types that handleEvent has its own cases for.
     */
    override fun getSubscribedEvents(): ArrayList<Int> {
        val subscribedEvents = super.getSubscribedEvents()
        subscribedEvents.add(300)
        subscribedEvents.add(209)
        subscribedEvents.add(117)
        subscribedEvents.add(307)
        subscribedEvents.add(102)
        subscribedEvents.add(105)
        return subscribedEvents
    }

    override fun getLayerId(): Int {
        return 1003
    }

    /**
     * Fullscreen shows the speed and resolution controls, swaps which fullscreen button is
     * visible, refreshes both labels and uses a height of 100 density-scaled pixels; windowed
     * hides the controls and uses 50. For example, density 3.0 gives 300 versus 150.
     */
    fun updateFullscreenLayout(fullScreen: Boolean) {
        val layoutParams: ViewGroup.LayoutParams
        val i: Int

        if (fullScreen) {
            controlsContainer.visibility = View.VISIBLE
            fullscreenButton.visibility = View.GONE
            exitFullscreenButton.visibility = View.VISIBLE
            speedText.text = "$playbackSpeed"
            resolutionText.text = getResolutionLabel()
            layoutParams = rootLayout.layoutParams
            i = 100
        } else {
            controlsContainer.visibility = View.GONE
            fullscreenButton.visibility = View.VISIBLE
            exitFullscreenButton.visibility = View.GONE
            layoutParams = rootLayout.layoutParams
            i = 50
        }
        // The existing params object is changed in place rather than replaced.
        layoutParams.height =
            ((BaseApplication.instance as Context).resources.displayMetrics.density * i + 0.5f).toInt()
    }

    /**
     * Skipped while a switch is pending, so the label is not rewritten until the stream-change
     * event completes the switch.
     */
    fun refreshResolutionText() {
        if (!resolutionChanging) {
            resolutionText.text = getResolutionLabel()
        }
    }
}
