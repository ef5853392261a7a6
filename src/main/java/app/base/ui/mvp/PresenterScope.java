package app.base.ui.mvp;

import c1.a.a0;
import c1.a.n0;
import kotlin.coroutines.CoroutineContext;

/**
 * The context is fixed at construction from n0.a() plus the owner's job.
 */
public final class PresenterScope implements a0 {
    public final CoroutineContext context;
    @Override
    public CoroutineContext d() {
        return this.context;
    }
    
    public PresenterScope(TransitionOwner owner) {
        this.context = n0.a().plus(owner.this$0.getJob());
    }
    
}
