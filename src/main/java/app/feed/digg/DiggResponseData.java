/*
 * Immutable result of a digg request that holds only a success flag.
 */
package app.feed.digg;

import com.outline.text.builder.LogBuilder;

public final class DiggResponseData {
    public final boolean success;

    public DiggResponseData(boolean success) {
        this.success = success;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DiggResponseData) {
                DiggResponseData diggResponseData = (DiggResponseData) obj;
                if (this.success == diggResponseData.success) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        boolean success = this.success;
        // Gives 1 for true and 0 for false. The final return is reached only when success is
        // false.
        if (success) {
            return 1;
        }
        return success ? 1 : 0;
    }

    @Override // java.lang.Object
    public String toString() {
        // Printed under the label ResponseData rather than the class name.
        StringBuilder builder = LogBuilder.newBuilder("ResponseData(success=");
        return LogBuilder.closeWithBoolean(builder, this.success, ")");
    }
}
