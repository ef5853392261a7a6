/*
 * Immutable pair of old and new VideoState that the transition handlers attach as their side
 * effect, with value equality and hashing.
 */
package app.video.load;

import kotlin.jvm.internal.Intrinsics;

public final class StateChange {
    public final VideoState oldState;
    public final VideoState newState;

    public final VideoState getNewState() {
        return newState;
    }

    public final VideoState getOldState() {
        return oldState;
    }

    public StateChange(VideoState oldState, VideoState newState) {
        this.oldState = oldState;
        this.newState = newState;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StateChange) {
                StateChange other = (StateChange) o;
                // Intrinsics.areEqual is a null-safe equals; because VideoState subclasses keep
                // Object equality, two changes match only when they hold the same state objects.
                if (Intrinsics.areEqual(oldState, other.oldState) && Intrinsics.areEqual(newState, other.newState)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: an old and a new that are both null give 0*31+0 = 0; otherwise the result is 31
        // times the old hash plus the new hash.
        int result = (oldState != null ? oldState.hashCode() : 0) * 31;
        return result + (newState != null ? newState.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SideEffect(old=" + oldState + ", new=" + newState + ")";
    }
}
