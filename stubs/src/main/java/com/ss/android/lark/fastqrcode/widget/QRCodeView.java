/*
 * Stand-in for the maker's QR scan SDK camera view (com.ss.android.lark.fastqrcode.widget.QRCodeView).
 * No camera preview is run here: startScan() reports that the camera could not be opened.
 */
package com.ss.android.lark.fastqrcode.widget;

import android.content.Context;
import android.util.AttributeSet;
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

    public QRCodeView(Context context) {
        super(context);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
