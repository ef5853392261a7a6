/*
 * Drives the home tab: it builds a container of home cards, fills the capture header, account
 * title and avatar, queues startup popup tasks and reports page and timing events. The header
 * background is decoded on the IO executor and handed to the view through captureLayout and
 * bgBitmapDrawable, with the fragment's own lock held around their cross-thread reads and writes.
 * onCreateView registers with EventBus and starts that decode; onViewCreated stores the layout,
 * applies any waiting drawable and builds the cards; onDestroyView undoes the registration and the
 * layout. Banner data from BannerViewModel reaches the newcomer and board exam cards through
 * BannerObserver, and is reloaded on resume and on user data changes.
 */
package com.fenrozo.business.home;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.common.utility.Logger;
import com.facebook.drawee.view.SimpleDraweeView;
import com.welsato.h.ops.proto.PB_Ops$CheckVersionReq;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.business.home.view.HomeBannerCard;
import com.fenrozo.business.home.view.HomeworkBoard;
import com.fenrozo.business.home.view.NewcomerCard;
import app.feed.viewmodel.BannerViewModel;
import com.fenrozo.common.popqueue.PopTaskManager;
import com.fenrozo.common.uistandard.imageview.PressImageView;
import com.fenrozo.common.uistandard.scrollview.CustomNestedScrollView;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.common.video.preloader.RecyclerViewPreloadController;
import com.fenrozo.commonbusiness.context.mvp.AbsMvpPresenter;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.fenrozo.commonbusiness.service.ad.IAdService;
import com.fenrozo.commonbusiness.service.learn.ILearnService;
import com.fenrozo.commonbusiness.service.library.ILibraryService;
import com.fenrozo.commonbusiness.service.main.IMainService;
import com.fenrozo.commonbusiness.service.practice.IPracticeService;

import app.events.account.UserDataChangedEvent;
import f.a.b.j.model.extra.Spacer;
import app.base.page.BaseFragment;
import app.base.page.ChannelConfig;
import app.base.ui.mvp.BasePresenterFragment;
import app.ui.trace.InitTraceUtil;
import app.telvavia.container.AbilityProvider;
import app.telvavia.container.Card;
import app.telvavia.container.CardContainer;
import app.telvavia.container.CardContext;
import app.base.BaseApplication;
import app.common.result.ExecutorHub;
import app.cache.KevaRepoManager;
import app.home.recent.CellTracker;
import f.a.c.b.touch.inflate.AsyncInflaterCache;
import app.util.MetaDataReader;
import app.popup.task.PopupTask;
import app.view.effect.ViewUtils;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import tracking.report.EventReporter;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import unnamed.GuideSubmitAction;
import unnamed.LaunchStateFunction;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import app.home.recent.VideoReplayView;
import kotlin.LazyKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.DraweeView;

public final class HomeFragment extends BasePresenterFragment<HomePresenter> implements CellTracker, AbilityProvider {
    /**
     * Maps a view id to the view found for it. It is created on the first lookup and emptied in
     * onDestroyView, so a later view is not served views from an earlier one.
     */
    public HashMap _$_findViewCache;
    /**
     * Capture header layout, set in onViewCreated and nulled in onDestroyView under
     * synchronized(this), because the decode task in loadHeadBgBitmap reads it from another thread
     * under the same lock.
     */
    public ConstraintLayout captureLayout;
    public CardContainer telvaViaContainer;
    /**
     * Decoded header background, held here when the decode finishes before captureLayout exists;
     * onViewCreated applies it and then clears it.
     */
    public BitmapDrawable bgBitmapDrawable;
    public TextView guideStripView;
    public RecyclerViewPreloadController mVideoPreloadController;

    /**
     * Created in initAction before showVideoResumeView uses it; hideVideoResumeView dismisses it
     * when the page is hidden.
     */
    public VideoReplayView videoResumeController;
    /**
     * Both delegates resolve on first read: captureTip builds CaptureTips from two views, and
     * homeViewModel gets a BannerViewModel scoped to this fragment.
     */
    public final Lazy captureTip$delegate;
    public final Lazy homeViewModel$delegate;
    /**
     * True until the first report of main_page_tabs_open from pageVisibleState; it is sent as
     * is_first_enter 1 and then 0.
     */
    public boolean isFirstEnter;
    public boolean submitCapturing;
    public static final Companion Companion = new Companion(null);
    /**
     * Property metadata for the two delegates: index 0 matches captureTip and index 1 matches
     * homeViewModel, in the order the getters read them.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeFragment.class), "captureTip", "getCaptureTip()Lcom/fenrozo/business/home/CaptureTips;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomeFragment.class), "homeViewModel", "getHomeViewModel()Lapp/feed/viewmodel/BannerViewModel;"))};

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Returns a new HomeFragment with an empty argument Bundle, so getArguments is non-null
         * from the start.
         */
        public final BaseFragment createInstance() {
            HomeFragment homeFragment = new HomeFragment();
            homeFragment.setArguments(new Bundle());
            return homeFragment;
        }
    }

    /**
     * Sets up lazy fields only, because no views exist yet. The CaptureTips factory would get null
     * views if it ran before the view is created, and NONE thread safety means the first read must
     * come from one thread. The view model lazy takes its store from this fragment through
     * FragmentProvider and ViewModelStoreProvider, with a null factory producer.
     */
    public HomeFragment() {
        final class CaptureTipsFactory extends Lambda<CaptureTips> implements Function0<CaptureTips> {
            public CaptureTipsFactory() {
                super(0);
            }

            @Override
            public CaptureTips invoke() {
                return new CaptureTips((ConstraintLayout) HomeFragment.this._$_findCachedViewById(app.homework.solve.R.id.ds),
                        (CircleAnimView) HomeFragment.this._$_findCachedViewById(app.homework.solve.R.id.lp));
            }
        }
        captureTip$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CaptureTipsFactory());
        FragmentProvider ownerProducer = new FragmentProvider(this);
        homeViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BannerViewModel.class), new ViewModelStoreProvider(ownerProducer), null);
        isFirstEnter = true;
    }

    /**
     * Dismisses the resume video view with false. It needs initAction to have created
     * videoResumeController first.
     */
    private final void hideVideoResumeView() {
        this.videoResumeController.dismiss(false);
    }

    /**
     * Wires the capture button and the toolbar right icon to the same presenter call, which is
     * skipped while there is no presenter. It then sets up the account header, the resume video
     * view and the popup task queue.
     */
    @Override
    public void initAction() {
        ViewUtils.bounceOnPressWithHaptic((PressImageView) _$_findCachedViewById(app.homework.solve.R.id.nd), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HomePresenter presenter = HomeFragment.this.getPresenter();
                if (presenter != null) {
                    presenter.startCapture();
                }
            }
        });
        BaseApplication application = BaseApplication.Companion.getInstance();
        // The debug flag is read once from the channel meta data and cached
        if (!ChannelConfig.debugChecked) {
            Object channel = MetaDataReader.from(application).get("meta_umeng_channel");
            // Debug is on only for the channel values local_test and automation; any other value,
            // or no value, leaves it off.
            ChannelConfig.isDebugEnable = Intrinsics.areEqual("local_test", channel) || Intrinsics.areEqual("automation", channel);
            ChannelConfig.debugChecked = true;
        }
        Logger.d("ChannelUtil",
                new StringBuilder("isDebugEnable: ").append(ChannelConfig.isDebugEnable).toString());
        // In those channels a long press on the capture button opens the debug route and returns
        // true to consume the press.
        if (ChannelConfig.isDebugEnable) {
            ImageView pressImageView = (PressImageView) _$_findCachedViewById(app.homework.solve.R.id.nd);
            if (pressImageView != null) {
                pressImageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public final boolean onLongClick(View view) {
                        FragmentActivity activity = HomeFragment.this.getActivity();
                        if (activity != null) {
                            RouteBuilder.createHolder(activity, "//debug/debug").open();
                        }
                        return true;
                    }
                });
            }
        }
        CommonToolBar commonToolBar = (CommonToolBar) _$_findCachedViewById(app.homework.solve.R.id.a5k);
        if (commonToolBar != null) {
            final class RightIconAction extends Lambda<Unit> implements Function0<Unit> {
                public RightIconAction() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    HomePresenter presenter = HomeFragment.this.getPresenter();
                    if (presenter != null) {
                        presenter.startCapture();
                    }
                    return Unit.INSTANCE;
                }
            }
            commonToolBar.setRightIconClick(new RightIconAction());
        }
        // The no-op listener makes the toolbar clickable, so the toolbar takes taps on it instead
        // of passing them to views beneath.
        FrameLayout commonToolBar2 = (CommonToolBar) _$_findCachedViewById(app.homework.solve.R.id.a5k);
        if (commonToolBar2 != null) {
            commonToolBar2.setOnClickListener(EmptyClickListener.INSTANCE);
        }
        // The controller must exist before showVideoResumeView, which calls show on it.
        refreshPersonSketchInfo();
        videoResumeController = new VideoReplayView();
        showVideoResumeView();
        // Three popup tasks, each with a filter and a starter built around its own task. The first
        // and third are always added and the second only outside the performance channel; all of
        // them are tied to this fragment's lifecycle.
        PopupTask firstTask = new PopupTask(0);
        firstTask.filter = LaunchStateFunction.deepLinkCheck;
        firstTask.starter = new GuideSubmitAction(0, firstTask);
        PopupTask secondTask = new PopupTask(100);
        secondTask.filter = LaunchStateFunction.guideShownCheck;
        secondTask.starter = new GuideSubmitAction(2, secondTask);
        PopupTask thirdTask = new PopupTask(600);
        thirdTask.filter = LaunchStateFunction.appNameLookup;
        thirdTask.starter = new GuideSubmitAction(1, thirdTask);
        PopTaskManager.INSTANCE.addTask(firstTask, getLifecycle());
        BaseApplication application2 = BaseApplication.Companion.getInstance();
        // The performance flag is cached like the debug flag and is true only for the channel
        // value performance.
        if (!ChannelConfig.performanceChecked) {
            ChannelConfig.isPerformanceEnable = Intrinsics.areEqual("performance", MetaDataReader.from(application2).get("meta_umeng_channel"));
            ChannelConfig.performanceChecked = true;
        }
        // The performance channel skips the second popup task
        if (!ChannelConfig.isPerformanceEnable) {
            PopTaskManager.INSTANCE.addTask(secondTask, getLifecycle());
        }
        PopTaskManager.INSTANCE.addTask(thirdTask, getLifecycle());
    }

    /**
     * The first call runs the CaptureTips factory, so it has to come after the view exists;
     * initView makes that first call.
     */
    private final CaptureTips getCaptureTip() {
        Lazy lazy = this.captureTip$delegate;
        KProperty property = $$delegatedProperties[0];
        return (CaptureTips) lazy.getValue();
    }

    private final BannerViewModel getHomeViewModel() {
        Lazy lazy = this.homeViewModel$delegate;
        KProperty property = $$delegatedProperties[1];
        return (BannerViewModel) lazy.getValue();
    }

    /**
     * Scrolls the page back to the top and makes the scroll view focusable. The second lookup
     * expects the view to exist, which holds while the fragment is registered with EventBus,
     * between onCreateView and onDestroyView.
     */
    private final void goTop() {
        NestedScrollView customNestedScrollView = (CustomNestedScrollView) _$_findCachedViewById(app.homework.solve.R.id.a0a);
        if (customNestedScrollView != null) {
            customNestedScrollView.scrollTo(0, 0);
        }
        ((CustomNestedScrollView) _$_findCachedViewById(app.homework.solve.R.id.a0a)).setFocusable(true);
    }

    /**
     * Builds the card container and its cards in a fixed order: home banner (given the last tab
     * click time), homework board, newcomer card, then the master class and board exam cards when
     * their services return one. Each card is created, gets its view, is added and is attached. It
     * is registered under home_card_ plus its list index only when addCardView returns true, so
     * with four cards and the second rejected the keys are home_card_0, home_card_2 and
     * home_card_3. Without a container context no card is set up and the book card task is not
     * posted.
     */
    private final void initTelvaViaContainer() {
        CardContainer cardContainer = new CardContainer(requireActivity());
        this.telvaViaContainer = cardContainer;
        int i = 0;
        // Starts from an empty card name list under the name home; every card is added by hand
        // below.
        cardContainer.setCards(new String[0], "home");
        cardContainer.setLifecycleOwner(getViewLifecycleOwner());
        cardContainer.setBizContainerContext(this);
        ArrayList arrayList = new ArrayList();
        arrayList.add(new HomeBannerCard(ServiceRegistry.getService(IMainService.class)
                .getLastClickBottomTabTime(EventReporter.getString(app.homework.solve.R.string.oc))));
        arrayList.add(new HomeworkBoard());
        NewcomerCard newcomerCard = new NewcomerCard(this.guideStripView);
        // Observing with the view lifecycle owner stops banner updates when the view is destroyed;
        // kind 0 feeds the incentive activity group to this card.
        getHomeViewModel().getBanners().observe(getViewLifecycleOwner(), new BannerObserver(0, newcomerCard));
        arrayList.add(newcomerCard);
        Card masterClassCard = ServiceRegistry.getService(ILearnService.class).createMasterClassCard();
        if (masterClassCard != null) {
            arrayList.add(masterClassCard);
        }
        Card boardExamCard = ServiceRegistry.getService(IPracticeService.class).createBoardExamCard();
        if (boardExamCard != null) {
            // Only a card the service actually returns gets a kind 1 observer, which feeds it the
            // board exam group.
            getHomeViewModel().getBanners().observe(getViewLifecycleOwner(), new BannerObserver(1, boardExamCard));
        } else {
            boardExamCard = null;
        }
        if (boardExamCard != null) {
            arrayList.add(boardExamCard);
        }
        CardContext telvaViaContext = cardContainer.getTelvaViaContext();
        if (telvaViaContext != null) {
            for (Object item : arrayList) {
                Card card = (Card) item;
                card.create(telvaViaContext);
                card.createView();
                if (cardContainer.addCardView(card)) {
                    cardContainer.addCard("home_card_" + i, card);
                }
                card.attach();
                i++;
            }
            // The popular book card is added 300 ms later through the container's message queue,
            // after the other cards are attached.
            cardContainer.postDelayed(new PopularBookCardTask(telvaViaContext, this, arrayList, cardContainer), 300L);
        }
    }

    /**
     * Decodes the header background on the IO executor. Under the fragment lock it posts the
     * drawable to captureLayout when that layout exists, and otherwise stores it in
     * bgBitmapDrawable. onViewCreated sets the layout and reads the stored value under the same
     * lock, so whichever side comes second applies the drawable. For example, a decode that ends
     * before onViewCreated is stored and set there, and one that ends after it is posted.
     */
    private final void loadHeadBgBitmap() {
        ExecutorHub.INSTANCE.getIo().submit(new Runnable() {
            @Override
            public final void run() {
                Resources resources = HomeFragment.this.getResources();
                Bitmap bitmap = BitmapFactory.decodeResource(resources, app.homework.solve.R.drawable.g7);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
                HomeFragment homeFragment = HomeFragment.this;
                synchronized (homeFragment) {
                    ConstraintLayout constraintLayout = homeFragment.captureLayout;
                    if (constraintLayout != null) {
                        constraintLayout.post(new BackgroundRunnable(constraintLayout, bitmapDrawable));
                    } else {
                        // The view is not created yet; onViewCreated applies the background
                        homeFragment.bgBitmapDrawable = bitmapDrawable;
                    }
                }
            }
        });
    }

    /**
     * Registers CaptureTips with the view lifecycle, which also builds it from the views now
     * present. It defers installing the scroll listener to a later main-thread message and wires
     * the search bar.
     */
    @Override
    public void initView(View view) {
        getViewLifecycleOwner().getLifecycle().addObserver(getCaptureTip());
        ViewGroup captureGroup = (ConstraintLayout) _$_findCachedViewById(app.homework.solve.R.id.ds);
        if (captureGroup != null) {
            captureGroup.post(new Runnable() {
                @Override
                public final void run() {
                    HomeFragment.this.setScrollListener();
                }
            });
        }
        // The search click reports search_click for this page and then opens the question search
        // route; it is installed through EventReporter.wrapClick.
        final class SearchClickAction extends Lambda<Unit> implements Function1<View, Unit> {
            public SearchClickAction() {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                EventReporter.report(HomeFragment.this, TrackEvent.create("search_click"));
                RouteBuilder.createHolder(HomeFragment.this.getActivity(), "//question/search").open();
                return Unit.INSTANCE;
            }
        }
        ((LinearLayout) _$_findCachedViewById(app.homework.solve.R.id.s6)).setOnClickListener(EventReporter.wrapClick(new SearchClickAction()));
    }

    /**
     * Sets up the account header from the login state. When logged in, a click opens the personal
     * page and the title comes from IUserService; when logged out, a click starts login and the
     * title is a string resource. The area is enabled in both cases. The avatar loads the stored
     * URI, or a bundled resource URI when that is empty, through a Fresco controller with tap to
     * retry.
     */
    private final void refreshPersonSketchInfo() {
        Logger.d("HomeFragment", "refreshPersonSketchInfo, entry");
        ILoginService iLoginService = ServiceRegistry.getService(ILoginService.class);
        IUserService iUserService = ServiceRegistry.getService(IUserService.class);
        if (iLoginService.isLogin(BaseApplication.Companion.getInstance())) {
            LinearLayout accountLayout = (LinearLayout) _$_findCachedViewById(app.homework.solve.R.id.sh);
            if (accountLayout != null) {
                accountLayout.setOnClickListener(EventReporter.wrapClick(new SketchClickHandler(0, this)));
            }
            LinearLayout accountLayout2 = (LinearLayout) _$_findCachedViewById(app.homework.solve.R.id.sh);
            if (accountLayout2 != null) {
                accountLayout2.setEnabled(true);
            }
            TextView headTitle = (TextView) _$_findCachedViewById(app.homework.solve.R.id.aav);
            if (headTitle != null) {
                headTitle.setText(iUserService.getHomeTitleText());
            }
        } else {
            LinearLayout accountLayout3 = (LinearLayout) _$_findCachedViewById(app.homework.solve.R.id.sh);
            if (accountLayout3 != null) {
                accountLayout3.setEnabled(true);
            }
            LinearLayout accountLayout4 = (LinearLayout) _$_findCachedViewById(app.homework.solve.R.id.sh);
            if (accountLayout4 != null) {
                accountLayout4.setOnClickListener(EventReporter.wrapClick(new SketchClickHandler(1, iLoginService)));
            }
            TextView headTitle2 = (TextView) _$_findCachedViewById(app.homework.solve.R.id.aav);
            if (headTitle2 != null) {
                headTitle2.setText(EventReporter.getString(app.homework.solve.R.string.bm));
            }
        }
        String avatar = iLoginService.getAvatar(BaseApplication.Companion.getInstance());
        // An empty avatar takes the default path and returns early, so the end log line is
        // skipped.
        if (avatar.length() == 0) {
            Logger.d("HomeFragment", "refreshPersonSketchInfo, uri empty");
            // Falls back to the bundled default avatar resource
            Uri uri = Uri.parse("res://" + BaseApplication.Companion.getInstance().getPackageName() + "/2131165440");
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            controller.setUri(uri);
            controller.setTapToRetryEnabled(true);
            AbstractDraweeController draweeController = controller.build();
            DraweeView avatarView = (SimpleDraweeView) _$_findCachedViewById(app.homework.solve.R.id.gz);
            if (avatarView != null) {
                avatarView.setController(draweeController);
            }
            return;
        }
        // Past the early return the avatar is non-empty, so this check keeps it and the stored URI
        // is loaded.
        if (!(avatar.length() > 0)) {
            avatar = null;
        }
        if (avatar != null) {
            Uri parse = Uri.parse(avatar);
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            controller.setUri(parse);
            controller.setTapToRetryEnabled(true);
            AbstractDraweeController draweeController = controller.build();
            DraweeView avatarView = (SimpleDraweeView) _$_findCachedViewById(app.homework.solve.R.id.gz);
            if (avatarView != null) {
                avatarView.setController(draweeController);
            }
        }
        Logger.d("HomeFragment", "refreshPersonSketchInfo, end");
    }

    /**
     * Shows the toolbar once the scroll passes the capture header height minus the toolbar height.
     * For a 600 px header and a 150 px toolbar, scrollY 451 shows it and 450 hides it. INVISIBLE
     * keeps the toolbar's layout space, so content does not shift.
     */
    public final void setScrollListener() {
        NestedScrollView customNestedScrollView = (CustomNestedScrollView) _$_findCachedViewById(app.homework.solve.R.id.a0a);
        if (customNestedScrollView != null) {
            customNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int visibility;
                    FrameLayout commonToolBar;
                    // The toolbar shows once the capture header has scrolled under it
                    if (scrollY > ((ConstraintLayout) HomeFragment.this._$_findCachedViewById(app.homework.solve.R.id.ds)).getHeight()
                            - ((CommonToolBar) HomeFragment.this._$_findCachedViewById(app.homework.solve.R.id.a5k)).getHeight()) {
                        commonToolBar = (CommonToolBar) HomeFragment.this._$_findCachedViewById(app.homework.solve.R.id.a5k);
                        if (commonToolBar == null) {
                            return;
                        }
                        visibility = View.VISIBLE;
                    } else {
                        commonToolBar = (CommonToolBar) HomeFragment.this._$_findCachedViewById(app.homework.solve.R.id.a5k);
                        if (commonToolBar == null) {
                            return;
                        }
                        visibility = View.INVISIBLE;
                    }
                    commonToolBar.setVisibility(visibility);
                }
            });
        }
    }

    /**
     * Clears the host first so repeated calls do not stack views, then shows the video view only
     * while the fragment has a context.
     */
    private final void showVideoResumeView() {
        ((FrameLayout) _$_findCachedViewById(app.homework.solve.R.id.ac0)).removeAllViews();
        Context context = getContext();
        if (context != null) {
            this.videoResumeController.show(context, (FrameLayout) _$_findCachedViewById(app.homework.solve.R.id.ac0), this);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for an id, or looks it up in the current view; with no view it
     * returns null without caching anything. A failed lookup stores null, which reads back as a
     * miss, so that id is looked up again next time.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Runs the same create, view, add and attach sequence for the library's popular book card
     * under the key home_card_book, then logs and reports the time since app start. For example, a
     * start time of 2000 and an elapsed realtime of 5500 report a duration of 3500. Nothing
     * happens when the service returns no card.
     */
    public final void addPopularBookCard(CardContext cardContext, CardContainer cardContainer) {
        Card popularBookCard = ServiceRegistry.getService(ILibraryService.class).createPopularBookCard();
        if (popularBookCard != null) {
            popularBookCard.create(cardContext);
            popularBookCard.createView();
            if (cardContainer.addCardView(popularBookCard)) {
                cardContainer.addCard("home_card_book", popularBookCard);
            }
            popularBookCard.attach();
            long elapsedRealtime = SystemClock.elapsedRealtime() - BaseApplication.Companion.getInstance().getStartTime();
            InitTraceUtil.INSTANCE.logInfo("feed_show onSolutionShow " + elapsedRealtime + "ms");
            TrackEvent create = TrackEvent.create("dev_perf_home_feed_show_solution");
            create.putLong("duration", elapsedRealtime);
            EventReporter.report(create);
        }
    }

    /**
     * The presenter gets the host activity and this fragment; requireActivity throws if the
     * fragment is not attached.
     */
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(requireActivity(), this);
    }

    @Override
    public String enterEventName() {
        return "home_page_show";
    }

    @Override
    public int fragmentLayoutId() {
        return app.homework.solve.R.layout.cw;
    }

    /**
     * Only a request for TrackHandler is answered, with this fragment; any other class gets null.
     */
    @Override
    public <T> T getAbility(KClass<T> kClass) {
        if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(TrackHandler.class))) {
            return (T) this;
        }
        return null;
    }

    /**
     * Returns the presenter's MVP scope, or null while there is no presenter.
     */
    public CoroutineScope getContainerCoroutineScope() {
        AbsMvpPresenter presenter = getPresenter();
        return presenter != null ? presenter.getMvpScope() : null;
    }

    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    /**
     * Creates the home_tab page info on the first call. Every call then refreshes
     * icon_operation_id from the key sp_key_icon_id in the default_sp store, which defaults to 0.
     */
    @Override
    public PageInfo getPageInfo() {
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("home_tab"));
        }
        PageInfo curPageInfo = getCurPageInfo();
        if (curPageInfo != null) {
            long iconId = KevaRepoManager.openRepo(BaseApplication.Companion.getInstance().getBaseContext(), "default_sp").keva.getLong("sp_key_icon_id", 0L);
            curPageInfo.params.values.put("icon_operation_id", iconId);
        }
        return getCurPageInfo();
    }

    @Override
    public TrackHandler getTrackHandler() {
        return this;
    }

    /**
     * Links tracking to the parent fragment, or to the activity when there is no parent, but only
     * if that object is a TrackHandler; otherwise no next handler is set.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Object parentFragment = getParentFragment();
        if (parentFragment == null) {
            parentFragment = getActivity();
        }
        if (!(parentFragment instanceof TrackHandler)) {
            parentFragment = null;
        }
        TrackHandler trackHandler = (TrackHandler) parentFragment;
        if (trackHandler != null) {
            setNextHandler(trackHandler);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * EventBus registration comes first, so it also happens when an override view is returned, and
     * it is matched by the unregister in onDestroyView. The normal path starts the background
     * decode, then takes a pre-inflated view from the async pool or inflates the layout itself
     * without attaching it to the container.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        EventBus.getDefault().register(this);
        if (overrideContentView() != null) {
            return overrideContentView();
        }
        loadHeadBgBitmap();
        View inflate = AsyncInflaterCache.INSTANCE.getDefaultPool().acquireView(requireActivity(), fragmentLayoutId());
        return inflate == null ? LayoutInflater.from(getContext()).inflate(fragmentLayoutId(), viewGroup, false) : inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("HomeFragment", "home onDestroy");
    }

    /**
     * Nulls captureLayout under the lock so a decode that ends later stores its drawable instead
     * of posting to this layout. It then unregisters, clears the video views, tells the ad
     * service, releases any preload controller and finally empties the view cache, after the last
     * cached lookup.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        synchronized (this) {
            this.captureLayout = null;
        }
        EventBus.getDefault().unregister(this);
        ((FrameLayout) _$_findCachedViewById(app.homework.solve.R.id.ac0)).removeAllViews();
        ServiceRegistry.getService(IAdService.class).onDestroy();
        RecyclerViewPreloadController recyclerViewPreloadController = this.mVideoPreloadController;
        if (recyclerViewPreloadController != null) {
            recyclerViewPreloadController.release();
        }
        _$_clearFindViewByIdCache();
    }

    /**
     * Delivered on the main thread by the subscription mode; scrolls home back to the top when a
     * Spacer event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGoTopEvent(Spacer spacer) {
        Logger.d("HomeFragment", "onGoTopEvent");
        goTop();
    }

    /**
     * When shown, it reports main_page_tabs_open with the time since the home tab click, but only
     * if a click was recorded: a click at 10000 ms and now 10350 ms gives on_resume_time 350. It
     * then sends the resume result to popup tasks, refreshes the header and shows the
     * authorization dialog when the main service asks for it. When hidden, it clears the recorded
     * click time so the next show does not time from an old click, and dismisses the resume video
     * view.
     */
    @Override
    public void pageVisibleState(boolean z) {
        super.pageVisibleState(z);
        if (z) {
            long lastClickBottomTabTime = ServiceRegistry.getService(IMainService.class).getLastClickBottomTabTime(EventReporter.getString(app.homework.solve.R.string.oc));
            if (lastClickBottomTabTime != 0L) {
                TrackEvent create = TrackEvent.create("main_page_tabs_open");
                create.putString("tab_type", "home");
                create.putInt("is_first_enter", this.isFirstEnter ? 1 : 0);
                create.putLong("on_resume_time", SystemClock.elapsedRealtime() - lastClickBottomTabTime);
                EventReporter.report(create);
                // isFirstEnter turns false only after a report, so showing the page without a
                // recorded click keeps the next report marked as the first.
                this.isFirstEnter = false;
            }
            PopTaskManager.INSTANCE.dispatchTaskResult("resume", getLifecycle());
            refreshPersonSketchInfo();
            IMainService iMainService = ServiceRegistry.getService(IMainService.class);
            if (iMainService.isNeedShowAuthorizationDialog()) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        iMainService.showAuthorizationDialog(fragmentManager);
                    }
                }
            }
        } else {
            ServiceRegistry.getService(IMainService.class).cleanLastClickBottomTabTime(EventReporter.getString(app.homework.solve.R.string.oc));
            hideVideoResumeView();
        }
    }

    /**
     * Refreshes the header, sends the resume result to popup tasks only while this fragment is not
     * hidden, and reloads the banners, which reach the cards through the BannerObserver instances.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.d("HomeFragment", "onResume");
        refreshPersonSketchInfo();
        if (!isHidden()) {
            PopTaskManager.INSTANCE.dispatchTaskResult("resume", getLifecycle());
        }
        BannerViewModel homeViewModel = getHomeViewModel();
        if (homeViewModel != null) {
            homeViewModel.loadBanners();
        }
    }

    @Override
    public void onSubmitCapturing() {
        this.submitCapturing = true;
    }

    /**
     * On a user change the header is refreshed, a version check is sent and kept under the key
     * checkVersion with no-op handlers, and the banners are reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserDataChanged(UserDataChangedEvent placeholder) {
        Logger.d("HomeFragment", "onUserDataChanged home");
        refreshPersonSketchInfo();
        addDisposable("checkVersion",
                EventReporter.wrapRequest(Pb_In_Service.checkVersionRxJava(new PB_Ops$CheckVersionReq()))
                .subscribe(CheckVersionSuccessConsumer.INSTANCE, ErrorConsumer.INSTANCE));
        getHomeViewModel().loadBanners();
    }

    /**
     * Sets captureLayout under the lock before reading bgBitmapDrawable, so a decode that finishes
     * in between posts to the layout. The card container is built next and added to its host
     * layout, and the open event is reported last.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        synchronized (this) {
            this.captureLayout = (ConstraintLayout) view.findViewById(app.homework.solve.R.id.ds);
        }
        // Must be set before initTelvaViaContainer, which passes it to NewcomerCard.
        this.guideStripView = (TextView) view.findViewById(app.homework.solve.R.id.l1);
        BitmapDrawable bitmapDrawable;
        synchronized (this) {
            bitmapDrawable = this.bgBitmapDrawable;
        }
        if (bitmapDrawable != null) {
            ViewGroup constraintLayout = this.captureLayout;
            if (constraintLayout != null) {
                constraintLayout.setBackground(bitmapDrawable);
                this.bgBitmapDrawable = null;
            }
        }
        initTelvaViaContainer();
        CardContainer cardContainer = this.telvaViaContainer;
        if (cardContainer != null) {
            ((LinearLayout) _$_findCachedViewById(app.homework.solve.R.id.lq)).addView(cardContainer);
        }
        TrackEvent create = TrackEvent.create("main_page_tabs_open");
        create.putString("tab_type", "home");
        // Home opens at start without a tab click; the time is put only when a click was recorded (not 0).
        long lastClickBottomTabTime = ServiceRegistry.getService(IMainService.class).getLastClickBottomTabTime(EventReporter.getString(app.homework.solve.R.string.oc));
        if (lastClickBottomTabTime != 0) {
            create.putLong("on_view_created_time", SystemClock.elapsedRealtime() - lastClickBottomTabTime);
        }
        EventReporter.report(create);
    }
}
