/*
 * Receives a pixel height from an Rx stream and applies it, clamped, as the layout height of the
 * holder's R.id.kn frame.
 */
package app.feed.card;

import android.widget.FrameLayout;

import app.base.BaseApplication;
import app.homework.solve.R;
import app.outline.StringBuilders;
import io.reactivex.functions.Consumer;

public final class HeightAdjuster implements Consumer<Integer> {
    public final SolutionTextViewHolder holder;

    public HeightAdjuster(SolutionTextViewHolder solutionTextViewHolder) {
        this.holder = solutionTextViewHolder;
    }

    // Clamps the measured text height to 40..200 dp.
    @Override
    public void accept(Integer obj) {
        int intValue = obj;
        int maxHeight = (int) ((StringBuilders.displayMetrics(BaseApplication.Companion).density * 200) + 0.5f);
        if (intValue > maxHeight) {
            intValue = maxHeight;
        }
        int minHeight = (int) ((StringBuilders.displayMetrics(BaseApplication.Companion).density * 40) + 0.5f);
        // The maximum is applied before the minimum. With density 2 the bounds are 80 and 400 px,
        // so 30 becomes 80, 500 becomes 400 and 250 stays 250.
        int height = intValue < minHeight ? minHeight : intValue;
        ((FrameLayout) this.holder.itemView.findViewById(R.id.kn)).getLayoutParams().height = height;
    }
}
