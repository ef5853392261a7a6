/*
 * Outcome of a bitmap save: a success flag and the error that caused failure, null on success.
 * Equality and hash code use both fields, with errors compared by their own equals.
 */
package app.bitmap2;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapSaveResult {
    public final boolean success;

    public final Throwable error;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BitmapSaveResult) {
                BitmapSaveResult bool = (BitmapSaveResult) other;
                if ((this.success == bool.success) && Intrinsics.areEqual(this.error, bool.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The flag counts as 1 or 0 before the multiply, e.g. success with no error hashes to 31,
        // and failure hashes to the error's own hash code.
        int result = this.success ? 1 : 0;
        if (result != 0) {
            result = 1;
        }

        result *= 31;
        Throwable error = this.error;
        int errorHash = 0;
        if (error != null) {
            errorHash = error.hashCode();
        }

        return result + errorHash;
    }

    @Override
    public String toString() {
        return new StringBuilder("BitmapSaveResult(success=").append(this.success).append(", e=").append(this.error).append(")").toString();
    }

    public BitmapSaveResult(boolean success, Throwable error) {
        this.success = success;
        this.error = error;
    }
}
