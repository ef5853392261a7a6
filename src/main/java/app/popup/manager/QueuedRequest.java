/*
 * Wraps a PopupRequest with its enqueue time so PriorityQueue can order it: lower priority ordinal
 * first, then earlier timestamp. equals also covers the timestamp, which lets PriorityQueue.remove
 * in the dispatcher find the exact element it peeked.
 */
package app.popup.manager;

import kotlin.jvm.internal.Intrinsics;

public final class QueuedRequest implements Comparable<QueuedRequest>, Queueable {

    public final long timestamp;

    public final PopupRequest request;

    public final PopupController controller;

    @Override
    public int compareTo(QueuedRequest other) {
        int priGap = this.request.priority.compareTo(other.request.priority);
        // A priority difference decides on its own, for example Important before Weak whatever the
        // times.
        if (priGap != 0) {
            return priGap;
        } else {
            // Example: with equal priorities and timestamps 100 and 250, the gap of -150 gives -1,
            // so the earlier request ranks first; the sign is mapped to -1/0/1 instead of casting
            // the long.
            long gap = this.timestamp - other.timestamp;
            return gap > 0L ? 1 : (gap < 0L ? -1 : 0);
        }
    }

    public QueuedRequest(long timestamp, PopupRequest request, PopupController controller) {
        this.timestamp = timestamp;
        this.request = request;
        this.controller = controller;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof QueuedRequest) {
                QueuedRequest that = (QueuedRequest) other;
                return this.timestamp == that.timestamp && Intrinsics.areEqual(this.request, that.request) && Intrinsics.areEqual(this.controller, that.controller);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.timestamp);
        PopupRequest request = this.request;
        result = result * 31 + (request != null ? request.hashCode() : 0);
        PopupController controller = this.controller;
        result = result * 31 + (controller != null ? controller.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "time: " + this.timestamp + " , controller: " + this.controller;
    }
}
