/*
 * Shows a camera or gallery image in a crop view, lets the user move, resize and rotate the crop
 * window, then sends the cropped bitmap to AiSolveViewModel and routes the answer to a solution
 * page, a result handler or an error dialog. The create factory fills the fields before the
 * fragment is attached, and onCreate refills the saved ones after recreation. onViewCreated wires
 * the buttons and loads the image either from cropUri (asynchronously, with a blur check whose
 * outcome arrives through getLoading) or from initialBitmap. Either path reaches setupCropWindow,
 * which sizes and centres the crop window and hooks updateCropHintPosition to window changes. The
 * two LiveData observers switch the controls between showLoading and setLoadingState. Any close
 * goes through dismissFragment, which defers the pop to onResume when state is already saved.
 */
package app.dialog

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.animation.SolveMode
import app.animation.SolveStep
import app.base.BaseApplication
import app.base.page.BaseFragment
import app.camera.tracking.SubmitMonitor
import app.config2.LegendSettingsKt.getSubmitSettings
import app.events.submit.FinishSubmitActivityEvent
import app.keyboard.KeyedValue
import app.homework.solve.R
import app.router.RouteBuilder
import app.search.result.FormulaResult
import app.search.result.SearchResultHandler
import app.search2.ImageSource
import app.search2.SearchSubmission
import app.service.registry.ServiceRegistry
import app.solution.SolutionDetailParams
import app.solve.dialog2.ContentPopupDialog
import app.solve.dialog2.GuideCardView
import app.solve.submit.AiSolveViewModel
import app.solve.tip.HorizontalTip
import app.solve.tip.TabDirection
import app.util.AppUtils
import app.util.DisplayHelper
import tracking.report.EventReporter
import app.view.effect.ThrottledClickListener
import app.view.effect.ViewUtils
import com.welsato.h.model_formula.proto.`Model_Formula$FormulaData`
import com.welsato.h.model_item_search.proto.`Model_ItemSearch$ItemSearchStatus`
import com.welsato.h.model_item_search.proto.`Model_ItemSearch$OCRResult`
import com.fenrozo.business.submit.SubmitMainActivity
import com.fenrozo.business.submit.guide.SubmitCropGuideManager
import com.fenrozo.business.submit.rotate.RotateChooseActivity
import com.fenrozo.common.cropper.CropImageView
import com.fenrozo.common.cropper.GestureCropImageView
import com.fenrozo.common.uistandard.crop.CropHintView
import com.fenrozo.common.uistandard.imageview.PressImageView
import com.fenrozo.common.uistandard.loading.CommonLoadingView
import com.fenrozo.commonbusiness.service.solution.ISolutionService
import kotlin.jvm.internal.Ref
import kotlin.math.max
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tracking.page.PageInfo
import tracking.page.TrackEvent

class CropConfirmFragment : BaseFragment() {

    /**
     * Set by create or restored from saved state in onCreate; its degrees rotate the controls, the
     * hint and the cropped results, so it must be set before onViewCreated and onSaveInstanceState
     * read it.
     */
    lateinit var direction: TabDirection

    /**
     * Picks the confirm action: QUESTION calls uploadOptimizedBitmap, AI_SOLVE calls submitBitmap,
     * and any other mode submits nothing. It is also passed to RotateChooseActivity and to the
     * guide manager.
     */
    lateinit var tabType: SolveMode

    /**
     * Assigned in onActivityCreated from the host, which must be a SubmitMainActivity or the cast
     * throws.
     */
    lateinit var tip: HorizontalTip

    /**
     * Used only when cropUri is null. It is not written to the saved state, so a recreated
     * instance with no URI finds both null and dismisses itself.
     */
    var initialBitmap: Bitmap? = null

    /**
     * When non-null it takes precedence over initialBitmap, and it survives recreation under
     * "crop_uri".
     */
    var cropUri: Uri? = null

    /**
     * Created only when the shown-checker reports the guide is needed; setupCropWindow asks it to
     * show once the crop window exists.
     */
    var cropGuideManager: SubmitCropGuideManager? = null

    /**
     * Set by dismissFragment when the back stack cannot be popped yet; onResume performs the pop
     * and clears it.
     */
    var pendingResume: Boolean = false

    /**
     * Ensures markCropStart is logged on the first resume of this instance only.
     */
    var firstResumeDone: Boolean = false

    /**
     * Last confirmed crop; its width and height are copied into the search submission, and 0 is
     * used when it is null.
     */
    var croppedBitmap: Bitmap? = null

    /**
     * Delayed hide runnables posted to the main handler; onDestroy removes each one so none fires
     * after the fragment is gone.
     */
    var pendingRunnables: MutableList<Runnable> = ArrayList()

    /**
     * Saved and restored under "pic_from"; defaults to CAMERA.
     */
    var picSource: ImageSource = ImageSource.CAMERA

    /**
     * Shared monitor that receives crop timing, rotate, gesture, blur, failure and cancel events;
     * onStart registers this fragment as its listener.
     */
    val cropStatistics = SubmitMonitor.getInstance()

    val viewModel: AiSolveViewModel by viewModels()

    /**
     * Read once on first use; caps the hint width, sets the crop view width and bounds the
     * right-edge hide test.
     */
    val screenWidth: Int by lazy {
        DisplayHelper.getScreenWidth(BaseApplication.instance)
    }

    /**
     * Set when showCropHintBriefly runs while not resumed, so onResume schedules the auto-hide
     * instead.
     */
    var hintHidePending: Boolean = false

    /**
     * Passed through to SubmitCropGuideManager.
     */
    var guideEnabled: Boolean = true

    companion object {

        /**
         * Gap between the hint and the crop window, 8dp rounded to pixels: at density 3, 8 * 3 +
         * 0.5 = 24.5 gives 24 px.
         */
        val hintOffsetPx: Int = (BaseApplication.instance.resources.displayMetrics.density * 8 + 0.5f).toInt()
        /**
         * Minimum distance from the screen edge, 24dp in pixels: at density 2.75, 66.5 gives 66
         * px. A hint closer than this is hidden.
         */
        val hintEdgePx: Int = (BaseApplication.instance.resources.displayMetrics.density * 24 + 0.5f).toInt()

        /**
         * Fields are set on the new instance before it is attached; of these, only cropUri,
         * direction, tabType and picSource survive recreation.
         */
        fun create(
            bitmap: Bitmap?,
            uri: Uri?,
            imageDirection: TabDirection,
            mode: SolveMode,
            source: ImageSource,
            showGuide: Boolean
        ) = CropConfirmFragment().apply {
            direction = imageDirection
            tabType = mode
            initialBitmap = bitmap
            cropUri = uri
            picSource = source
            guideEnabled = showGuide
        }

        /**
         * Exchanges the two dimensions, used when the image is viewed sideways.
         */
        fun swapSize(size: Size): Size {
            return Size(size.height, size.width)
        }

        /**
         * Raises each dimension to a floor: width to 10% of the screen width (not of the image),
         * height to 10% of the given height. With a 1080 px screen, height 1000 and Int.MIN_VALUE
         * inputs, the result is (108, 100).
         */
        fun sizeForHeight(size: Size, height: Int): Size {
            return Size(
                max((DisplayHelper.getScreenWidth(BaseApplication.instance).toDouble() * 0.1).toInt(), size.width),
                max((height.toDouble() * 0.1).toInt(), size.height)
            )
        }

        /**
         * Caps each dimension at the given bounds; it sets no lower bound.
         */
        fun clampSize(size: Size, width: Int, height: Int): Size {
            return Size(size.width.coerceAtMost(width), size.height.coerceAtMost(height))
        }

        /**
         * Width floor is 10% of the screen width; height floor is the larger of 5% of the given
         * height and 24dp. With height 1500 at density 3, 75 beats 72, so the height becomes at
         * least 75.
         */
        fun sizeWithMinHeight(size: Size, height: Int): Size {
            return Size(
                max((DisplayHelper.getScreenWidth(BaseApplication.instance).toDouble() * 0.1).toInt(), size.width),
                max(
                    max(
                        (height.toDouble() * 0.05).toInt(),
                        size.height
                    ),
                    (BaseApplication.instance.resources.displayMetrics.density * 24 + 0.5f).toInt()
                )
            )
        }
    }

    /**
     * tip is fetched here, before any observer or image-load callback can fire and call tip.show.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tip = (requireActivity() as SubmitMainActivity).getViewHelper()
        activity?.let {
            DisplayHelper.adjustLayout(requireView().findViewById<FrameLayout>(R.id.jo), it)
        }
    }

    /**
     * Registration here is paired with unregister in onDestroy. Saved values overwrite the fields
     * only when present, so a first creation keeps what create set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        savedInstanceState?.run {
            getParcelable<Uri>("crop_uri")?.let {
                cropUri = it
            }
            getSerializable("current_direction")?.let {
                direction = it as TabDirection
            }
            getSerializable("current_tab_type")?.let {
                tabType = it as SolveMode
            }
            getSerializable("pic_from")?.let {
                picSource = it as ImageSource
            }
        }

        // Started on every creation, including recreation.
        viewModel.startPreheat()
    }

    /**
     * logCancel runs on each destroy, with no check of whether a submit finished.
     */
    override fun onDestroy() {
        super.onDestroy()
        cropStatistics.logCancel()
        EventBus.getDefault().unregister(this)
        // Removing each posted hide runnable stops it from touching a destroyed view.
        pendingRunnables.forEach {
            BaseApplication.getMainHandler().removeCallbacks(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Completes a dismiss that dismissFragment deferred while state was saved.
        if (pendingResume) {
            dismissFragment()
            pendingResume = false
        }
        // Consumes a hide deferred by showCropHintBriefly and gives the hint 5 seconds from now.
        if (hintHidePending) {
            hintHidePending = false
            val runnable = Runnable {
                ViewUtils.setVisibility(view?.findViewById<CropHintView>(R.id.a2m), View.GONE)
            }
            pendingRunnables.add(runnable)
            BaseApplication.getMainHandler().postDelayed(runnable, 5000L)
        }
        if (!firstResumeDone) {
            firstResumeDone = true
            cropStatistics.markCropStart()
        }
    }

    /**
     * direction and tabType are lateinit and written unconditionally, so they must already be set;
     * cropUri is written only when present.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cropUri?.let {
            outState.putParcelable("crop_uri", it)
        }
        outState.putSerializable("current_direction", direction)
        outState.putSerializable("current_tab_type", tabType)
        outState.putSerializable("pic_from", picSource)
    }

    override fun onStart() {
        super.onStart()
        // Re-registered on every start.
        cropStatistics.setListener(this)
    }

    /**
     * Created on first call and cached in curPageInfo.
     */
    override fun getPageInfo(): PageInfo?
        {
            if (curPageInfo == null) {
                curPageInfo = PageInfo.create("camera_confirm_tab")
            }
            return curPageInfo
        }

    override fun enterEventName(): String {
        return "page_show"
    }

    override fun fragmentLayoutId(): Int {
        return R.layout.k0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A zero angle leaves the help button, both layouts and the confirm button as laid out;
        // otherwise all four take the image direction's angle.
        val degrees = direction.degrees
        if (degrees != 0) {
            val rotation = degrees.toFloat()
            requireView().findViewById<PressImageView>(R.id.nw).rotation = rotation
            requireView().findViewById<LinearLayout>(R.id.s2).rotation = rotation
            requireView().findViewById<PressImageView>(R.id.d_).rotation = rotation
            requireView().findViewById<LinearLayout>(R.id.s4).rotation = rotation
        }

        requireView().findViewById<CropHintView>(R.id.a2m).setWidthAtMost(screenWidth)
        requireView().findViewById<GestureCropImageView>(R.id.fs).guidelines =
            CropImageView.Guidelines.OFF

        // Top margin is the system status bar height when the platform dimen exists, else 0. Width
        // is the screen minus 48dp: 1080 - 144 = 936 px at density 3.
        requireView().findViewById<GestureCropImageView>(R.id.fs).updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Place the crop view below the status bar
            val ctx = requireContext()
            val identifier = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
            topMargin = if (identifier > 0) ctx.resources.getDimensionPixelSize(identifier) else 0
            width = screenWidth - (BaseApplication.instance.resources.displayMetrics.density * 48 + 0.5f).toInt()
        }

        // The overlay stays hidden until setupCropWindow shows it, so no window appears before the
        // image is ready.
        requireView().findViewById<GestureCropImageView>(R.id.fs).setShowCropOverlay(false)

        // Scratch rects and Ref boxes are handed to CropTouchListener so it can keep bounds and
        // the touch-down point across touch events.
        val touchBounds = Rect()
        val cropBounds = Rect()
        val imageBounds = Rect()
        val viewBounds = Rect()
        val touchRectF = RectF()
        val isTouching = Ref.BooleanRef()
        isTouching.element = false
        val downX = Ref.FloatRef()
        downX.element = 0f
        val downY = Ref.FloatRef()
        downY.element = 0f

        val touchLayout = requireView().findViewById<LinearLayout>(R.id.re)
        touchLayout?.setOnTouchListener(
            CropTouchListener(
                this@CropConfirmFragment,
                touchRectF,
                cropBounds,
                imageBounds,
                viewBounds,
                touchBounds,
                downX,
                downY,
                isTouching
            )
        )

        // INVISIBLE keeps the hint measured, so its width and height are known when
        // updateCropHintPosition positions it.
        ViewUtils.setVisibility(requireView().findViewById<CropHintView>(R.id.a2m), View.INVISIBLE)

        // Opens the help centre route with the configured guide URL and no toolbar, then reports
        // the click.
        requireView().findViewById<PressImageView>(R.id.nw).setOnClickListener {
            val routeIntent = RouteBuilder.createHolder(requireContext(), "//help_center/main")
            routeIntent.intent.putExtra("url", getSubmitSettings().submitGuideUrl)
            routeIntent.intent.putExtra("intent_key_show_toolbar", false)
            routeIntent.open()
            EventReporter.report(TrackEvent.create("new_guide_click"))
        }

        // After rotating by 90, the crop window rect is moved from crop-view coordinates into the
        // parent's by adding the view's left and top margin. Passing true makes a hint that must
        // hide disappear at once instead of animating out.
        requireView().findViewById<PressImageView>(R.id.ox).setOnClickListener {
            this@CropConfirmFragment.view?.findViewById<GestureCropImageView>(R.id.fs)?.rotateBy(90)
            cropStatistics.logRotate()
            updateCropHintPosition(
                // Shift the crop window into the parent's coordinates
                requireView().findViewById<GestureCropImageView>(R.id.fs).cropWindowRect.also {
                    it.offset(
                        requireView().findViewById<GestureCropImageView>(R.id.fs).left.toFloat(),
                        (requireView().findViewById<GestureCropImageView>(R.id.fs).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin?.toFloat() ?: 0f
                    )
                },
                true
            )
        }

        requireView().findViewById<PressImageView>(R.id.ou).setOnClickListener {
            dismissFragment()
        }

        // Clicks within 500 ms of the last one are dropped, so a double tap does not submit twice.
        ViewUtils.bounceOnPressWithHaptic(requireView().findViewById<PressImageView>(R.id.d_), ThrottledClickListener(500L) {

            // Crops, then undoes the sideways rotation so the submitted bitmap is upright in image
            // terms.
            val finalBitmap = this.getRotatedCroppedImage()
            if (finalBitmap != null) {
                ViewUtils.setVisibility(this@CropConfirmFragment.view?.findViewById<CropHintView>(R.id.a2m), View.GONE)
                this.croppedBitmap = finalBitmap
                // A taller-than-wide crop goes to RotateChooseActivity. The bitmap is handed over
                // through a static field, and only the mode goes in the extras.
                if (isPortrait(finalBitmap)) {
                    RotateChooseActivity.sourceBitmap = finalBitmap
                    val intent = Intent(getContext(), RotateChooseActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("submit_type", this.tabType)
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else {
                    when (this.tabType) {
                        SolveMode.QUESTION -> this.viewModel.uploadOptimizedBitmap(finalBitmap)
                        SolveMode.AI_SOLVE -> this.viewModel.submitBitmap(finalBitmap)
                        else -> {
                        }
                    }
                }
            }
            // The whole displayed image is uploaded on every confirm click, even when no crop was
            // produced.
            this.getRotatedShowBitmap()?.let {
                this.viewModel.uploadOriginImage(it)
            }
        })

        // ValueOnlyWrapper means a request is running. DefaultKeyValue carries a Pair of
        // SearchSubmission and formula list. NamedValue is a failure carrying a message.
        viewModel.getSearchResult().observe(viewLifecycleOwner, Observer {
            when (it) {
                is KeyedValue.ValueOnlyWrapper<*> -> {
                    showLoading()
                }
                is KeyedValue.DefaultKeyValue<*> -> {
                    setLoadingState(false)
                    val result = (it.data as Pair<*, *>?)
                        ?.first as SearchSubmission?
                    if (result?.ocrResult == `Model_ItemSearch$OCRResult`.OCRResult_NO_TEXT) {
                        showSearchFailDialog(((it.data as Pair<*, *>?)
                            ?.first as SearchSubmission?)
                            ?.searchId
                        )
                        SubmitMonitor.getInstance().logSubmitFinish()
                    } else {
                        // The formula list is copied so an absent list behaves as empty.
                        val simpleModes: ArrayList<`Model_Formula$FormulaData`> = ArrayList()
                        ((it.data as Pair<*, *>?)?.second as List<`Model_Formula$FormulaData`>?)?.let { formulas ->
                            simpleModes.addAll(formulas)
                        }
                        ((it.data!! as Pair<*, *>).first as SearchSubmission).let { submission ->
                            submission.imageWidth = croppedBitmap?.width ?: 0
                            submission.imageHeight = croppedBitmap?.height ?: 0
                            submission.imageTosKey = this@CropConfirmFragment.viewModel.getImageUrl()
                            context?.run {
                                // NO_ANSWER with at least one formula opens the first formula's
                                // solution page directly. Every other case, including NO_ANSWER
                                // with no formulas, goes to SearchResultHandler.
                                if (submission.status == `Model_ItemSearch$ItemSearchStatus`.NO_ANSWER && !simpleModes.isEmpty()) {
                                    val data: `Model_Formula$FormulaData`? = simpleModes[0]
                                    val imageSerialPath = submission.localImagePath
                                    if (data != null) {
                                        AppUtils.toFormulaEntity(data)?.let { item ->
                                            ServiceRegistry.getService(
                                                ISolutionService::class.java
                                            ).enterSolutionDetailActivity(
                                                this,
                                                SolutionDetailParams(
                                                    item,
                                                    null, null, null, null, null, null, null, imageSerialPath, null, null, null, null, null, 16126
                                                )
                                            )
                                            SubmitMonitor.getInstance().logSubmitFinish()
                                        }
                                    }
                                } else {
                                    SearchResultHandler.INSTANCE.handleSearchResult(
                                        this,
                                        submission,
                                        simpleModes,
                                        false
                                    )
                                }
                            }
                        }
                        // The host finishes after a successful search whether or not a page could
                        // be opened.
                        finishHostActivity()
                    }
                }
                is KeyedValue.NamedValue<*> -> {
                    // Controls are re-enabled, the error message is shown in the image direction,
                    // and the crop screen closes.
                    setLoadingState(true)
                    tip.show(it.message!!, direction)
                    dismissFragment()
                }
            }
        })

        // Used by the upload path: the first formula of a FormulaResult opens its solution page,
        // and the host then finishes.
        viewModel.getImageResult().observe(viewLifecycleOwner, Observer {
            when (it) {
                is KeyedValue.ValueOnlyWrapper<*> -> {
                    showLoading()
                }
                is KeyedValue.DefaultKeyValue<*> -> {
                    setLoadingState(false)
                    context?.let { ctx ->
                        val formulaItem = (it.data as FormulaResult?)
                            ?.formulaList
                            ?.firstOrNull()
                        val imageSerialPath = (it.data as FormulaResult?)
                            ?.originalLocalImagePath
                        if (formulaItem != null) {
                            AppUtils.toFormulaEntity(formulaItem)?.let { item ->
                                ServiceRegistry.getService(
                                    ISolutionService::class.java
                                ).enterSolutionDetailActivity(
                                    ctx,
                                    SolutionDetailParams(
                                        item,
                                        null, null, null, null, null, null, null, imageSerialPath, null, null, null, null, null, 16126
                                    )
                                )
                                SubmitMonitor.getInstance().logSubmitFinish()
                            }
                        }
                    }
                    finishHostActivity()
                }
                is KeyedValue.NamedValue<*> -> {
                    // On failure the controls are re-enabled and the fragment stays until the
                    // network dialog's dismiss callback pops it.
                    SubmitMonitor.getInstance().logSubmitFinish()
                    setLoadingState(true)
                    showNetworkErrorDialog()
                }
            }
        })

        // The URI path loads asynchronously, so the completion may arrive after the view or
        // fragment is gone; the guard drops it then.
        if (cropUri != null) {
            requireView().findViewById<GestureCropImageView>(R.id.fs).setImageUriAsync(cropUri)
            requireView().findViewById<GestureCropImageView>(R.id.fs).setOnSetImageUriCompleteListener { cropView, _, _ ->
                if (this@CropConfirmFragment.view == null || lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    return@setOnSetImageUriCompleteListener
                }
                // A URI that yields no bitmap shows an error tip and closes the screen.
                if (cropView.showBitmap == null) {
                    tip.show(
                        EventReporter.getString(R.string.a39),
                        direction
                    )
                    dismissFragment()
                } else {
                    // The observer is attached before detectWithEmSdk so the blur result is not
                    // missed. true is logged as "photo not clear" and offers a retake; false
                    // proceeds to the crop window.
                    cropView.rotateBy(direction.degrees)
                    cropStatistics.photoSource = ImageSource.GALLERY
                    viewModel.getLoading().observe(viewLifecycleOwner, Observer {
                        if (it as Boolean) {
                            showRetakeDialog()
                            cropStatistics.markSaveBitmapStart(getSubmitSettings().bitmapCompressFormat, getSubmitSettings().bitmapCompressQuality)
                            cropStatistics.apply {
                                errorCode = -1000
                                errorInfo = "photo not clear"
                                logFail(SolveStep.EmSdk, null)
                            }
                        } else {
                            setupCropWindow()
                        }
                    })
                    viewModel.detectWithEmSdk(cropView.showBitmap)
                }
            }
        } else {
            // doOnPreDraw defers setupCropWindow until the view has been laid out with the bitmap,
            // so the displayed size and scales it reads are set.
            if (initialBitmap != null) {
                requireView().findViewById<GestureCropImageView>(R.id.fs).setImageBitmap(
                    initialBitmap
                )
                requireView().findViewById<GestureCropImageView>(R.id.fs).doOnPreDraw {
                    setupCropWindow()
                }
            } else {
                // With neither a URI nor a bitmap there is nothing to crop, so the screen closes.
                dismissFragment()
            }
        }
        // The manager observes the view lifecycle and is removed again in onDestroyView.
        if (SubmitCropGuideManager.SHOWN_CHECKER.isGuideNeeded(requireContext())) {
            SubmitCropGuideManager(
                requireContext(),
                this@CropConfirmFragment,
                direction,
                tabType,
                guideEnabled
            ).let {
                viewLifecycleOwner.lifecycle.addObserver(it)
                cropGuideManager = it
            }
        }
    }

    fun finishHostActivity() {
        activity?.finish()
    }

    /**
     * Stops the loading visuals and restores the confirm icon. Only true re-enables the controls
     * that showLoading disabled; false leaves them off, as on success when the host is finishing.
     */
    fun setLoadingState(enable: Boolean) {
        requireView().findViewById<GestureCropImageView>(R.id.fs).stopScanAnimation()
        requireView().findViewById<CommonLoadingView>(R.id.a2n).isLoading = false
        requireView().findViewById<PressImageView>(R.id.d_).setImageResource(
            R.drawable.v3
        )
        if (enable) {
            requireView().findViewById<PressImageView>(R.id.ox).isEnabled = true
            requireView().findViewById<GestureCropImageView>(R.id.fs).isEnabled = true
            requireView().findViewById<GestureCropImageView>(R.id.fs).getCropOverlayView().isEnabled =
                true
            requireView().findViewById<PressImageView>(R.id.d_).isEnabled = true
        }
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    /**
     * rect is the crop window in parent coordinates. Sideways, the hint is rotated, so its
     * on-screen width is its height; it is centred vertically on the window and placed left or
     * right of it. Upright example: top 400, hint height 60 and offset 24 give top 316; centreX
     * 540 and hint width 300 give left 390, with negatives clamped to 0.
     */
    fun updateCropHintPosition(rect: RectF, animate: Boolean) {
        val cropHint = requireView().findViewById<CropHintView>(R.id.a2m)
        val topInDp = when (direction) {
            TabDirection.LEFT_HORIZONTAL -> (rect.centerY() - cropHint.height / 2).toInt()
            TabDirection.RIGHT_HORIZONTAL -> (rect.centerY() - cropHint.height / 2).toInt()
            else -> (rect.top - cropHint.height).toInt() - hintOffsetPx
        }
        val marginLeftInDp = when (direction) {
            TabDirection.LEFT_HORIZONTAL -> (rect.left - cropHint.height / 2 - cropHint.width / 2).toInt() - hintOffsetPx
            TabDirection.RIGHT_HORIZONTAL -> (rect.right + cropHint.height / 2 - cropHint.width / 2).toInt() + hintOffsetPx
            else -> {
                ((rect.centerX() - cropHint.width / 2).toInt()).let { if (it < 0) 0 else it }
            }
        }
        // Rotation is about the view centre, so for LEFT the visible left edge is marginLeft + (w
        // - h) / 2, and for RIGHT the visible right edge is marginLeft + (w + h) / 2. Each is
        // checked against the 24dp screen margin; upright checks only the top.
        val isShouldHide = when (direction) {
            TabDirection.LEFT_HORIZONTAL -> marginLeftInDp + (cropHint.width - cropHint.height) / 2 < hintEdgePx
            TabDirection.RIGHT_HORIZONTAL -> marginLeftInDp + (cropHint.width + cropHint.height) / 2 > screenWidth - hintEdgePx
            else -> topInDp < hintEdgePx
        }
        // Only a visible hint is hidden. With animate true it goes GONE at once; otherwise it
        // shrinks and fades about its bottom centre, and the listener sets GONE when the animation
        // starts.
        if (isShouldHide) {
            if (requireView().findViewById<CropHintView>(R.id.a2m).visibility == View.VISIBLE) {
                if (animate) {
                    cropHint.clearAnimation()
                    ViewUtils.setVisibility(cropHint, View.GONE)
                } else {
                    val scaleAnimation = ScaleAnimation(
                        1.0f,
                        0.0f,
                        1.0f,
                        0.0f,
                        requireView().findViewById<CropHintView>(R.id.a2m).width / 2f,
                        requireView().findViewById<CropHintView>(R.id.a2m).height.toFloat()
                    ).apply {
                        interpolator = LinearInterpolator()
                        duration = 300L
                    }
                    val alphaAnimation = AlphaAnimation(1.0f, 0.0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 200L
                    }
                    val animationSet = AnimationSet(true).apply {
                        addAnimation(scaleAnimation)
                        addAnimation(alphaAnimation)
                        setAnimationListener(CropHintAnimationListener(false, true))
                    }
                    requireView().findViewById<CropHintView>(R.id.a2m).startAnimation(animationSet)
                }
            }
        } else {
            // Rotation and margins are applied every time. The grow-and-fade-in runs only from
            // GONE; an INVISIBLE hint keeps its visibility here.
            cropHint.rotation = direction.degrees.toFloat()
            (cropHint.layoutParams as FrameLayout.LayoutParams).also {
                it.topMargin = topInDp
                it.leftMargin = marginLeftInDp
                cropHint.layoutParams = it
            }

            if (requireView().findViewById<CropHintView>(R.id.a2m).visibility == View.GONE) {
                val scaleAnimation = ScaleAnimation(
                    0.0f,
                    1.0f,
                    0.0f,
                    1.0f,
                    requireView().findViewById<CropHintView>(R.id.a2m).width / 2f,
                    requireView().findViewById<CropHintView>(R.id.a2m).height.toFloat()
                ).apply {
                    interpolator = LinearInterpolator()
                }
                val alphaAnimation = AlphaAnimation(0.0f, 1.0f).apply {
                    interpolator = LinearInterpolator()
                }

                val animationSet = AnimationSet(true).apply {
                    addAnimation(scaleAnimation)
                    addAnimation(alphaAnimation)
                    duration = 300L
                    setAnimationListener(CropHintAnimationListener(true, false))
                }

                requireView().findViewById<CropHintView>(R.id.a2m).startAnimation(animationSet)
            }
        }
    }

    /**
     * Marks the crop stage, shows the overlay and hint, then sets a minimum and a centred default
     * window in view pixels, via the image-to-view scales.
     */
    fun setupCropWindow() {
        cropStatistics.currentStage = SolveStep.Crop
        requireView().findViewById<GestureCropImageView>(R.id.fs).setOnCropWindowChangedListener {
            updateCropHintPosition(
                requireView().findViewById<GestureCropImageView>(R.id.fs).cropWindowRect.apply {
                    offset(
                        requireView().findViewById<GestureCropImageView>(R.id.fs).left.toFloat(),
                        (requireView().findViewById<GestureCropImageView>(R.id.fs).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin?.toFloat() ?: 0f
                    )
                },
                false
            )
        }

        requireView().findViewById<GestureCropImageView>(R.id.fs).setShowCropOverlay(true)
        requireView().findViewById<GestureCropImageView>(R.id.fs).setCropMoveGestuerListener {
            cropStatistics.logPhotoCrop(it)
        }

        ViewUtils.setVisibility(view?.findViewById<CropHintView>(R.id.a2m), View.VISIBLE)

        // Upright example with a 1000x1500 image on a 1080 px screen at density 3: the minimum is
        // (108, max(75, 72)) = (108, 75). Sideways, it is (108, 100) clamped by (height, width),
        // then swapped to (100, 108) while the view is unrotated.
        val width = requireView().findViewById<GestureCropImageView>(R.id.fs).showImageWidth.toInt()
        val height = requireView().findViewById<GestureCropImageView>(R.id.fs).showImageHeight.toInt()
        // Smallest allowed crop window, measured in image pixels
        val size = if (direction == TabDirection.LEFT_HORIZONTAL || direction == TabDirection.RIGHT_HORIZONTAL) {
            clampSize(
                sizeForHeight(Size(Int.MIN_VALUE, Int.MIN_VALUE), width),
                height,
                width
            )
                .let {
                    if (requireView().findViewById<GestureCropImageView>(R.id.fs).rotatedDegrees == 0) swapSize(
                        it
                    ) else it
                }
        } else {
            clampSize(
                sizeWithMinHeight(Size(Int.MIN_VALUE, Int.MIN_VALUE), height),
                width,
                height
            )
        }

        requireView().findViewById<GestureCropImageView>(R.id.fs).setCropWindowLimit(
            (size.width * requireView().findViewById<GestureCropImageView>(R.id.fs).widthScale).toInt(),
            (size.height * requireView().findViewById<GestureCropImageView>(R.id.fs).heightScale).toInt()
        )

        // Default window: 90% of the image height when sideways, 92% of the width when upright.
        val defaultSize = if (direction == TabDirection.LEFT_HORIZONTAL || direction == TabDirection.RIGHT_HORIZONTAL) {
            height * 0.9f
        } else {
            width * 0.92f
        }
        // Upright with width 1000: 920 x 460 stays (920, 460) after the floors and caps. Sideways
        // with a 1000x1500 image: 1350 x 270 passes the floors, then swaps to (270, 1350).
        val defaultSizeModify = if (direction == TabDirection.LEFT_HORIZONTAL || direction == TabDirection.RIGHT_HORIZONTAL) {
            val cropWindowSize = Size(defaultSize.toInt(), (0.2f * defaultSize).toInt())
            swapSize(
                clampSize(
                    sizeForHeight(cropWindowSize, width),
                    height,
                    width
                )
            )
        } else {
            val cropWindowSize = Size(defaultSize.toInt(), (defaultSize * 0.5f).toInt())
            clampSize(
                sizeWithMinHeight(cropWindowSize, height),
                width,
                height
            )
        }

        // Center the initial crop window on the image
        requireView().findViewById<GestureCropImageView>(R.id.fs).cropRect = Rect().run {
            // Centring uses integer halves before scaling: (1000 - 920) / 2 = 40 image pixels
            // times widthScale; sideways gives 365 left and 75 top.
            left =
                ((width - defaultSizeModify.width) / 2 * requireView().findViewById<GestureCropImageView>(R.id.fs).widthScale).toInt()
            top =
                ((height - defaultSizeModify.height) / 2 * requireView().findViewById<GestureCropImageView>(R.id.fs).heightScale).toInt()
            right =
                left + (defaultSizeModify.width * requireView().findViewById<GestureCropImageView>(R.id.fs).widthScale).toInt()
            bottom =
                top + (defaultSizeModify.height * requireView().findViewById<GestureCropImageView>(R.id.fs).heightScale).toInt()
            this
        }

        // Runs after the window is placed so the guide can refer to it.
        cropGuideManager?.showIfNeeded()
    }

    /**
     * Delivered on the main thread; onlyHideCropView closes just this screen, otherwise the host
     * activity finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveFinishOrHideEvent(event: FinishSubmitActivityEvent) {
        if (event.onlyHideCropView) {
            dismissFragment()
        } else {
            finishHostActivity()
        }
    }

    /**
     * Strictly taller than wide; a square bitmap counts as not portrait.
     */
    fun isPortrait(bitmap: Bitmap): Boolean {
        return bitmap.width < bitmap.height
    }

    /**
     * Dismissing the retake dialog closes the crop screen. activity is forced non-null here.
     */
    fun showRetakeDialog() {
        context?.let {
            ContentPopupDialog().apply {
                contentView = GuideCardView(
                    R.string.a2u,
                    R.string.a2v,
                    R.drawable.uw,
                    R.string.a2w,
                    R.drawable.v0,
                    null, null, it, null, 0, 864
                )
                rotation = direction.degrees
                setDismissCallback { dismissFragment() }
            }.show(activity!!.supportFragmentManager, "")
            cropStatistics.logBlurPopup()
        }
    }

    /**
     * Hides the overlay and hint. The handler clear targets messages tokened with the hint view;
     * pendingRunnables are posted without a token and are removed in onDestroy.
     */
    fun hideCropHint() {
        ViewUtils.setVisibility(
            requireView().findViewById<GestureCropImageView>(R.id.fs).cropOverlayView,
            View.GONE
        )
        ViewUtils.setVisibility(view?.findViewById<CropHintView>(R.id.a2m), View.GONE)
        BaseApplication.getMainHandler().removeCallbacksAndMessages(
            view?.findViewById<CropHintView>(R.id.a2m)
        )
    }

    /**
     * Sideways directions are undone by rotating by minus the direction's degrees. If degrees were
     * 90, a W x H crop would come back H x W. If createBitmap throws an Exception, the unrotated
     * crop is returned.
     */
    fun getRotatedCroppedImage(): Bitmap? {
        return requireView().findViewById<GestureCropImageView>(R.id.fs).croppedImage?.let {
            if (direction == TabDirection.LEFT_HORIZONTAL || direction == TabDirection.RIGHT_HORIZONTAL) {
                try {
                    val matrix = Matrix()
                    matrix.setRotate(-direction.degrees.toFloat())
                    Bitmap.createBitmap(
                        it,
                        0,
                        0,
                        it.width,
                        it.height,
                        matrix,
                        true
                    )
                } catch (e: Exception) {
                    it
                }
            } else {
                it
            }
        }
    }

    /**
     * Same rotation rule as getRotatedCroppedImage, applied to the whole displayed bitmap instead
     * of the crop.
     */
    fun getRotatedShowBitmap(): Bitmap? {
        return requireView().findViewById<GestureCropImageView>(R.id.fs).showBitmap?.let {
            if (direction == TabDirection.LEFT_HORIZONTAL || direction == TabDirection.RIGHT_HORIZONTAL) {
                try {
                    val matrix = Matrix()
                    matrix.setRotate(-direction.degrees.toFloat())
                    Bitmap.createBitmap(
                        it,
                        0,
                        0,
                        it.width,
                        it.height,
                        matrix,
                        true
                    )
                } catch (e: Exception) {
                    it
                }
            } else {
                it
            }
        }
    }

    /**
     * Shows the overlay and hint, then hides the hint after 5 seconds.
     */
    fun showCropHintBriefly() {
        view?.findViewById<GestureCropImageView>(R.id.fs)?.getCropOverlayView()?.let {
            ViewUtils.setVisibility(it, View.VISIBLE)
        }
        ViewUtils.setVisibility(view?.findViewById<CropHintView>(R.id.a2m), View.VISIBLE)

        // The 5-second auto-hide is scheduled only while resumed. Otherwise just hintHidePending
        // is set, and onResume schedules the auto-hide.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            val runnable = Runnable {
                ViewUtils.setVisibility(view?.findViewById<CropHintView>(R.id.a2m), View.GONE)
            }
            pendingRunnables.add(runnable)
            BaseApplication.getMainHandler().postDelayed(runnable, 5000L)
        } else {
            hintHidePending = true
        }
    }

    /**
     * The dialog's callback closes the crop screen once it is dismissed.
     */
    fun showNetworkErrorDialog() {
        MathResultDialog().apply {
            setup(
                this@CropConfirmFragment.direction,
                { dismissFragment() },
                this@CropConfirmFragment
            )
        }.show(requireFragmentManager(), "")
    }

    /**
     * A null searchId is reported as an empty string.
     */
    fun showSearchFailDialog(searchId: Long?) {
        context?.let {
            ContentPopupDialog().apply {
                contentView = GuideCardView(
                    R.string.a3v,
                    R.string.a3u,
                    R.drawable.uz,
                    R.string.a3t,
                    R.drawable.v0,
                    null, null, it, null, 0, 864
                )
                rotation = direction.degrees
                setDismissCallback { dismissFragment() }
            }.show(activity!!.supportFragmentManager, "")
            val show = TrackEvent.create("photo_unqulified_popup")
            show.putString("search_id", searchId?.toString() ?: "")
            EventReporter.report(this, show)
        }
    }

    /**
     * Popping after state is saved is not allowed by the fragment manager, so the pop waits for
     * onResume via pendingResume.
     */
    fun dismissFragment() {
        if (isStateSaved) {
            pendingResume = true
        } else {
            fragmentManager?.popBackStack()
        }
    }

    /**
     * The loading flag guards the icon swap so repeated loading emissions do not reset it.
     */
    fun showLoading() {
        requireView().findViewById<GestureCropImageView>(R.id.fs).startScanAnimation(direction.degrees)
        if (requireView().findViewById<CommonLoadingView>(R.id.a2n).isLoading == false) {
            requireView().findViewById<CommonLoadingView>(R.id.a2n).isLoading = true
            requireView().findViewById<PressImageView>(R.id.d_).setImageResource(
                R.drawable.pj
            )
        }
        // The rotate button is disabled while a request is running.
        // setLoadingState re-enables it.
        requireView().findViewById<PressImageView>(R.id.ox).isEnabled = false
        // The crop view, its overlay and the confirm button are disabled too, so nothing can be
        // edited or resubmitted mid-request.
        requireView().findViewById<GestureCropImageView>(R.id.fs).isEnabled = false
        requireView().findViewById<GestureCropImageView>(R.id.fs).getCropOverlayView().isEnabled =
            false
        requireView().findViewById<PressImageView>(R.id.d_).isEnabled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view still exists at this point, so the scan animation and hint animation can be
        // stopped before it is released.
        requireView().findViewById<GestureCropImageView>(R.id.fs).stopScanAnimation()
        BaseApplication.getMainHandler().removeCallbacksAndMessages(
            view?.findViewById<CropHintView>(R.id.a2m)
        )
        cropGuideManager?.let {
            viewLifecycleOwner.lifecycle.removeObserver(it)
        }
        view?.findViewById<CropHintView>(R.id.a2m)?.run {
            if (animation != null) {
                clearAnimation()
            }
        }
    }

    /**
     * Toggles the hint's visibility when an animation starts; once it ends, it clears the
     * animation only while the fragment is still added.
     */
    inner class CropHintAnimationListener(var showOnStart: Boolean, var hideOnStart: Boolean) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            if (showOnStart) {
                ViewUtils.setVisibility(view?.findViewById<CropHintView>(R.id.a2m), View.VISIBLE)
            }
            if (hideOnStart) {
                ViewUtils.setVisibility(view?.findViewById<CropHintView>(R.id.a2m), View.GONE)
            }
        }

        override fun onAnimationEnd(animation: Animation) {
            if (isAdded) {
                view?.findViewById<CropHintView>(R.id.a2m)?.clearAnimation()
            }
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }
}
