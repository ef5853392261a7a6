/*
 * Predicate used when removing a callback. Given a weak reference from the dispatcher's list, it
 * returns true when the referent equals the callback held by the TransitionOwner. A null or
 * cleared reference yields null, which matches only if the owner's callback is also null.
 */
package app.video.event;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListenerMatcher extends Lambda implements Function1 {
    public final VideoEventDispatcher.TransitionOwner owner;

    public ListenerMatcher(VideoEventDispatcher.TransitionOwner owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o) {
        WeakReference it = (WeakReference) o;
        VideoEventCallback callback;
        if (it != null) {
            callback = (VideoEventCallback) it.get();
        } else {
            callback = null;
        }

        return Intrinsics.areEqual(callback, this.owner.callback);
    }
}
