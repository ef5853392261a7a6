/*
 * Shows a two-row list for picking the app language (Hindi "hi" or English "en") and applies a new
 * choice. onActivityCreated builds the rows, marks the one matching IMainService's current
 * language and binds ItemAdapter. Row taps reach onLanguageSelected through languageListener,
 * which indexes languageList, so that field must be the same list handed to the adapter. Picking
 * the current language only pops the back stack; picking another saves it, posts
 * LanguageChangedEvent, opens the settings route and finishes the activity. Views are looked up
 * through a per-id cache that onDestroyView empties.
 */
package app.account.personal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.uistandard.loading.CommonLoadingView;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.service.main.IMainService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base.BaseApplication;
import app.base.page.BaseFragment;
import app.account.repository.UserRepository;
import tracking.report.EventReporter;
import app.events.language.LanguageChangedEvent;
import app.profile2.ProfileLanguageSelectData;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import app.solve.list.adapter.ItemAdapter;
import app.ui.decoration.DividerDecoration;
import app.user.dao.UserEntity;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;

public final class LoginSelectLanguageFragment extends BaseFragment {

    /**
     * Rows backing the list; empty until onActivityCreated replaces it with the exact list given
     * to the adapter, so click positions map directly onto it.
     */
    public List<ProfileLanguageSelectData> languageList = new ArrayList<>();
    /**
     * Forwards the adapter's clicked position to onLanguageSelected; attached to the adapter in
     * onActivityCreated.
     */
    public ItemAdapter.ItemClickListener languageListener = new ItemAdapter.ItemClickListener() {
        @Override
        public void onItemClick(int position) {
            LoginSelectLanguageFragment.this.onLanguageSelected(position);
        }
    };

    /**
     * Pops the back stack only when it has entries; with an empty back stack nothing happens and
     * the page stays open.
     */
    public final void closePage() {
        FragmentManager fragmentManager = this.getFragmentManager();
        if (fragmentManager == null || fragmentManager.getBackStackEntryCount() != 0) {
            FragmentManager popManager = this.getFragmentManager();
            if (popManager != null) {
                popManager.popBackStack();
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar's left icon finishes the whole activity through FinishPageAction, while the
        // back key only pops the back stack via closePage.
        Logger.i("account-LoginSelectLanguageFragment", "onActivityCreated");
        ((CommonToolBar) this._$_findCachedViewById(R.id.a5k)).setLeftIconClick(new FinishPageAction(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The list view is fetched again before each setup step; a lookup returns null before the
        // fragment's view exists, so each step is skipped on its own.
        RecyclerView layoutRecycler = (RecyclerView) this._$_findCachedViewById(R.id.y4);
        if (layoutRecycler != null) {
            layoutRecycler.setLayoutManager(layoutManager);
        }

        RecyclerView decoratedRecycler = (RecyclerView) this._$_findCachedViewById(R.id.y4);
        if (decoratedRecycler != null) {
            Context context = this.getContext();
            // Without a context the divider can't be built, and Intrinsics.throwNpe throws a
            // NullPointerException rather than silently skipping it.
            if (context != null) {
                decoratedRecycler.addItemDecoration(new DividerDecoration(context, 1, 16.0F, 16.0F, 16.0F, 24.0F, 0, null, null, 384));
            } else {
                Intrinsics.throwNpe();
            }
        }

        ArrayList<ProfileLanguageSelectData> languages = new ArrayList<>();
        String hindiLabel = BaseApplication.Companion.getInstance().getString(R.string.ci);
        // A row starts selected when its code equals the current app language. Example: current
        // "en" gives hi=false, en=true. A language that is neither "hi" nor "en" leaves both rows
        // unselected.
        boolean hindiSelected = Intrinsics.areEqual(ServiceRegistry.getService(IMainService.class).currentAppLanguage(), "hi");
        languages.add(new ProfileLanguageSelectData(hindiLabel, R.drawable.bx, "hi", hindiSelected));
        String englishLabel = BaseApplication.Companion.getInstance().getString(R.string.cg);
        boolean englishSelected = Intrinsics.areEqual(ServiceRegistry.getService(IMainService.class).currentAppLanguage(), "en");
        languages.add(new ProfileLanguageSelectData(englishLabel, R.drawable.bw, "en", englishSelected));
        this.languageList = languages;
        FragmentActivity activity = this.getActivity();
        // The adapter gets the same ArrayList stored in languageList, so selection flags changed
        // later are what it renders.
        ItemAdapter adapter = new ItemAdapter(activity instanceof Activity ? activity : null, languages, R.layout.a7, true);
        adapter.listener = this.languageListener;
        RecyclerView adapterRecycler = (RecyclerView) this._$_findCachedViewById(R.id.y4);
        if (adapterRecycler != null) {
            adapterRecycler.setAdapter(adapter);
        }

    }

    /**
     * Handles a tap on a row. It first reports me_page_change with the user's class, the tapped
     * language ("en" when null), nickname (empty when null) and board (0 when null). Tapping the
     * already selected row only closes the page; otherwise the selection moves and the new
     * language is applied.
     */
    public final void onLanguageSelected(int position) {
        String language = this.languageList.get(position).language;
        TrackEvent event = TrackEvent.create("me_page_change");
        event.putInt("class", UserRepository.shared.getMemUser().getStuClass());
        String appLanguage = language;
        if (language == null) {
            appLanguage = "en";
        }

        event.putString("app_lan", appLanguage);
        String nickName = UserRepository.shared.getMemUser().nickName;
        event.putString("name", nickName != null ? nickName : "");
        Integer board = UserRepository.shared.getMemUser().stuBoard;
        event.putInt("board", board != null ? board.intValue() : 0);
        EventReporter.reportEvent(this, event);
        // Example: with English current, tapping position 1 closes the page; tapping position 0
        // switches to Hindi.
        if (this.languageList.get(position).selected) {
            this.closePage();
        } else {
            CommonLoadingView loadingView = (CommonLoadingView) this._$_findCachedViewById(R.id.st);
            if (loadingView != null) {
                loadingView.setLoading(true);
            }

            // Clears every flag before setting the tapped one, so exactly one row shows as
            // selected after the refresh.
            for (ProfileLanguageSelectData profileSelectData : this.languageList) {
                profileSelectData.selected = false;
            }

            this.languageList.get(position).selected = true;
            RecyclerView languageRecycler = (RecyclerView) this._$_findCachedViewById(R.id.y4);
            if (languageRecycler != null) {
                RecyclerView.Adapter listAdapter = languageRecycler.getAdapter();
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
            }

            // The language is saved through IMainService and also written into the stored user
            // record. LanguageChangedEvent is then posted for other subscribers.
            ServiceRegistry.getService(IMainService.class).saveLanguageSp(this.languageList.get(position).language);
            UserEntity languageUserInfo = new UserEntity(0L, null, null, null, null, this.languageList.get(position).language, null, null, null, null, null, null, null, null, null, null, 65503);
            UserRepository.shared.saveUserData(languageUserInfo, null);
            EventBus.getDefault().post(new LanguageChangedEvent());
            Context context = this.getContext();
            // The route needs a context, so a detached fragment throws a NullPointerException
            // here.
            if (context == null) {
                Intrinsics.throwNpe();
            }

            // Opens the profile settings route with activity_trans_type 3, then finishes the
            // current activity so this page is not left behind it.
            RouteBuilder route = RouteBuilder.createHolder(context, "//profile/settings");
            route.intent.putExtra("activity_trans_type", 3);
            route.open();
            Activity currentActivity = this.getActivity();
            if (currentActivity != null) {
                currentActivity.finish();
            }
        }

    }

    @Override
    public String enterEventName() {
        return "page_show";
    }

    /**
     * Creates the me_language_choose PageInfo on the first call and stores it; later calls return
     * the stored object.
     */
    @Override
    public PageInfo getPageInfo() {
        BaseFragment target;
        if (this.getCurPageInfo() == null) {
            target = this;
        } else {
            target = null;
        }

        if (target != null) {
            target.setCurPageInfo(PageInfo.create("me_language_choose"));
        }

        return this.getCurPageInfo();
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.an;
    }

    @Override
    public boolean onBackPressed() {
        // Returning true reports the back press as handled after the pop.
        this.closePage();
        return true;
    }

    @Override
    public void onDestroyView() {
        // Empties the view cache so lookups after the view is recreated don't return views from
        // the destroyed hierarchy.
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Looks up a view by id and caches it per id. Returns null while the fragment has no view. A
     * null findViewById result is stored, but since a null entry counts as a miss it is searched
     * again on the next call.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public HashMap _$_findViewCache;
}
