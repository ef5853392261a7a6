/*
 * Profile ("me") tab screen. It builds its ProfileViewModel lazily, then in onViewCreated wires
 * click handlers and LiveData observers that render the header, the item list, the unread dot and
 * the user level data as values arrive. Views are found through a per-fragment id cache, which
 * onDestroyView clears. The user-level observer switches between the logged-in and logged-out
 * layouts. loadUserLevel runs once at view creation and again each later time the page becomes
 * visible. Tab timing events measure SystemClock.elapsedRealtime against the last bottom-tab click
 * time kept by IMainService.
 */
package app.profile;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welsato.h.ssugc.proto.PB_SSUGC$GetSSUserLevelInfoResp;
import com.welsato.h.ssugc.proto.PB_SSUGC$SSUserUGCData;
import com.fenrozo.business.profile.ProfileViewModel;
import com.fenrozo.business.profile.level.LevelCardView;
import com.fenrozo.common.uistandard.imageview.PressImageView;
import com.fenrozo.common.uistandard.textview.PressTextView;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.main.IMainService;
import com.fenrozo.commonbusiness.service.ugc.IUgcService;
import com.cyrerio.uikit.roundview.RoundFrameLayout;
import com.cyrerio.uikit.roundview.RoundLinearLayout;

import app.base.BaseApplication;
import app.base.page.BaseFragment;
import tracking.report.EventReporter;
import app.homework.solve.R;
import app.cache.view.CacheViewFactory;
import app.level.card.LevelCardMarker;
import app.level.card.LevelConfig;
import app.level.card.LevelInfo;
import app.service.registry.ServiceRegistry;
import app.util3.CommonUtils;
import app.view.effect.ViewUtils;
import app.keyboard.TouchDelegateHelper;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import tracking.page.PageInfo;
import tracking.page.TrackEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.LazyKt;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;

public final class ProfileFragment extends BaseFragment {
    /**
     * Holds the lazily created ProfileViewModel; ViewModelInitializer runs on the first
     * getViewModel call.
     */
    public final Lazy viewModelLazy;
    public static final KProperty[] delegatedProperties;
    /**
     * Id-to-view cache used by _$_findCachedViewById. It is created on the first lookup and
     * emptied in onDestroyView, so views of a destroyed hierarchy are not returned.
     */
    public HashMap cachedViews;
    /**
     * True until the page first becomes visible. pageVisibleState reports it as is_first_enter and
     * uses it to skip the reload that onViewCreated already started.
     */
    public boolean firstVisible;

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProfileFragment.class), "viewModel", "getViewModel()Lcom/fenrozo/business/profile/ProfileViewModel;");
        Reflection.property1(property);
        delegatedProperties = new KProperty[]{property};
    }

    public ProfileFragment() {
        // Creates the view model on first access
        final class ViewModelInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Fragment fragment = ProfileFragment.this;
                ProfileViewModelFactory factory = new ProfileViewModelFactory();
                // ViewModelProvider returns the instance already kept in this fragment's
                // ViewModelStore if there is one, so the factory only runs when none exists.
                return (ProfileViewModel) new ViewModelProvider(fragment.getViewModelStore(), factory).get(ProfileViewModel.class);
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
        firstVisible = true;
    }

    @Override
    public PageInfo getPageInfo() {
        // Built once and stored through setCurPageInfo; later calls return that same object, with
        // any params changed since.
        if (getCurPageInfo() == null) {
            PageInfo pageInfo = PageInfo.create("me_tab");
            pageInfo.params.values.put("is_unread_news", 0);
            pageInfo.params.values.put("is_tutor_card", 0);
            pageInfo.putParam("card_state", "");
            setCurPageInfo(pageInfo);
        }
        return getCurPageInfo();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        // A view that is not yet cached, or was cached as null, is looked up again under the
        // current root view. When getView is null, before the view exists or after it is gone,
        // null is returned and nothing is cached.
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // The result is stored even when findViewById found nothing.
            this.cachedViews.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public String enterEventName() {
        return "me_tab_show";
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.id;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super means a recreated view hierarchy starts with an empty cache instead
        // of references to old views.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onPageStart() {
        super.onPageStart();
        // Refreshes the unread-message flag each time the page starts; the newMsgFlag observer
        // below then shows or hides the dot.
        getViewModel().refreshNewMsgFlag();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        TrackEvent event = TrackEvent.create("main_page_tabs_open");
        event.putParam("tab_type", "me");
        // Milliseconds since the last bottom-tab click. With no recorded click (0) nothing is
        // reported.
        long lastClickBottomTabTime = ServiceRegistry.getService(IMainService.class).getLastClickBottomTabTime(EventReporter.getString(R.string.oe));
        if (lastClickBottomTabTime != 0) {
            // Example: a tab click at elapsed time 10,000 ms and view creation at 10,350 ms
            // reports on_view_created_time 350.
            event.putParam("on_view_created_time", SystemClock.elapsedRealtime() - lastClickBottomTabTime);
            EventReporter.report(event);
        }
        ProfileViewModel viewModel = getViewModel();
        // setupItems always gets a Bundle; a fragment created without arguments passes an empty
        // one.
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        viewModel.setupItems(arguments, this, this);
        // Only R.id.qc and R.id.ja are null-checked here. Each ProfileClickHandler index maps to
        // one view model action: 0 the personal page, 1 the message center.
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.qc);
        if (linearLayout != null) {
            linearLayout.setOnClickListener(EventReporter.clickListener(new ProfileClickHandler(0, this)));
        }
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.ja);
        if (frameLayout != null) {
            frameLayout.setOnClickListener(EventReporter.clickListener(new ProfileClickHandler(1, this)));
        }
        ((ImageView) _$_findCachedViewById(R.id.ny)).setOnClickListener(EventReporter.clickListener(new ProfileClickHandler(2, this)));
        ((TextView) _$_findCachedViewById(R.id.a6_)).setOnClickListener(EventReporter.clickListener(new ProfileClickHandler(3, this)));
        ((TextView) _$_findCachedViewById(R.id.a6a)).setOnClickListener(EventReporter.clickListener(new ProfileClickHandler(4, this)));
        ((TextView) _$_findCachedViewById(R.id.a9j)).setOnClickListener(EventReporter.clickListener(new ProfileClickHandler(5, this)));
        // R.id.ja is fetched again from the cache, and its touch area grows by 16 on each side, so
        // taps just outside it also reach the message-center handler.
        FrameLayout touchTarget = (FrameLayout) _$_findCachedViewById(R.id.ja);
        if (touchTarget != null) {
            TouchDelegateHelper touchHelper = ViewUtils.getTouchHelper(touchTarget, Integer.valueOf(1));
            if (touchHelper != null) {
                touchHelper.expandTouchArea(16.0f, 16.0f, 16.0f, 16.0f);
            }
        }
        ((LevelCardView) _$_findCachedViewById(R.id.q5)).setChangedListener(new LevelCardMarker() {
            public void onCardChanged(int userLevel, LevelInfo levelInfo) {
                try {
                    // The card's level colors become a top-to-bottom gradient behind R.id.acc;
                    // getGradientColors supplies default colors when the level has fewer than two.
                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, ProfileFragment
                            .this.getGradientColors(levelInfo));
                    ProfileFragment.this._$_findCachedViewById(R.id.acc).setBackground(gradientDrawable);
                } catch (Throwable th) {
                    // A failure while building or setting the background goes to
                    // ensureNotReachHere, so the show event below is still reported.
                    CommonUtils.ensureNotReachHere(th, "context-BaseFragment");
                }
                // Reported on every card change, with both the user's level and the level of the
                // card shown.
                TrackEvent event = TrackEvent.create("ugc_level_card_show");
                event.putParam("user_level", userLevel);
                event.putParam("level", levelInfo.level);
                EventReporter.reportOnPage(ProfileFragment.this, event);
            }
        });
        // These observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are added again on the next onViewCreated.
        getViewModel().getHeaderData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                // The arrow and name views are null-checked before use. The avatar view gets a new
                // Fresco controller on every header update, with tap-to-retry enabled.
                UserInfo userInfo = (UserInfo) obj;
                PressImageView arrowView = (PressImageView) ProfileFragment.this._$_findCachedViewById(R.id.m_);
                if (arrowView != null) {
                    arrowView.setAlphaMode(userInfo.arrowAlphaMode);
                }
                PressImageView arrowImageView = (PressImageView) ProfileFragment.this._$_findCachedViewById(R.id.m_);
                if (arrowImageView != null) {
                    arrowImageView.setImageResource(userInfo.arrowRes);
                }
                TextView nameView = (PressTextView) ProfileFragment.this._$_findCachedViewById(R.id.a95);
                if (nameView != null) {
                    nameView.setText(userInfo.userName);
                }
                PressTextView nameColorView = (PressTextView) ProfileFragment.this._$_findCachedViewById(R.id.a95);
                if (nameColorView != null) {
                    nameColorView.setTextColor(userInfo.nameTextColor);
                }
                PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                builder.setUri(userInfo.avatarUri);
                builder.setTapToRetryEnabled(true);
                AbstractDraweeController controller = builder.build();
                ((SimpleDraweeView) ProfileFragment.this._$_findCachedViewById(R.id.gz)).setController(controller);
            }
        });
        getViewModel().getSourceList().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                List list = (List) obj;
                // Nothing is rebuilt when R.id.rq is missing. Otherwise all old children are
                // removed first, so repeated updates do not stack items.
                if (((RoundLinearLayout) ProfileFragment.this._$_findCachedViewById(R.id.rq)) != null) {
                    LinearLayout linearLayout = (RoundLinearLayout) ProfileFragment.this._$_findCachedViewById(R.id.rq);
                    if (linearLayout != null) {
                        linearLayout.removeAllViews();
                    }
                    Iterable iterable = list;
                    // collectionSizeOrDefault sizes the list from the source's size, or 10 when
                    // the source is not a Collection.
                    Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    // Each CacheViewFactory yields a Pair of a view and its LayoutParams, created
                    // with the container's context. All views are built first, then added in list
                    // order.
                    while (it.hasNext()) {
                        arrayList.add(((CacheViewFactory) it.next()).createView(((RoundLinearLayout) ProfileFragment.this._$_findCachedViewById(R.id.rq)).getContext()));
                    }
                    for (Pair pair : (List<Pair>) arrayList) {
                        ((RoundLinearLayout) ProfileFragment.this._$_findCachedViewById(R.id.rq)).addView((View) pair.getFirst(), (ViewGroup.LayoutParams) pair.getSecond());
                    }
                }
            }
        });
        getViewModel().getNewMsgFlag().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                // A hidden dot is GONE, so it takes no space.
                ProfileFragment.this._$_findCachedViewById(R.id.abo).setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
            }
        });
        ServiceRegistry.getService(IUgcService.class).ugcNewAnswerLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                // A null or zero value from the UGC service posts false to the loading flag, and
                // any other value posts true; postValue delivers it on the main thread.
                Long l = (Long) obj;
                ProfileFragment.this.getViewModel().getLoadingFlag().postValue(Boolean.valueOf((l != null ? l.longValue() : 0L) != 0L));
            }
        });
        getViewModel().getUserLevelInfo().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                PB_SSUGC$GetSSUserLevelInfoResp resp = (PB_SSUGC$GetSSUserLevelInfoResp) obj;
                Context context = ProfileFragment.this.getContext();
                // With no context, as when the fragment is not attached, nothing changes.
                if (context != null) {
                    boolean isLogin = ServiceRegistry.getService(ILoginService.class).isLogin(context);
                    // The logged-in layout needs both login and the UGC feature. For example, a
                    // logged-in user with showUgcFeature false gets the logged-out layout.
                    if (isLogin && ServiceRegistry.getService(IUgcService.class).showUgcFeature()) {
                        ProfileFragment.this.showLoggedInState();
                        // A null response shows the logged-in layout but keeps the previous badge
                        // and counter values.
                        if (resp != null) {
                            int userLevel = resp.level;
                            LevelInfo levelInfo = LevelConfig.INSTANCE.getLevel(userLevel);
                            // A level missing from LevelConfig hides the badge but keeps its space
                            // (INVISIBLE).
                            if (levelInfo == null) {
                                ((ImageView) ProfileFragment.this._$_findCachedViewById(R.id.o8)).setVisibility(View.INVISIBLE);
                            } else {
                                ((ImageView) ProfileFragment.this._$_findCachedViewById(R.id.o8)).setImageResource(levelInfo.badgeRes);
                                ((ImageView) ProfileFragment.this._$_findCachedViewById(R.id.o8)).setVisibility(View.VISIBLE);
                            }
                            PB_SSUGC$SSUserUGCData ugcData = resp.ugcData;
                            // The counters and the level card are only updated when the response
                            // carries UGC data; bind also receives the child fragment manager.
                            if (ugcData != null) {
                                ((TextView) ProfileFragment.this._$_findCachedViewById(R.id.a9j)).setText(String.valueOf(
                                        ugcData.points));
                                ((TextView) ProfileFragment.this._$_findCachedViewById(R.id.a6_)).setText(String.valueOf(
                                        ugcData.myAnswers));
                                ((TextView) ProfileFragment.this._$_findCachedViewById(R.id.a6f)).setText(String.valueOf(
                                        ugcData.bestAnswersSince30Days));
                                ((TextView) ProfileFragment.this._$_findCachedViewById(R.id.aa7)).setText(String.valueOf(
                                        ugcData.receivedCorrectsNumber));
                                ((LevelCardView) ProfileFragment.this._$_findCachedViewById(R.id.q5)).bind(userLevel, ugcData.points, ugcData.bestAnswersSince30Days, ProfileFragment.this.getChildFragmentManager());
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    ProfileFragment.this.showLoggedOutState();
                }
            }
        });
        // Started after all observers are attached; later loads come from pageVisibleState.
        getViewModel().loadUserLevel();
    }

    @Override
    public void pageVisibleState(boolean visible) {
        super.pageVisibleState(visible);
        if (visible) {
            long lastClickBottomTabTime = ServiceRegistry.getService(IMainService.class).getLastClickBottomTabTime(EventReporter.getString(R.string.oe));
            if (lastClickBottomTabTime != 0) {
                TrackEvent event = TrackEvent.create("main_page_tabs_open");
                event.putParam("tab_type", "me");
                // is_first_enter is 1 only on the first visible call, because firstVisible is
                // cleared below.
                event.putParam("is_first_enter", this.firstVisible ? 1 : 0);
                long elapsedRealtime = SystemClock.elapsedRealtime() - lastClickBottomTabTime;
                event.putParam("on_resume_time", elapsedRealtime);
                EventReporter.report(event);
            }
            IMainService service = ServiceRegistry.getService(IMainService.class);
            // The dialog needs the activity's FragmentManager. With no activity it is skipped, and
            // the service is asked again on the next visible call.
            if (service.isNeedShowAuthorizationDialog()) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        service.showAuthorizationDialog(fragmentManager);
                    }
                }
            }
            // The first visible call skips loading, because onViewCreated already started it.
            if (!this.firstVisible) {
                getViewModel().loadUserLevel();
            }
            this.firstVisible = false;
            return;
        }
        // Hiding the page asks IMainService to clear this tab's last click time, the value that
        // both timing reports measure from.
        ServiceRegistry.getService(IMainService.class).cleanLastClickBottomTabTime(EventReporter.getString(R.string.oe));
    }

    /**
     * Returns the lazily created view model. The first call runs ViewModelInitializer, and later
     * calls return the same instance.
     */
    public final ProfileViewModel getViewModel() {
        Lazy lazy = this.viewModelLazy;
        KProperty property = delegatedProperties[0];
        return (ProfileViewModel) lazy.getValue();
    }

    /**
     * Logged-out layout: the level card and R.id.ym are GONE, the badge is INVISIBLE, R.id.a86 is
     * shown, the background is opaque white, and R.id.rq loses its padding and margins.
     */
    public final void showLoggedOutState() {
        ((RoundFrameLayout) _$_findCachedViewById(R.id.ym)).setVisibility(View.GONE);
        ((LevelCardView) _$_findCachedViewById(R.id.q5)).setVisibility(View.GONE);
        ((ImageView) _$_findCachedViewById(R.id.o8)).setVisibility(View.INVISIBLE);
        ((TextView) _$_findCachedViewById(R.id.a86)).setVisibility(View.VISIBLE);
        _$_findCachedViewById(R.id.acc).setBackgroundColor(Color.WHITE);
        ((RoundLinearLayout) _$_findCachedViewById(R.id.rq)).setPadding(0, 0, 0, 0);
        // Margins are reset only when the layout params are LinearLayout.LayoutParams; a copy is
        // set back so the change is applied.
        ViewGroup.LayoutParams layoutParams = ((RoundLinearLayout) _$_findCachedViewById(R.id.rq)).getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) (!(layoutParams instanceof LinearLayout.LayoutParams)
                ? null : layoutParams);
        if (layoutParams2 != null) {
            layoutParams2.setMargins(0, 0, 0, 0);
            ((RoundLinearLayout) _$_findCachedViewById(R.id.rq)).setLayoutParams(new LinearLayout.LayoutParams(layoutParams2));
        }
    }

    /**
     * Reverses showLoggedOutState: R.id.ym, the level card and the badge are shown, and R.id.a86
     * is hidden. R.id.rq gets a 5 dp top padding and 16 dp side margins, converted to pixels with
     * rounding. Example: at density 3.0 the padding is 3*5+0.5 = 15.5, truncated to 15 px, and
     * each margin is 48.5, truncated to 48 px. The R.id.acc background is left as the level card
     * listener set it.
     */
    public final void showLoggedInState() {
        ((RoundFrameLayout) _$_findCachedViewById(R.id.ym)).setVisibility(View.VISIBLE);
        ((LevelCardView) _$_findCachedViewById(R.id.q5)).setVisibility(View.VISIBLE);
        ((ImageView) _$_findCachedViewById(R.id.o8)).setVisibility(View.VISIBLE);
        ((TextView) _$_findCachedViewById(R.id.a86)).setVisibility(View.GONE);
        ((RoundLinearLayout) _$_findCachedViewById(R.id.rq)).setPadding(0, (int) (BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density * ((float) 5) + 0.5f), 0, 0);
        ViewGroup.LayoutParams layoutParams = ((RoundLinearLayout) _$_findCachedViewById(R.id.rq)).getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) (!(layoutParams instanceof LinearLayout.LayoutParams)
                ? null : layoutParams);
        if (layoutParams2 != null) {
            layoutParams2.setMargins((int) ((BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density * 16.0f) + 0.5f), 0, (int) ((BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density * 16.0f) + 0.5f), 0);
            ((RoundLinearLayout) _$_findCachedViewById(R.id.rq)).setLayoutParams(new LinearLayout.LayoutParams(layoutParams2));
        }
    }

    public final int[] getGradientColors(LevelInfo levelInfo) {
        // Converts the level's shadowColors into the int array that GradientDrawable takes.
        int[] colors = CollectionsKt.toIntArray((Collection) levelInfo.shadowColors);
        // Fall back to a default gradient when the level has fewer than two colors
        if (colors.length < 2) {
            Integer[] numArr = {Integer.valueOf(Color.parseColor("#33DF9662")), Integer.valueOf(Color.parseColor("#00DF9662"))};
            // numArr always holds two colors, so the Arrays.asList branch is taken: the same RGB
            // value fading from alpha 0x33 to fully transparent.
            Collection collection = numArr.length > 0 ? (Collection) Arrays.asList(numArr) : (Collection) EmptyList.INSTANCE;
            colors = CollectionsKt.toIntArray(collection);
        }
        return colors;
    }
}
