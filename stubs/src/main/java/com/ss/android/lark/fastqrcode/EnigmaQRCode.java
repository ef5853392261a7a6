/*
 * Stand-in for the maker's native QR/barcode decoder (com.ss.android.lark.fastqrcode.EnigmaQRCode).
 * Decodes with ZXing. Format bits (hint 2): 1 QR_CODE, 16 EAN_8, 32 EAN_13, 64 CODE_39, 128 CODE_128.
 */
package com.ss.android.lark.fastqrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** Decoder handles with hints, and decoding of RGBA pixel buffers. */
public final class EnigmaQRCode {
    /** Pixel format of a 4-bytes-per-pixel R, G, B, A buffer (Bitmap ARGB_8888 copied out). */
    public static final int a = 1;
    /** Hint key: the format bit mask. */
    public static final int HINT_FORMATS = 2;

    private static final int[] FORMAT_BITS = {1, 16, 32, 64, 128};
    private static final BarcodeFormat[] FORMATS = {
            BarcodeFormat.QR_CODE, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.CODE_39, BarcodeFormat.CODE_128};
    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static final Map<Long, Map<Integer, Long>> handles = new ConcurrentHashMap<>();

    private EnigmaQRCode() {
    }

    public static long _createHandler() {
        long handle = nextHandle.getAndIncrement();
        handles.put(handle, new ConcurrentHashMap<>());
        return handle;
    }

    public static void _setDecodeHint(long handle, int key, long value) {
        Map<Integer, Long> hints = handles.get(handle);
        if (hints != null) {
            hints.put(key, value);
        }
    }

    public static void _releaseHandle(long handle) {
        handles.remove(handle);
    }

    /**
     * Decodes the crop (left, top, cropWidth, cropHeight) of an RGBA buffer of the given stride.
     * On success writes the UTF-8 text into out and the format bit into format[0], returns 0;
     * returns -1 when nothing was found, -2 for a bad handle or buffer.
     */
    public static int _decode(long handle, byte[] pixels, int pixelFormat, int width, int height, int left, int top,
                              int cropWidth, int cropHeight, int stride, int rotation, byte[] out, int[] format,
                              Object extra) {
        Map<Integer, Long> hints = handles.get(handle);
        if (hints == null || pixels == null || cropWidth <= 0 || cropHeight <= 0
                || left + cropWidth > width || top + cropHeight > height
                || (long) (top + cropHeight - 1) * stride + (long) (left + cropWidth) * 4 > pixels.length) {
            return -2;
        }
        int[] argb = new int[cropWidth * cropHeight];
        for (int y = 0; y < cropHeight; y++) {
            int row = (top + y) * stride + left * 4;
            for (int x = 0; x < cropWidth; x++) {
                int p = row + x * 4;
                argb[y * cropWidth + x] = ((pixels[p + 3] & 0xff) << 24) | ((pixels[p] & 0xff) << 16)
                        | ((pixels[p + 1] & 0xff) << 8) | (pixels[p + 2] & 0xff);
            }
        }
        LuminanceSource source = new RGBLuminanceSource(cropWidth, cropHeight, argb);
        Map<DecodeHintType, Object> zxingHints = new EnumMap<>(DecodeHintType.class);
        Long mask = hints.get(HINT_FORMATS);
        List<BarcodeFormat> wanted = new ArrayList<>();
        for (int i = 0; i < FORMAT_BITS.length; i++) {
            if (mask == null || (mask & FORMAT_BITS[i]) != 0) {
                wanted.add(FORMATS[i]);
            }
        }
        zxingHints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
        zxingHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result result;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), zxingHints);
        } catch (Exception notFound) {
            return -1;
        }
        byte[] text = result.getText().getBytes(StandardCharsets.UTF_8);
        if (out != null) {
            System.arraycopy(text, 0, out, 0, Math.min(text.length, out.length));
        }
        if (format != null && format.length > 0) {
            format[0] = 0;
            for (int i = 0; i < FORMATS.length; i++) {
                if (FORMATS[i] == result.getBarcodeFormat()) {
                    format[0] = FORMAT_BITS[i];
                }
            }
        }
        return 0;
    }
}
