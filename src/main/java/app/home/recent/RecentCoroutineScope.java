/*
 * Coroutine scope whose coroutines run on the main dispatcher with the job element kept in
 * RecentManager.
 */
package app.home.recent;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Each call builds its context from Dispatchers.getMain() plus the shared RecentManager.job.
 */
public final class RecentCoroutineScope implements CoroutineScope {
    @Override
    public CoroutineContext getCoroutineContext() {
        AbstractCoroutineContextElement dispatcher = Dispatchers.getMain();
        RecentManager manager = RecentManager.INSTANCE;
        // The job element is the same static object on every call, so every scope built here
        // shares it.
        return dispatcher.plus(RecentManager.job);
    }
}
