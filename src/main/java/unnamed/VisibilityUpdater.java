/*
 * Boolean callback on a ChapterPageFragment, where the id picks the action. Id 0 shows or hides
 * the frame under R.id.a45 and gives the text view under R.id.aam a margin of 3 dp when shown or 8
 * dp when hidden. Id 1 finishes the hosting activity when the flag is true. Id 2 shows or hides
 * the layout under R.id.s1 with a top margin of 24 dp or 0.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.homework.solve.R;

import app.base.BaseApplication;
import app.chapter.page.ChapterPageFragment;
import tracking.report.EventReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VisibilityUpdater extends Lambda implements Function1 {
    public final int id;
    public final Object target;

    public VisibilityUpdater(int i, Object obj) {
        super(1);
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int visibility;
        // Stays 0 for the hidden case of id 2.
        int topMargin = 0;
        int branch = this.id;
        // This is the id 0 margin when hidden; it drops to 3 when visible.
        int marginDp = 8;
        if (branch != 0) {
            if (branch == 1) {
                if ((Boolean) obj) {
                    Activity activity = ((ChapterPageFragment) this.target).getActivity();
                    // getActivity is null once the fragment is detached, so the finish is then
                    // skipped.
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return Unit.INSTANCE;
            } else if (branch == 2) {
                LinearLayout layout;
                if ((Boolean) obj) {
                    ((LinearLayout) ((ChapterPageFragment) this.target)._$_findCachedViewById(R.id.s1)).setVisibility(View.VISIBLE);
                    layout = (LinearLayout) ((ChapterPageFragment) this.target)._$_findCachedViewById(R.id.s1);
                    // Rounds 24 dp to pixels: at density 3.0, 72 + 0.5 = 72.5 truncates to 72.
                    topMargin = (int) ((BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density * 24.0f) + 0.5f);
                } else {
                    ((LinearLayout) ((ChapterPageFragment) this.target)._$_findCachedViewById(R.id.s1)).setVisibility(View.GONE);
                    layout = (LinearLayout) ((ChapterPageFragment) this.target)._$_findCachedViewById(R.id.s1);
                }
                // Called in both cases, so hiding resets the top margin to 0.
                EventReporter.setTopMargin(layout, topMargin);
                return Unit.INSTANCE;
            } else {
                // Ids above 2 throw.
                throw null;
            }
        } else {
            // Unboxing a null flag throws here.
            boolean visible = (Boolean) obj;
            if (visible) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            ((FrameLayout) ((ChapterPageFragment) this.target)._$_findCachedViewById(R.id.a45)).setVisibility(visibility);
            TextView textView = (TextView) ((ChapterPageFragment) this.target)._$_findCachedViewById(R.id.aam);
            if (visible) {
                marginDp = 3;
            }
            // Converts dp to pixels.
            int marginPx = (int) ((BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density * ((float) marginDp)) + 0.5f);
            // At density 2.0, shown gives 3 × 2 + 0.5 = 6.5, which truncates to 6 px, and hidden
            // gives 8 × 2 + 0.5 = 16.5, which truncates to 16 px; the added 0.5 makes the int cast
            // round to nearest.
            EventReporter.setLayoutMargin(textView, marginPx);
            return Unit.INSTANCE;
        }
    }
}
