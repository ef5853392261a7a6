package qrcode.scan;

import android.hardware.Camera;

public class AutoFocusCallback implements Camera.AutoFocusCallback {

    public AutoFocusCallback(NoopScanCallback scanCallback) {
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        Logger2.logDebug("FastQRCode", "autoFocus success");

        // scanState is null until startScan has run.
        if (ScanController.scanState != null) {
            ScanController.scanState.focused = true;
        }

        // Keeps focused true for 2000 ms after each autofocus callback, then clears it on the
        // view's thread. qrCodeView must already be set by startScan.
        ScanController.qrCodeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ScanController.scanState != null) {
                    ScanController.scanState.focused = false;
                }
            }
        }, 2000);
    }
}
