/*
 * Drives an image picker screen that lists device media in a three-column grid, lets the user
 * switch albums through AlbumPopupWindow, and keeps either a single pick or a multiple selection;
 * it can instead capture one photo with the camera. The SelectConfig read in beforeViewCreated
 * decides the mode, the limits and the theme. initView builds the grid and header, and
 * afterViewCreated starts loading unless the screen is in camera mode or the read permission is
 * missing. Loaded batches arrive through onMediaLoaded, taps flow through handleImageClick, and
 * each final answer goes to the activity's SelectResultListener.
 */
package app.crop.ui

import android.Manifest
import android.app.Activity
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApplication
import app.homework.solve.R
import lib.core.ui.selector.base.BaseFragment
import app.homework.solve.media.MediaLoaderCallbacks
import app.homework.solve.media.model.ImageAlbum
import app.homework.solve.media.model.ImageModel
import app.homework.solve.media.model.ImageResult
import app.permission2.PermissionManager
import app.photo.naming.PhotoFileNames
import tracking.report.EventReporter
import app.selector.ui.SelectConfig
import app.selector.ui.SelectMode
import app.selector.ui.SelectResultListener
import app.selector.ui.SelectorTheme
import app.selector.ui.ThemeStyle
import app.toast.ToastUtils
import app.util.AppUtils
import app.view.effect.ViewUtils
import com.cyrerio.uikit.roundview.RoundTextView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import tracking.page.TrackEvent
import tracking.page.TrackHandler
import java.io.File

class ImageSelectorFragment : BaseFragment(), MediaLoaderCallbacks.MediaListener, View.OnClickListener, OnItemClickListener,
    AlbumPopupWindow.OnAlbumSelectListener, OnItemChildClickListener {
    /**
     * Replaced in beforeViewCreated by the extra_config argument; this default applies when no
     * argument is given.
     */
    private var config = SelectConfig()
    /**
     * Empty while no capture is pending; initView launches the camera only when it is empty, and a
     * camera result code of 0 clears it again.
     */
    private var imageTakePath = ""
    /**
     * Selected items in the order they were picked; on confirm the first one becomes the outer
     * result, and initView also assigns this list to imageAdapter.selectedItems.
     */
    private val selectedImages = ArrayList<ImageModel>()
    private val imageAdapter = ImageAdapter()
    /**
     * Albums from the latest load, replaced on each onMediaLoaded call; selection flags live on
     * their ImageModel objects, so they persist when the user switches albums.
     */
    private val albums = mutableListOf<ImageAlbum>()
    /**
     * Built on the first album-header click and reused afterwards, so its height stays fixed at
     * the grid's size at that moment.
     */
    private var albumPopup: AlbumPopupWindow? = null
    private var listener: SelectResultListener? = null
    /**
     * Both animators rotate the same arrow view, so cancelAnimations stops each of them before
     * another one starts.
     */
    private var expandAnimator: ObjectAnimator? = null
    private var collapseAnimator: ObjectAnimator? = null
    /**
     * Time the camera intent was launched, saved across recreation, so camera_btn_click can report
     * how long the capture took.
     */
    private var cameraStartTime: Long = 0
    private var cameraEndTime: Long = 0

    private fun currentTheme(): SelectorTheme.ThemeConfig {
        return when (config.theme) {
            ThemeStyle.LIGHT -> SelectorTheme.provider.lightTheme
            ThemeStyle.DARK -> SelectorTheme.provider.darkTheme
        }
    }

    override fun fragmentLayoutId(): Int {
        return R.layout.dq
    }

    /**
     * While a load runs, the ru layout is shown and the grid is hidden; INVISIBLE keeps the grid
     * measured, and the album popup later reads that measured height.
     */
    override fun onLoadStart() {
        requireView().findViewById<RecyclerView>(R.id.zj).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.ru).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.rf).visibility = View.GONE
    }

    override fun afterViewCreated() {
        val activity = getActivity() ?: return
        // Camera mode never loads media. Without READ_EXTERNAL_STORAGE only the empty state is
        // shown; otherwise MediaLoaderCallbacks gets this fragment as its listener, and
        // onLoadStart and onMediaLoaded arrive through it.
        if (config.selectMode != SelectMode.CAMERA) {
            if (PermissionManager.getInstance()
                    .isPermissionGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
            ) {
                MediaLoaderCallbacks(activity, config, this)
            } else {
                showEmptyState()
            }
        }
    }

    /**
     * Wraps one image as the whole answer: a one-item list whose entry has a null nested list and
     * the constant 0x20, inside an outer result built from the same image's fields, where
     * mediaType 3 sets the video flag.
     */
    private fun returnSingleImage(image: ImageModel) {
        val list = listOf(image).map {
            ImageResult(it.url, it.width, it.height, it.size, it.duration, null, it.mediaType == 3, 0x20)
        }
        val result = ImageResult(
            image.url,
            image.width,
            image.height,
            image.size,
            image.duration,
            list,
            image.mediaType == 3
        )
        listener?.onResult(result)
    }

    private fun updateSelectedImages(image: ImageModel) {
        // Keeps selectedImages in step with the image's isSelected flag, which the caller must set
        // before calling; removal relies on ImageModel equality.
        if (image.isSelected) {
            selectedImages.add(image)
        } else {
            selectedImages.remove(image)
        }
    }

    override fun onMediaLoaded(data: List<ImageModel>, albums: List<ImageAlbum>) {
        // An empty batch shows the empty state only when no albums are known yet, so a later empty
        // batch leaves earlier content on screen.
        if (data.isEmpty()) {
            if (this.albums.isEmpty()) {
                showEmptyState()
            }
            return
        }
        requireView().findViewById<RecyclerView>(R.id.zj).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.ru).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.rf).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.se).visibility = View.VISIBLE
        imageAdapter.data.addAll(data)
        // The start is the old item count, plus one when imageAdapter.hasHeaderLayout() is true.
        // With 10 items and a batch of 20, the size becomes 30 and the start is 10 (or 11).
        imageAdapter.notifyItemRangeInserted(
            imageAdapter.data.size - data.size + if (imageAdapter.hasHeaderLayout()) 1 else 0,
            data.size
        )
        // When the list holds only this batch (for example 20 items after a first batch of 20), a
        // full refresh follows the range insert.
        if (imageAdapter.data.size == data.size) {
            imageAdapter.notifyDataSetChanged()
        }
        // The albums argument replaces the stored list rather than being added to it.
        this.albums.clear()
        this.albums.addAll(albums)
    }

    private fun toggleImageSelection(image: ImageModel) {
        // Taps are ignored on items that an earlier selection of the other media type disabled.
        if (!image.isSelectEnable) return
        if (image.isSelected) {
            image.isSelected = false
            updateSelectedImages(image)
            // Once the last item is deselected, every item in every album is enabled again, which
            // lifts the media-type lock.
            if (selectedImages.isEmpty()) {
                this.albums.forEach { album ->
                    album.images.forEach { it.isSelectEnable = true }
                }
            }
            imageAdapter.notifyDataSetChanged()
        } else {
            // One count covers both types: with imageSelectLimit 9 and nine items picked, a tenth
            // image is refused and nothing changes; mediaType 3 checks videoSelectLimit instead.
            val isLimitReached =
                if (image.mediaType == 3) selectedImages.size >= config.videoSelectLimit else selectedImages.size >= config.imageSelectLimit
            if (!isLimitReached) {
                image.isSelected = true
                updateSelectedImages(image)
                // Locks out the other media type: picking a video (mediaType 3) disables items for
                // which AppUtils.isVideoModel is false, and picking a non-video disables those for
                // which it is true.
                this.albums.forEach { album ->
                    album.images.filter {
                        AppUtils.isVideoModel(it) == (image.mediaType != 3)
                    }.forEach { it.isSelectEnable = false }
                }
                imageAdapter.notifyDataSetChanged()
            }
        }

        // With nothing picked, the confirm button shows lp in tabTextColor; otherwise it shows lq
        // with the count (say 3) in tabSelectedColor, and applyBackground redraws it with the new
        // colors.
        val isSelectionEmpty = selectedImages.isEmpty()
        val theme = currentTheme()
        val previewButton = requireView().findViewById<RoundTextView>(R.id.zc)
        val delegate = previewButton.delegate
        if (isSelectionEmpty) {
            requireView().findViewById<RoundTextView>(R.id.zc).text =
                getResources().getText(R.string.lp)
            delegate.backgroundStyle.colorNormal = getResources().getColor(theme.tabTextColor)
            delegate.backgroundStyle.colorPressed = getResources().getColor(theme.tabTextColor)
        } else {
            requireView().findViewById<RoundTextView>(R.id.zc).text =
                getString(R.string.lq, selectedImages.size)
            delegate.backgroundStyle.colorNormal = getResources().getColor(theme.tabSelectedColor)
            delegate.backgroundStyle.colorPressed = getResources().getColor(theme.tabSelectedColor)
        }
        delegate.applyBackground()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ij -> listener?.onError()
            R.id.se -> {
                // Does nothing until a load has produced albums.
                if (albums.isEmpty()) return
                val activity = getActivity() ?: return
                // Stops any running arrow rotation first, so two animators never drive the
                // rotation property at once.
                cancelAnimations()
                val imageView = requireView().findViewById<ImageView>(R.id.n7)
                expandAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 180f).apply {
                    duration = 300
                    start()
                }
                if (albumPopup == null) {
                    // The grid's measured height becomes the popup height; if it measures 0,
                    // AlbumPopupWindow falls back to WRAP_CONTENT.
                    val popupHeight = requireView().findViewById<RecyclerView>(R.id.zj).measuredHeight
                    albumPopup = AlbumPopupWindow(activity, popupHeight, currentTheme()).apply {
                        this.listener = this@ImageSelectorFragment
                    }
                }
                // The popup's list is refreshed from albums on every open, so albums from later
                // loads appear without rebuilding the popup.
                albumPopup?.albumAdapter?.setList(albums)
                albumPopup?.showAsDropDown(requireView().findViewById<ConstraintLayout>(R.id.ek))
                albumPopup?.setOnDismissListener(PopupDismissListener(this))
            }
            R.id.zc -> {
                // The action depends on the button's label: the lp label returns every selected
                // item with the first as the outer result, and the lm label, which initView sets
                // in single mode, cancels.
                if (requireView().findViewById<RoundTextView>(R.id.zc).text.contains(getString(R.string.lp))) {
                    if (selectedImages.isNotEmpty()) {
                        val firstImage = selectedImages.first()
                        val selectedList = selectedImages.map { image ->
                            ImageResult(
                                image.url,
                                image.width,
                                image.height,
                                image.size,
                                image.duration,
                                null, image.mediaType == 3, 0x20
                            )
                        }
                        // Each inner entry carries a null nested list and the constant 0x20, as in
                        // returnSingleImage.
                        notifyResult(
                            ImageResult(
                                firstImage.url,
                                firstImage.width,
                                firstImage.height,
                                firstImage.size,
                                firstImage.duration,
                                selectedList,
                                firstImage.mediaType == 3
                            )
                        )
                    }
                } else if (requireView().findViewById<RoundTextView>(R.id.zc).text.contains(getString(R.string.lm))) {
                    cancelSelection()
                }
            }
        }
    }

    override fun initView(view: View) {
        val context = view.context
        imageAdapter.config = config
        imageAdapter.selectedItems = selectedImages
        // Converts 3 dp to pixels with rounding: at density 2.75, 3 × 2.75 + 0.5 = 8.75 becomes 8.
        val spacing =
            (3.toFloat().times(BaseApplication.instance.resources.displayMetrics.density) + 0.5f).toInt()
        requireView().findViewById<RecyclerView>(R.id.zj)
            .addItemDecoration(GridSpacingItemDecoration(3, spacing, false))
        requireView().findViewById<RecyclerView>(R.id.zj).layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.zj).adapter = imageAdapter
        requireView().findViewById<FrameLayout>(R.id.ij).setOnClickListener(this)
        requireView().findViewById<RoundTextView>(R.id.zc).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.se).setOnClickListener(this)
        imageAdapter.setOnItemClickListener(this)
        imageAdapter.setOnItemChildClickListener(this as OnItemChildClickListener)
        // In single mode the button shows lm, so tapping it cancels; in multi mode it shows either
        // the running count or lp.
        if (config.isSingle) {
            requireView().findViewById<RoundTextView>(R.id.zc).text =
                getResources().getText(R.string.lm)
        } else {
            ViewUtils.setVisibility(requireView().findViewById<RoundTextView>(R.id.zc), View.VISIBLE)
            if (selectedImages.isNotEmpty()) {
                requireView().findViewById<RoundTextView>(R.id.zc).text =
                    getString(R.string.lq, selectedImages.size)
            } else {
                requireView().findViewById<RoundTextView>(R.id.zc).text =
                    getResources().getText(R.string.lp)
            }
        }
        val theme = currentTheme()
        requireView().findViewById<LinearLayout>(R.id.rc)
            .setBackgroundColor(getResources().getColor(theme.backgroundColor))
        requireView().findViewById<ImageView>(R.id.n8).setImageResource(theme.backIconRes)
        requireView().findViewById<TextView>(R.id.aaj)
            .setTextColor(getResources().getColor(theme.titleColor))
        requireView().findViewById<ImageView>(R.id.n7).setImageResource(theme.closeIconRes)
        val delegate = requireView().findViewById<RoundTextView>(R.id.zc).delegate
        // The text uses the accent color, and the background starts in the unselected
        // tabTextColor, matching the empty-selection look that toggleImageSelection sets.
        delegate.textStyle.setNormalTextColor(getResources().getColor(theme.getAccentColor()))
        delegate.textStyle.setPressedTextColor(getResources().getColor(theme.getAccentColor()))
        delegate.applyTextColor()
        delegate.backgroundStyle.colorNormal = getResources().getColor(theme.tabTextColor)
        delegate.backgroundStyle.colorPressed = getResources().getColor(theme.tabTextColor)
        delegate.applyBackground()
        // Camera mode hides the header and starts the camera as soon as the view is built, unless
        // a capture restored from saved state is still pending.
        if (config.selectMode == SelectMode.CAMERA) {
            requireView().findViewById<LinearLayout>(R.id.rc).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.r5)
                .setBackgroundColor(getResources().getColor(R.color.et))
            val activity = getActivity()
            if (activity != null && imageTakePath.isEmpty()) {
                val intent = Intent("android.media.action.IMAGE_CAPTURE")
                val cacheContext = getActivity()!!
                val cacheDir = cacheContext.externalCacheDir ?: cacheContext.cacheDir
                ?: File("/data/data/${cacheContext.packageName}/cache/")
                // The file name comes from PhotoFileNames; the full path is stored before launch
                // because the camera writes to EXTRA_OUTPUT and onActivityResult reads the photo
                // back from imageTakePath.
                imageTakePath = cacheDir.absolutePath + File.separator + PhotoFileNames.createImageFileName()
                try {
                    val file = File(imageTakePath)
                    val parentFile = file.parentFile
                    if (parentFile != null && !parentFile.exists()) {
                        parentFile.mkdirs()
                    }
                    val appContext = activity.applicationContext
                    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(appContext, "${appContext.packageName}_img_selector.provider", file)
                    } else {
                        Uri.fromFile(file)
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    // When no activity can handle the capture intent, only a toast is shown and no
                    // start time is recorded.
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        // The request code is 1, and onActivityResult does not check it.
                        startActivityForResult(intent, 1)
                        cameraStartTime = System.currentTimeMillis()
                        EventReporter.report(null, TrackEvent.create("camera_page_show"))
                    } else {
                        ToastUtils.show(activity, getString(R.string.ll))
                    }
                } catch (exception: Exception) {
                    ToastUtils.show(activity, getString(R.string.ll))
                    "ImageSelectorActivity toTakePhoto e:$exception"
                }
            }
        }
        val statusBar = requireView().findViewById<ConstraintLayout>(R.id.ek)
        // Moves the header down by the system status_bar_height dimension so it sits below the
        // status bar: with a top margin of 8 px and a 63 px status bar, the new top margin is 71
        // px.
        val layoutParams = statusBar.layoutParams as ViewGroup.MarginLayoutParams
        val left = layoutParams.leftMargin
        val top = layoutParams.topMargin
        val right = layoutParams.rightMargin
        val bottom = layoutParams.bottomMargin
        val localContext = statusBar.context
        val resources = localContext.resources
        val resourceId: Int =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        layoutParams.setMargins(
            left,
            top + localContext.resources.getDimensionPixelSize(resourceId),
            right,
            bottom
        )
        statusBar.layoutParams = layoutParams
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val image = adapter.data[position] as ImageModel
        handleImageClick(image, position, false)
    }

    private fun handleImageClick(image: ImageModel, position: Int, isLongClick: Boolean) {
        // Single mode returns the tapped image at once; in multi mode, a child-view tap, or any
        // tap while enablePreview is false, toggles the selection.
        if (config.isSingle) {
            returnSingleImage(image)
        } else {
            if (!isLongClick && config.enablePreview) {
            } else {
                toggleImageSelection(image)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val image = adapter.data[position] as ImageModel
        handleImageClick(image, position, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that arrive after the fragment has lost its activity are dropped.
        if (getActivity() != null) {
            // RESULT_CANCELED and other codes are ignored.
            if (resultCode == Activity.RESULT_OK) {
                "ImageSelectorActivity onActivityResult RESULT_OK imageTakePath:$imageTakePath"
                val path = imageTakePath
                val startTime = System.currentTimeMillis()
                val width: Int
                val height: Int
                val size: Long
                // inJustDecodeBounds reads only the image header, so no bitmap is allocated; if
                // decoding fails, outWidth and outHeight come back as -1.
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeFile(path, options)
                width = options.outWidth
                height = options.outHeight
                val file = File(path)
                // A missing file gives a size of 0 instead of an exception.
                size = if (file.exists()) file.length() else 0L
                val endTime = System.currentTimeMillis()
                "ImageSelectorActivity onTakePhotoSuccess cost: ${endTime - startTime}"
                // The photo is returned like a single pick, with duration 0 and the constant
                // arguments given here.
                returnSingleImage(ImageModel(path, width, height, size, 0, null, 0L, false, false, 0x1f0))
                cameraEndTime = System.currentTimeMillis()
                val event = TrackEvent.create("camera_btn_click")
                // A capture launched at 1000 ms that returns at 6500 ms reports a duration of 5500
                // ms; after recreation, cameraStartTime comes from saved state.
                event.putLong("duration", cameraEndTime - cameraStartTime)
                EventReporter.report(getActivity() as? TrackHandler, event)
            } else if (resultCode == 0) {
                // Code 0 clears the pending path, so a later camera-mode initView can launch the
                // camera again, and reports the cancellation.
                imageTakePath = ""
                listener?.onCancel()
            }
        }
    }

    override fun beforeViewCreated() {
        // Without arguments or extra_config, the default SelectConfig is used; listener stays null
        // when the activity does not implement SelectResultListener, and every result is then
        // dropped.
        config = arguments?.getParcelable<SelectConfig>("extra_config") ?: SelectConfig()
        listener = getActivity() as? SelectResultListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Restores the pending capture, so onActivityResult can still find the file and
            // initView does not launch the camera again.
            imageTakePath = savedInstanceState.getString("image_take_path") ?: ""
            cameraStartTime = savedInstanceState.getLong("camera_start_time")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("image_take_path", imageTakePath)
        outState.putLong("camera_start_time", cameraStartTime)
    }

    private fun cancelAnimations() {
        expandAnimator?.let {
            // Listeners are removed before cancel, so the stale animator runs no end callbacks.
            it.removeAllListeners()
            it.cancel()
        }
        collapseAnimator?.let {
            it.removeAllListeners()
            it.cancel()
        }
    }

    /**
     * Rotates the arrow from -180 to 0 degrees over 300 ms, turning back the 180-degree rotation
     * applied when the album header was clicked.
     */
    fun startCollapseAnimation() {
        cancelAnimations()
        val imageView = requireView().findViewById<ImageView>(R.id.n7)
        collapseAnimator = ObjectAnimator.ofFloat(imageView, "rotation", -180f, 0f).apply {
            duration = 300
            start()
        }
    }

    private fun cancelSelection() {
        listener?.onCancel()
    }

    /**
     * Used when the permission is missing or the first load is empty; the grid becomes INVISIBLE
     * rather than GONE.
     */
    private fun showEmptyState() {
        requireView().findViewById<RecyclerView>(R.id.zj).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.ru).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.rf).visibility = View.VISIBLE
    }

    override fun onAlbumSelected(album: ImageAlbum) {
        // Shows the album's images in the grid; their isSelected and isSelectEnable flags live on
        // the shared ImageModel objects, so selections made in other albums remain.
        requireView().findViewById<TextView>(R.id.aaj).text = album.albumName
        val validImages = album.images
        imageAdapter.setList(validImages)
    }

    private fun notifyResult(imageResult: ImageResult) {
        listener?.onResult(imageResult)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the arrow animations so they no longer drive a view that is being torn down.
        cancelAnimations()
    }
}
