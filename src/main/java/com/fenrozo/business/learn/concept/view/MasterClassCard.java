/*
 * Home-page card, registered under the master_class alias, that loads a grade's master-class video
 * cards and shows them as a horizontal row with a view-all footer. onViewCreated finds the views
 * and sets up impression tracking, the row and the overscroll drag, then calls initData, which
 * starts the first load and joins the default EventBus once. loadData, guarded by isLoading, asks
 * the service for the current grade's cards, and showContent turns the answer into list items or
 * hides the card. Tapping a video or opening view all sets hasViewContent so the next onResume
 * reloads; grade and user-data events also reload, and onDestroyed leaves the bus and drops
 * pending requests.
 */
package com.fenrozo.business.learn.concept.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetMasterClassesHomePageReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetMasterClassesHomePageResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$KnowledgeVideoCard;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.business.learn.concept.viewitem.ConceptHomeSubViewItem;
import com.fenrozo.common.uistandard.drag.ViewAllFooter;
import com.fenrozo.common.uistandard.textview.PressTextView;
import com.fenrozo.commonbusiness.context.impression.ImpressionConstraintLayout;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.fenrozo.commonbusiness.service.boe.IBoeConfigService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.account.event.GradeChangedEvent;
import app.events.account.UserDataChangedEvent;
import app.feed.presenter.MutableListAdapter;
import app.feed.presenter.UpdateType;
import app.obdalia.ObdaLiaEntity;
import app.base.BaseApplication;
import app.keyboard.TouchDelegateHelper;
import app.util.AppUtils;
import app.telvavia.container.Card;
import app.telvavia.container.CardAlias;
import app.telvavia.container.CardContext;
import app.ui.decoration.DividerDecoration;
import tracking.report.EventReporter;
import app.exposure.VisibilityCallback;
import app.exposure.tracker.ImpressionLifecycleTracker;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import app.view.effect.ViewUtils;
import com.outline.text.builder.LogBuilder;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

import me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.OverScrollBounceEffectDecoratorBase;
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

@CardAlias("master_class")
public final class MasterClassCard extends Card {
    public static final Companion Companion = new Companion(null);
    /**
     * Holds every request that is still in flight so onDestroyed can cancel them.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public ViewAllFooter footer;
    /**
     * Set when the user leaves for a video or the full list; onResume reloads once and clears it.
     */
    public boolean hasViewContent;
    /**
     * True from the start of a request until its success or error callback runs, and blocks
     * overlapping loads.
     */
    public boolean isLoading;
    /**
     * Keeps the EventBus registration to one per card and tells onDestroyed whether there is one
     * to undo.
     */
    public boolean isRegEvent;
    /**
     * Horizontal scroll offset of the row, saved each time scrolling settles.
     */
    public int itemsScrollX;
    /**
     * Last overscroll drag offset, written by the update listener and read by the state listener.
     */
    public float offset;
    public RecyclerView recyclerView;
    public final MutableListAdapter rvAdapter = new MutableListAdapter(null, 1);
    public ImpressionConstraintLayout rootView;
    /**
     * Grade used both for the request and for the view-all link; it stays 12 until the first
     * loadData replaces it with the user's grade.
     */
    public int showGrade = 12;
    /**
     * Subject of the first card in the last non-empty result.
     */
    public int showSubject;
    public TrackHandler trackHandler;
    public PressTextView viewAll;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Opens the full master-class page for showGrade, then reports the click and marks the card
     * for a reload on resume. With no card context or no Android context the page is not opened,
     * but the event is still reported and the flag still set.
     */
    public final void onViewAll() {
        CardContext context = getContext();
        if (context != null) {
            Context context2 = context.context;
            if (context2 != null) {
                boolean boeEnabled = ServiceRegistry.getService(IDebugService.class).isBoeEnabled();
                String url = "https://pages.studyapp.example/fe_page/master_classes";
                // In the BOE test environment the page URL may be mapped to another address
                if (boeEnabled) {
                    String boeUrl = (String) ServiceRegistry.getService(IBoeConfigService.class).getUrlMap()
                            .get("https://x.cyrerio.com/fe_page/cyrerio_master_classes");
                    if (boeUrl != null) {
                        url = boeUrl;
                    }
                }
                // Appends the grade as a query parameter, so showGrade 8 adds grade=8 to whichever
                // URL was chosen.
                RouteBuilder routeBuilder = RouteBuilder.createHolder(context2,
                        Uri.parse(url).buildUpon().appendQueryParameter("grade", String.valueOf(this.showGrade)).build()
                        .toString());
                // Extras passed to the opened page: a false toolbar flag and this card as the
                // click source.
                routeBuilder.intent.putExtra("intent_key_show_toolbar", false);
                routeBuilder.intent.putExtra("clk_source_page", "master_class_card");
                routeBuilder.open();
            }
        }
        TrackEvent event = TrackEvent.create("master_class_view_all_click");
        EventReporter.report(this.trackHandler, event);
        this.hasViewContent = true;
    }

    @Override
    public View onCreateView(CardContext cardContext) {
        return LayoutInflater.from(cardContext.context).inflate(R.layout.ea, (ViewGroup) null, false);
    }

    /**
     * Wraps each pair in a view item holding the entity for display, a click action that plays
     * that pair's proto card, and a first-show logger; the adapter then takes the whole list as a
     * partial update.
     */
    private final void setListData(List<Pair<ObdaLiaEntity, PB_Learning_In$KnowledgeVideoCard>> list) {
        ArrayList items = new ArrayList();
        for (Pair<ObdaLiaEntity, PB_Learning_In$KnowledgeVideoCard> pair : list) {
            items.add(new ConceptHomeSubViewItem(pair.getFirst(), new ItemClickAction(pair, items, this), new FirstShowLogger(pair)));
        }
        this.rvAdapter.updateList(items, UpdateType.PartUpdate);
    }

    /**
     * A null or empty list hides the card. Otherwise the card is shown, the list is filled, and
     * the footer appears only for five or more cards: four cards hide it and five show it.
     */
    public final void showContent(List<PB_Learning_In$KnowledgeVideoCard> list) {
        View view;
        // Empty case: falls through to set the root view GONE, and with no root view there is
        // nothing to hide.
        if (list == null || list.isEmpty()) {
            view = this.rootView;
            if (view == null) {
                return;
            }
        } else {
            View view3 = this.rootView;
            if (view3 != null) {
                ViewUtils.setVisibility(view3, View.VISIBLE);
            }
            List arrayList = new ArrayList();
            int i = 0;
            for (Object obj : list) {
                int i3 = i + 1;
                // The index only turns negative on int overflow, which throws; index 0 marks the
                // first card.
                if (i >= 0) {
                    PB_Learning_In$KnowledgeVideoCard pB_Learning_In$KnowledgeVideoCard = (PB_Learning_In$KnowledgeVideoCard) obj;
                    if (i == 0) {
                        this.showSubject = pB_Learning_In$KnowledgeVideoCard.subject;
                    }
                    // Each proto card is paired with its converted entity so the item can display
                    // one and play the other.
                    ObdaLiaEntity knowledgeVideoEntity = AppUtils.toKnowledgeVideoEntity(pB_Learning_In$KnowledgeVideoCard);
                    arrayList.add(new Pair(knowledgeVideoEntity, pB_Learning_In$KnowledgeVideoCard));
                    i = i3;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            setListData(arrayList);
            if (list.size() >= 5) {
                view = this.footer;
                if (view != null) {
                    ViewUtils.setVisibility(view, View.VISIBLE);
                    return;
                }
                return;
            }
            view = this.footer;
            if (view == null) {
                return;
            }
        }
        // Shared exit that hides whichever view the branch chose: the root for an empty list or
        // the footer for fewer than five cards.
        ViewUtils.setVisibility(view, View.GONE);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        this.rootView = (ImpressionConstraintLayout) view.findViewById(R.id.z3);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.zk);
        this.footer = (ViewAllFooter) view.findViewById(R.id.kb);
        this.viewAll = (PressTextView) view.findViewById(R.id.ab0);
        CardContext context = getContext();
        // The tracking handler comes from the card context's abilities; with no context it is
        // null, and the events below are reported with a null handler.
        this.trackHandler = context != null ? (TrackHandler) context.getAbility(Reflection.getOrCreateKotlinClass(TrackHandler.class)) : null;
        ImpressionConstraintLayout impressionConstraintLayout = this.rootView;
        if (impressionConstraintLayout != null) {
            // Walk up the ContextWrapper chain to find the hosting activity
            Context context1 = impressionConstraintLayout.getContext();
            ComponentActivity activity;
            // Walks the ContextWrapper chain until an AppCompatActivity is found. A context that
            // is neither is logged and gives null, and so does reaching a null base context.
            while (true) {
                if (context1 != null) {
                    if (context1 instanceof AppCompatActivity) {
                        activity = (AppCompatActivity) context1;
                        break;
                    }
                    if (context1 instanceof ContextWrapper) {
                        context1 = ((ContextWrapper) context1).getBaseContext();
                        continue;
                    }
                    LogBuilder.logWithValue("find non-ContextWrapper in view: ", context1, "ViewUtils");
                }
                activity = null;
                break;
            }
            // With an activity, the tracker follows that activity's lifecycle; without one, the
            // plain tracker is used.
            ImpressionLifecycleTracker impressionLifecycleTracker = activity != null
                    ? new ImpressionLifecycleTracker(activity.getLifecycle()) : new ImpressionLifecycleTracker();
            impressionLifecycleTracker.trackImpression(null, impressionConstraintLayout, new VisibilityCallback() {
                @Override
                public final void onVisibilityChanged(boolean z) {
                    // Each visibility callback posts a module-show event through the main handler;
                    // the boolean it receives is not read.
                    BaseApplication.Companion.getMainHandler().post(new Runnable() {
                        @Override
                        public final void run() {
                            TrackEvent event = TrackEvent.create("master_class_module_show");
                            EventReporter.report(MasterClassCard.this.trackHandler, event);
                        }
                    });
                }
            }, null);
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            // Nested scrolling is off so the row does not pass its scrolls on to a
            // nested-scrolling parent.
            recyclerView2.setNestedScrollingEnabled(false);
            recyclerView2.setLayoutManager(new PagingLinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
            // Adds the divider only when none is present, so a second onViewCreated on the same
            // list does not stack dividers.
            if (recyclerView2.getItemDecorationCount() == 0) {
                recyclerView2.addItemDecoration(new DividerDecoration(view.getContext(), 0, 10.0f, 0.0f, 0.0f, 10.0f, 0, null, null, 384));
            }
            // With no item animator, list updates apply without change animations.
            recyclerView2.setItemAnimator(null);
            recyclerView2.setAdapter(this.rvAdapter);
            recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // The offset is saved only once the row has
                    // settled.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        MasterClassCard.this.itemsScrollX = recyclerView.computeHorizontalScrollOffset();
                    }
                }
            });
        }
        ViewAllFooter viewAllFooter = this.footer;
        if (viewAllFooter != null) {
            // Enlarges the footer's touch target by 24 on each side when a helper is available.
            TouchDelegateHelper touchDelegateHelper = ViewUtils.getTouchHelper(viewAllFooter, Integer.valueOf(2));
            if (touchDelegateHelper != null) {
                touchDelegateHelper.expandTouchArea(24.0f, 24.0f, 24.0f, 24.0f);
            }
        }
        FrameLayout frameLayout = this.footer;
        if (frameLayout != null) {
            // The footer and the view-all label both open the full list, because
            // ViewAllClickHandler kinds 0 and 1 lead to the same onViewAll.
            frameLayout.setOnClickListener(EventReporter.toClickListener(new ViewAllClickHandler(0, this)));
        }
        PressTextView pressTextView = this.viewAll;
        if (pressTextView != null) {
            pressTextView.setOnClickListener(EventReporter.toClickListener(new ViewAllClickHandler(1, this)));
        }
        // Gives the row a horizontal bounce when it is dragged past either end; the two listeners
        // below turn a long end-side drag into view all.
        OverScrollBounceEffectDecoratorBase overScrollDecor = new HorizontalOverScrollBounceEffectDecorator(new RecyclerViewOverScrollDecorAdapter(this.recyclerView), 1.3f, 1.0f, -1.0f);
        overScrollDecor.setOverScrollUpdateListener(new IOverScrollUpdateListener() {
            @Override
            public final void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset) {
                // The drag offset is stored and passed to the footer only in the end-side drag and
                // the bounce-back. The state listener below reads the stored value.
                if (state == OverScrollBounceEffectDecoratorBase.STATE_DRAG_END_SIDE || state == OverScrollBounceEffectDecoratorBase.STATE_BOUNCE_BACK) {
                    MasterClassCard card = MasterClassCard.this;
                    card.offset = offset;
                    ViewAllFooter footer = card.footer;
                    if (footer != null) {
                        footer.onDrag(offset);
                    }
                }
            }
        });
        overScrollDecor.setOverScrollStateListener(new IOverScrollStateListener() {
            @Override
            public final void onOverScrollStateChange(IOverScrollDecor decor, int oldState, int newState) {
                // Dragging past the footer's width opens the full list
                if (oldState != newState && newState == OverScrollBounceEffectDecoratorBase.STATE_BOUNCE_BACK) {
                    MasterClassCard card = MasterClassCard.this;
                    float offset = card.offset;
                    FrameLayout footer = card.footer;
                    // The footer must exist by now; a null footer throws a NullPointerException.
                    if (footer == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // End-side offsets are negative, so the drag must reach at least the footer's
                    // width: with a 120-pixel footer, -130 opens the page and -100 does not.
                    if (offset <= -footer.getMeasuredWidth()) {
                        FrameLayout footer1 = MasterClassCard.this.footer;
                        // A hidden footer, as with fewer than five cards, never triggers view all.
                        if (footer1 != null && footer1.getVisibility() == View.VISIBLE) {
                            MasterClassCard.this.onViewAll();
                        }
                    }
                }
            }
        });
        // Loading starts only after the views and listeners are in place, so showContent has
        // something to fill.
        initData();
    }

    /**
     * Every call loads, but only the first one registers with the event bus.
     */
    private final void initData() {
        loadData();
        if (!this.isRegEvent) {
            this.isRegEvent = true;
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Only one request runs at a time; a call made while loading is logged and dropped, not
     * queued.
     */
    private final void loadData() {
        if (this.isLoading) {
            Logger.d("BC_MasterClassCard", "loadData isLoading");
            return;
        }
        this.isLoading = true;
        // The grade is read from the user service on every load, and onViewAll later uses the same
        // value.
        this.showGrade = ServiceRegistry.getService(IUserService.class).getUserClass();
        PB_Learning_In$GetMasterClassesHomePageReq pB_Learning_In$GetMasterClassesHomePageReq = new PB_Learning_In$GetMasterClassesHomePageReq();
        pB_Learning_In$GetMasterClassesHomePageReq.grade = this.showGrade;
        Disposable disposable = EventReporter.applySchedulers(
                Pb_In_Service.getMasterClassesHomePageRxJava(pB_Learning_In$GetMasterClassesHomePageReq)).subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                MasterClassCard masterClassCard = MasterClassCard.this;
                PB_Learning_In$GetMasterClassesHomePageResp pB_Learning_In$GetMasterClassesHomePageResp = (PB_Learning_In$GetMasterClassesHomePageResp) obj;
                // isLoading is cleared in both callbacks so that a later load can start.
                masterClassCard.isLoading = false;
                PB_Base$BaseResp pB_Base$BaseResp = pB_Learning_In$GetMasterClassesHomePageResp.baseResp;
                PB_Base$BaseError pB_Base$BaseError;
                Integer num = null;
                if (pB_Base$BaseResp != null && (pB_Base$BaseError = pB_Base$BaseResp.error) != null) {
                    num = pB_Base$BaseError.code;
                }
                // Success needs an error code of exactly 0. A missing baseResp or error leaves the
                // code null, which counts as failure and is logged as errorCode=null.
                if (num != null && num.intValue() == 0) {
                    Logger.i("BC_MasterClassCard", "getMasterClassHomePage success");
                    masterClassCard.showContent(pB_Learning_In$GetMasterClassesHomePageResp.cards);
                    return;
                }
                Logger.i("BC_MasterClassCard", "getMasterClassHomePage errorCode=" + num);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) {
                MasterClassCard masterClassCard = MasterClassCard.this;
                Throwable th = (Throwable) obj;
                masterClassCard.isLoading = false;
                Logger.i("BC_MasterClassCard", "getMasterClassHomePage error", th);
            }
        });
        // Tracked so that onDestroyed can dispose of it.
        this.compositeDisposable.add(disposable);
    }

    @Override
    public void fillLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super.fillLayoutParams(marginLayoutParams);
        // Converts 8 and 12 density-independent units to pixels, rounding by adding 0.5 before
        // truncating: at density 1.5, 12.5 gives 12 and 18.5 gives 18.
        marginLayoutParams.topMargin = (int) (LogBuilder.getDisplayMetrics(BaseApplication.instance).density * 8 + 0.5F);
        marginLayoutParams.bottomMargin = (int) (LogBuilder.getDisplayMetrics(BaseApplication.instance).density * 12 + 0.5F);
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        // Unregisters only if initData registered, and resets the flag so that a later initData
        // registers again.
        if (this.isRegEvent) {
            EventBus.getDefault().unregister(this);
            this.isRegEvent = false;
        }
        // clear disposes of pending requests while leaving the CompositeDisposable usable, unlike
        // dispose.
        this.compositeDisposable.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads once after the user returns from a video or from the full list.
        if (this.hasViewContent) {
            this.hasViewContent = false;
            loadData();
        }
    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread.
     */
    @Subscribe
    public final void onUpdateClassEvent(GradeChangedEvent event) {
        Logger.d("BC_MasterClassCard", "onUpdateClassEvent");
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserDataChanged(UserDataChangedEvent event) {
        Logger.d("BC_MasterClassCard", "onUserDataChanged");
        loadData();
    }

    /**
     * Plays the tapped card through the solution service and marks this card for a reload on
     * resume.
     */
    public final void onViewItem(PB_Learning_In$KnowledgeVideoCard pB_Learning_In$KnowledgeVideoCard) {
        ServiceRegistry.getService(ISolutionService.class).playMasterVideo(pB_Learning_In$KnowledgeVideoCard);
        this.hasViewContent = true;
    }
}
