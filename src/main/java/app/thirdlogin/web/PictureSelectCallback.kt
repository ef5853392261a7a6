/*
 * Turns an ImageResult into the Uri array for the ValueCallback, calling onReceiveValue once
 * whenever callback is non-null. A null result or an empty imageUrl delivers null. An empty
 * imageList delivers one file Uri built from imageUrl. Otherwise each list entry becomes a file
 * Uri and imageUrl itself is left out. Any exception is logged and delivers null.
 */
package app.thirdlogin.web

import android.net.Uri
import android.webkit.ValueCallback
import app.homework.solve.media.model.ImageResult
import com.bytedance.common.utility.Logger
import java.io.File

/**
 * web-ImagePickerBridge
 *
 **/
internal class PictureSelectCallback(private val callback: ValueCallback<Array<Uri>>?) : Function1<ImageResult?, Unit> {

    override fun invoke(result: ImageResult?) {
        callback?.onReceiveValue(
                if (result != null && result.imageUrl.isNotEmpty()) {
                    try {
                        if (result.imageList.isEmpty()) {
                            arrayOf(Uri.fromFile(File(result.imageUrl)))
                        } else {
                            val list = ArrayList<Uri>()
                            result.imageList.forEach {
                                // Entries with an empty imageUrl are skipped, so a list where
                                // every URL is empty delivers an empty array, not null.
                                if (it.imageUrl.isNotEmpty()) {
                                    list.add(
                                            Uri.fromFile(File(it.imageUrl))
                                    )
                                }
                            }
                            list.toTypedArray()
                        }
                    } catch (e: Exception) {
                        Logger.e(
                                "web-ImagePickerBridge",
                                "onPictureSelect result parse url error",
                                e
                        )
                        null
                    } as Array<Uri>?
                } else {
                    null
                }
        )
    }

}
