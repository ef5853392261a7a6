package app.home.recent;

import c1.a.a0;
import c1.a.n0;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Each call builds its context from n0.a() plus the shared RecentManager.job.
 */
public final class RecentCoroutineScope implements a0 {
    @Override
    public CoroutineContext d() {
        AbstractCoroutineContextElement dispatcher = n0.a();
        RecentManager manager = RecentManager.INSTANCE;
        return dispatcher.plus(RecentManager.job);
    }
}
