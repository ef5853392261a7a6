/*
 * Home-feed card that shows homework cards in a horizontal bouncing list, with a footer and a
 * "view all" text that both open a student home web page. onCreateView registers the card on the
 * default EventBus, gets the layout from an async pool or inflates it, and wires impression
 * tracking, the list, click handlers and the overscroll drag; onViewCreated then runs the first
 * loadData. loadData requests the homework entry over RxJava and hands successful responses to
 * setData, which sets the visibility of the root, footer and text and submits new
 * HomeworkViewItems to the adapter. JS, marker, login and logout events all re-run loadData, and
 * the allowRequest flag keeps at most one request pending. onDestroyed unregisters the card from
 * the EventBus.
 */
package com.fenrozo.business.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseApplication;
import app.telvavia.container.Card;
import app.telvavia.container.CardAlias;
import app.telvavia.container.CardContext;
import f.a.b.j.model.Token;
import f.a.b.j.model.Tag;
import app.events.js.JsSendEvent;
import app.events.marker.MarkerEvent;
import app.exposure.VisibilityCallback;
import app.exposure.tracker.ImpressionLifecycleTracker;
import app.feed.presenter.MutableListAdapter;
import app.homework.solve.R;
import com.outline.text.builder.LogBuilder;
import tracking.report.EventReporter;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import app.keyboard.TouchDelegateHelper;
import f.a.c.b.touch.inflate.AsyncInflaterCache;
import app.ui.decoration.SpacingDecoration;

import com.bytedance.common.utility.Logger;
import com.welsato.h.activity_in.proto.PB_Activity_In$GetHomeworkQaEntryReq;
import com.welsato.h.activity_in.proto.PB_Activity_In$GetHomeworkQaEntryResp;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$HomeworkCard;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.common.uistandard.drag.ViewAllFooter;
import com.fenrozo.common.uistandard.textview.PressTextView;
import com.fenrozo.commonbusiness.context.impression.ImpressionConstraintLayout;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;
import com.fenrozo.commonbusiness.service.boe.IBoeConfigService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.OverScrollBounceEffectDecoratorBase;
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

@CardAlias("board_homework")
public final class HomeworkBoard extends Card {
    public static final Companion Companion = new Companion(null);
    /**
     * Horizontal scroll offset of the list in pixels, stored each time scrolling comes to rest.
     */
    public int homeworkItemsScrollX;
    /**
     * Taken from the card context in onCreateView, so it is null before then; setData copies
     * whatever it holds into every item.
     */
    public TrackHandler trackHandler;
    public RecyclerView homeworkRv;
    /**
     * One adapter for the card's lifetime: onCreateView attaches it to the list and setData hands
     * it each new item list.
     */
    public MutableListAdapter homeworkAdapter = new MutableListAdapter(null, 1);
    public ImpressionConstraintLayout homeworkRootView;
    public ViewAllFooter footer;
    public PressTextView viewAll;
    /**
     * Gate for loadData. It is cleared when a request starts and set again by both the success and
     * the error consumer, so reload events that arrive while a request is pending are dropped, not
     * queued.
     */
    public boolean allowRequest = true;
    /**
     * Last overscroll offset seen during an end-side drag or bounce-back; read when the
     * bounce-back starts to decide whether the drag went past the footer.
     */
    public float offset;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Reports the click, then opens the student home page through the router with the toolbar
     * hidden and the click source attached. When the debug service reports isBoeEnabled, the URL
     * is replaced by its entry in the BOE URL map; a missing entry leaves an empty URL, which is
     * still passed to the router.
     */
    public final void viewAll() {
        TrackEvent create = TrackEvent.create("homework_view_all_click");
        EventReporter.report(this.trackHandler, create);
        BaseApplication instance = BaseApplication.Companion.getInstance();
        String url = "https://x.homework.example/fe_page/student_home";
        if (ServiceRegistry.getService(IDebugService.class).isBoeEnabled()) {
            url = (String) ServiceRegistry.getService(IBoeConfigService.class).getUrlMap()
                    .get("https://x.homework.example/fe_page/student_home");
            if (url == null) {
                url = "";
            }
        }
        // The route is built on the application instance, not on an activity.
        RouteBuilder createHolder = RouteBuilder.createHolder(instance, url);
        createHolder.intent.putExtra("intent_key_show_toolbar", false);
        createHolder.intent.putExtra("clk_source_page", "homework_card_view_all");
        createHolder.open();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onJsSendEvent(JsSendEvent jsSendEvent) {
        LogBuilder.appendAndLog(LogBuilder.newBuilder("onJsSendEvent "), jsSendEvent.eventName, "BC_HomeworkBoardCard");
        String eventName = jsSendEvent.eventName;
        // The hash comparison only narrows the choice; the equals checks decide, so only
        // student_solution_subscribe and student_solution_enter reload, and any other name is just
        // logged.
        int hashCode = eventName.hashCode();
        if (hashCode != 933807894) {
            if (hashCode == 1797213832 && eventName.equals("student_solution_subscribe")) {
                loadData();
            }
        } else if (eventName.equals("student_solution_enter")) {
            loadData();
        }
    }

    /**
     * Sends at most one request at a time. A response whose baseResp or error is null, or whose
     * error code is nonzero, changes nothing on screen; only the gate is reopened.
     */
    private final void loadData() {
        Logger.d("BC_HomeworkBoardCard", String.valueOf(this.allowRequest));
        if (this.allowRequest) {
            this.allowRequest = false;
            // The first consumer takes the response and the second takes failures. Each reopens
            // the gate before anything else, so a failed or rejected response never blocks later
            // reloads.
            EventReporter.applySchedulers(Pb_In_Service.getHomeworkQaEntryRxJava(new PB_Activity_In$GetHomeworkQaEntryReq())).subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    PB_Activity_In$GetHomeworkQaEntryResp resp = (PB_Activity_In$GetHomeworkQaEntryResp) o;
                    HomeworkBoard board = HomeworkBoard.this;
                    board.allowRequest = true;
                    PB_Base$BaseResp baseResp = resp.baseResp;
                    if (baseResp != null) {
                        PB_Base$BaseError error = baseResp.error;
                        // An error code of 0 marks success; only then do the cards, hasMore and
                        // subscribed reach setData.
                        if (error != null && error.code == 0) {
                            board.setData(resp.cards, resp.hasMore, resp.subscribed);
                        }
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) {
                    Throwable throwable = (Throwable) o;
                    // The throwable is not inspected; a failure only reopens the gate.
                    HomeworkBoard.this.allowRequest = true;
                }
            });
        }
    }

    @Override
    public void fillLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super.fillLayoutParams(marginLayoutParams);
        DisplayMetrics displayMetrics = LogBuilder.getDisplayMetrics(BaseApplication.Companion);
        // Converts dp to pixels with rounding. For example, at density 2.75 the top margin is 8 *
        // 2.75 + 0.5 = 22.5, truncated to 22px, and the bottom margin is 12 * 2.75 + 0.5 = 33.5,
        // giving 33px.
        marginLayoutParams.topMargin = (int) ((((float) 8) * displayMetrics.density) + 0.5f);
        marginLayoutParams.bottomMargin = (int) ((((float) 12) * LogBuilder.getDisplayMetrics(BaseApplication.Companion).density) + 0.5f);
    }

    @Override
    public View onCreateView(CardContext cardContext) {
        MutableListAdapter mutableListAdapter;
        // Guarded because registering the same subscriber twice with EventBus throws, and
        // onCreateView can run again for this card.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Context context = cardContext.context;
        // Without an Activity context, no view is created and null is returned, though the card is
        // by then registered on the EventBus.
        if (!(context instanceof Activity)) {
            context = null;
        }
        Activity activity = (Activity) context;
        if (activity == null) {
            return null;
        }
        // A prebuilt view from the shared home inflation pool is tried first; a null result falls
        // back to a normal inflate with no parent.
        View inflate = AsyncInflaterCache.INSTANCE.getPool("home").acquireView(activity, R.layout.dk);
        Logger.d("BC_HomeworkBoardCard", "async inflate " + inflate);
        if (inflate == null) {
            inflate = LayoutInflater.from(activity).inflate(R.layout.dk, null, false);
            Logger.d("BC_HomeworkBoardCard", "sync inflate " + inflate);
        }
        // Later steps null-check these fields before use, except the bounce-back listener, which
        // requires the footer.
        this.homeworkRootView = (ImpressionConstraintLayout) inflate.findViewById(R.id.lu);
        this.homeworkRv = (RecyclerView) inflate.findViewById(R.id.zn);
        this.footer = (ViewAllFooter) inflate.findViewById(R.id.ls);
        this.viewAll = (PressTextView) inflate.findViewById(R.id.a89);
        this.trackHandler = (TrackHandler) cardContext.getAbility(Reflection.getOrCreateKotlinClass(TrackHandler.class));
        ImpressionConstraintLayout impressionConstraintLayout = this.homeworkRootView;
        if (impressionConstraintLayout != null) {
            // Walk up the context wrappers to the hosting activity so the tracker follows its lifecycle
            Context viewContext = impressionConstraintLayout.getContext();
            ComponentActivity hostActivity;
            while (true) {
                if (viewContext != null) {
                    if (viewContext instanceof AppCompatActivity) {
                        hostActivity = (AppCompatActivity) viewContext;
                        break;
                    }
                    if (viewContext instanceof ContextWrapper) {
                        viewContext = ((ContextWrapper) viewContext).getBaseContext();
                        continue;
                    }
                    // A context that is neither an AppCompatActivity nor a ContextWrapper is
                    // logged and ends the search with no activity, so the tracker below is built
                    // without a lifecycle.
                    LogBuilder.logValue("find non-ContextWrapper in view: ", viewContext, "ViewUtils");
                }
                hostActivity = null;
                break;
            }
            (hostActivity != null ? new ImpressionLifecycleTracker(hostActivity.getLifecycle()) : new ImpressionLifecycleTracker())
                    .trackImpression(null, impressionConstraintLayout, new VisibilityCallback() {
                @Override
                public final void onVisibilityChanged(boolean visible) {
                    TrackHandler trackHandler = HomeworkBoard.this.trackHandler;
                    if (trackHandler != null) {
                        BaseApplication.Companion.getMainHandler().post(new ModuleShowTask(trackHandler));
                    }
                }
            }, null);
        }
        RecyclerView recyclerView = this.homeworkRv;
        if (recyclerView != null) {
            // Nested scrolling is off, so the list does not dispatch nested scroll events to its
            // parents.
            recyclerView.setNestedScrollingEnabled(false);
            // The layout is not reversed.
            recyclerView.setLayoutManager(new PagingLinearLayoutManager(inflate.getContext(), RecyclerView.HORIZONTAL, false));
            // Checked so that a re-created view does not stack a second spacing decoration. At
            // density 3 the 12dp gap is 12 * 3 + 0.5 = 36.5, truncated to 36px.
            if (recyclerView.getItemDecorationCount() == 0) {
                DisplayMetrics displayMetrics = LogBuilder.getDisplayMetrics(BaseApplication.Companion);
                recyclerView.addItemDecoration(new SpacingDecoration((int) ((((float) 12) * displayMetrics.density) + 0.5f)));
            }
            // With no item animator, list updates from the adapter are applied without animation.
            recyclerView.setItemAnimator(null);
            mutableListAdapter = this.homeworkAdapter;
            recyclerView.setAdapter(mutableListAdapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView view, int newState) {
                    // Intermediate positions during a fling are not stored.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        HomeworkBoard.this.homeworkItemsScrollX = view.computeHorizontalScrollOffset();
                    }
                }
            });
        }
        ViewAllFooter viewAllFooter = this.footer;
        if (viewAllFooter != null) {
            // Looks for a TouchDelegateHelper among the footer's ancestors, passing 2 as given. If
            // one exists, the footer's touch area grows by 24 on every side.
            TouchDelegateHelper touchDelegateHelper = TouchDelegateHelper.findAncestor(viewAllFooter, Integer.valueOf(2));
            if (touchDelegateHelper != null) {
                touchDelegateHelper.expandTouchArea(24.0f, 24.0f, 24.0f, 24.0f);
            }
        }
        FrameLayout frameLayout = this.footer;
        if (frameLayout != null) {
            // wrapClick turns each ClickAction into a click listener, so a tap on either the
            // footer or the text ends in viewAll.
            frameLayout.setOnClickListener(EventReporter.wrapClick(new ClickAction(0, this)));
        }
        PressTextView pressTextView = this.viewAll;
        if (pressTextView != null) {
            pressTextView.setOnClickListener(EventReporter.wrapClick(new ClickAction(1, this)));
        }
        // Bounce effect on the list, with forward and backward drag ratios of 1.3 and 1.0 and a
        // decelerate factor of -1.0. At the end side the offset is negative, which is why the
        // release check compares it with minus the footer width.
        OverScrollBounceEffectDecoratorBase overScrollDecor = new HorizontalOverScrollBounceEffectDecorator(new RecyclerViewOverScrollDecorAdapter(this.homeworkRv), 1.3f, 1.0f, -1.0f);
        // Only the end-side drag and the bounce-back store the offset and move the footer. Other
        // states keep the last stored offset.
        overScrollDecor.setOverScrollUpdateListener(new IOverScrollUpdateListener() {
            @Override
            public final void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset) {
                if (state == OverScrollBounceEffectDecoratorBase.STATE_DRAG_END_SIDE || state == OverScrollBounceEffectDecoratorBase.STATE_BOUNCE_BACK) {
                    HomeworkBoard board = HomeworkBoard.this;
                    board.offset = offset;
                    ViewAllFooter footer = board.footer;
                    if (footer != null) {
                        // The footer gets each offset as it changes, including the values on the
                        // way back toward zero during the bounce-back.
                        footer.onDrag(offset);
                    }
                }
            }
        });
        overScrollDecor.setOverScrollStateListener(new IOverScrollStateListener() {
            @Override
            public final void onOverScrollStateChange(IOverScrollDecor decor, int oldState, int newState) {
                // Fires once, on the transition into the bounce-back. The footer must exist at this point.
                if (oldState != newState && newState == OverScrollBounceEffectDecoratorBase.STATE_BOUNCE_BACK) {
                    HomeworkBoard board = HomeworkBoard.this;
                    float offset = board.offset;
                    FrameLayout footer = board.footer;
                    if (footer == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Released after dragging past the footer's width: open the full list
                    if (offset <= -footer.getMeasuredWidth()) {
                        FrameLayout visibleFooter = HomeworkBoard.this.footer;
                        // When setData has hidden the footer, releasing a
                        // drag never navigates. For example, with a 120px footer, an offset of
                        // -130 opens the list and -100 does not.
                        if (visibleFooter != null && visibleFooter.getVisibility() == View.VISIBLE) {
                            HomeworkBoard.this.viewAll();
                        }
                    }
                }
            }
        });
        return inflate;
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        // Pairs with the registration in onCreateView; after this, JS, marker, login and logout
        // events no longer reach the card.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The marker, login and logout handlers all just reload. Because of the allowRequest gate, a
     * burst of them while a request is pending results in one request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onHomeWorkRefreshEvent(MarkerEvent markerEvent) {
        Logger.d("BC_HomeworkBoardCard", "onHomeWorkRefreshEvent");
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginEvent(Token loginEvent) {
        Logger.d("BC_HomeworkBoardCard", "onLoginEvent");
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLogoutEvent(Tag logoutEvent) {
        Logger.d("BC_HomeworkBoardCard", "onLogoutEvent");
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // The first load runs only after the view exists, so setData can reach the views found in
        // onCreateView.
        loadData();
    }

    /**
     * A null or empty list hides the whole card and leaves the adapter and footer as they were.
     * Otherwise the card is shown, the footer only when subscribed and hasMore are both true, and
     * the text whenever subscribed is true. For example, with subscribed true and hasMore false,
     * the text is visible and the footer is gone, so a drag past the edge does not navigate.
     */
    public final void setData(List<Model_Activity_In$HomeworkCard> list, boolean hasMore, boolean subscribed) {
        Logger.d("BC_HomeworkBoardCard", "setData");
        if (list == null || list.isEmpty()) {
            ViewGroup viewGroup = this.homeworkRootView;
            if (viewGroup != null) {
                viewGroup.setVisibility(View.GONE);
                return;
            }
            return;
        }
        ViewGroup viewGroup2 = this.homeworkRootView;
        if (viewGroup2 != null) {
            viewGroup2.setVisibility(View.VISIBLE);
        }
        FrameLayout frameLayout = this.footer;
        if (frameLayout != null) {
            frameLayout.setVisibility(subscribed && hasMore ? View.VISIBLE : View.GONE);
        }
        int i = 0;
        TextView textView = this.viewAll;
        if (textView != null) {
            textView.setVisibility(subscribed ? View.VISIBLE : View.GONE);
        }
        List arrayList = new ArrayList();
        for (Object next : list) {
            int i2 = i + 1;
            // Positions count from 0; the negative check only trips if the counter wraps past
            // Integer.MAX_VALUE.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Model_Activity_In$HomeworkCard card = (Model_Activity_In$HomeworkCard) next;
            // Empty lists returned earlier, so single is true exactly for a one-card list. Each
            // item captures the trackHandler held at this moment.
            HomeworkViewItem homeworkViewItem = new HomeworkViewItem(card, list.size() <= 1, i, this.trackHandler);
            arrayList.add(homeworkViewItem);
            i = i2;
        }
        this.homeworkAdapter.submitList(arrayList);
    }
}
