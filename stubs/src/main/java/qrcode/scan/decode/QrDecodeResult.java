/*
 * Stand-in for the maker's QR scan SDK decode result (the type QRCodeView.Delegate reports;
 * named as the code names it, qrcode.scan.decode.QrDecodeResult).
 */
package qrcode.scan.decode;

import com.google.zxing.BarcodeFormat;

/** A decoded code: its text and format. */
public final class QrDecodeResult {
    public final String text;
    public final BarcodeFormat format;

    public QrDecodeResult(String text, BarcodeFormat format) {
        this.text = text;
        this.format = format;
    }
}
