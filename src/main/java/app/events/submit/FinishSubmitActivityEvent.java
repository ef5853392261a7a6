/*
 * Immutable event carrying one boolean flag, onlyHideCropView, with equality, hash and string
 * based on it.
 */
package app.events.submit;

import com.outline.text.builder.LogBuilder;

public final class FinishSubmitActivityEvent {
    public final boolean onlyHideCropView;

    public FinishSubmitActivityEvent(boolean onlyHideCropView) {
        this.onlyHideCropView = onlyHideCropView;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FinishSubmitActivityEvent) {
                if (this.onlyHideCropView == ((FinishSubmitActivityEvent) obj).onlyHideCropView) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Both branches give the same mapping: true hashes to 1 and false to 0.
        boolean flag = this.onlyHideCropView;
        if (flag) {
            return 1;
        }
        return flag ? 1 : 0;
    }

    public String toString() {
        StringBuilder builder = LogBuilder.start("FinishSubmitActivityEvent(onlyHideCropView=");
        return LogBuilder.finish(builder, this.onlyHideCropView, ")");
    }
}
