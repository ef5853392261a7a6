/*
 * Binds one hot question card with its parts: the question text rendered as LaTeX, an optional
 * subject label and source row, a rank badge, a click that runs the item's action, and impression
 * tracking tied to the host activity's lifecycle when one is found. Each bind also starts an
 * asynchronous text height measurement whose result goes to ContentHeightObserver on the main
 * thread. onDeferredBind disposes that subscription and drops the observer. setBackground2 draws
 * the card's drawable as a foreground or a background depending on the API level.
 */
package app.search.hot;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.base.BaseApplication;
import com.outline.text.builder.LogBuilder;
import tracking.report.EventReporter;
import app.common.result.ExecutorHub;
import app.exposure.tracker.ImpressionLifecycleTracker;
import app.feed.card.BaseCardViewHolder;
import app.feed.presenter.AdapterItem;
import app.homework.solve.R;
import app.html.sizing.DpiMode;

import com.edu.ev.latex.android.LaTeXtView;
import com.fenrozo.business.search.hot.TopQuestionViewItem;
import com.fenrozo.commonbusiness.context.impression.ImpressionConstraintLayout;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class TopQuestionViewHolder extends BaseCardViewHolder {
    public HashMap _$_findViewCache;
    public Disposable disposable;
    public Consumer<Integer> observer;
    public final ImpressionLifecycleTracker impressionHelper;
    /**
     * True on API level M and later. The value is fixed for the holder's lifetime and picks the
     * branch in setBackground2.
     */
    public boolean isMarshmallowOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    /**
     * Field initializers run after super(view) returns and before the constructor body. This
     * lookup goes through findItemView, which creates the view cache on first use.
     */
    public FrameLayout container = (FrameLayout) findItemView(R.id.ip);

    /**
     * Caches child lookups by id; a null result is looked up again on the next call.
     */
    public View findItemView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.itemView;
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public TopQuestionViewHolder(View view) {
        super(view);
        Context context = view.getContext();
        ComponentActivity activity;
        // Walk up the context wrappers to find the hosting activity
        while (true) {
            activity = null;
            if (context == null) {
                break;
            }
            // The walk stops at the first AppCompatActivity context. A null context ends it with no
            // activity.
            if (context instanceof AppCompatActivity) {
                activity = (AppCompatActivity) context;
                break;
            }
            if (!(context instanceof ContextWrapper)) {
                LogBuilder.log("find non-ContextWrapper in view: ", context, "ViewUtils");
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Without an activity the no-argument tracker is used.
        this.impressionHelper = activity != null ? new ImpressionLifecycleTracker(activity.getLifecycle()) : new ImpressionLifecycleTracker();
    }

    @Override
    public void bind(AdapterItem adapterItem, List list) {
        TopQuestionViewItem topQuestionViewItem = (TopQuestionViewItem) adapterItem;
        super.bind(topQuestionViewItem, list);
        if (topQuestionViewItem != null) {
            // Impressions are reported through TopQuestionExposureCallback, which is registered
            // only for a non-null argument.
            this.impressionHelper.trackImpression(null, (ImpressionConstraintLayout) findItemView(R.id.jj), new TopQuestionExposureCallback(topQuestionViewItem), null);
        }
        // The rest of bind reads the holder's item field rather than the argument.
        TopQuestionViewItem topQuestionViewItem2 = (TopQuestionViewItem) this.item;
        if (topQuestionViewItem2 != null) {
            String subtitle = topQuestionViewItem2.getSubtitle();
            ((LaTeXtView) findItemView(R.id.aaj)).setSnapshotImageSizeStrategy(DpiMode.DPI_HIGHER);
            ((LaTeXtView) findItemView(R.id.aaj)).setRetryIconDrawable(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.t7));
            ((LaTeXtView) findItemView(R.id.aaj)).setLaTeXText(subtitle);
            String subject = topQuestionViewItem2.getSubject();
            // A null subject hides the label; any non-null subject, even an empty one, is shown.
            if (subject != null) {
                ((TextView) findItemView(R.id.a_o)).setText(subject);
                ((TextView) findItemView(R.id.a_o)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) findItemView(R.id.a_o)).setVisibility(View.GONE);
            }
            Function0<Unit> onAction = topQuestionViewItem2.getOnAction();
            FrameLayout frameLayout = this.container;
            // Clicks run the item's onAction, which HotItemsConsumer sets to an ItemClickAction.
            frameLayout.setOnClickListener(EventReporter.wrapClick(new InvokeFunctionAction(onAction)));
            String source = topQuestionViewItem2.getSource();
            // The source row follows the same rule: non-null shows it with the text, and null
            // hides it.
            if (source != null) {
                ((LinearLayout) findItemView(R.id.j2)).setVisibility(View.VISIBLE);
                ((TextView) findItemView(R.id.a7r)).setText(source);
            } else {
                ((LinearLayout) findItemView(R.id.j2)).setVisibility(View.GONE);
            }
            String subtitle2 = topQuestionViewItem2.getSubtitle();
            // TextHeightSource measures the subtitle again on each bind, and ContentHeightObserver
            // receives the result on the main thread.
            this.observer = new ContentHeightObserver<>(this);
            // The height source runs on the app's async scheduler.
            this.disposable = Observable.create(new TextHeightSource(subtitle2)).subscribeOn(ExecutorHub.INSTANCE.getAsyncScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(this.observer);
            int index = topQuestionViewItem2.getIndex();
            // Indexes 1 and 2 each get their own badge background, text and icon. Every other
            // index, such as 3, 10 or 0, shares the third style.
            if (index == 1) {
                ((TextView) findItemView(R.id.a9u)).setBackground(EventReporter.getDrawable(R.drawable.fo, ((TextView) findItemView(R.id.a9u)).getContext()));
                ((TextView) findItemView(R.id.a9u)).setText(EventReporter.getString(R.string.l8));
                ((ImageView) findItemView(R.id.n9)).setImageResource(R.drawable.fr);
            } else if (index == 2) {
                ((TextView) findItemView(R.id.a9u)).setBackground(EventReporter.getDrawable(R.drawable.fp, ((TextView) findItemView(R.id.a9u)).getContext()));
                ((TextView) findItemView(R.id.a9u)).setText(EventReporter.getString(R.string.l9));
                ((ImageView) findItemView(R.id.n9)).setImageResource(R.drawable.fs);
            } else {
                ((TextView) findItemView(R.id.a9u)).setBackground(EventReporter.getDrawable(R.drawable.fq, ((TextView) findItemView(R.id.a9u)).getContext()));
                ((TextView) findItemView(R.id.a9u)).setText(EventReporter.getString(R.string.l_));
                ((ImageView) findItemView(R.id.n9)).setImageResource(R.drawable.ft);
            }
        }
    }

    @Override
    public View getView() {
        return this.itemView;
    }

    @Override
    public void setBackground2(Drawable drawable) {
        // On API M and later the drawable becomes the container's foreground and the R.id.j5 frame
        // is hidden. Earlier levels show that frame and use the drawable as the container's
        // background instead.
        if (this.isMarshmallowOrLater) {
            ((FrameLayout) findItemView(R.id.j5)).setVisibility(View.GONE);
            this.container.setForeground(drawable);
            return;
        }
        ((FrameLayout) findItemView(R.id.j5)).setVisibility(View.VISIBLE);
        this.container.setBackground(drawable);
    }

    @Override
    public void onDeferredBind() {
        // Ends any running height measurement so its result is not delivered to this holder later.
        // Both references are then cleared so the next bind starts fresh.
        Disposable bVar = this.disposable;
        if (bVar != null) {
            bVar.dispose();
        }
        this.disposable = null;
        this.observer = null;
    }

    @Override
    public View getClickableView() {
        return this.container;
    }
}
