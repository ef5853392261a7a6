/*
 * Decodes a barcode from a whole bitmap as a Callable that can run on an executor. The constructor
 * folds the requested formats into a bit mask. call copies the pixels, creates an EnigmaQRCode
 * handle, sets that mask and two further hints, decodes, and releases the handle on every path
 * once it exists. On success the text is read from a fixed buffer and trimmed, then paired with
 * the format mapped back from the code the decoder reports. A non-zero return or an exception is
 * logged and yields null.
 */
package app.scanner.result;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.util.AppUtils;
import qrcode.scan.ScanLogger;
import qrcode.scan.decode.QrDecodeResult;

import com.ss.android.lark.fastqrcode.EnigmaQRCode;

import java.nio.ByteBuffer;
import java.util.concurrent.Callable;
import com.google.zxing.BarcodeFormat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;

public final class QrCodeDecodeTask implements Callable<QrDecodeResult> {
    /**
     * Stateless mapper from the decoder's format codes back to BarcodeFormat, shared by all tasks.
     */
    public static final FormatMapper FORMAT_MAPPER = new FormatMapper(null);
    public final Bitmap bitmap;
    /**
     * Built once in the constructor. Formats without a case below add nothing, so an empty or
     * unsupported array leaves the mask at 0.
     */
    public long formatMask;

    public QrCodeDecodeTask(Bitmap bitmap, Rect rect, BarcodeFormat[] barcodeFormatArr) {
        this.bitmap = bitmap;
        this.formatMask = 0;
        // Each requested format sets its bit in the decoder's format hint
        for (BarcodeFormat barcodeFormat : barcodeFormatArr) {
            // Example: the formats QR_CODE and EAN_13 give 1 | 32 = 33.
            switch (barcodeFormat) {
                case QR_CODE:
                    this.formatMask = 1 | this.formatMask;
                    break;
                case EAN_8:
                    this.formatMask = 16 | this.formatMask;
                    break;
                case EAN_13:
                    this.formatMask = 32 | this.formatMask;
                    break;
                case CODE_39:
                    this.formatMask = 64 | this.formatMask;
                    break;
                case CODE_128:
                    this.formatMask = 128 | this.formatMask;
                    break;
                default:
                    break;
            }
        }
    }

        @Override
        public QrDecodeResult call() {
        // A null bitmap returns null before any decoder handle is created.
        if (this.bitmap == null) {
            return null;
        }
        long currentTimeMillis = System.currentTimeMillis();
        Bitmap bitmap = this.bitmap;
        // Copies all pixel bytes into a heap array of exactly getByteCount bytes, which is the
        // input the decoder reads.
        byte[] array = ByteBuffer.allocate(bitmap.getByteCount()).array();
        this.bitmap.copyPixelsToBuffer(ByteBuffer.wrap(array));
        QrDecodeResult qrDecodeResult = null;
        // The decoder writes the text into this fixed 4096-byte buffer and the found format code
        // into iArr[0].
        byte[] bArr = new byte[4096];
        int[] iArr = new int[1];
        int width = this.bitmap.getWidth();
        long _createHandler = EnigmaQRCode._createHandler();
        EnigmaQRCode._setDecodeHint(_createHandler, 2, this.formatMask);
        EnigmaQRCode._setDecodeHint(_createHandler, 6, 1);
        EnigmaQRCode._setDecodeHint(_createHandler, 8, 1);
        try {
            long decodeStart = System.currentTimeMillis();
            // A return value of 0 is treated as success; any other value is logged as the failure
            // code.
            int decode = EnigmaQRCode._decode(_createHandler, array, EnigmaQRCode.a, this.bitmap.getWidth(), this.bitmap.getHeight(), 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight(), width * 4, 0, bArr, iArr, null);
            long decodeEnd = System.currentTimeMillis();
            if (decode == 0) {
                // The logged parse time covers only the decode call, not the pixel copy before it.
                AppUtils.logParseTime(decodeEnd - decodeStart);
                String timeConsuming = "sendSuccessParseFromPicTimeConsuming = " + (decodeEnd - currentTimeMillis);
                // The whole buffer is turned into a string, so the bytes after the text stay as
                // zero characters until the trim below.
                String decoded = new String(bArr, Charsets.UTF_8);
                // Trim leading and trailing control/blank characters, including the buffer's zero padding
                int end = decoded.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    boolean blank = decoded.charAt(!startFound ? start : end) <= ' ';
                    if (!startFound) {
                        if (blank) {
                            start++;
                        } else {
                            startFound = true;
                        }
                    } else if (!blank) {
                        break;
                    } else {
                        end--;
                    }
                }
                // Example: decoded "AB\0\0" keeps start at 0 and lowers end from 3 to 1, giving
                // "AB". An all-blank buffer ends with start past end and yields "".
                String text = decoded.subSequence(start, end + 1).toString();
                // A code the mapper does not know gives a result with a null format.
                BarcodeFormat fromCode = FORMAT_MAPPER.fromCode(iArr[0]);
                qrDecodeResult = new QrDecodeResult(text, fromCode);
            } else {
                ScanLogger.logDebug("QRCodeUtil", "decodeUseEnigma failed ret = " + decode);
            }
        } catch (Exception e) {
            ScanLogger.logError("QRCodeUtil", "decodeUseEnigma failed : " + e.getMessage());
        } finally {
            // Releasing in finally frees the handle after a success, a failed decode or an
            // exception.
            EnigmaQRCode._releaseHandle(_createHandler);
        }
        return qrDecodeResult;
    }

    public static final class FormatMapper {
        public FormatMapper(DefaultConstructorMarker marker) {
        }

        /**
         * Reverses the constructor's bit values. Any code other than exactly 1, 16, 32, 64 or 128
         * maps to null, including a combination of bits.
         */
        public final BarcodeFormat fromCode(int code) {
            if (code == 1) {
                return BarcodeFormat.QR_CODE;
            }
            if (code == 16) {
                return BarcodeFormat.EAN_8;
            }
            if (code == 32) {
                return BarcodeFormat.EAN_13;
            }
            if (code == 64) {
                return BarcodeFormat.CODE_39;
            }
            if (code != 128) {
                return null;
            }
            return BarcodeFormat.CODE_128;
        }
    }

}
