/*
 * An empty scan state listener that ScanController attaches to each new ScanState.
 */
package qrcode.scan;

import qrcode.scan.core.ScanState;

public final class NoopScanCallback implements ScanState.ScanStateListener {
}
