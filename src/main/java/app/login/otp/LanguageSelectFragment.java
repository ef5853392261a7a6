/*
 * onActivityCreated records login step 3, wires the toolbar and fills a vertical list with two
 * items whose clicks go through languageListener. A click saves the choice, applies it through
 * IMainService.changeLanguage and calls goToHome(true); skipping sets an ignore flag and calls
 * goToHome(false). goToHome reports the onboarding choices, updates first-login and profile flags,
 * sets login steps to 100, opens home and finishes the activity.
 */
package app.login.otp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import account.session.AccountStore;
import app.account.repository.UserRepository;
import app.base.BaseApplication;
import app.base.page.BaseFragment;
import app.cache.KevaRepoManager;
import app.profile2.ProfileLanguageSelectData;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import app.solve.list.adapter.ItemAdapter;
import unnamed.PageActionHandler;
import app.ui.decoration.DividerDecoration;
import app.user.dao.UserEntity;
import app.view.effect.ViewUtils;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.service.main.IMainService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tracking.page.PageInfo;
import tracking.page.TrackEvent;
import tracking.report.EventReporter;

/**
 * 语言选择页。
 * 单选一个语言（hi / en），选中或跳过后回首页主流程。
 */
public final class LanguageSelectFragment extends BaseFragment {
    /**
     * Id-to-View cache for _$_findCachedViewById; it is created on first lookup and cleared when
     * the view is destroyed.
     */
    public HashMap cachedViews;
    /**
     * Empty until onActivityCreated replaces it with the hi and en items, so selectLanguage must
     * not run before then.
     */
    public List<ProfileLanguageSelectData> languages = new ArrayList();
    /**
     * When true, onActivityCreated makes the toolbar's left layout INVISIBLE, which keeps its
     * space.
     */
    public boolean hideLeftIcon;
    public ItemAdapter.ItemClickListener languageListener;

    public LanguageSelectFragment() {
        // The choice is saved before changeLanguage is called. goToHome(true) comes last, so its
        // tracking reads the new language.
        this.languageListener = new ItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectLanguage(position);
                FragmentActivity activity = getActivity();
                // Without an attached activity the language change is skipped, but goToHome still
                // runs.
                if (activity != null) {
                    ServiceRegistry.getService(IMainService.class).changeLanguage(activity);
                }

                goToHome(true);
            }
        };
    }

    public final void skipLanguageSelection() {
        // The skip flag is stored before leaving. The in-memory language is left unchanged, and
        // home opens with is_need_update_language false.
        AccountStore.INSTANCE.getSp().keva.storeBoolean("is_ignore_profile_language_select", true);
        goToHome(false);
    }

    public final void goToHome(boolean isNeedUpdateLanguage) {
        TrackEvent event1 = TrackEvent.create("new_info_choose");
        // is_finish is 1 only when the board, class and language chosen flags are all true. For
        // example, a user who picked class and language but not board gets 0.
        event1.putInt("is_finish",
                AccountStore.INSTANCE.getSp().keva.getBoolean("key_login_board_chosen", false)
                && AccountStore.INSTANCE.getSp().keva.getBoolean("key_login_class_chosen", false)
                && AccountStore.INSTANCE.getSp().keva.getBoolean("key_login_language_chosen", false) ? 1 : 0);
        event1.putInt("class", UserRepository.shared.getMemUser().getStuClass());
        Integer board = UserRepository.shared.getMemUser().stuBoard;
        // A null board is reported as 0, and a null language as "en".
        event1.putInt("board", board != null ? board.intValue() : 0);
        String language = UserRepository.shared.getMemUser().language;
        event1.putString("app_lan", language == null ? "en" : language);
        EventReporter.report(this, event1);
        // is_first_login is cleared in the separate splash_kv store, not in AccountStore's store.
        KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "splash_kv")
                .keva.storeBoolean("is_first_login", false);
        AccountStore.INSTANCE.getSp().keva.storeBoolean("is_ignore_profile_select", true);
        // Moves login steps from 3, set when the page was created, to 100 before routing home.
        AccountStore.INSTANCE.setLoginSteps(100);
        if (AccountStore.INSTANCE.getLoginSteps() != 100) {
            AccountStore.INSTANCE.setLoginSteps(100);
        }

        RouteBuilder routeBuilder = RouteBuilder.createHolder(getActivity(), "//home/home_main");
        // Tells home whether a language was just chosen: true after a list click, false after
        // skipping.
        routeBuilder.intent.putExtra("is_need_update_language", isNeedUpdateLanguage);
        routeBuilder.open();
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    /**
     * index must be a valid position in languages: 0 (hi) or 1 (en) after onActivityCreated. Every
     * selected flag is cleared before one is set, so exactly one item stays selected; tapping
     * position 1 leaves hi false and en true.
     */
    public final void selectLanguage(int index) {
        // The in-memory user gets the language first; goToHome later reports it as app_lan.
        UserRepository.shared.getMemUser().language = this.languages.get(index).language;
        Iterator<ProfileLanguageSelectData> iterator = this.languages.iterator();

        while (iterator.hasNext()) {
            iterator.next().selected = false;
        }

        this.languages.get(index).selected = true;
        RecyclerView languageList = (RecyclerView) this._$_findCachedViewById(R.id.y4);
        if (languageList != null) {
            RecyclerView.Adapter adapter = languageList.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        ServiceRegistry.getService(IMainService.class).saveLanguageSp(this.languages.get(index).language);
        // The language is stored three ways: through IMainService.saveLanguageSp, as a UserEntity
        // saved by UserRepository, and as the key_login_language_chosen flag that goToHome reads.
        UserEntity userEntity = new UserEntity(0L, null, null, null, null, this.languages.get(index).language, null,
                null, null, null, null, null, null, null, null, null, 65503);
        UserRepository.shared.saveUserData(userEntity, null);
        AccountStore.INSTANCE.getSp().keva.storeBoolean("key_login_language_chosen", true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Step 3 is recorded each time the activity is created; goToHome later replaces it with
        // 100.
        AccountStore.INSTANCE.setLoginSteps(3);
        Logger.i("context-BaseFragment", "onActivityCreated");
        ((CommonToolBar) this._$_findCachedViewById(R.id.a5k)).setRightTextClick(new PageActionHandler(0, this));
        ((CommonToolBar) this._$_findCachedViewById(R.id.a5k)).setLeftIconClick(new PageActionHandler(1, this));
        if (this.hideLeftIcon) {
            CommonToolBar toolBar = (CommonToolBar) this._$_findCachedViewById(R.id.a5k);
            if (toolBar != null) {
                LinearLayout leftLayout = toolBar.getLeftLayout();
                if (leftLayout != null) {
                    ViewUtils.setVisibility(leftLayout, View.INVISIBLE);
                }
            }

        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Each use of the list repeats the cached lookup and is skipped when it returns null, so a
        // layout without this id simply has no list.
        RecyclerView languageList = (RecyclerView) this._$_findCachedViewById(R.id.y4);
        if (languageList != null) {
            languageList.setLayoutManager(linearLayoutManager);
        }

        languageList = (RecyclerView) this._$_findCachedViewById(R.id.y4);
        if (languageList != null) {
            Context context = this.getContext();
            if (context == null) {
                // A fragment that has a view but no context throws NullPointerException here
                // instead of adding the divider.
                Intrinsics.throwNpe();
            }

            DividerDecoration listItemDecoration = new DividerDecoration(context, 1, 16.0F, 16.0F, 16.0F, 24.0F, 0, null, null, 384);
            languageList.addItemDecoration(listItemDecoration);
        }

        List<ProfileLanguageSelectData> items = new ArrayList<>();
        String title = this.getString(R.string.ci);
        // The items are rebuilt with selected false each time, so no item starts out selected,
        // even after an earlier choice.
        ProfileLanguageSelectData hiItem = new ProfileLanguageSelectData(title, R.drawable.bx, "hi", false);
        items.add(hiItem);
        title = this.getString(R.string.cg);
        ProfileLanguageSelectData enItem = new ProfileLanguageSelectData(title, R.drawable.bw, "en", false);
        items.add(enItem);
        this.languages = items;
        FragmentActivity hostActivity = this.getActivity();
        // FragmentActivity extends Activity, so this is the host activity, or null when the
        // fragment is detached.
        FragmentActivity adapterActivity = hostActivity instanceof Activity ? hostActivity : null;

        ItemAdapter itemAdapter = new ItemAdapter(adapterActivity, items, R.layout.a7, true);
        itemAdapter.listener = this.languageListener;
        languageList = (RecyclerView) this._$_findCachedViewById(R.id.y4);
        if (languageList != null) {
            languageList.setAdapter(itemAdapter);
        }

        // show_language_dialog is set to false each time this page is set up.
        AccountStore.INSTANCE.getSp().keva.storeBoolean("show_language_dialog", false);
    }


    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int i) {
        // Creates the map on first use and returns a cached view when there is one; otherwise it
        // searches the fragment's root view and caches the result. Before the view exists or after
        // it is destroyed there is no root, so it returns null and caches nothing.
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(i);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(i);
            // A null from findViewById is stored too, but get then returns null again, so the next
            // call repeats the search.
            this.cachedViews.put(i, view);
        }

        return view;
    }

    @Override
    public String enterEventName() {
        return "page_show";
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.ad;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed keeps a recreated view from being served
        // old View objects.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public PageInfo getPageInfo() {
        if (this.getCurPageInfo() == null) {
            this.setCurPageInfo(PageInfo.create("new_info_lan"));
        }

        return this.getCurPageInfo();
    }


    public final void popBackStack() {
        FragmentManager fragmentManager = this.getFragmentManager();
        // Pops only when a fragment manager exists and its back stack is not empty; with no
        // manager or an empty stack, nothing happens.
        if (fragmentManager == null || fragmentManager.getBackStackEntryCount() != 0) {
            fragmentManager = this.getFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }

        }
    }
}
