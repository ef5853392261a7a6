/*
 * Ties a presenter's life to the fragment's view. onViewCreated builds the view first, then the
 * presenter; it feeds the presenter the fragment arguments and only then wires actions. Saving
 * state calls the presenter's onPause, and restoring view state calls its onStart. onDestroyView
 * destroys the presenter, so each new view gets a fresh one. It also keeps the same lazily built
 * id-to-view cache as the binding fragment.
 */
package app.base.ui.mvp;

import android.os.Bundle;
import android.view.View;

import app.base.page.BaseFragment;

import com.fenrozo.commonbusiness.context.mvp.AbsPresenter;

import app.args.PageArguments;

import java.util.HashMap;

public abstract class BasePresenterFragment <P extends AbsPresenter<?>> extends BaseFragment {
    public P presenter;
    public final P getPresenter() {
        return this.presenter;
    }
    
    public abstract P createPresenter();
    
    public abstract void initView(View view);
    
    public void beforeAttachPresenter() {
    }
    
    public abstract void initAction();
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs while presenter is still unset, so it must not call the presenter.
        this.initView(view);
        BasePresenterFragment<P> $this$apply = this;
        P it = $this$apply.createPresenter();
        $this$apply.presenter = it;
        $this$apply.getLifecycle().addObserver(it);
        // Runs after the presenter is observing the lifecycle but before its onCreate receives the
        // arguments.
        $this$apply.beforeAttachPresenter();
        Bundle args = $this$apply.getArguments();
        it.onCreate(new PageArguments(args));
        
        // initAction runs last, when the presenter exists and has run its onCreate.
        this.initAction();
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AbsPresenter $this$onPause$iv = this.presenter;
        if ($this$onPause$iv != null) {
            AbsPresenter $this$apply$iv = $this$onPause$iv;
            $this$apply$iv.onPause();
        }
        
    }
    
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        AbsPresenter $this$onStart$iv = this.presenter;
        if ($this$onStart$iv != null) {
            AbsPresenter $this$apply$iv = $this$onStart$iv;
            $this$apply$iv.onStart();
        }
        
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is destroyed with the view, not with the fragment, and onViewCreated
        // creates a new one next time.
        AbsPresenter $this$destroy$iv = this.presenter;
        if ($this$destroy$iv != null) {
            AbsPresenter $this$apply$iv = $this$destroy$iv;
            $this$apply$iv.destroy();
        }
        
        this._$_clearFindViewByIdCache();
    }
    public HashMap _$_findViewCache;
    
    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
        
    }
    
    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        
        View cached = (View) this._$_findViewCache.get(id);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            
            View found = root.findViewById(id);
            this._$_findViewCache.put(id, found);
            cached = found;
        }
        
        return cached;
    }
}
