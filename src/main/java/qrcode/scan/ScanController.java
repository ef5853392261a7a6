/*
 * Starts QR scanning on a view in an activity and keeps the session in static fields that
 * AutoFocusCallback also uses. startScan must run before any autofocus callback arrives, because
 * that callback posts to qrCodeView. On a successful decode, the delegate marks the listener's
 * fragment as successful and posts a ScanResultEvent with the decoded text on the default
 * EventBus. It then finishes the fragment's activity. Each call replaces the previous session's
 * fields.
 */
package qrcode.scan;

import android.app.Activity;

import com.ss.android.lark.fastqrcode.widget.QRCodeView;

import app.events.publisher.ScanResultEvent;
import app.scanner.result.ScanFragment;
import qrcode.scan.core.ScanState;
import qrcode.scan.decode.QrDecodeResult;
import com.google.zxing.BarcodeFormat;
import org.greenrobot.eventbus.EventBus;

public class ScanController {
    public static ScanState scanState;

    public static QRCodeView qrCodeView;

    public static ScanListener scanListener;

    public static boolean scanning;

    public static boolean paused;

    public static Activity activity;

    public interface ScanListener {
    }

    /**
     * The listener must be a ScanFragment.ScanCallback, because the success handler casts it to
     * that type.
     */
    public static void startScan(Activity _activity, int qrViewId, BarcodeFormat[] formats, ScanListener listener) {
        // The start time is captured once per call. A decode 1500 ms later gives an elapsed time
        // of 1500.
        final long startTime = System.currentTimeMillis();
        activity = _activity;
        qrCodeView = activity.findViewById(qrViewId);
        scanListener = listener;
        qrCodeView.setFormats(formats);
        qrCodeView.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanSuccess(QrDecodeResult decodeResult) {
                long thisTime = System.currentTimeMillis();
                long sendSuccessScanTimeConsuming = thisTime - startTime;
                String message = "sendSuccessScanTimeConsuming = " + sendSuccessScanTimeConsuming;
                // The static field is read at decode time, so a listener set by a later startScan
                // takes effect.
                ScanListener currentListener = ScanController.scanListener;
                if (currentListener != null) {
                    ScanFragment.ScanCallback callback = (ScanFragment.ScanCallback) currentListener;
                    callback.fragment.scanResult = app.scan.ScanResultEvent.SCAN_RESULT_SCAN_SUCCESS;
                    EventBus.getDefault().post(new ScanResultEvent(app.scan.ScanResultEvent.SCAN_RESULT_SCAN_SUCCESS, decodeResult.text));
                    Activity hostActivity = callback.fragment.getActivity();
                    // getActivity returns null when the fragment is detached, and then finish is
                    // skipped.
                    if (hostActivity != null) {
                        hostActivity.finish();
                    }
                }
            }

            @Override
            public void onOpenCameraError() {
                ScanLogger.logError("a", "打开相机出错");
            }
        });
        // Each start gets a fresh state, which the autofocus callback's focused flag writes to.
        scanState = new ScanState();
        if (scanState != null) {
            scanState.stateListener = new NoopScanCallback();
        }
    }
}
