/*
 * Binds the daily-quiz card: onBindItem reads the item's content module and, when it has a daily
 * quiz, sets the status text, score label, score colour and text, the quiz month and day, and the
 * two click targets. Views are looked up by id through a lazily created map cache, so repeated
 * binds reuse earlier lookups. The score area has three states: never practiced, a correct ratio
 * of at least 80, and anything lower.
 */
package app.learn.maintab.conceptvideo;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.homework.solve.R;

import com.welsato.h.learning_in.proto.PB_Learning_In$ContentModule;
import com.welsato.h.learning_in.proto.PB_Learning_In$DailyQuizModule;
import com.fenrozo.business.learn.maintab.viewitem.DailyQuizModuleViewItem;
import com.fenrozo.common.uistandard.textview.PressTextView;

import app.base.BaseApplication;
import tracking.report.EventReporter;
import app.feed.presenter.AdapterItem;
import app.time.TimeFormatter;
import com.outline.text.builder.LogBuilder;
import app.view.effect.ViewUtils;

import java.util.HashMap;

public final class DailyQuizHolder extends ItemHolder {
    /**
     * Maps view ids to views found under itemView; created on the first lookup.
     */
    public HashMap _$_findViewCache;

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A null cached result is looked up again on the next call, since a stored null reads as a
        // miss.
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

    public DailyQuizHolder(View view) {
        super(view);
    }

    @Override
    public void onBindItem(AdapterItem adapterItem) {
        PB_Learning_In$DailyQuizModule dailyQuiz;
        DailyQuizModuleViewItem dailyQuizModuleViewItem = (DailyQuizModuleViewItem) adapterItem;
        if (dailyQuizModuleViewItem != null) {
            PB_Learning_In$ContentModule content = dailyQuizModuleViewItem.getContent();
            // A missing content module or daily quiz leaves every view showing what it showed
            // before.
            if (!(content == null || (dailyQuiz = content.dailyQuiz) == null)) {
                // Zero practice attempts shows the not-practiced texts and colour and skips the
                // ratio entirely.
                if (dailyQuiz.practicedTimes == 0) {
                    TextView mainStatusView = (TextView) _$_findCachedViewById(R.id.a6o);
                    mainStatusView.setText(R.string.uj);
                    TextView scoreLabelView = (TextView) _$_findCachedViewById(R.id.a9s);
                    scoreLabelView.setText(BaseApplication.Companion.getInstance().getString(R.string.mb));
                    TextView scoreColorView = (TextView) _$_findCachedViewById(R.id.a9t);
                    scoreColorView.setTextColor(BaseApplication.Companion.getInstance().getResources().getColor(R.color.ja));
                    TextView scoreView = (TextView) _$_findCachedViewById(R.id.a9t);
                    scoreView.setText(R.string.ut);
                } else {
                    TextView mainStatusView = (TextView) _$_findCachedViewById(R.id.a6o);
                    mainStatusView.setText(R.string.wc);
                    // The threshold is inclusive: 80 takes this branch with its own label, colour
                    // and format, 79 takes the other.
                    if (dailyQuiz.correctRatio >= 80) {
                        TextView scoreLabelView = (TextView) _$_findCachedViewById(R.id.a9s);
                        scoreLabelView.setText(BaseApplication.Companion.getInstance().getString(R.string.m7));
                        TextView scoreColorView = (TextView) _$_findCachedViewById(R.id.a9t);
                        scoreColorView.setTextColor(BaseApplication.Companion.getInstance().getResources().getColor(R.color.ct));
                        TextView scoreView = (TextView) _$_findCachedViewById(R.id.a9t);
                        // The ratio is appended with a percent sign and passed as the format
                        // argument, so 85 is formatted as "85%".
                        scoreView.setText(BaseApplication.Companion.getInstance().getString(R.string.wa, new Object[]{LogBuilder.appendAndBuild(new StringBuilder(), dailyQuiz.correctRatio, '%')}));
                    } else {
                        TextView scoreLabelView = (TextView) _$_findCachedViewById(R.id.a9s);
                        scoreLabelView.setText(BaseApplication.Companion.getInstance().getString(R.string.m_));
                        TextView scoreColorView = (TextView) _$_findCachedViewById(R.id.a9t);
                        scoreColorView.setTextColor(BaseApplication.Companion.getInstance().getResources().getColor(R.color.ek));
                        TextView scoreView = (TextView) _$_findCachedViewById(R.id.a9t);
                        scoreView.setText(BaseApplication.Companion.getInstance().getString(R.string.wb, new Object[]{LogBuilder.appendAndBuild(new StringBuilder(), dailyQuiz.correctRatio, '%')}));
                    }
                }
                // Quiz date is in seconds
                TextView dayMonthView = (TextView) _$_findCachedViewById(R.id.aab);
                // Multiplying by a long keeps the product in long arithmetic, so a seconds value
                // of 3000000 becomes 3000000000 instead of overflowing int.
                dayMonthView.setText(TimeFormatter.INSTANCE.formatMonth(((long) 1000) * dailyQuiz.date));
                TextView dayView = (TextView) _$_findCachedViewById(R.id.aaa);
                dayView.setText(TimeFormatter.INSTANCE.formatDayOfMonth(((long) 1000) * dailyQuiz.date));
                // The card opens the practice directly, while the entry link below opens the daily
                // quiz entry page through EventReporter.toClickListener.
                ViewUtils.bounceOnPress((ConstraintLayout) _$_findCachedViewById(R.id.n5), new DailyQuizClickListener(dailyQuiz, this, dailyQuizModuleViewItem));
                PressTextView pressTextView = (PressTextView) _$_findCachedViewById(R.id.ab0);
                pressTextView.setOnClickListener(EventReporter.toClickListener(new DailyQuizEntryClickCallback(this, dailyQuizModuleViewItem)));
            }
        }
    }
}
