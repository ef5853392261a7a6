/*
 * Consumer that takes a measured content height in pixels, clamps it between 40dp and 200dp, and
 * writes it into the layout params height of the holder's frame layout.
 */
package app.search.hot;

import android.widget.FrameLayout;

import app.base.BaseApplication;
import com.outline.text.builder.LogBuilder;
import app.homework.solve.R;
import io.reactivex.functions.Consumer;

/**
 * 根据内容高度调整布局高度，限制在40dp到200dp之间
 */
public final class ContentHeightObserver<T> implements Consumer {
    public final TopQuestionViewHolder contentView;

    @Override
    public void accept(Object o) {
        Integer height = (Integer) o;
        // Dp values are converted with the display density and rounded by adding 0.5. At density
        // 3, 200dp is 600px and 40dp is 120px, so an input of 700 becomes 600, 80 becomes 120, and
        // 300 stays 300.
        int measuredTopBottomHeight = (int) ((LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 200) + 0.5f);
        if (height.intValue() <= measuredTopBottomHeight) {
            measuredTopBottomHeight = height.intValue();
        }
        int measuredCoverHeight = (int) ((LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 40) + 0.5f);
        if (measuredTopBottomHeight < measuredCoverHeight) {
            measuredTopBottomHeight = measuredCoverHeight;
        }
        ((FrameLayout) this.contentView.findItemView(R.id.kn)).getLayoutParams().height = measuredTopBottomHeight;
    }

    public ContentHeightObserver(TopQuestionViewHolder contentView) {
        this.contentView = contentView;
    }
}
