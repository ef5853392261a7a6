package app.base.ui.mvp;

import com.fenrozo.commonbusiness.context.mvp.AbsMvpPresenter;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.CoroutineContext;

/**
 * The context is fixed at construction from Dispatchers.getMain() plus the owner's job.
 */
public final class PresenterScope implements CoroutineScope {
    public final CoroutineContext context;
    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }
    
    public PresenterScope(AbsMvpPresenter<?> owner) {
        this.context = Dispatchers.getMain().plus(owner.getJob());
    }
    
}
