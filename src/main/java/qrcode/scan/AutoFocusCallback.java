package qrcode.scan;

import android.hardware.Camera;

public class AutoFocusCallback implements Camera.AutoFocusCallback {

    private Runnable clearFocused;

    public AutoFocusCallback(NoopScanCallback scanCallback) {
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        ScanLogger.logDebug("FastQRCode", success ? "autoFocus success" : "autoFocus failed");

        // scanState is null until startScan has run.
        if (ScanController.scanState != null) {
            ScanController.scanState.focused = success;
        }

        // Keeps focused true for 2000 ms after each successful autofocus callback, then clears it on the
        // view's thread. qrCodeView must already be set by startScan.
        if (clearFocused != null) {
            ScanController.qrCodeView.removeCallbacks(clearFocused);
        }
        ScanController.qrCodeView.postDelayed(clearFocused = new Runnable() {
            @Override
            public void run() {
                if (ScanController.scanState != null) {
                    ScanController.scanState.focused = false;
                }
            }
        }, 2000);
    }
}
