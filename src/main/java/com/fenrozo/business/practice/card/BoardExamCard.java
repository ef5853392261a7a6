/*
 * Shows a board exam entry card filled from a config reader, opens its link on click and reports
 * when it is shown. onCreateView must run first: it inflates the layout, keeps the views in fields
 * and wires the click and impression handlers. setData then fills or hides the container, and the
 * click handler reads the stored link later. Exposure reports go through
 * BoardExamCardExposureTask, posted to the main handler.
 */
package com.fenrozo.business.practice.card;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.fenrozo.commonbusiness.context.impression.ImpressionLinearLayout;
import com.fenrozo.commonbusiness.service.account.IUserService;

import app.base.BaseApplication;
import app.telvavia.container.Card;
import app.telvavia.container.CardAlias;
import app.telvavia.container.CardContext;
import app.config.store.ConfigReader;
import tracking.report.EventReporter;
import app.exposure.VisibilityCallback;
import app.exposure.tracker.ImpressionLifecycleTracker;
import com.outline.text.builder.LogBuilder;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import app.view.effect.ViewUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import tracking.page.TrackHandler;

import java.util.List;
import androidx.appcompat.app.AppCompatActivity;

@CardAlias("board_exam")
public final class BoardExamCard extends Card {
    public static final Companion Companion = new Companion(null);
    /**
     * The views below stay null until onCreateView runs, so a setData call before that only stores
     * the link.
     */
    public View clContainer;
    public TextView firstTitle;
    /**
     * Set by setData before the texts are checked, so it may hold a value even when the card ends
     * up hidden.
     */
    public String link;
    public ImpressionLinearLayout llContainer;
    public TextView secondTitle;
    public TextView title;
    /**
     * Taken from the card context in onCreateView; when it is null, no exposure report is posted.
     */
    public TrackHandler trackHandler;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultCtorMarker) {
        }
    }

    @Override
    public <T> void setData(List<? extends T> list) {
        int userClass = ServiceRegistry.getService(IUserService.class).getUserClass();
        // Only the first list element is used: a null list, an empty list or a first element that
        // is not a ConfigReader all count as no data.
        Object first = list != null ? CollectionsKt.getOrNull(list, 0) : null;
        ConfigReader reader = first instanceof ConfigReader ? (ConfigReader) first : null;
        // The card is shown only for user class 12 when all texts and the link are set
        if (userClass != 12 || reader == null) {
            // A hidden card takes no space in the layout.
            ImpressionLinearLayout impressionLinearLayout = this.llContainer;
            // Before onCreateView there is no view to hide, so the method just returns.
            if (impressionLinearLayout != null) {
                ViewUtils.setViewVisibility(impressionLinearLayout, View.GONE);
                return;
            }
            return;
        }
        String boardExamName = reader.getString("board_exam_name");
        String mainHead = reader.getString("main_head");
        String subhead = reader.getString("subhead");
        this.link = reader.getString("link");
        // Any of the four values being null or empty hides the card, for example a reader with all
        // three texts but an empty link.
        if (boardExamName == null || boardExamName.length() == 0) {
            ImpressionLinearLayout impressionLinearLayout2 = this.llContainer;
            if (impressionLinearLayout2 != null) {
                ViewUtils.setViewVisibility(impressionLinearLayout2, View.GONE);
                return;
            }
            return;
        }
        if (mainHead == null || mainHead.length() == 0) {
            ImpressionLinearLayout impressionLinearLayout3 = this.llContainer;
            if (impressionLinearLayout3 != null) {
                ViewUtils.setViewVisibility(impressionLinearLayout3, View.GONE);
                return;
            }
            return;
        }
        String str = this.link;
        if (subhead == null || subhead.length() == 0 || str == null || str.length() == 0) {
            ImpressionLinearLayout impressionLinearLayout4 = this.llContainer;
            if (impressionLinearLayout4 != null) {
                ViewUtils.setViewVisibility(impressionLinearLayout4, View.GONE);
                return;
            }
            return;
        }
        // The views are filled only once every check has passed, so a hidden card keeps whatever
        // texts it showed before.
        TextView textView = this.title;
        if (textView != null) {
            textView.setText(boardExamName);
        }
        TextView textView2 = this.firstTitle;
        if (textView2 != null) {
            textView2.setText(mainHead);
        }
        TextView textView3 = this.secondTitle;
        if (textView3 != null) {
            textView3.setText(subhead);
        }
        ImpressionLinearLayout impressionLinearLayout5 = this.llContainer;
        if (impressionLinearLayout5 != null) {
            // This undoes an earlier hide when the card receives valid data
            // again.
            ViewUtils.setViewVisibility(impressionLinearLayout5, View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(CardContext cardContext) {
        // Inflated without a parent, so no layout params from the layout's root view are applied.
        View inflate = LayoutInflater.from(cardContext.context).inflate(app.homework.solve.R.layout.h0, null, false);
        this.title = (TextView) inflate.findViewById(app.homework.solve.R.id.a7w);
        this.firstTitle = (TextView) inflate.findViewById(app.homework.solve.R.id.a7u);
        this.secondTitle = (TextView) inflate.findViewById(app.homework.solve.R.id.a7v);
        this.clContainer = inflate.findViewById(app.homework.solve.R.id.ef);
        this.llContainer = (ImpressionLinearLayout) inflate.findViewById(app.homework.solve.R.id.rc);
        this.trackHandler = (TrackHandler) cardContext.getAbility(Reflection.getOrCreateKotlinClass(TrackHandler.class));
        View view = this.clContainer;
        if (view != null) {
            // Opens the configured link when the card is clicked
            final class LinkClickAction extends Lambda implements Function1 {
                @Override
                public Object invoke(Object clicked) {
                    // The link is read at click time, so a click follows the latest setData; with
                    // no link the click does nothing.
                    String str = BoardExamCard.this.link;
                    if (str != null) {
                        RouteBuilder createHolder = RouteBuilder.createHolder(cardContext.context, str);
                        // Marks the opened page with this card as the source of the click.
                        createHolder.intent.putExtra("clk_source_page", "board_exam_card");
                        createHolder.open();
                    }
                    return Unit.INSTANCE;
                }

                public LinkClickAction() {
                    super(1);
                }
            }
            view.setOnClickListener(EventReporter.toClickListener(new LinkClickAction()));
        }
        final ImpressionLinearLayout impressionLinearLayout = this.llContainer;
        if (impressionLinearLayout != null) {
            // Walk the context chain to find the hosting activity
            Context context = impressionLinearLayout.getContext();
            ComponentActivity activity;
            // An activity that is not an AppCompatActivity is itself a ContextWrapper and gets
            // unwrapped past; a null context or a context that is not a wrapper ends the walk with
            // no activity.
            while (true) {
                if (context != null) {
                    // The first AppCompatActivity found supplies the lifecycle that the impression
                    // tracker is bound to.
                    if (context instanceof AppCompatActivity) {
                        activity = (AppCompatActivity) context;
                        break;
                    }
                    if (context instanceof ContextWrapper) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                    LogBuilder.log("find non-ContextWrapper in view: ", context, "ViewUtils");
                }
                activity = null;
                break;
            }
            (activity != null ? new ImpressionLifecycleTracker(activity.getLifecycle()) : new ImpressionLifecycleTracker()).trackImpression(null, impressionLinearLayout, new VisibilityCallback() {

                @Override // app.exposure.VisibilityCallback
                public final void onVisibilityChanged(boolean visible) {
                    // The visible flag is not read, so each visibility change posts one exposure
                    // report to the main handler.
                    TrackHandler trackHandler = BoardExamCard.this.trackHandler;
                    if (trackHandler != null) {
                        BaseApplication.Companion.getMainHandler().post(new BoardExamCardExposureTask(trackHandler));
                    }
                }
            }, null);
        }
        return inflate;
    }

    @Override // app.telvavia.container.Card
    public void onDestroyed() {
        super.onDestroyed();
    }

    @Override
    public void fillLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        // The parent fills the params first; the two margins set below then override whatever it
        // set.
        super.fillLayoutParams(marginLayoutParams);
        // Converts 8 and 24 density-independent units to pixels, adding 0.5 before the int cast to
        // round to nearest; at density 1.5 the top margin is 12.5, giving 12, and the bottom is
        // 36.5, giving 36.
        marginLayoutParams.topMargin = (int) (LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 8 + 0.5F);
        marginLayoutParams.bottomMargin = (int) (LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 24 + 0.5F);
    }
}
