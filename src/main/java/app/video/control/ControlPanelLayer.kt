/*
 * Drives the player's bottom control strip: play and fullscreen buttons, a labelled customSeekBar,
 * a thin seekBar and the current and total time labels. The host feeds player events through
 * handleEvent, which updates progress, buffering, icons and layout. onStateChanged, onReset and
 * onProgressUpdate switch between the full bottom panel and the thin bar, or fade the panel. Every
 * method touches views built once in createViews, so createViews must run before any event
 * arrives. While isTouching or isGestureSeeking is set, progress events leave the displayed
 * position alone.
 */
package app.video.control

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.homework.solve.R

import com.bytedance.common.utility.Logger
import com.fenrozo.common.video.imageview.VideoPressImageView
import com.fenrozo.common.video.view.widget.seekbar.SeekBar

import app.base.BaseApplication
import app.keyboard.TouchDelegateHelper
import app.common.view.ViewLayoutUtils
import app.media.player.video.api.impl.PlayerTask
import app.media.player.video.event.BufferEvent
import app.media.player.video.event.FullScreenEvent as FullscreenEvent
import app.media.player.video.event.LayerEvent as PlayerEvent
import app.media.player.video.event.ProgressEvent
import app.media.player.video.event.VideoEvent as TypedEvent
import app.media.player.video.layer.host.BaseLayerHost as EventHost
import app.time.TimeFormatter
import app.util.AppUtils
import app.video.control.ControlStates.GestureInfoEvent
import app.video.control.ControlStates.PanelState
import app.video.control.TipEvent
import app.video.span.TextColorSpan
import unnamed.VideoFullscreenAction

class ControlPanelLayer : BaseControlLayer() {
    /**
     * Cleared by the PLAY_PLAYING, PLAY_COMPLETE and 106 branches. The start-position tip can
     * appear only on a PLAY_PLAYING that arrives while it is still true.
     */
    var isFirstPlay: Boolean = true;
    lateinit var rootView: FrameLayout;

    lateinit var currentTimeView: TextView;

    lateinit var durationView: TextView;

    lateinit var customSeekBar: SeekBar;

    lateinit var playButton: ImageView;

    lateinit var fullscreenButton: VideoPressImageView;

    lateinit var seekBar: android.widget.SeekBar;

    lateinit var bottomContainer: ViewGroup;

    lateinit var bottomPanel: ViewGroup;

    @JvmField var thumbDrawable: Drawable? = null;

    @JvmField var thumbPressedDrawable: Drawable? = null;

    @JvmField var playDrawable: Drawable? = null;

    @JvmField var pauseDrawable: Drawable? = null;

    @JvmField var currentDrawable: Drawable? = null;

    var completeDrawable: Drawable? = null;

    /**
     * Set when a progress gesture starts (100021 with GestureType.PROGRESS, or a PROGRESS-type
     * 100018) and cleared by 100022. While set, PROGRESS_CHANGE and PLAY_COMPLETE skip
     * customSeekBar and the labels, so the gesture preview is not overwritten.
     */
    var isGestureSeeking = false;

    /**
     * Read but never written by this class's own methods. When true it blocks the same display
     * updates as isGestureSeeking.
     */
    @JvmField var isTouching: Boolean = false;

    @JvmField var isLive: Boolean = false;





    /**
     * Picks playDrawable while the base-class paused and error flags are both false, and
     * pauseDrawable otherwise. It puts the result on fullscreenButton and is called from
     * refreshState and the play-state branches of handleEvent.
     */
    fun refreshButtonIcon() {
        this.currentDrawable = if (!this.paused && !this.error) {
            this.playDrawable
        } else {
            this.pauseDrawable
        };
        this.fullscreenButton.setImageDrawable(this.currentDrawable);
    }

    /**
     * Both the full bottomPanel and the thin seekBar are hidden first, so at most one ends up
     * visible. Before the player is prepared both stay gone. Once prepared, visible=true shows
     * bottomPanel, and visible=false shows seekBar only outside fullscreen, so fullscreen with
     * hidden controls shows neither.
     */
    fun updateBottomVisibility(visible: Boolean) {
        this.seekBar.visibility = View.GONE;
        this.bottomPanel.visibility = View.GONE;
        if (this.prepared) {
            if (visible) {
                this.bottomPanel.visibility = View.VISIBLE;
                return;
            }
            if (!(this.playerContext as PlayerTask).isFullscreen()) {
                this.seekBar.visibility = View.VISIBLE;
            }
        }
    }

    /**
     * super.handleEvent runs first for every event. Each matched id then updates this layer and
     * returns true, while unmatched ids return the base class's answer.
     */
    override fun handleEvent(event: PlayerEvent?): Boolean {
        super.handleEvent(event);
        var handled = true;
        when (if (event != null) (event as TypedEvent).eventType else null) {
            200 -> {
                Logger.d("VideoControlPanelLayer", "handleVideoEvent event type = PROGRESS_CHANGE params = ${(event as TypedEvent).params}");
                val progressEvent = event as ProgressEvent;
                val position = progressEvent.position;
                val duration = progressEvent.duration;
                // A zero duration is skipped, so the percentage never divides by zero.
                if (duration != 0L) {
                    // Float math keeps the fraction before scaling: position 30000 of duration
                    // 120000 gives 0.25 * 100 = 25. The thin seekBar always follows progress,
                    // while the labelled bar waits out a drag or gesture.
                    val progress = ((position + 0.0f) / duration * 100).toInt();
                    this.seekBar.progress = progress;
                    if (!this.isTouching && !this.isGestureSeeking) {
                        updateProgressDisplay(progress, position, duration);
                    }
                }
            }
            112 -> {
                Logger.i("VideoControlPanelLayer", "handleVideoEvent event type = RENDER_START");
                applyFullscreenLayout((this.playerContext as PlayerTask).isFullscreen());
                // Passing bottomPanel's current visibility keeps the controls shown or hidden as
                // they were. Only whether the thin bar fits the new layout is decided again.
                updateBottomVisibility(this.bottomPanel.visibility == View.VISIBLE);
            }
            300 -> {
                Logger.i("VideoControlPanelLayer", "handleVideoEvent event type = FULLSCREEN_CHANGE params = ${(event as TypedEvent).params}");
                applyFullscreenLayout((event as FullscreenEvent).fullscreen);
                updateBottomVisibility(this.bottomPanel.visibility == View.VISIBLE);
            }
            105 -> {
                Logger.i("VideoControlPanelLayer", "handleVideoEvent event type = PLAY_PLAYING params = ${(event as TypedEvent).params}");
                // Later PLAY_PLAYING events, for example after a pause, do nothing here because
                // isFirstPlay is already false.
                if (this.isFirstPlay) {
                    this.isFirstPlay = false;
                    refreshButtonIcon();
                    // The tip is built only for a non-zero start position.
                    if ((this.playerContext as PlayerTask).startPosition() != 0L) {
                        val host = this.host;
                        val startPosition = (this.playerContext as PlayerTask).startPosition();
                        val color = ContextCompat.getColor(BaseApplication.instance, R.color.b0);
                        val colorSpan = TextColorSpan(color);
                        val time = TimeFormatter.formatDuration(startPosition);
                        val timeText = SpannableString(time);
                        timeText.setSpan(colorSpan, 0, time.length, 17);
                        // The template holds "#" where the highlighted time goes
                        val parts = this.context.resources.getString(R.string.aa2, "#").split("#");
                        // Splitting at "#" gives the text around the time. Two parts wrap the
                        // coloured time, one part (no "#" found) puts the time at the end, and
                        // more than one "#" yields an empty tip.
                        val builder = if (parts.size == 2) {
                            SpannableStringBuilder(parts.first()).append(timeText).append(parts[1])
                        } else if (parts.size == 1) {
                            SpannableStringBuilder(parts.first()).append(timeText)
                        } else {
                            SpannableStringBuilder()
                        };
                        (host as EventHost).dispatch(TipEvent(10002, builder, true));
                        this.handler.post(ErrorReportTask(this));
                    }
                }
            }
            102 -> {
                Logger.i("VideoControlPanelLayer", "handleVideoEvent event type = PLAY_COMPLETE params = ${(event as TypedEvent).params}");
                this.isFirstPlay = false;
                refreshButtonIcon();
                // On completion the labelled bar jumps to its max and both labels show the full
                // duration, whatever the last progress event said.
                val duration = (this.playerContext as PlayerTask).duration().toLong();
                if (!this.isTouching && !this.isGestureSeeking) {
                    updateProgressDisplay(this.customSeekBar.max, duration, duration);
                }
            }
            106 -> {
                this.isFirstPlay = false;
                refreshButtonIcon();
            }
            108 -> {
                Logger.d("VideoControlPanelLayer", "handleVideoEvent event type = BUFFER_UPDATE params = ${(event as TypedEvent).params}");
                val percent = (event as BufferEvent).percent;
                // Negative percentages are ignored. Valid ones set the secondary track of both
                // bars.
                if (percent >= 0) {
                    this.customSeekBar.setSecondaryProgress(percent);
                    this.seekBar.setSecondaryProgress(percent);
                }
            }
            100021 -> {
                // Params of any other type give null and change nothing.
                val gestureType = (event as TypedEvent).params as? GestureType
                if (gestureType != null && gestureType == GestureType.PROGRESS) {
                    isGestureSeeking = true
                }
            }
            100022 -> {
                isGestureSeeking = false
            }
            // Previews a progress gesture without seeking: ratio 0.4 on duration 200000 shows
            // progress 40 and position 80000. isGestureSeeking is set before the duration check,
            // so even a zero-duration gesture blocks progress events.
            100018 -> {
                (event as GestureInfoEvent).takeIf {
                    it.type == GestureType.PROGRESS
                }?.let { gestureEvent ->
                    val progressRatio = gestureEvent.ratio

                    if (this.playerContext != null) {
                        isGestureSeeking = true

                        val duration = (this.playerContext as PlayerTask).duration()
                        if (duration > 0) {
                            val ratio = (progressRatio * 100).toInt()
                            val position = (duration * progressRatio).toLong()

                            updateProgressDisplay(ratio, position, duration.toLong())
                        }
                    }
                }
            }
            else -> {
                // Covers subscribed ids with no branch here, such as 116, 111, 104 and 101, and a
                // null event.
                handled = super.handleEvent(event);
            }
        }
        return handled;
    }

    /**
     * Touches only customSeekBar and the two labels. The thin seekBar is set separately in the
     * PROGRESS_CHANGE branch.
     */
    fun updateProgressDisplay(progress:Int, position:Long, duration:Long){
        this.customSeekBar.setProgress(progress);
        this.currentTimeView.setText(TimeFormatter.formatDuration(position));
        this.durationView.setText(TimeFormatter.formatDuration(duration));
    }

    override fun refreshState() {
        refreshButtonIcon();
    }

    /**
     * Views, drawables and listeners are created only on the first call. Later calls return the
     * same rootView with new layout params, and a null context yields an empty list.
     */
    override fun createViews(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams?>?> {
        if (context != null) {
            val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.addRule(12);
            if (!::rootView.isInitialized) {
                rootView = LayoutInflater.from(context).inflate(R.layout.m5, null) as FrameLayout;
                this.currentTimeView = this.rootView.findViewById(R.id.a8m) as TextView;
                this.durationView = this.rootView.findViewById(R.id.a_4) as TextView;
                this.customSeekBar = this.rootView.findViewById(R.id.a10) as SeekBar;
                this.playButton = this.rootView.findViewById(R.id.nr) as ImageView;
                this.seekBar = this.rootView.findViewById(R.id.zz) as android.widget.SeekBar;
                this.bottomContainer = this.rootView.findViewById(R.id.r7) as ViewGroup;
                this.bottomPanel = this.rootView.findViewById(R.id.il) as ViewGroup;
                this.thumbPressedDrawable = context.getResources().getDrawable(R.drawable.wa);
                this.thumbDrawable = context.getResources().getDrawable(R.drawable.wb);
                this.seekBar.setPadding(0, 0, 0, 0);
                this.fullscreenButton = this.rootView.findViewById(R.id.oo) as VideoPressImageView;
                this.playDrawable = context.getResources().getDrawable(R.drawable.vs);
                this.pauseDrawable = context.getResources().getDrawable(R.drawable.vr);
                this.completeDrawable = context.getResources().getDrawable(R.drawable.vo);
                // Both buttons use VideoFullscreenAction and differ only in the first argument: 0
                // here and 1 for fullscreenButton.
                this.playButton.setOnClickListener(AppUtils.createClickListener(VideoFullscreenAction(0, this)));
                TouchDelegateHelper.getInstance(this.playButton, rootView).expandTouchArea(8.0f, 8.0f, 8.0f, 8.0f);
                this.fullscreenButton.setOnClickListener(AppUtils.createClickListener(VideoFullscreenAction(1, this)));
                TouchDelegateHelper.getInstance(this.fullscreenButton, rootView).expandTouchArea(8.0f, 8.0f, 8.0f, 8.0f);
                
                val rect = Rect()

                this.bottomContainer.setOnTouchListener(SeekBarTouchListener(this, rect))


                this.customSeekBar.setOnSeekBarChangeListener(SeekBarChangeListener(this));

            }
            return mutableListOf(Pair(this.rootView, layoutParams));
        }
        return ArrayList();
    }

    override fun getSubscribedEvents(): ArrayList<Int> {
        val arrayList = super.getSubscribedEvents();
        arrayList.add(108);
        arrayList.add(200);
        arrayList.add(300);
        arrayList.add(102);
        arrayList.add(116);
        arrayList.add(111);
        arrayList.add(105);
        arrayList.add(104);
        arrayList.add(106);
        arrayList.add(100011);
        arrayList.add(100010);
        arrayList.add(10008);
        arrayList.add(112);
        arrayList.add(101);
        arrayList.add(100021);
        arrayList.add(100022);
        arrayList.add(100018);
        return arrayList;
    }

    /**
     * Converts dp to pixels as density * dp + 0.5, truncated: at density 3, 4 dp gives 12 px and
     * 100 dp gives 300 px. Fullscreen gets a thicker bar (4 vs 3 dp), more top padding (16 vs 2
     * dp) and a taller panel (100 vs 50 dp).
     */
    fun applyFullscreenLayout(fullscreen:Boolean){
        if(fullscreen){
            this.playButton.setImageResource(R.drawable.vm);
            this.customSeekBar.setMaxHeight(((BaseApplication.instance.getResources().getDisplayMetrics().density * 4.0f) + 0.5f).toInt());
            ViewLayoutUtils.setPaddingTop(this.bottomContainer, ((BaseApplication.instance.getResources().getDisplayMetrics().density * 16.0f) + 0.5f).toInt());
            this.bottomPanel.getLayoutParams().height = ((BaseApplication.instance.getResources().getDisplayMetrics().density * 100.0f) + 0.5f).toInt();
        }else{
            this.playButton.setImageResource(R.drawable.vl);
            this.customSeekBar.setMaxHeight(((BaseApplication.instance.getResources().getDisplayMetrics().density * 3.0f) + 0.5f).toInt());
            ViewLayoutUtils.setPaddingTop(this.bottomContainer, ((BaseApplication.instance.getResources().getDisplayMetrics().density * 2.0f) + 0.5f).toInt());
            this.bottomPanel.getLayoutParams().height = ((BaseApplication.instance.getResources().getDisplayMetrics().density * 50.0f) + 0.5f).toInt();
        }
    }

    /**
     * A seek drag counts as an interaction: the panel is kept shown until onSeekFinished.
     */
    fun onSeekStarted() {
        (host as EventHost).notifyEvent(TypedEvent(100013))
    }

    /**
     * Closes the interaction that onSeekStarted opened by sending 100014 to the host.
     */
    fun onSeekFinished() {
        (host as EventHost).notifyEvent(TypedEvent(100014))
    }

    /**
     * Shows the root but hides bottomPanel. Once prepared and outside fullscreen, only the thin
     * seekBar stays visible.
     */
    override fun onReset() {
        this.rootView.visibility = View.VISIBLE;
        updateBottomVisibility(false);
    }

    /**
     * Fades only bottomPanel, leaving the thin seekBar at full opacity.
     */
    override fun onProgressUpdate(f:Float) {
        this.bottomPanel.alpha = f;
    }

    override fun getLayerId(): Int {
        return 1005;
    }


    /**
     * DEFAULT and COMPLETE both reveal the full panel and differ only in background: DEFAULT uses
     * completeDrawable and COMPLETE clears it. INIT_LOAD and ERROR fall back to onReset, and other
     * states change nothing.
     */
    override fun onStateChanged(state: PanelState){
        when(state){
            PanelState.DEFAULT->{
                this.rootView.visibility = View.VISIBLE
                this.bottomPanel.background = this.completeDrawable
                updateBottomVisibility(true)
            }
            PanelState.COMPLETE->{
                this.rootView.visibility = View.VISIBLE
                this.bottomPanel.background = null
                updateBottomVisibility(true)
            }
            PanelState.INIT_LOAD,PanelState.ERROR->{
                this.onReset()
            }
            else->{
                return
            }
        }

    }
}
