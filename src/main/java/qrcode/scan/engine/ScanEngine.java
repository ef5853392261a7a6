package qrcode.scan.engine;

/**
 * The native QR decoder handle held by the scan screen; 0 when none is held.
 */
public final class ScanEngine {
    public static long handle;

    private ScanEngine() {
    }
}
