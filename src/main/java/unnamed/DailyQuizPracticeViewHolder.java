package unnamed;

import android.view.View;
import android.widget.TextView;

import app.homework.solve.R;

import com.fenrozo.common.uistandard.card.LCardView;

import java.util.HashMap;
import kotlinx.android.extensions.LayoutContainer;

/**
 * Binds one daily quiz card. It sets the name, a result line coloured by correctRatio, a label,
 * and a click handler on the card.
 */
public final class DailyQuizPracticeViewHolder extends app.feed.holder.BaseViewHolder2 implements LayoutContainer {
    public HashMap _$_findViewCache;
    public final View itemView;

    public DailyQuizPracticeViewHolder(View view) {
        super(view);
        this.itemView = view;
    }

    /**
     * The map is created lazily on first lookup. A null result is stored too, but get returns null
     * for it, so the next call searches the view tree again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.itemView;
            // A null itemView yields null for every id, and nothing is cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override // kotlinx.android.extensions.LayoutContainer
    public View a() {
        return this.itemView;
    }

    @Override // app.feed.holder.BaseViewHolder2
    public void onBindItem(f.a.b.k.a.e aVar) {
        DailyQuizPracticeViewItem dailyQuizPracticeViewItem = (DailyQuizPracticeViewItem) aVar;
        // A null item leaves every view unchanged, including any click handler set by an earlier
        // bind.
        if (dailyQuizPracticeViewItem != null) {
            TextView textView = (TextView) _$_findCachedViewById(R.id.a6u);
            if (textView != null) {
                textView.setText(dailyQuizPracticeViewItem.getQuizItem().name);
            }
            int i = dailyQuizPracticeViewItem.getQuizItem().correctRatio;
            // A ratio below 0 or at least 80 enters this branch. A ratio from 0 to 79 uses the
            // else branch further down.
            if (i < 0 || 80 <= i) {
                // A ratio from 80 to 100 formats wa with the percent, for example 85 gives "85%",
                // and uses colour i8 and label wc.
                if (80 <= i && 100 >= i) {
                    String str = f.a.c.b.k.a.k.a().getString(R.string.wa, f.d.b.a.a.a(new StringBuilder(), dailyQuizPracticeViewItem.getQuizItem().correctRatio, '%'));
                    TextView textView2 = (TextView) _$_findCachedViewById(R.id.a6t);
                    if (textView2 != null) {
                        textView2.setText(str);
                    }
                    TextView textView3 = (TextView) _$_findCachedViewById(R.id.a6t);
                    if (textView3 != null) {
                        f.d.b.a.a.b(f.a.c.b.k.a.k, R.color.i8, textView3);
                    }
                    TextView textView4 = (TextView) _$_findCachedViewById(R.id.a_i);
                    if (textView4 != null) {
                        textView4.setText(f.g.y0.h.j.h(R.string.wc));
                    }
                } else {
                    TextView textView5 = (TextView) _$_findCachedViewById(R.id.a6t);
                    if (textView5 != null) {
                        textView5.setText(f.g.y0.h.j.h(R.string.ut));
                    }
                    TextView textView6 = (TextView) _$_findCachedViewById(R.id.a6t);
                    if (textView6 != null) {
                        f.d.b.a.a.b(f.a.c.b.k.a.k, R.color.j8, textView6);
                    }
                    TextView textView7 = (TextView) _$_findCachedViewById(R.id.a_i);
                    if (textView7 != null) {
                        textView7.setText(f.g.y0.h.j.h(R.string.uj));
                    }
                }
            } else {
                String str2 = f.a.c.b.k.a.k.a().getString(R.string.wb, f.d.b.a.a.a(new StringBuilder(), dailyQuizPracticeViewItem.getQuizItem().correctRatio, '%'));
                TextView textView8 = (TextView) _$_findCachedViewById(R.id.a6t);
                if (textView8 != null) {
                    textView8.setText(str2);
                }
                TextView textView9 = (TextView) _$_findCachedViewById(R.id.a6t);
                if (textView9 != null) {
                    f.d.b.a.a.b(f.a.c.b.k.a.k, R.color.i9, textView9);
                }
                TextView textView10 = (TextView) _$_findCachedViewById(R.id.a_i);
                if (textView10 != null) {
                    textView10.setText(f.g.y0.h.j.h(R.string.wc));
                }
            }
            LCardView lCardView = (LCardView) _$_findCachedViewById(R.id.z3);
            if (lCardView != null) {
                // A new listener is attached on every bind, so a click always uses the item bound
                // most recently.
                f.a.c.j.d.b(lCardView, new DailyQuizPracticeClickListener(this, dailyQuizPracticeViewItem));
            }
        }
    }
}
