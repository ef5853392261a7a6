/*
 * Shows an image picked from the gallery, decodes a barcode or QR code from it off the main
 * thread, and reports the outcome through EventBus. onCreate reads the image Uri, failure tip and
 * format flags, and onViewCreated shows the image, wires the buttons and starts decodeBarcode.
 * decodeBarcode chains BitmapDecoder, which loads the bitmap on the IO scheduler and lowers its
 * resolution on memory errors, into a decode task. Back on the main thread it either posts a
 * success event with the decoded text and finishes the activity, or shows the failure tip as a
 * toast. showImage swaps in a new Uri and decodes again, and every pending decode is held in
 * decodeDisposables, which onDestroyView clears.
 */
package app.scanner.result

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.page.BaseFragment
import app.events.publisher.ScanResultEvent
import app.scan.ScanResultEvent as ScanResultType
import app.homework.solve.R
import app.toast.Gravity
import app.toast.ToastRunnable
import app.util.openGalleryForResult
import app.util.DisplayHelper
import app.base.BaseApplication
import app.common.result.AppSchedulers
import tracking.report.EventReporter
import app.service.registry.ServiceRegistry
import com.google.zxing.BarcodeFormat
import com.fenrozo.common.uistandard.imageview.PressImageView
import com.fenrozo.commonbusiness.service.picker.IPickerService
import io.reactivex.Observable
import java.io.InputStream
import qrcode.scan.decode.QrDecodeResult
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import org.greenrobot.eventbus.EventBus

class ScanImageFragment : BaseFragment() {

    private var imageUri: Uri? = null
    private var failTip: String? = null
    private var enableBarcode = true
    private var enableQrcode = true
    /**
     * Filled once in onCreate with no clear; with only barcodes enabled it holds [EAN_13, EAN_8].
     */
    var barcodeFormats:ArrayList<BarcodeFormat> = ArrayList()
    /**
     * Holds the running decode subscriptions so they can be cancelled together when the view goes
     * away.
     */
    private val decodeDisposables = CompositeDisposable()

    override fun fragmentLayoutId(): Int {
        return R.layout.b0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageUri = arguments?.getParcelable("uri")
        failTip = arguments?.getString("fail_tip")
        enableBarcode = arguments?.getBoolean("enable_barcode", true) ?: true
        enableQrcode = arguments?.getBoolean("enable_qrcode", true) ?: true
        if(enableBarcode) {
            barcodeFormats.add(BarcodeFormat.EAN_13)
            barcodeFormats.add(BarcodeFormat.EAN_8)
        }
        if(enableQrcode) {
            barcodeFormats.add(BarcodeFormat.QR_CODE)
        }
    }

    override fun onDestroyView() {
        // clear disposes pending decodes but leaves the container usable, so a recreated view can
        // add new decodes through onViewCreated or showImage.
        decodeDisposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.fh).setImageURI(imageUri)
        requireView().findViewById<PressImageView>(R.id.ns).setOnClickListener (object: View.OnClickListener{
            override fun onClick(v: View?) {
                requireView().findViewById<ImageView>(R.id.ne).isSelected = false
                activity?.let {
                    ServiceRegistry.getService(IPickerService::class.java).openGalleryForResult(it)
                }
            }
        })
        requireView().findViewById<TextView>(R.id.a02).setOnClickListener(EventReporter.wrapClick {
            EventBus.getDefault().post(app.events.publisher.ScanResultEvent(ScanResultType.SCAN_RESULT_BTN_CLICK,null))
            activity?.finish()
        })
        // Pops the top back stack entry instead of finishing the activity, unlike the a02 button.
        requireView().findViewById<PressImageView>(R.id.nj)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                fragmentManager?.popBackStack()
            }
        })
        // Decoding starts as soon as the view exists, using the Uri read in onCreate or set by
        // showImage.
        decodeBarcode()
    }

    fun getFailTip(): String? {
        return failTip
    }

    fun showImage(uri:Uri?) {
        imageUri = uri
        view?.findViewById<ImageView>(R.id.fh)?.setImageURI(this.imageUri)
        // Without a view, only the Uri is stored; onViewCreated decodes it later. Each call that
        // passes this check adds a separate decode to decodeDisposables.
        if(imageUri != null && view != null) {
            decodeBarcode()
        }
    }

    fun decodeBarcode() {
        // With a null Uri nothing is scheduled, so no success or failure is reported.
        if(imageUri != null) {
            decodeDisposables.add(Observable.create(
                BitmapDecoder(imageUri!!)
            ).map(Function { result ->
                val formats = barcodeFormats.toTypedArray()
                // map runs on the IO thread chosen by subscribeOn; a null return from call() or a
                // thrown exception goes to the error consumer, since RxJava 2 map passes no null
                // downstream.
                val qrCodeDecodeTask = QrCodeDecodeTask(result, null, formats)
                val decodeResult =
                    qrCodeDecodeTask.call()
                // Only the decode result travels on, so the bitmap is recycled once decoding is
                // done.
                result.recycle()
                decodeResult
            })
                .subscribeOn(AppSchedulers.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<QrDecodeResult> { t ->
                    EventBus.getDefault().post(app.events.publisher.ScanResultEvent(ScanResultType.SCAN_RESULT_SCAN_SUCCESS,t!!.text))
                    // The success event carries the decoded text, and the activity closes right
                    // after it is posted.
                    activity?.finish()
                }, Consumer<Throwable>{ t ->
                    t.printStackTrace()
                    getFailTip()?.let {
                        // Vertical offset of the failure toast, in pixels
                        val topOffset = 138 * BaseApplication.instance.resources.displayMetrics.density + 0.5f
                        // Worked at density 2 and screen width 1080: topOffset is 276.5, and (1080
                        // - 192.5) / 2 + 276.5 - 90.5 gives 629.75, passed as 629.
                        val toastOffset = (DisplayHelper.getScreenWidth(BaseApplication.instance) -
                                (96 * BaseApplication.instance.resources.displayMetrics.density + 0.5f)) / 2.0f +
                                topOffset - (45 * BaseApplication.instance.resources.displayMetrics.density + 0.5f)
                        val app = BaseApplication.instance
                        if (app != null) {
                            BaseApplication.getMainHandler().post(
                                ToastRunnable(app, it.toString(), 0, null, Gravity.TOP, toastOffset.toInt())
                            )
                        }
                    }
                }))
        }
    }


    /**
     * Emits one bitmap read from the Uri, or an error when none can be decoded.
     */
    class BitmapDecoder(private val uri:Uri) : ObservableOnSubscribe<Bitmap> {

        override fun subscribe(emitter: ObservableEmitter<Bitmap>) {
            val resolver = BaseApplication.instance.contentResolver
            var bitmap:Bitmap? = null
            val options = BitmapFactory.Options()
            // The first attempt decodes at full size with 4 bytes per pixel.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            options.inSampleSize = 1
            // On running out of memory, retry with a doubled sample size up to 512
            while (true) {
                var inputStream: InputStream? = null
                try {
                    inputStream = resolver.openInputStream(uri)
                    bitmap = BitmapFactory.decodeStream(inputStream, null, options)
                    break
                } catch (e: java.lang.OutOfMemoryError) {
                    // The sample size runs 1, 2, 4 up to 512, for at most 10 attempts; after the
                    // tenth failure it becomes 1024 and the loop ends with bitmap still null.
                    options.inSampleSize = options.inSampleSize * 2
                    if (options.inSampleSize > 512) {
                        break
                    }
                } finally {
                    // The stream is closed after every attempt, failed ones included, and each
                    // retry opens a new stream from the start.
                    if (inputStream != null) {
                        inputStream.close()
                    }
                }
            }
            // The bitmap is null when decodeStream returned null or every attempt ran out of
            // memory.
            if (bitmap != null) {
                emitter.onNext(bitmap)
            } else {
                emitter.onError(java.lang.Exception("decode error"))
            }
            // After onError the emitter is already disposed, so this onComplete only has an effect
            // on the success path.
            emitter.onComplete()
        }
    }
}
