/*
 * Ties a presenter's life to an activity. onCreate builds it through the subclass's
 * createPresenter and registers it as a lifecycle observer. It then passes the presenter the
 * launching intent's extras wrapped in PageArguments. onDestroy calls destroy on it.
 */
package app.base.ui.mvp;

import android.content.Intent;
import android.os.Bundle;

import app.base.page.BaseActivity;

import com.fenrozo.commonbusiness.context.mvp.AbsPresenter;

import app.args.PageArguments;

public abstract class BasePresenterActivity <P extends AbsPresenter<?>> extends BaseActivity {
    public P presenter;
    public final P getPresenter() {
        return this.presenter;
    }
    
    public abstract P createPresenter();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BasePresenterActivity<P> $this$apply = this;
        P it = $this$apply.createPresenter();
        $this$apply.presenter = it;
        $this$apply.getLifecycle().addObserver($this$apply.presenter);
        Intent intent = $this$apply.getIntent();
        // With no intent or no extras, PageArguments receives null rather than an empty Bundle.
        Bundle extras = intent != null ? intent.getExtras() : null;
        AbsPresenter $this$onCreate$iv = $this$apply.presenter;
        if ($this$onCreate$iv != null) {
            AbsPresenter $this$apply$iv = $this$onCreate$iv;
            $this$apply$iv.onCreate(new PageArguments(extras));
        }
        
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when no presenter was stored.
        AbsPresenter $this$destroy$iv = this.presenter;
        if ($this$destroy$iv != null) {
            AbsPresenter $this$apply$iv = $this$destroy$iv;
            $this$apply$iv.destroy();
        }
        
    }
    
}
