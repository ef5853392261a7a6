/*
 * Binds a practice chapter card. It writes the chapter name, then picks the ratio text, its color
 * and a secondary label from the chapter's correct ratio, and attaches
 * PracticeChapterClickListener to the card with a press bounce. Views are found through
 * findCachedView, which memoizes findViewById results per id in findViewCache. Each view is
 * null-checked, so a layout lacking one of the ids skips that step instead of failing.
 */
package practice.mocktest.viewholder;

import android.view.View;
import android.widget.TextView;

import app.base.BaseApplication;
import tracking.report.EventReporter;
import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import com.outline.text.builder.LogBuilder;
import app.homework.solve.R;
import app.view.effect.ViewUtils;

import com.fenrozo.business.practice.generate.items.PracticeChapterViewItem;
import com.fenrozo.common.uistandard.card.LCardView;

import java.util.HashMap;

import kotlinx.android.extensions.LayoutContainer;

public final class PracticeChapterViewHolder extends BaseViewHolder2 implements LayoutContainer {
    public final View containerView;
    /**
     * Created lazily on the first lookup; it maps boxed view ids to the views found under
     * containerView.
     */
    public HashMap findViewCache;

    public PracticeChapterViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    @Override
    public void bind(AdapterItem adapterItem) {
        PracticeChapterViewItem practiceChapterViewItem = (PracticeChapterViewItem) adapterItem;
        // A null item leaves the views and click listener exactly as the previous bind set them.
        if (practiceChapterViewItem != null) {
            TextView textView = (TextView) findCachedView(R.id.a6u);
            if (textView != null) {
                textView.setText(practiceChapterViewItem.getChapter().name);
            }
            int correctRatio = practiceChapterViewItem.getChapter().correctRatio;
            // Three bands: 0–79 uses color i9, 80–100 uses color i8, and any other value (negative
            // or above 100) falls to the last branch. For example, ratio 65 shows "65%" in i9,
            // while ratio -1 shows string ut in j8.
            if (correctRatio >= 0 && 80 > correctRatio) {
                // The percentage is built as ratio + "%" and passed as the format argument of
                // string wb.
                String str = BaseApplication.Companion.getInstance().getString(R.string.wb, practiceChapterViewItem.getChapter().correctRatio + "%");
                TextView textView2 = (TextView) findCachedView(R.id.a6t);
                if (textView2 != null) {
                    textView2.setText(str);
                }
                BaseApplication.Companion companion = BaseApplication.Companion;
                TextView textView3 = (TextView) findCachedView(R.id.a6t);
                if (textView3 != null) {
                    LogBuilder.setTextColor(companion, R.color.i9, textView3);
                }
                TextView textView4 = (TextView) findCachedView(R.id.a_i);
                if (textView4 != null) {
                    textView4.setText(EventReporter.getText(R.string.wc));
                }
            } else if (80 <= correctRatio && 100 >= correctRatio) {
                String str2 = BaseApplication.Companion.getInstance().getString(R.string.wb, practiceChapterViewItem.getChapter().correctRatio + "%");
                TextView textView5 = (TextView) findCachedView(R.id.a6t);
                if (textView5 != null) {
                    textView5.setText(str2);
                }
                BaseApplication.Companion companion2 = BaseApplication.Companion;
                TextView textView6 = (TextView) findCachedView(R.id.a6t);
                if (textView6 != null) {
                    LogBuilder.setTextColor(companion2, R.color.i8, textView6);
                }
                TextView textView7 = (TextView) findCachedView(R.id.a_i);
                if (textView7 != null) {
                    textView7.setText(EventReporter.getText(R.string.wc));
                }
            } else {
                TextView textView8 = (TextView) findCachedView(R.id.a6t);
                if (textView8 != null) {
                    textView8.setText(EventReporter.getText(R.string.ut));
                }
                TextView textView9 = (TextView) findCachedView(R.id.a6t);
                BaseApplication.Companion companion3 = BaseApplication.Companion;
                if (textView9 != null) {
                    LogBuilder.setTextColor(companion3, R.color.j8, textView9);
                }
                TextView textView10 = (TextView) findCachedView(R.id.a_i);
                if (textView10 != null) {
                    textView10.setText(EventReporter.getText(R.string.uj));
                }
            }
            // A new listener is built on every bind so it captures the current item, and a
            // recycled holder never fires the previous item's callback.
            LCardView cardView = (LCardView) findCachedView(R.id.z3);
            if (cardView != null) {
                ViewUtils.bounceOnPress(cardView, new PracticeChapterClickListener(this, practiceChapterViewItem));
            }
        }
    }

    // Looks up a child view by id, caching the result.
    public View findCachedView(int i) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(Integer.valueOf(i));
        // A null result from findViewById is cached too, but because null reads as a miss, the
        // lookup is retried on the next call.
        if (view == null) {
            View containerView = this.containerView;
            // Without a container the method returns null and caches nothing.
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(i);
            this.findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public View getContainerView() {
        return this.containerView;
    }
}
