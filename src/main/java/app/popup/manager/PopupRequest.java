/*
 * Immutable description of one popup request: the target activity (null means the shared queue),
 * its priority, a timeout in milliseconds and the controller that shows it. equals and hashCode
 * cover all four fields, so two requests built from the same values are equal.
 */
package app.popup.manager;

import android.app.Activity;
import kotlin.jvm.internal.Intrinsics;

public final class PopupRequest {

    public final Activity activity;
    public final PopupPriority priority;
    public final long timeout;
    public final PopupController controller;

    public PopupRequest(Activity activity, PopupPriority priority, long timeOut, PopupController controller) {
        this.activity = activity;
        this.priority = priority;
        this.timeout = timeOut;
        this.controller = controller;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PopupRequest) {
                PopupRequest that = (PopupRequest) other;
                // timeout is compared as a primitive; the other fields go through
                // Intrinsics.areEqual, which treats two nulls as equal.
                return Intrinsics.areEqual(this.activity, that.activity) && Intrinsics.areEqual(this.priority, that.priority) && this.timeout == that.timeout && Intrinsics.areEqual(this.controller, that.controller);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Activity activity = this.activity;
        int result = (activity != null ? activity.hashCode() : 0) * 31;
        PopupPriority priority = this.priority;
        // Standard 31-multiplier fold; with every reference null and timeout 0, the hash is 0.
        result = ((result + (priority != null ? priority.hashCode() : 0)) * 31 + Long.hashCode(this.timeout)) * 31;
        PopupController controller = this.controller;
        return result + (controller != null ? controller.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PassivePopRequest(activity=" + this.activity + ", priority=" + this.priority + ", timeout=" + this.timeout + ", controller=" + this.controller + ")";
    }
}
