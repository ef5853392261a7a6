/*
 * Chapter row view that shows a number, a chapter name and a solution count, and optionally reacts
 * to presses. After attachPreDrawListener, the next pre-draw pass reads how many lines the chapter
 * name takes and sets the height of the FrameLayout under R.id.s3 from that. It then unregisters
 * itself, so the resize happens once per attach.
 */
package chapters.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseApplication;
import app.view.effect.ViewUtils;
import app.homework.solve.R;

import java.util.HashMap;

public final class ChapterItemView extends RelativeLayout implements ViewTreeObserver.OnPreDrawListener {
    public final void setNum(int i) {
        ((TextView) findCachedView(R.id.a9c)).setText(String.valueOf(i));
    }

    public final void setChapterName(String chapterName) {
        ((TextView) findCachedView(R.id.a6s)).setText(chapterName);
    }

    public final void setSolutionCount(String solutionCount) {
        ((TextView) findCachedView(R.id.a_e)).setText(solutionCount);
    }

    /**
     * A null listener is ignored, so any earlier listener stays in place; a non-null one is
     * installed through ViewUtils.bounceOnPress.
     */
    public final void setItemClickListener(View.OnClickListener onClickListener) {
        if (onClickListener != null) {
            ViewUtils.bounceOnPress(this, onClickListener);
        }
    }

    /**
     * Removing before adding keeps a single registration even when bind calls this repeatedly.
     */
    public final void attachPreDrawListener() {
        ((TextView) findCachedView(R.id.a6s)).getViewTreeObserver().removeOnPreDrawListener(this);
        ((TextView) findCachedView(R.id.a6s)).getViewTreeObserver().addOnPreDrawListener(this);
    }

    // Looks a child view up by id once and keeps it for later calls.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // Null results are never served from the cache, so a missing id is looked up again next
        // time.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public boolean onPreDraw() {
        int i;
        ViewGroup.LayoutParams layoutParams = ((FrameLayout) findCachedView(R.id.s3)).getLayoutParams();
        // Without layout params the height is left alone, but the listener is still removed below.
        if (layoutParams != null) {
            // Height in dp: taller when the chapter name wraps to two lines.
            if (((TextView) findCachedView(R.id.a6s)).getLineCount() == 2) {
                i = 90;
            } else {
                i = 74;
            }
            // Converts dp to pixels with rounding: at density 2.0, 74 dp gives 74*2.0+0.5 = 148.5,
            // cast to 148 px; 90 dp at density 2.75 gives 248 px.
            layoutParams.height = (int) (BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density * ((float) i) + 0.5f);
            ((FrameLayout) findCachedView(R.id.s3)).setLayoutParams(layoutParams);
        }
        ((TextView) findCachedView(R.id.a6s)).getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning true lets this frame draw; the new height takes effect through the layout
        // request made by setLayoutParams.
        return true;
    }

    public HashMap viewCache;

    public ChapterItemView(Context context) {
        super(context, null, 0, 0);
        LayoutInflater.from(context).inflate(R.layout.f1, this);
    }
}
