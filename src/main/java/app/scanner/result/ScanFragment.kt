/*
 * Runs a live camera scan for EAN-13, EAN-8 and QR codes, as the argument flags allow, and keeps
 * the camera, a sensor listener and a native decoder handle in step with the fragment lifecycle.
 * All scan state lives in static fields of ScanController, which this class both drives and tears
 * down. onStart marks scanning and starts the camera and sensor, onPause and onResume stop and
 * restart spotting, onStop releases the camera, sensor and engine handle, and onDestroy nulls the
 * shared references. onViewCreated uses the options read in onCreate, wires the buttons and calls
 * ScanController.startScan last. Outcomes leave as EventBus ScanResultEvent posts: a button-click
 * event, or a cancel event when the fragment is destroyed without a result.
 */
package app.scanner.result

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.base.page.BaseFragment
import app.events.publisher.ScanResultEvent
import app.scan.ScanResultEvent as ScanResultType
import app.homework.solve.R
import tracking.page.PageInfo
import tracking.report.EventReporter
import app.service.registry.ServiceRegistry
import app.util.openGalleryForResult
import app.view.effect.ViewUtils
import com.google.zxing.BarcodeFormat
import com.fenrozo.common.uistandard.imageview.PressImageView
import com.fenrozo.commonbusiness.service.picker.IPickerService
import com.ss.android.lark.fastqrcode.EnigmaQRCode
import qrcode.scan.ScanLogger
import qrcode.scan.ScanController
import qrcode.scan.engine.ScanEngine
import org.greenrobot.eventbus.EventBus

class ScanFragment : BaseFragment() {

    /**
     * Formats handed to the scanner, rebuilt from the two enable flags in each onViewCreated; both
     * flags true gives [EAN_13, EAN_8, QR_CODE], and both false gives an empty list.
     */
    var barcodeFormats:ArrayList<BarcodeFormat> = ArrayList()
    /**
     * Both texts come from the arguments; a null or blank value hides the matching view in
     * onViewCreated rather than showing it empty.
     */
    private var tipText:String? = null
    private var buttonText:String? = null
    private var enableQrcode = true
    private var enableBarcode = true
    /**
     * Stays null until a result is recorded on it from outside this class; onDestroy posts a
     * cancel event only while it is still null.
     */
    @JvmField var scanResult: ScanResultType? = null

    override fun onPause() {
        super.onPause()
        // scanning is set true in onStart, so a pause before onStart leaves the view untouched;
        // paused tells onResume to restart spotting.
        if(ScanController.scanning) {
            ScanController.qrCodeView?.stopSpot()
            ScanController.qrCodeView?.hiddenScanRect()
            ScanController.paused = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Acts only when the view still exists and onStart has set scanning; once onDestroy has
        // nulled qrCodeView, this does nothing.
        if(ScanController.qrCodeView != null && ScanController.scanning) {
            if(ScanController.paused) {
                ScanController.qrCodeView?.startSpotAndShowRect()
            }
        }
    }

    override fun onDestroy() {
        // A null result means the fragment is closing without a scan, so listeners get a cancel
        // event with no payload before teardown.
        if(scanResult == null){
            EventBus.getDefault().post(app.events.publisher.ScanResultEvent(ScanResultType.SCAN_RESULT_SCAN_CANCEL,null))
        }
        super.onDestroy()
        ScanController.qrCodeView?.let {
            // onDestroy() runs before the field is cleared; afterwards every ScanController.qrCodeView?.
            // call in this class does nothing.
            it.onDestroy()
            ScanController.qrCodeView = null
        }
        // Clears the remaining static references so ScanController no longer holds this fragment's
        // activity, state or listener after it is destroyed.
        ScanController.activity = null
        ScanController.scanState = null
        ScanController.scanListener = null
    }

    override fun onStart() {
        super.onStart()
        // Set before the camera starts, so from here on onPause and onResume treat the scanner as
        // active.
        ScanController.scanning = true
        // The sensor listener is registered here and unregistered in onStop, which also clears
        // listening, so each start and stop pair stays balanced.
        ScanController.scanState?.let { state ->
            state.prepare()
            state.listening = true
            state.sensorManager.registerListener(state, state.sensor, 3)
        }
        ScanController.qrCodeView?.let {
            it.startCamera()
            it.cameraPreview.visibility = View.VISIBLE
        }
    }

    override fun onStop() {
        super.onStop()
        ScanController.scanState?.let {
            it.sensorManager.unregisterListener(it, it.sensor)
            it.listening = false
        }
        ScanController.qrCodeView?.stopCamera()
        // A handle of 0 means none is held; zeroing it after release keeps a later onStop from
        // releasing the same handle twice.
        if (ScanEngine.handle != 0L) {
            EnigmaQRCode._releaseHandle(ScanEngine.handle)
            ScanEngine.handle = 0L
        }
        ScanLogger.log("f.q.b.k.a.g.b", "[reset]")
    }

    override fun fragmentLayoutId(): Int {
        return R.layout.az
    }

    override fun getPageInfo(): PageInfo? {
        return super.getPageInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tipText = arguments?.getString("tip")
        buttonText = arguments?.getString("button_tex")
        // With no arguments at all, both flags fall back to true, the same as the getBoolean
        // default for a missing key.
        enableBarcode = arguments?.getBoolean("enable_barcode", true) ?: true
        enableQrcode = arguments?.getBoolean("enable_qrcode", true) ?: true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared first because the list is a field and onViewCreated runs again for a recreated
        // view; without this, the formats would be added twice.
        barcodeFormats.clear()
        if(enableBarcode) {
            barcodeFormats.add(BarcodeFormat.EAN_13)
            barcodeFormats.add(BarcodeFormat.EAN_8)
        }
        if(enableQrcode) {
            barcodeFormats.add(BarcodeFormat.QR_CODE)
        }
        if(tipText.isNullOrBlank()) {
            ViewUtils.setVisibility(requireView().findViewById(R.id.a51), View.GONE)
        }else{
            ViewUtils.setVisibility(requireView().findViewById(R.id.a51), View.VISIBLE)
            requireView().findViewById<TextView>(R.id.a51).text = tipText
        }
        if(buttonText.isNullOrBlank()) {
            ViewUtils.setVisibility(requireView().findViewById(R.id.a02), View.GONE)
        }else{
            ViewUtils.setVisibility(requireView().findViewById(R.id.a02), View.VISIBLE)
            requireView().findViewById<TextView>(R.id.a02).text = buttonText
        }
        requireView().findViewById<PressImageView>(R.id.nj).setOnClickListener(EventReporter.wrapClick {
            activity?.finish()
        })
        requireView().findViewById<PressImageView>(R.id.ne).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The state is flipped first, so the branch below reads the new state. Unselected
                // turns the flashlight off and selected turns it on.
                requireView().findViewById<PressImageView>(R.id.ne).isSelected = !requireView().findViewById<PressImageView>(R.id.ne).isSelected
                if (!requireView().findViewById<PressImageView>(R.id.ne).isSelected) {
                    ScanController.qrCodeView?.closeFlashlight()
                } else {
                    ScanController.qrCodeView?.openFlashlight()
                }
            }
        })
        requireView().findViewById<PressImageView>(R.id.ns).setOnClickListener (object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opening the gallery resets the ne toggle to unselected and turns the flashlight off, the same
                // as tapping it off.
                requireView().findViewById<PressImageView>(R.id.ne).isSelected = false
                ScanController.qrCodeView?.closeFlashlight()
                activity?.let {
                    ServiceRegistry.getService(IPickerService::class.java).openGalleryForResult(it)
                }
            }
        })
        requireView().findViewById<TextView>(R.id.a02).setOnClickListener(EventReporter.wrapClick {
            EventBus.getDefault().post(app.events.publisher.ScanResultEvent(ScanResultType.SCAN_RESULT_BTN_CLICK,null))
            activity?.finish()
        })

        // Runs after the format list is built; toTypedArray copies the list, so later changes to
        // barcodeFormats do not reach this scan.
        ScanController.startScan(activity, R.id.xn, barcodeFormats.toTypedArray(), ScanCallback(this))
    }

    /** The scan listener of this fragment: a scan result is set on it before the event goes out. */
    class ScanCallback(@JvmField val fragment: ScanFragment) : ScanController.ScanListener
}
