/*
 * Binds a daily quiz item to its card: the quiz name, a status text and color chosen from
 * correctRatio, a second label, and a click listener that opens the practice. Child views are
 * found by id once through _$_findCachedViewById and reused from a per-holder map on later binds.
 * The holder itself is handed to DailyQuizPracticeClickListener so the click can use its context.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import app.homework.solve.R;

import com.fenrozo.common.uistandard.card.LCardView;

import java.util.HashMap;
import kotlinx.android.extensions.LayoutContainer;
import tracking.report.EventReporter;
import app.feed.presenter.AdapterItem;
import app.base.BaseApplication;

public final class DailyQuizPracticeViewHolder extends app.feed.holder.BaseViewHolder2 implements LayoutContainer {
    /**
     * Maps a view id to the View found for it; created on the first lookup and kept for the
     * holder's lifetime.
     */
    public HashMap _$_findViewCache;
    public final View itemView;

    public DailyQuizPracticeViewHolder(View view) {
        super(view);
        this.itemView = view;
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A cached null counts as a miss, so an id absent from the layout is searched again on
        // every call.
        if (view == null) {
            View view2 = this.itemView;
            // With no item view nothing is looked up or cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override // kotlinx.android.extensions.LayoutContainer
    public View getContainerView() {
        return this.itemView;
    }

    @Override // app.feed.holder.BaseViewHolder2
    public void onBindItem(AdapterItem aVar) {
        DailyQuizPracticeViewItem dailyQuizPracticeViewItem = (DailyQuizPracticeViewItem) aVar;
        // A null item leaves every view as the previous bind set it.
        if (dailyQuizPracticeViewItem != null) {
            TextView textView = (TextView) _$_findCachedViewById(R.id.a6u);
            if (textView != null) {
                textView.setText(dailyQuizPracticeViewItem.getQuizItem().name);
            }
            int i = dailyQuizPracticeViewItem.getQuizItem().correctRatio;
            // Three bands: 0 to 79 uses string wb with color i9 and label wc; 80 to 100 uses wa
            // with color i8 and label wc; a negative ratio or one above 100 uses the fixed string
            // ut with color j8 and label uj.
            if (i < 0 || 80 <= i) {
                if (80 <= i && 100 >= i) {
                    // The ratio becomes a percentage argument, so 85 is passed as "85%" into
                    // string wa.
                    String str = BaseApplication.Companion.getInstance().getString(R.string.wa, new StringBuilder().append(dailyQuizPracticeViewItem.getQuizItem().correctRatio).append('%').toString());
                    TextView textView2 = (TextView) _$_findCachedViewById(R.id.a6t);
                    if (textView2 != null) {
                        textView2.setText(str);
                    }
                    TextView textView3 = (TextView) _$_findCachedViewById(R.id.a6t);
                    if (textView3 != null) {
                        textView3.setTextColor(BaseApplication.Companion.getInstance().getResources().getColor(R.color.i8));
                    }
                    TextView textView4 = (TextView) _$_findCachedViewById(R.id.a_i);
                    if (textView4 != null) {
                        textView4.setText(EventReporter.getString(R.string.wc));
                    }
                } else {
                    TextView textView5 = (TextView) _$_findCachedViewById(R.id.a6t);
                    if (textView5 != null) {
                        textView5.setText(EventReporter.getString(R.string.ut));
                    }
                    TextView textView6 = (TextView) _$_findCachedViewById(R.id.a6t);
                    if (textView6 != null) {
                        textView6.setTextColor(BaseApplication.Companion.getInstance().getResources().getColor(R.color.j8));
                    }
                    TextView textView7 = (TextView) _$_findCachedViewById(R.id.a_i);
                    if (textView7 != null) {
                        textView7.setText(EventReporter.getString(R.string.uj));
                    }
                }
            } else {
                // Same formatting as the 80 to 100 band, so 40 is passed as "40%" into string wb.
                String str2 = BaseApplication.Companion.getInstance().getString(R.string.wb, new StringBuilder().append(dailyQuizPracticeViewItem.getQuizItem().correctRatio).append('%').toString());
                TextView textView8 = (TextView) _$_findCachedViewById(R.id.a6t);
                if (textView8 != null) {
                    textView8.setText(str2);
                }
                TextView textView9 = (TextView) _$_findCachedViewById(R.id.a6t);
                if (textView9 != null) {
                    textView9.setTextColor(BaseApplication.Companion.getInstance().getResources().getColor(R.color.i9));
                }
                TextView textView10 = (TextView) _$_findCachedViewById(R.id.a_i);
                if (textView10 != null) {
                    textView10.setText(EventReporter.getString(R.string.wc));
                }
            }
            // A new listener is set on each bind of a non-null item, so the card acts on the last
            // such item bound to this holder.
            LCardView lCardView = (LCardView) _$_findCachedViewById(R.id.z3);
            if (lCardView != null) {
                lCardView.setOnClickListener(new DailyQuizPracticeClickListener(this, dailyQuizPracticeViewItem));
            }
        }
    }
}
