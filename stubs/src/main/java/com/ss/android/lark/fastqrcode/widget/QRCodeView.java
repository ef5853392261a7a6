/*
 * Stand-in for the maker's QR scan SDK camera view (com.ss.android.lark.fastqrcode.widget.QRCodeView).
 * No camera preview is run here: startScan() reports that the camera could not be opened.
 */
package com.ss.android.lark.fastqrcode.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;

import qrcode.scan.decode.QrDecodeResult;

/** Camera scan view: the formats to look for and the delegate told of results. */
public class QRCodeView extends FrameLayout {
    /** Told of a scan result or of a camera failure. */
    public interface Delegate {
        void onScanSuccess(QrDecodeResult result);

        void onOpenCameraError();
    }

    private Delegate delegate;
    private BarcodeFormat[] formats;
    /** The camera preview; here an empty view that never shows a picture. */
    public final View cameraPreview;
    private boolean cameraOpen;
    private boolean spotting;
    private boolean flashlightOn;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cameraPreview = new View(context);
        addView(cameraPreview);
    }

    /** Opens the camera; with no camera here, reports a camera error. */
    public void startCamera() {
        cameraOpen = false;
        startScan();
    }

    public void stopCamera() {
        cameraOpen = false;
        spotting = false;
    }

    /** Starts looking for codes in the preview and shows the scan frame. */
    public void startSpotAndShowRect() {
        spotting = cameraOpen;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void hiddenScanRect() {
    }

    public void openFlashlight() {
        flashlightOn = cameraOpen;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    /** Releases the camera and drops the delegate. */
    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public void setFormats(BarcodeFormat[] formats) {
        this.formats = formats;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Starts scanning; with no camera preview here, reports a camera error. */
    public void startScan() {
        Delegate d = delegate;
        if (d != null) {
            d.onOpenCameraError();
        }
    }
}
