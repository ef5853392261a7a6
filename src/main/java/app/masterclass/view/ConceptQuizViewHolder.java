/*
 * Binds the concept quiz card. The constructor looks for the hosting activity so impression
 * tracking can follow its lifecycle. Each bind registers the card for impression tracking, picks
 * the two texts from how often the quiz was practiced and its correct ratio, and attaches a
 * bouncing press handler that opens practice through QuizClickListener. View lookups go through a
 * per-holder id cache filled on first use.
 */
package app.masterclass.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.homework.solve.R;
import app.feed.presenter.AdapterItem;
import app.base.BaseApplication;
import app.view.effect.ViewUtils;
import app.exposure.tracker.ImpressionLifecycleTracker;
import com.outline.text.builder.LogBuilder;
import com.welsato.h.learning_in.proto.PB_Learning_In$KnowledgeQuizModule;
import com.fenrozo.business.solution.masterclass.ConceptQuizModuleViewItem;
import com.fenrozo.commonbusiness.context.impression.ImpressionConstraintLayout;

import java.util.HashMap;
import androidx.appcompat.app.AppCompatActivity;

public final class ConceptQuizViewHolder extends BaseMasterViewHolder {
    /**
     * Lazily created map from view id to found view; it stays null until the first lookup.
     */
    public HashMap _$_findViewCache;
    /**
     * Impression tracker built once per holder, bound to the activity lifecycle when one was
     * found.
     */
    public final ImpressionLifecycleTracker lifecycleHelper;

    public ConceptQuizViewHolder(View view) {
        super(view);
        ComponentActivity activity;
        Context context = view.getContext();
        // Walk up the context chain to find the hosting activity
        while (true) {
            activity = null;
            if (context == null) {
                break;
            } else if (context instanceof AppCompatActivity) {
                activity = (AppCompatActivity) context;
                break;
            } else if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                // A context that is neither an activity nor a wrapper ends the search with no
                // activity, after logging it.
                LogBuilder.logValue("find non-ContextWrapper in view: ", context, "ViewUtils");
                break;
            }
        }
        // Without an activity the tracker is built with no lifecycle to follow.
        this.lifecycleHelper = activity != null ? new ImpressionLifecycleTracker(activity.getLifecycle()) : new ImpressionLifecycleTracker();
    }

    /**
     * Returns the view for the id and searches itemView only on a cache miss. A failed search
     * stores null, so the next call searches again, and a null itemView yields null without
     * caching.
     */
    public View _$_findCachedViewById(int i) {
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

    @Override
    public void onBindItem(AdapterItem adapterItem) {
        PB_Learning_In$KnowledgeQuizModule quiz;
        ConceptQuizModuleViewItem conceptQuizModuleViewItem = (ConceptQuizModuleViewItem) adapterItem;
        if (conceptQuizModuleViewItem != null) {
            // Impression tracking is registered whenever the item is non-null, even if it has no
            // response or quiz; visibility changes go to the item's result callback through
            // QuizStatusCallback.
            this.lifecycleHelper.trackImpression(null, (ImpressionConstraintLayout) _$_findCachedViewById(R.id.tc), new QuizStatusCallback(conceptQuizModuleViewItem), null);
        }
        // Texts and the click handler are set only when item, response and quiz are all present.
        if (!(conceptQuizModuleViewItem == null || conceptQuizModuleViewItem.getResp() == null || (quiz = conceptQuizModuleViewItem.getResp().quiz) == null)) {
            if (quiz.practicedTimes == 0) {
                ((TextView) _$_findCachedViewById(R.id.f_)).setText(R.string.uj);
                TextView textView = (TextView) _$_findCachedViewById(R.id.fc);
                BaseApplication application = BaseApplication.Companion.getInstance();
                textView.setText(application.getString(R.string.hk));
            } else {
                ((TextView) _$_findCachedViewById(R.id.f_)).setText(R.string.wc);
                // The threshold is inclusive: a ratio of 80 uses the first format with "80%", and
                // 79 uses the second with "79%".
                if (quiz.correctRatio >= 80) {
                    TextView textView2 = (TextView) _$_findCachedViewById(R.id.fc);
                    BaseApplication application2 = BaseApplication.Companion.getInstance();
                    StringBuilder sb = new StringBuilder();
                    sb.append(quiz.correctRatio);
                    sb.append('%');
                    textView2.setText(application2.getString(R.string.wa, sb.toString()));
                } else {
                    TextView textView3 = (TextView) _$_findCachedViewById(R.id.fc);
                    BaseApplication application3 = BaseApplication.Companion.getInstance();
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(quiz.correctRatio);
                    sb2.append('%');
                    textView3.setText(application3.getString(R.string.wb, sb2.toString()));
                }
            }
            ViewUtils.bounceOnPress((RelativeLayout) _$_findCachedViewById(R.id.n5), new QuizClickListener(quiz, this, conceptQuizModuleViewItem));
        }
    }
}
