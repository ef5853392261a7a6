package app.base.ui.mvp;

import c1.a.a0;
import c1.a.n0;

/**
 * The context is fixed at construction from n0.a() plus the owner's job.
 */
public final class PresenterScope implements a0 {
    public final l2.s.f_2 context;
    @Override
    public l2.s.f_2 d() {
        return this.context;
    }
    
    public PresenterScope(TransitionOwner owner) {
        this.context = n0.a().plus(owner.this$0.getJob());
    }
    
}
