/*
 * Consumer that takes a pixel height, clamps it, and applies it as the layout height of a
 * FrameLayout found in the holder's item view.
 */
package app.feed.card;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.homework.solve.R;
import app.base.BaseApplication;
import com.outline.text.builder.LogBuilder;
import io.reactivex.functions.Consumer;

// 视频高度调整
public final class VideoHeightUpdater implements Consumer<Integer> {
    public final SolutionVideoViewHolder host;

    @Override // io.reactivex.functions.Consumer
    public void accept(Integer obj) {
        // Unboxing requires a non-null value.
        int value = obj.intValue();
        // Both bounds are pixels derived from density and rounded by adding 0.5. At density 3, the
        // max is 600 and the min is 120, so 700 becomes 600 and 50 becomes 120.
        int MAX_HEIGHT = (int) (LogBuilder.displayMetrics(BaseApplication.Companion).density * 200 + 0.5f);
        int MIN_HEIGHT = (int) (LogBuilder.displayMetrics(BaseApplication.Companion).density * 40 + 0.5f);
        int height = value > MAX_HEIGHT ? MAX_HEIGHT : value;  // 把高度限制在 40dp 到 200dp 之间
        if (height < MIN_HEIGHT) {
            height = MIN_HEIGHT;
        }
        FrameLayout kn_fl_solution_card_solution_video = (FrameLayout) this.host.itemView.findViewById(R.id.kn);
        // The existing params object is changed and then passed back through setLayoutParams,
        // which requests a new layout. Assigning the field alone would not trigger one.
        ViewGroup.LayoutParams layoutParams = kn_fl_solution_card_solution_video.getLayoutParams();
        layoutParams.height = height;
        kn_fl_solution_card_solution_video.setLayoutParams(layoutParams);
    }

    public VideoHeightUpdater(SolutionVideoViewHolder host) {
        this.host = host;
    }
}
