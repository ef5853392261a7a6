/*
 * Shows a question image inside a FrameLayout and opens a full-screen activity with a
 * shared-element transition when tapped. The constructor inflates the layout and starts an
 * auto-playing animation from a bundled drawable on one drawee. bindImages then stores the URL and
 * local path, shows the local file if it exists or else loads the URL, and wires two click targets
 * to OriginalQuestionClick with the caller's Intent. The imageLoaded flag, set by the local-file
 * branch or by the Fresco listener, lets startWithTransition retry an unfinished or failed load
 * before it puts the stored URL and path into the Intent and launches it.
 */
package com.fenrozo.common.uistandard.imageview

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.base.BaseApplication
import app.homework.solve.R
import app.preview.original.OriginalViewKeys
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.drawee.backends.pipeline.Fresco
import java.io.File
import unnamed.OriginalQuestionClick
import tracking.report.EventReporter

class OriginalQuestionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var originalImageUrl: String? = null
    private var originalImageLocalPath: String? = null
    /**
     * True once an image has been shown, false again after a Fresco failure; startWithTransition
     * reads it to decide whether to reload the URL.
     */
    private var imageLoaded: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.lz, this, true)
        val uri = Uri.parse("res://" + BaseApplication.instance.packageName + "/" + R.drawable.tj)

        val builder = Fresco.newDraweeControllerBuilder()
        builder.setUri(uri)
        builder.setAutoPlayAnimations(true)
        val request = builder.build()
        this.findViewById<SimpleDraweeView>(R.id.on).controller = request
    }

    fun bindImages(
        url: String?,
        localPath: String? = null,
        intent: Intent,
    ) {
        originalImageUrl = url
        originalImageLocalPath = localPath

        // A local file wins over the URL; a path whose file is gone falls back to the URL, and a
        // null URL leaves the drawee unchanged.
        if (localPath != null && File(localPath).exists())
            findViewById<SimpleDraweeView>(R.id.oi).setImageURI(Uri.parse("file://$localPath")).also { imageLoaded = true }
        else loadImage(url)

        // Both targets share this view and the caller's Intent and differ only in the first
        // argument, 0 or 1.
        findViewById<FrameLayout>(R.id.z3).setOnClickListener(EventReporter.toClickListener(OriginalQuestionClick(0, this, intent) as (android.view.View) -> Unit))
        findViewById<PressImageView>(R.id.np).setOnClickListener(EventReporter.toClickListener(OriginalQuestionClick(1, this, intent) as (android.view.View) -> Unit))
    }

    fun loadImage(url: String?) {
        if (url == null) return

        val builder = Fresco.newDraweeControllerBuilder()
        builder.setUri(url)
        builder.setAutoPlayAnimations(true)
        builder.setCallerContext(OriginalViewKeys())
        builder.setControllerListener(object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                Log.e("OriginalQuestionView", "loadImg, valid image, onFinalImageSet $id")
                imageLoaded = true
            }

            override fun onSubmit(id: String?, callerContext: Any?) {
                Log.e("OriginalQuestionView", "loadImg, valid image, onSubmit $id")
            }

            override fun onFailure(id: String?, throwable: Throwable?) {
                Log.e("OriginalQuestionView", "loadImg, valid image, onFailure $id")
                //failure时可加载默认图
                imageLoaded = false
            }
        })
        val request = builder.build()
        // With a safe call, if the id is not found no controller is set and nothing loads.
        this.findViewById<SimpleDraweeView>(R.id.oi)?.controller = request

    }

    fun startWithTransition(intent: Intent) {
        // The reload is asynchronous, so the launched activity can start before it finishes.
        if (!imageLoaded) originalImageUrl?.let { loadImage(it) }

        // The view's context must be an Activity, or this cast throws ClassCastException.
        val context = context as Activity
        val options = ActivityOptions.makeSceneTransitionAnimation(context, findViewById<SimpleDraweeView>(R.id.oi), "image_big")
        val bundle = options.toBundle()

        // Extras are added only for non-null values, so the receiver sees a missing key rather
        // than a null.
        originalImageUrl?.let { intent.putExtra("key_original_image_url", it) }
        originalImageLocalPath?.let { intent.putExtra("key_original_image_local_path", it) }

        getContext().startActivity(intent, bundle)
    }
}
