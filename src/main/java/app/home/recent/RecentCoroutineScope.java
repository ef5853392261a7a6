package app.home.recent;

import c1.a.a0;
import c1.a.n0;

/**
 * Each call builds its context from n0.a() plus the shared RecentManager.job.
 */
public final class RecentCoroutineScope implements a0 {
    @Override
    public l2.s.f_2 d() {
        l2.s.a dispatcher = n0.a();
        RecentManager manager = RecentManager.INSTANCE;
        return dispatcher.plus(RecentManager.job);
    }
}
