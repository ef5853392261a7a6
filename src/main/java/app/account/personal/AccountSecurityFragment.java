/*
 * Shows the account security page. The toolbar back icon and the system back key both pop this
 * fragment. The delete-account entry opens a web page chosen by a debug flag, without its toolbar,
 * then reports a click event. Views are looked up through a per-fragment id cache that is cleared
 * when the view is destroyed, and the page info is created on first request.
 */
package app.account.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.homework.solve.R;
import app.base.page.BaseFragment;

import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.service.boe.IBoeConfigService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;

import java.util.HashMap;

import tracking.report.EventReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AccountSecurityFragment extends BaseFragment {
    @Override
    public boolean onBackPressed() {
        // Returns true even when popSelf does nothing, so this fragment consumes every back press.
        popSelf();
        return true;
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.aq;
    }

    @Override
    public tracking.page.PageInfo getPageInfo() {
        // The page info is created only once; later calls return the stored one.
        boolean noPageInfo = (getCurPageInfo() == null ? 1 : 0) != 0;
        if (noPageInfo) {
            this.setCurPageInfo(tracking.page.PageInfo.create("account_security_page"));
        }
        return getCurPageInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache drops references to the old view tree, so a recreated view is looked
        // up again.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((CommonToolBar) _$_findCachedViewById(R.id.a5k)).setLeftIconClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AccountSecurityFragment.this.popSelf();
                return Unit.INSTANCE;
            }
        });
        ((TextView) _$_findCachedViewById(R.id.g8)).setOnClickListener(EventReporter.toClickListener(new Function1<View, Unit>() {

            @Override
            public Unit invoke(View clicked) {
                boolean isBoeEnabled = f.b.p.a.b.c(IDebugService.class).isBoeEnabled();
                String url = "https://x.study-app.example/fe_page/app_user/destroy";
                // With the flag set, the URL becomes the mapped entry for the key; a missing entry
                // becomes an empty string, so the route is built with an empty URL.
                if (isBoeEnabled) {
                    url = (String) f.b.p.a.b.c(IBoeConfigService.class).getUrlMap()
                            .get("https://x.cyrerio.com/fe_page/cyrerio_user/destroy");
                    if (url == null) {
                        url = "";
                    }
                }
                // The extra is put on the builder's intent before c() runs the route.
                f.b.d0.j routeBuilder = f.b.o.r.e.a(requireContext(), url);
                routeBuilder.c.putExtra("intent_key_show_toolbar", false);
                routeBuilder.c();
                // The click event is reported after the route has been started.
                EventReporter.report(AccountSecurityFragment.this, tracking.page.TrackEvent.create("delete_account_clk"));
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Returns early when there is no fragment manager or its state is already saved, because
     * popBackStack after a saved state throws IllegalStateException. Otherwise it pops only when
     * the back stack is not empty.
     */
    public final void popSelf() {
        FragmentManager fm = getFragmentManager();
        // A null manager is treated like a saved one, so both cases end here.
        if (((fm != null ? fm.isStateSaved() : true) ? this : null) != null) {
            return;
        }
        FragmentManager fm2 = getFragmentManager();
        if (fm2 == null || fm2.getBackStackEntryCount() != 0) {
            FragmentManager fm3 = getFragmentManager();
            if (fm3 != null) {
                fm3.popBackStack();
            }
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created on the first lookup.
        if (this.cache == null) {
            this.cache = new HashMap();
        }

        View view = (View) this.cache.get(Integer.valueOf(i));

        // On a miss with no view yet, null is returned and nothing is cached. A null from
        // findViewById is stored, but get returns null either way, so that id is looked up again
        // next time.
        if (view == null) {
            View fragView = getView();
            if (fragView == null) {
                return null;
            } else {
                view = fragView.findViewById(i);
                this.cache.put(Integer.valueOf(i), view);
            }
        }

        return view;
    }

    /**
     * Maps view ids to views; null until the first lookup.
     */
    public HashMap cache;
}
