/*
 * Drives a camera screen where the user can take a photo, pick one from the album, toggle the
 * torch or open help, and then hands the image to a crop or confirm fragment. A shot goes from
 * capturePhoto to the camera view's onPictureTaken and then to processCapturedPicture, which runs
 * a BitmapDecodeTask on TaskExecutor and shows the decoded bitmap while it passes through
 * BlurDetector. An album image comes in through openAlbum or handleIncomingIntent and goes to
 * handleSelectedImage, which checks its size and routes it by getSearchMode. Each result screen is
 * added over this fragment, which is hidden and put on the back stack. An OrientationTracker
 * created in onViewCreated rotates the controls as the device turns, and it is started and
 * disabled from onStart, onStop and onHiddenChanged.
 */
package app.search.submit

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ContentUris
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.homework.solve.R
import com.bytedance.common.utility.Logger
import com.welsato.common.camera.sdk.CameraListener
import com.fenrozo.business.submit.SubmitMainActivity
import com.fenrozo.business.submit.example.SubmitExampleActivity
import com.fenrozo.business.submit.view.CustomCameraView
import com.fenrozo.common.uistandard.imageview.PressImageView
import com.fenrozo.common.uistandard.loading.CommonLoadingView
import app.animation.SolveMode
import app.solve.tip.HorizontalTip
import app.solve.tip.OrientationTracker
import app.solve.tip.SearchMode
import app.solve.dialog2.ContentPopupDialog
import app.solve.dialog2.GuideCardView
import app.bitmap.BlurDetector
import app.search.crop.PhotoCropFragment
import app.dialog.CropConfirmFragment
import app.search.feedback.CameraFeedback
import app.camera.tracking.CameraOpenTimer
import app.camera.tracking.SubmitMonitor
import app.search2.ImageSource
import app.selector.ui.MediaType
import app.selector.ui.SelectMode
import app.selector.ui.SelectorLauncher
import app.base.page.ActivityResult
import app.base.page.BaseFragment
import app.base.BaseApplication
import app.cache.KevaRepo
import app.cache.KevaRepoManager
import app.util.DisplayHelper
import app.view.effect.ThrottledClickListener
import app.core.click.eventDuration
import app.router.RouteBuilder
import app.view.effect.ViewUtils
import tracking.report.EventReporter
import vendor.camera.BitmapDecodeTask
import app.camera.CameraOptions
import app.camera.PictureParams
import app.sdk.thread.pool.executor.TaskExecutor
import vendor.camera.engine.CameraClient
import app.camera.controls.Facing
import app.camera.controls.FlashMode
import app.camera.sound.CameraActionSound as CameraActionSoundCallback
import tracking.page.TrackEvent

/**
 * The host activity must be SubmitMainActivity (it is cast in onActivityCreated), and the layout
 * must hold every view id looked up below. Subclasses supply the search mode, the config, the crop
 * flag and the help URL, and can react through the empty open hooks.
 */
abstract class SearchCameraFragment : BaseFragment() {
    /**
     * Assigned in onActivityCreated from the host activity. Every error toast goes through it and
     * is shown rotated to cameraHelper.orientation.
     */
    lateinit var toastHelper: HorizontalTip

    /**
     * Assigned in onViewCreated, so it must not be read before the view exists. Its orientation
     * rotates the help dialog, the toasts and the result fragments.
     */
    lateinit var cameraHelper: OrientationTracker
    /**
     * Holds the running control-rotation set so that rotateControls can cancel it before starting
     * the next one.
     */
    var rotateAnimator: Animator? = null

    override fun onStart() {
        super.onStart()
        // Runs after onViewCreated, so cameraHelper is already initialized here.
        cameraHelper.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the callback so the tracker no longer calls rotateControls on this fragment after
        // destroy.
        cameraHelper.rotationListener = null
    }

    override fun onStop() {
        super.onStop()
        // Takes the same two steps as onHiddenChanged(true), so stopping and hiding leave the
        // tracker in the same state until start is called again.
        cameraHelper.disable()
        cameraHelper.enableRequested = false
    }

    override fun fragmentLayoutId(): Int {
        return R.layout.k3
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws ClassCastException if the host activity is not SubmitMainActivity.
        val activity = requireActivity() as SubmitMainActivity
        toastHelper = activity.getViewHelper()
        val submitMainActivity = requireActivity() as SubmitMainActivity
        submitMainActivity.getActivityResultLauncher()
    }

    /**
     * With openFlash = true and manual = false, switchCameraLight always takes its OFF branch, so
     * the torch goes off before the album opens, whatever its current state.
     */
    fun openAlbum() {
        // 进相册前关闭闪光灯
        switchCameraLight(openFlash = true)

        // Nothing happens while the fragment is detached, because activity is null.
        activity?.let {
            SelectorLauncher.factory.newBuilder(it).apply {
                config.selectMode = SelectMode.ALBUM
                singleChoice()
                config.selectMediaType = MediaType.TYPE_IMAGE
                // Maps the picked file back to a MediaStore content URI. The last path segment of
                // imageUrl is matched against DISPLAY_NAME, and the _ID of the first matching row
                // is appended to EXTERNAL_CONTENT_URI. For example, a path ending in /IMG_1.jpg is
                // looked up by the name IMG_1.jpg; if two images share that name, whichever row
                // comes first wins.
                config.onResult = onResultCallback@{ image ->
                    val uri = try {
                        val absPath = image.imageUrl
                        // With no slash, lastIndexOf returns -1 and the whole string is used as
                        // the name.
                        val filename = absPath.substring(absPath.lastIndexOf("/") + 1)
                        val cursor = it.contentResolver.query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            null,
                            MediaStore.Images.Media.DISPLAY_NAME + "= ?",
                            arrayOf(filename),
                            null
                        )
                        // Inside this let, "it" is the cursor; the query above used "it" as the
                        // activity.
                        val uri = cursor?.let {
                            if (cursor.moveToFirst()) {
                                ContentUris.withAppendedId(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                                )
                            } else {
                                // No row matched, so uri stays null and the selection is dropped.
                                null
                            }
                        }
                        cursor?.close()
                        uri
                    } catch (e: Exception) {
                        // Any failure is logged and turns into a null uri; the user sees no toast
                        // in this case.
                        Logger.e("context-BaseFragment", e.message)
                        null
                    }
                    // Only a resolved uri reaches handleSelectedImage, which does the size check
                    // and the routing.
                    uri?.let { handleSelectedImage(it) }
                }
                // The configured selection is handed to SelectorLauncher together with the
                // activity.
                SelectorLauncher(activity, config, null)
            }
        }
    }

    fun showHelpDialog() {
        // Both guards return silently when the fragment is detached.
        val ctx = context ?: return
        val manager = fragmentManager ?: return
        ContentPopupDialog().also {
            val guideCardView = GuideCardView(
                R.string.a2u,
                R.string.a2v,
                R.drawable.uw,
                R.string.a2w,
                R.drawable.v0,
                null, null, ctx, null, 0, 864,
            )
            it.setContentView(guideCardView)
            // Turns the dialog to the current device orientation, as the toasts and result
            // fragments are.
            it.setRotation(cameraHelper.orientation.degrees)
            // On dismiss, the still preview om is hidden and the live camera view dk is shown
            // again.
            it.setDismissCallback {
                view?.findViewById<ImageView>(R.id.om)?.let { ViewUtils.setVisibility(it, View.GONE) }
                view?.findViewById<CustomCameraView>(R.id.dk)?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
            }
        }.show(manager, "")
        // Hook for subclasses, called right after show is requested.
        onHelpDialogShown()
    }

    fun openHelpCenter() {
        context?.let {
            // getHelpUrl comes from the subclass and is passed in the url extra, with the toolbar
            // extra set to false.
            val url = getHelpUrl()
            val route = RouteBuilder.createHolder(it, "//help_center/main")
            route.intent.putExtra("url", url)
            route.intent.putExtra("intent_key_show_toolbar", false)
            route.open()
            // The click event is reported only when a context was present and the route was
            // opened.
            EventReporter.report(TrackEvent.create("new_guide_click"))
        }
    }

    /**
     * Supplies the value that openHelpCenter puts in the url extra.
     */
    abstract fun getHelpUrl(): String

    open fun onHelpDialogShown() {

    }

    /**
     * Bound to control index 0; subclasses can override it to close differently.
     */
    open fun finishActivity() {
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the shared CameraClient config, so each new instance of this screen asks for the
        // back camera before its view opens the camera.
        CameraClient.instance.config.facing = Facing.BACK
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            // Pads the top container jy for the status bar.
            DisplayHelper.adjustStatusBar(requireView().findViewById<FrameLayout>(R.id.jy), it)
        }
        cameraHelper = OrientationTracker(requireContext())
        // The callback receives a (from, to) pair. Equal values are ignored, so no zero-length
        // animation is started.
        cameraHelper.rotationListener = { degree ->
            if (degree.first != degree.second) {
                rotateControls(degree.first, degree.second)

            }
        }

        // Both monitors are marked before the camera view is configured, so the reported open time
        // includes that setup.
        CameraOpenTimer.INSTANCE.markCameraOpenStart()
        SubmitMonitor.getInstance().markCameraOpenStart()
        requireView().findViewById<CustomCameraView>(R.id.dk).apply {
            setLifecycleOwner(this@SearchCameraFragment)
            addListener(object : CameraListener() {
                override fun onCameraOpened(options: CameraOptions) {
                    // A successful open is reported as false / 0 and a failed reopen as true / 1
                    // to the two monitors.
                    CameraOpenTimer.INSTANCE.reportCameraOpen(false)
                    SubmitMonitor.getInstance().logCameraOpen(0)
                }

                override fun onCameraReOpenFailed() {
                    CameraOpenTimer.INSTANCE.reportCameraOpen(true)
                    SubmitMonitor.getInstance().logCameraOpen(1)
                }

                override fun onPictureTaken(picture: PictureParams) {
                    // Each captured picture goes straight to processCapturedPicture.
                    processCapturedPicture(picture)
                }
            })
            setCameraActionSound(CameraActionSoundListener())
        }
        // Control ids map to CameraControlClickListener indices: nj is 0 (close), nw is 1 (help
        // center), ns is 2 (album) and ne is 3 (torch toggle).
        requireView().findViewById<PressImageView>(R.id.nj).setOnClickListener(
            CameraControlClickListener(0, this)
        )
        // Only help (nw) and album (ns) are wrapped in ThrottledClickListener with 1500; close and
        // torch get the listener directly.
        requireView().findViewById<PressImageView>(R.id.nw).setOnClickListener(
            ThrottledClickListener(1500, CameraControlClickListener(1, this))
        )
        requireView().findViewById<PressImageView>(R.id.ns).setOnClickListener(
            ThrottledClickListener(1500, CameraControlClickListener(2, this))
        )
        requireView().findViewById<PressImageView>(R.id.ne).setOnClickListener(
            CameraControlClickListener(3, this)
        )
        // The shutter runs capturePhoto through EventReporter.wrapClick; capturePhoto disables the
        // button itself.
        requireView().findViewById<PressImageView>(R.id.nf).eventDuration(
            EventReporter.wrapClick {
                capturePhoto()
            }
        )

        // One repo is shared by all six hint listeners, and all of them write the same key.
        val kevaRepo = KevaRepoManager.openRepo(BaseApplication.instance, "default_sp")

        // The hints come in pairs. a34 (5) and a3_ (0) hide a32, a36 (1) and a3b (2) hide a39, and
        // a35 (3) and a3a (4) hide a38. Indices 0, 2 and 4 also open SubmitExampleActivity.
        requireView().findViewById<PressImageView>(R.id.a34).setOnClickListener(
            SubmitExampleHintListener(5, this, kevaRepo)
        )
        requireView().findViewById<LinearLayout>(R.id.a3_).setOnClickListener(
            SubmitExampleHintListener(0, this, kevaRepo)
        )
        requireView().findViewById<PressImageView>(R.id.a36).setOnClickListener(
            SubmitExampleHintListener(1, this, kevaRepo)
        )
        requireView().findViewById<LinearLayout>(R.id.a3b).setOnClickListener(
            SubmitExampleHintListener(2, this, kevaRepo)
        )
        requireView().findViewById<PressImageView>(R.id.a35).setOnClickListener(
            SubmitExampleHintListener(3, this, kevaRepo)
        )
        requireView().findViewById<LinearLayout>(R.id.a3a).setOnClickListener(
            SubmitExampleHintListener(4, this, kevaRepo)
        )
    }

    fun capturePhoto() {
        // The loading overlay stays up and the shutter stays disabled until the decode callback in
        // processCapturedPicture. In the code here, only the decode-failure path undoes both.
        showLoading(true)
        requireView().findViewById<PressImageView>(R.id.nf).isEnabled = false
        requireView().findViewById<CustomCameraView>(R.id.dk).takePicture()

        // Hook that runs after takePicture is requested, not after the picture arrives.
        onCaptureStarted()
    }

    open fun onCaptureStarted() {

    }

    fun processCapturedPicture(picture: PictureParams) {
        // Same call as in openAlbum: it forces the torch off once a picture has been taken.
        switchCameraLight(openFlash = true)
        val containerWidth = requireView().findViewById<CustomCameraView>(R.id.dk).width
        val containerHeight = requireView().findViewById<CustomCameraView>(R.id.dk).height

        // Comparing the picture ratio with the container ratio decides which side of the picture
        // overflows the preview when it is scaled to cover it.
        val pictureRatio =
            picture.size.width.toFloat() / picture.size.height //图片比例，根据原图大小确定，比如原图4:3
        val containerRatio = containerWidth.toFloat() / containerHeight // 容器比例

        // The pair holds a target width and height that fully cover the container. A 4000x3000
        // picture (1.333) in a 1080x1920 container (0.5625) takes this branch: 1920 * 1.333 =
        // 2560, giving (2560, 1920). A 3000x4000 picture (0.75) in a 1080x1440 container (0.75) is
        // not greater, so it takes the else branch: 1080 / 0.75 = 1440, giving (1080, 1440).
        val degree = if (pictureRatio > containerRatio) {
            // 图片左右被裁切
            val newWidth = (containerHeight.toFloat() * pictureRatio).toInt()
            Pair(newWidth, containerHeight)
        } else {
            // 图片上下被裁切
            val newHeight = (containerWidth.toFloat() / pictureRatio).toInt()
            Pair(containerWidth, newHeight)
        }

        // CropRequest gets this fragment, the callback and containerRatio. The callback receives
        // null when decoding failed, and onBitmapReady runs first for both outcomes.
        val listener = CropRequest(
            this,
            { result ->
                onBitmapReady(result)
                // 图片解码失败
                if (result == null) {
                    // Failure path: it undoes what capturePhoto set up so the user can shoot
                    // again, then shows the failure toast in the current orientation.
                    showLoading(false)
                    view?.findViewById<PressImageView>(R.id.nf)?.isEnabled = true
                    toastHelper.show(
                        EventReporter.getString(R.string.a39),
                        cameraHelper.orientation
                    )
                } else {
                    // Success path: the live camera view is swapped for a still preview of the
                    // decoded bitmap.
                    ViewUtils.setVisibility(requireView().findViewById<CustomCameraView>(R.id.dk), View.GONE)
                    ViewUtils.setVisibility(requireView().findViewById<ImageView>(R.id.om), View.VISIBLE)
                    requireView().findViewById<ImageView>(R.id.om).setImageBitmap(result)
                    // The bitmap goes to BlurDetector().detectBlur, scheduled through
                    // EventReporter.applySchedulers. The outcome goes to SearchResultConsumer
                    // together with the bitmap, and the subscription is kept in disposableList.
                    val disposable = EventReporter.applySchedulers(BlurDetector().detectBlur(result))
                        .subscribe(SearchResultConsumer<Any>(OwnerHolder(this), result))
                    disposableList.add(disposable)
                }
            },
            containerRatio
        )
        // The task receives the target size, the picture's rotation and raw data, fresh
        // BitmapFactory options, and a Handler bound to the looper of the thread that calls
        // processCapturedPicture.
        val decodeTask = BitmapDecodeTask(
            degree.first,
            degree.second,
            picture.rotation,
            picture.data,
            BitmapFactory.Options(),
            Handler(),
            listener
        )
        // The decode work is handed to TaskExecutor, and its outcome returns through listener.
        TaskExecutor.execute(decodeTask)
    }

    /**
     * Receives the decoded bitmap, or null on failure, before the base class handles either case.
     */
    open fun onBitmapReady(bitmap: Bitmap?) {}

    open fun rotateControls(from: Int, to: Int) {
        // 页面已销毁时不再执行动画
        if ((lifecycle as LifecycleRegistry).currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // Only these five controls rotate; other views keep their angle.
        val views = listOf<View>(
            requireView().findViewById<PressImageView>(R.id.nj),
            requireView().findViewById<PressImageView>(R.id.nw),
            requireView().findViewById<LinearLayout>(R.id.rj),
            requireView().findViewById<LinearLayout>(R.id.r8),
            requireView().findViewById<PressImageView>(R.id.nf)
        )
        val animatorSet = AnimatorSet()
        val animators = ArrayList<Animator>()
        for (view in views) {
            // Animates each view's rotation property from the old tracker value to the new one.
            val animator = ObjectAnimator.ofFloat(view, "rotation", from.toFloat(), to.toFloat())
            animators.add(animator)
        }
        // A set still running from the previous turn is cancelled first, so two sets never drive
        // the same views.
        rotateAnimator?.let {
            it.cancel()
            rotateAnimator = null
        }
        animatorSet.playTogether(animators)
        rotateAnimator = animatorSet
        // 200 ms for the whole set, since every animator plays together.
        animatorSet.duration = 200
        animatorSet.start()
    }

    fun showLoading(isShow: Boolean) {
        // Shows or hides the loading overlay cf; capture turns it on, and only the decode-failure
        // path turns it off.
        requireView().findViewById<CommonLoadingView>(R.id.cf)
            .setLoading(isShow)
    }

    /**
     * Camera sound callbacks: start and stop both play code 0 on this listener's own
     * CameraFeedback.
     */
    class CameraActionSoundListener : CameraActionSoundCallback() {
        private val cameraFeedback = CameraFeedback()

        override fun playStartSound() {
            cameraFeedback.play(0)
        }

        override fun playStopSound() {
            cameraFeedback.play(0)
        }
    }

    /**
     * Torch control with two flags, traced case by case. With the defaults (false, false) it
     * toggles: TORCH when the mode is anything else, OFF when it is TORCH. openFlash = true with
     * manual = false always goes to OFF. openFlash = true with manual = true also toggles, the
     * same as the defaults.
     */
    fun switchCameraLight(openFlash: Boolean = false, manual: Boolean = false) {
        // Skipped while detached, since context is null.
        context?.let {
            val cameraView = requireView().findViewById<CustomCameraView>(R.id.dk)
            if (cameraView.flash != FlashMode.TORCH && (!openFlash || manual)) {
                if (cameraView.flash == FlashMode.TORCH && (!openFlash || !manual)) {
                    return
                }
                cameraView.setFlash(FlashMode.TORCH)
                // The torch button icon follows the mode: tt when set to TORCH, ts when set to
                // OFF.
                requireView().findViewById<ImageView>(R.id.ne).setImageDrawable(
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.tt
                    )
                )
            } else {
                cameraView.setFlash(FlashMode.OFF)
                requireView().findViewById<ImageView>(R.id.ne).setImageDrawable(
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.ts
                    )
                )
            }
        }
    }

    /**
     * Maps a fixed index to a host action; an index outside 0 to 3 throws NullPointerException on
     * click.
     */
    class CameraControlClickListener(
        private val index: Int,
        private val host: SearchCameraFragment
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            when (index) {
                0 -> host.finishActivity()
                1 -> host.openHelpCenter()
                2 -> host.openAlbum()
                3 -> host.switchCameraLight()
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Each index hides one of three hint panels and stores true under the same key; indices 0, 2
     * and 4 first start SubmitExampleActivity, and an index outside 0 to 5 throws.
     */
    class SubmitExampleHintListener(
        private val index: Int,
        private val host: SearchCameraFragment,
        private val kevaRepo: KevaRepo
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            when (index) {
                0 -> {
                    host.startActivity(
                        Intent(
                            host.activity,
                            SubmitExampleActivity::class.java
                        )
                    )

                    ViewUtils.setVisibility(host.requireView().findViewById<RelativeLayout>(R.id.a32), View.GONE)
                    kevaRepo.keva.storeBoolean("confirm_submit_try_example_hint_sp_key", true)
                }
                1 -> {
                    ViewUtils.setVisibility(host.requireView().findViewById<RelativeLayout>(R.id.a39), View.GONE)
                    kevaRepo.keva.storeBoolean("confirm_submit_try_example_hint_sp_key", true)
                }
                2 -> {

                    host.startActivity(
                        Intent(
                            host.activity,
                            SubmitExampleActivity::class.java
                        )
                    )

                    ViewUtils.setVisibility(host.requireView().findViewById<RelativeLayout>(R.id.a39), View.GONE)
                    kevaRepo.keva.storeBoolean("confirm_submit_try_example_hint_sp_key", true)
                }
                3 -> {
                    ViewUtils.setVisibility(host.requireView().findViewById<RelativeLayout>(R.id.a38), View.GONE)
                    kevaRepo.keva.storeBoolean("confirm_submit_try_example_hint_sp_key", true)
                }
                4 -> {
                    host.startActivity(
                        Intent(
                            host.activity,
                            SubmitExampleActivity::class.java
                        )
                    )

                    ViewUtils.setVisibility(host.requireView().findViewById<RelativeLayout>(R.id.a38), View.GONE)
                    kevaRepo.keva.storeBoolean("confirm_submit_try_example_hint_sp_key", true)
                }
                5 -> {
                    ViewUtils.setVisibility(host.requireView().findViewById<RelativeLayout>(R.id.a32), View.GONE)
                    kevaRepo.keva.storeBoolean("confirm_submit_try_example_hint_sp_key", true)
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Called before a CropConfirmFragment is created, in showCapturedResult and in the question
     * path of handleSelectedImage; the PhotoCropFragment paths do not call it.
     */
    open fun prepareResult() {

    }

    /**
     * Called once per handleSelectedImage call with the file size in bytes, or with 0 when the uri
     * or its size could not be read.
     */
    open fun onUriResolved(uri: Uri?, size: Long) {

    }

    /**
     * Decides in handleSelectedImage whether an album image goes to CropConfirmFragment or
     * PhotoCropFragment.
     */
    abstract fun getSearchMode(): SearchMode
    /**
     * This and isCropEnabled are only passed through to CropConfirmFragment.create.
     */
    abstract fun getSearchConfig(): SolveMode
    abstract fun isCropEnabled(): Boolean

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The fragment is hidden when a result fragment is added on top of it; popping that entry
        // shows it again and restarts the tracker through the else branch.
        if (hidden) {
            cameraHelper.disable()
            cameraHelper.enableRequested = false
        } else {
            cameraHelper.start()
        }
    }

    fun handleIncomingIntent(result: ActivityResult) {
        // Handles album results that arrive as an activity result. Only the intent's data uri is
        // used; a missing intent or uri is ignored without a toast.
        val resultData = result.intent
        val imageUri: Uri?
        if (resultData != null) {
            imageUri = resultData.getData()
            imageUri?.let {
                handleSelectedImage(it)
            }
        }
    }

    fun showCapturedResult(bitmap: Bitmap?) {
        // Returns before any hook runs if the fragment is no longer attached.
        if (!isAdded) {
            return
        }
        prepareResult()
        // Camera path: the bitmap is passed and the uri is null, the reverse of the album path in
        // handleSelectedImage.
        val fragment = CropConfirmFragment.create(
            bitmap,
            null,
            cameraHelper.orientation,
            getSearchConfig(),
            ImageSource.CAMERA,
            isCropEnabled()
        )
        // The result fragment is added to container a2l while this one is hidden. The back stack
        // entry lets back undo both steps, which triggers onHiddenChanged(false).
        fragmentManager?.let {
            it.beginTransaction().apply {
                hide(this@SearchCameraFragment)
                add(R.id.a2l, fragment)
                addToBackStack(null)
                commit()
            }
        }
    }

    /**
     * Unlike showCapturedResult, there is no isAdded check and prepareResult is not called; the
     * bitmap goes to PhotoCropFragment tagged GALLERY.
     */
    fun showGalleryResult(bitmap: Bitmap?) {
        // 如果是相册获取的图片，则重定向到图片裁切页面
        val fragment =
            PhotoCropFragment.FACTORY.newInstance(bitmap, null, cameraHelper.orientation, ImageSource.GALLERY)
        fragmentManager?.let {
            it.beginTransaction().apply {
                hide(this@SearchCameraFragment)
                add(R.id.a2l, fragment)
                addToBackStack(null)
                commit()
            }
        }
    }

    fun handleSelectedImage(uri: Uri?) {
        // Stays null when uri is null, when the query returns no cursor, or when reading the size
        // throws.
        var fileSize: Long? = null
        uri?.let {
            var cursor: Cursor? = null
            try {
                cursor = BaseApplication.instance.contentResolver.query(uri, null, null, null, null)
                cursor?.let {
                    // If the SIZE column is missing (index -1) or the cursor is empty, getLong
                    // throws; the catch then leaves fileSize null, and the failure toast below is
                    // shown.
                    val columnIndex: Int = cursor.getColumnIndex(OpenableColumns.SIZE)
                    cursor.moveToFirst()
                    fileSize = cursor.getLong(columnIndex)
                    cursor.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                cursor?.close()
            }
        }
        fileSize?.let {
            // The comparison is strictly less than MAX_IMAGE_SIZE, so a file of exactly 20,971,520
            // bytes is rejected.
            if (it < MAX_IMAGE_SIZE) {
                // 如果是搜题，则需要重定向到题目确认页面
                if (getSearchMode() == SearchMode.SEARCH_QUESTION) {
                    // Only the question path checks isAdded and calls prepareResult; the page path
                    // below does neither.
                    if (isAdded) {
                        prepareResult()
                        val fragment = CropConfirmFragment.create(
                            null,
                            uri,
                            cameraHelper.orientation,
                            getSearchConfig(),
                            ImageSource.GALLERY,
                            isCropEnabled()
                        )
                        fragmentManager?.let {
                            it.beginTransaction().apply {
                                hide(this@SearchCameraFragment)
                                add(R.id.a2l, fragment)
                                addToBackStack(null)
                                commit()
                            }
                        }
                    }
                // 如果是相册获取图片，则需要重定向到裁切页面
                } else if (getSearchMode() == SearchMode.SEARCH_PAGE) {
                    // Page mode sends the uri to PhotoCropFragment. Any other mode navigates
                    // nowhere but still reaches onUriResolved.
                    val fragment =
                        PhotoCropFragment.FACTORY.newInstance(null, uri, cameraHelper.orientation, ImageSource.GALLERY)
                    fragmentManager?.let {
                        it.beginTransaction().apply {
                            hide(this@SearchCameraFragment)
                            add(R.id.a2l, fragment)
                            addToBackStack(null)
                            commit()
                        }
                    }
                }
            } else {
                // The limit shown in the message is 20971520 / 1024 / 1024 = 20, formatted into
                // R.string.a4f.
                val maxSize =
                    BaseApplication.instance.getString(
                        R.string.a4f,
                        (MAX_IMAGE_SIZE / 1024 / 1024L).toString()
                    )
                toastHelper.show(
                    maxSize,
                    cameraHelper.orientation
                )
            }
            // Runs for accepted and rejected sizes alike. The let returns this call's Unit, so the
            // run block below runs only when fileSize is null.
            onUriResolved(uri, it)
        } ?: run {
            // uri 或者 filesize 为空，视为相册获取失败
            toastHelper.show(
                EventReporter.getString(R.string.a39),
                cameraHelper.orientation
            )
            // An unreadable uri or size is reported to the hook as 0 after the failure toast.
            onUriResolved(uri, 0L)
        }
    }

    companion object {
        /**
         * 20 * 1024 * 1024 = 20,971,520 bytes, compared against the OpenableColumns.SIZE value.
         */
        private const val MAX_IMAGE_SIZE = 20 * 1024 * 1024L
    }
}
