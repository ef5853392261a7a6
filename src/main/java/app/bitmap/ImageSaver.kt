/*
 * Turns a bitmap into a compressed temporary file and times each step through SubmitMonitor.
 * saveBitmapAsync returns an Observable whose work runs only when it is subscribed. That work
 * rejects a recycled bitmap, then creates a temp file with a random UUID name and the format as
 * its extension. It then shrinks the bitmap with scaleBitmap and writes it with compressBitmap.
 * The Observable emits one File and completes, or it fails when the written file is empty.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.Matrix

import app.bitmap2.BitmapSaveResult
import app.bitmap2.BitmapUtils
import app.camera.tracking.SubmitMonitor
import app.util.ImageUtil as ImageUtils
import f.a.c.b.storage.StorageUtils

import com.bytedance.common.utility.Logger

import io.reactivex.Observable

import java.io.File
import java.util.Locale
import java.util.UUID

class ImageSaver {

    fun compressBitmap(
        bitmap: Bitmap,
        destFile: File,
        imageFormat: String,
        compressQuality: Int
    ): BitmapSaveResult {
        val compressFormat =
            when {
                imageFormat.equals("", ignoreCase = true) -> CompressFormat.WEBP
                imageFormat.equals("", ignoreCase = true) -> CompressFormat.PNG
                else -> CompressFormat.JPEG
            }
        Logger.d(
            "submit-Search",
            "bitmap compress format: $imageFormat, quality: $compressQuality"
        )
        val submitMonitor = SubmitMonitor.get()
        // The start mark pairs with the end timestamp set right after the save, so the recorded
        // span covers only the encode and write.
        submitMonitor.markSaveBitmapStart(imageFormat, compressQuality)
        val result =
            BitmapUtils.INSTANCE.saveBitmap(bitmap, destFile, compressFormat, compressQuality) // 保存文件
        submitMonitor.saveBitmapEndTime = System.currentTimeMillis()
        return result
    }

    /**
     * 对bitmap进行缩放优化，减少图像体积
     */
    fun scaleBitmap(bitmap: Bitmap): Bitmap {
        SubmitMonitor.get().markCompressStart()
        val scaleNum = ImageUtils.calculateSampleSize(bitmap.width, bitmap.height)
        val matrix = Matrix()
        // The sample size is inverted into a scale factor: a size of 2 gives 0.5, so a 4000x3000
        // bitmap becomes 2000x1500.
        val scale = 1f / scaleNum.toFloat()
        matrix.setScale(scale, scale) // 计算得到缩放矩阵
        val newBitmap =
            Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height,
                matrix,
                true
            )
        SubmitMonitor.get().markCompressEnd()
        return newBitmap
    }

    fun saveBitmapAsync(
        bitmap: Bitmap,
        imageFormat: String,
        compressQuality: Int
    ): Observable<File> {
        return Observable.create { emitter ->
            if (bitmap.isRecycled) {
                emitter.onError(
                    Throwable("bitmap is recycled")
                )
                return@create
            }
            // The format is trimmed and lowercased for the file extension, so " JPG " yields a
            // name ending in ".jpg".
            val cacheFile = StorageUtils.INSTANCE
                .createTempFile("${UUID.randomUUID()}.${imageFormat.trim().lowercase(Locale.getDefault())}")
            val destFile = cacheFile.file
            val newBitmap = scaleBitmap(bitmap) // 优化
            val bitmapSaveResult =
                compressBitmap(newBitmap, destFile, imageFormat, compressQuality) // 保存文件
            // File.length() also returns 0 when no file was created. The save result's own error
            // is preferred, with a generic one as fallback.
            if (destFile.length() <= 0) {
                emitter.onError(
                    bitmapSaveResult.error ?: Throwable("create file error")
                )
            } else {
                emitter.onNext(destFile)
                emitter.onComplete()
            }

        }
    }



}
