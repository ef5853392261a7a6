/*
 * Immutable event pairing a result from app.scan with a string of data; equals and hashCode use
 * both fields, and toString lists both fields.
 */
package app.events.publisher;

import com.outline.text.builder.LogBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class ScanResultEvent {
    /**
     * The type is written out in full because it shares its simple name with this class.
     */
    public final app.scan.ScanResultEvent result;
    public final String data;

    public ScanResultEvent(app.scan.ScanResultEvent result, String data) {
        this.result = result;
        this.data = data;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ScanResultEvent) {
                ScanResultEvent scanResultEvent = (ScanResultEvent) obj;
                // Both fields are compared with the null-safe Intrinsics.areEqual, so null matches
                // only null.
                if (Intrinsics.areEqual(this.result, scanResultEvent.result) && Intrinsics.areEqual(data, scanResultEvent.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        app.scan.ScanResultEvent scanResult = this.result;
        // The result hash, or 0 if it is null, is multiplied by 31 and the data hash, or 0, is
        // added.
        int hashCode = (scanResult != null ? scanResult.hashCode() : 0) * 31;
        String str = data;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = LogBuilder.start("ScanResultEvent(result=");
        builder.append(this.result);
        builder.append(", data=");
        // LogBuilder.finish receives the builder, the data value and the closing text, and its
        // return value is the final string.
        return LogBuilder.finish(builder, data, ")");
    }
}
