/*
 * Binds one homework card in a list. It registers the card for impression tracking against the
 * hosting activity's lifecycle, sizes it to full width or five-ninths of the screen, fills
 * teacher, title, subject and deadline from the item's card, and tints three backgrounds by the
 * item's position. Views are looked up through findItemView, which caches them by id. A card click
 * runs HomeworkCardClick, which calls openSolutionPage to open a browser route with the homework
 * id; the impression callback calls logImpression.
 */
package app.home.recent2;

import com.bytedance.common.utility.Logger;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.homework.solve.R;

import app.base.BaseApplication;
import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.util.DisplayHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$HomeworkCard;
import com.fenrozo.business.home.view.HomeworkViewItem;
import com.fenrozo.commonbusiness.context.impression.ImpressionConstraintLayout;
import com.fenrozo.commonbusiness.service.boe.IBoeConfigService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.fenrozo.commonbusiness.service.library.ILibraryService;
import com.fenrozo.commonbusiness.service.main.IMainService;
import com.cyrerio.uikit.roundview.RoundConstraintLayout;
import com.cyrerio.uikit.roundview.RoundTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import androidx.appcompat.app.AppCompatActivity;
import ui.background.BackgroundHelper;
import tracking.report.EventReporter;
import tracking.page.TrackEvent;

public final class HomeworkViewHolder extends BaseViewHolder2 {
    /**
     * View cache keyed by resource id; created on the first lookup.
     */
    public HashMap _$_findViewCache;

    @Override
    public void onBindItem(AdapterItem adapterItem) {
        HomeworkViewItem homeworkViewItem = (HomeworkViewItem) adapterItem;
        if (homeworkViewItem != null) {
            // Starting context for the search below for an AppCompatActivity.
            Context context = ((ImpressionConstraintLayout) findItemView(R.id.m0)).getContext();
            ComponentActivity componentActivity;
            // walks the context wrappers up to the hosting activity
            while (true) {
                if (context != null) {
                    if (context instanceof AppCompatActivity) {
                        componentActivity = (AppCompatActivity) context;
                        break;
                    }
                    if (context instanceof ContextWrapper) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                    // A context that is neither an activity nor a wrapper is logged and ends the
                    // search.
                    Logger.d("ViewUtils", "find non-ContextWrapper in view: " + context);
                }
                // Reached for a null context or after the log; with no activity, the impression
                // helper below is built without a lifecycle.
                componentActivity = null;
                break;
            }
            (componentActivity != null ? new f.b.e.a.a.n.b(componentActivity.getLifecycle()) : new f.b.e.a.a.n.b())
                    .a(null, (ImpressionConstraintLayout) findItemView(R.id.m0), new HomeworkItemCallback(homeworkViewItem, this), null);
            ViewGroup.LayoutParams layoutParams = ((ImpressionConstraintLayout) findItemView(R.id.m0)).getLayoutParams();
            int width;
            // Single cards take full width and a one-line minimum for the title; otherwise the
            // width is 5/9 of the screen with a two-line minimum. Example: a 1080 px screen gives
            // 1080 * 5 / 9 = 600.
            if (homeworkViewItem.getSingle()) {
                ((TextView) findItemView(R.id.aaj)).setMinLines(1);
                width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                ((TextView) findItemView(R.id.aaj)).setMinLines(2);
                width = DisplayHelper.getScreenWidth(this.context) * 5 / 9;
            }
            layoutParams.width = width;
            ((RoundConstraintLayout) findItemView(R.id.lt)).setOnClickListener(EventReporter.toClickListener(new HomeworkCardClick(homeworkViewItem, this)));
            Model_Activity_In$HomeworkCard card = homeworkViewItem.getCard();
            // Without a card, the text views keep whatever they showed before.
            if (card != null) {
                String teacherAvatar = card.teacherAvatar;
                // A null avatar becomes an empty string before setImageURI.
                if (teacherAvatar == null) {
                    teacherAvatar = "";
                }
                ((SimpleDraweeView) findItemView(R.id.gz)).setImageURI(teacherAvatar);
                ((TextView) findItemView(R.id.aa4)).setText(card.teacherNickname);
                ((TextView) findItemView(R.id.aaj)).setText(card.title);
                ((RoundTextView) findItemView(R.id.za)).setText(f.b.p.a.b.c(ILibraryService.class).getSubjectNameById(card.subject));
                // A deadline of 0 shows the string with "-" in place of a date.
                if (card.deadLine == 0) {
                    ((RoundTextView) findItemView(R.id.a7c)).setText(BaseApplication.Companion.getInstance().getString(R.string.jz, "-"));
                } else {
                    // The year is compared against the server's time, not the device's.
                    long currentServerTime = f.b.p.a.b.c(IMainService.class).getCurrentServerTime();
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(currentServerTime);
                    Calendar instance2 = Calendar.getInstance();
                    // deadLine is in seconds; multiplying by 1000L gives milliseconds in long
                    // arithmetic.
                    instance2.setTimeInMillis(card.deadLine * 1000L);
                    Date date = new Date(card.deadLine * 1000L);
                    // the year is shown only for deadlines outside the current year
                    if (instance.get(1) == instance2.get(1)) {
                        // Same year: day-month, then hour and minute; the other branch adds a
                        // four-digit year.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM HH:mm", Locale.getDefault());
                        RoundTextView roundTextView = (RoundTextView) findItemView(R.id.a7c);
                        String string = BaseApplication.Companion.getInstance().getString(R.string.jz, simpleDateFormat.format(date));
                        roundTextView.setText(string);
                    } else {
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
                        RoundTextView roundTextView2 = (RoundTextView) findItemView(R.id.a7c);
                        String string2 = BaseApplication.Companion.getInstance().getString(R.string.jz, simpleDateFormat2.format(date));
                        roundTextView2.setText(string2);
                    }
                }
            }
            // Defaults to the BLUE colour, which any position outside 0 to 4 keeps. Example:
            // position 3 matches YELLOW.ordinal() and picks eo.
            int color = EventReporter.getColor(R.color.b1);
            int position = homeworkViewItem.getPosition();
            if (position == CardColor.BLUE.ordinal()) {
                color = EventReporter.getColor(R.color.b1);
            } else if (position == CardColor.PURPLE.ordinal()) {
                color = EventReporter.getColor(R.color.ej);
            } else if (position == CardColor.PINK.ordinal()) {
                color = EventReporter.getColor(R.color.el);
            } else if (position == CardColor.YELLOW.ordinal()) {
                color = EventReporter.getColor(R.color.eo);
            } else if (position == CardColor.GREEN.ordinal()) {
                color = EventReporter.getColor(R.color.cu);
            }
            // The same colour goes to the card, the subject tag and the deadline tag;
            // applyBackground is called after each colorNormal change so the new colour is used.
            BackgroundHelper delegate = ((RoundConstraintLayout) findItemView(R.id.lt)).getDelegate();
            delegate.backgroundStyle.colorNormal = color;
            delegate.applyBackground();
            BackgroundHelper delegate2 = ((RoundTextView) findItemView(R.id.za)).getDelegate();
            delegate2.backgroundStyle.colorNormal = color;
            delegate2.applyBackground();
            BackgroundHelper delegate3 = ((RoundTextView) findItemView(R.id.a7c)).getDelegate();
            delegate3.backgroundStyle.colorNormal = color;
            delegate3.applyBackground();
        }
    }

    /**
     * Returns the cached view for id i, else looks it up in itemView and caches it. A null result
     * is stored, but because null counts as a miss, it is looked up again next time. Returns null
     * when itemView is null.
     */
    public View findItemView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = this.itemView;
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public HomeworkViewHolder(View view) {
        super(view);
    }

    /**
     * is_finished is added only for versioned cards (homeworkVersion > 0) with a positive
     * completionStatus: status 2 gives "0", any other positive status "1". Without a card the
     * event is still reported, with no fields.
     */
    public final void logImpression(HomeworkViewItem homeworkViewItem) {
        TrackEvent event = TrackEvent.create("homework_impression");
        Model_Activity_In$HomeworkCard card = homeworkViewItem.getCard();
        if (card != null) {
            event.put("homework_id", card.homeworkId);
            event.put("teacher_uid", card.teacherUid);
            if (card.homeworkVersion > 0) {
                int i = card.completionStatus;
                if (i > 0) {
                    event.put("is_finished", i == 2 ? "0" : "1");
                }
            }
            event.put("required_time", card.deadLine);
            event.put("subject", card.subject);
        }
        EventReporter.report(homeworkViewItem.getTrackHandler(), event);
    }

    /**
     * Builds the solution page URL, appends the homework id and hands it to the browser route with
     * the toolbar hidden.
     */
    public final void openSolutionPage(HomeworkViewItem homeworkViewItem) {
        boolean boeEnabled = f.b.p.a.b.c(IDebugService.class).isBoeEnabled();
        String url = "https://app.example/fe_page/student/solution";
        if (boeEnabled) {
            // test environments map the page to their own address
            url = f.b.p.a.b.c(IBoeConfigService.class).getUrlMap()
                    .get("https://x.cyrerio.com/fe_page/cyrerio_student/solution");
            // A missing mapping gives an empty base URL, to which only the query is appended.
            if (url == null) {
                url = "";
            }
        }
        f.b.d0.j route = f.b.o.r.e.a(this.context, "//common/browser_activity");
        Uri.Builder builderBuildUpon = Uri.parse(url).buildUpon();
        // Without a card, the homeworkId parameter becomes the text "null".
        Model_Activity_In$HomeworkCard card = homeworkViewItem.getCard();
        String pageUrl = builderBuildUpon.appendQueryParameter("homeworkId",
                String.valueOf(card != null ? Long.valueOf(card.homeworkId) : null)).build().toString();
        // Both extras are set on the route before c() is called.
        route.c.putExtra("url", pageUrl);
        route.c.putExtra("intent_key_show_toolbar", false);
        route.c();
    }
}
