/*
 * Picks a header image and sizes a view from how many lines the a7h text view has laid out. A
 * single line loads the title image with a 4.6 ratio, two lines load the content image with a 3.1
 * ratio, and anything else changes nothing. It is a Runnable, so it has to run after the text has
 * been laid out.
 */
package app.solution.detail.ai

import android.net.Uri
import android.widget.TextView
import app.base.BaseApplication
import app.homework.solve.R
import app.media.image.ImageUrlResolver.ImageType
import com.facebook.drawee.view.SimpleDraweeView
import app.view.effect.ViewUtils
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.backends.pipeline.Fresco

class ThumbnailHeightAdjuster(private val owner: NewPointVideoHolder) : Runnable {

    override fun run() {
        val titleView = owner.findCachedViewById(R.id.a7h) as TextView?
        val layout = titleView?.layout
        val builder: PipelineDraweeControllerBuilder
        val targetRatio: Double
        // With no layout yet, the else branch finds a null line count and returns.
        if (titleView != null && layout != null && layout.lineCount == 1) {
            builder = Fresco.newDraweeControllerBuilder()
            builder.setUri(getAbsoluteImageUrl(owner.titleTrackKey))
            builder.setAutoPlayAnimations(true)
            targetRatio = 4.6
        } else {
            val contentView = owner.findCachedViewById(R.id.a7h) as TextView? ?: return
            val contentLayout = contentView.layout
            // Three or more lines, or no layout, leave the image and height untouched.
            if (contentLayout?.lineCount != 2) return
            builder = Fresco.newDraweeControllerBuilder()
            builder.setUri(getAbsoluteImageUrl(owner.contentTrackKey))
            builder.setAutoPlayAnimations(true)
            targetRatio = 3.1
        }
        (owner.findCachedViewById(R.id.fr) as SimpleDraweeView).controller = builder.build()
        val resizedView = owner.findCachedViewById(R.id.a7h) as TextView
        val params = resizedView.layoutParams
        val maxWidth = (ViewUtils.getScreenWidth(BaseApplication.instance) -
                (BaseApplication.instance.resources.displayMetrics.density * 32 + 0.5f).toInt()) / 1.6
        // Worked example at 1080px and density 3: (1080 - 96) / 1.6 = 615, then 615 / 4.6 gives
        // 133 or 615 / 3.1 gives 198.
        params.height = (maxWidth / targetRatio).toInt()
        resizedView.layoutParams = params
    }

    private fun getAbsoluteImageUrl(path: String): Uri {
        // The subject is the constant ORIGIN, so the origin webp format is the one that gets
        // built.
        val url = when (ImageType.ORIGIN) {
            ImageType.THUMB ->
                String.format("https://%s/%s~tplv-SERVICE_ID-thumb540.webp", "img.cdn.example", path)
            ImageType.ORIGIN ->
                String.format("https://%s/%s~tplv-SERVICE_ID-origin.webp", "img.cdn.example", path)
        }
        return Uri.parse(url)
    }
}
