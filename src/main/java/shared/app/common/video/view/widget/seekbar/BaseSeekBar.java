package shared.app.common.video.view.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Base of the video seek bar: a platform seek bar that reports its changes through overridable
 * hooks (progress updated, drag started, drag stopped), knows whether the user is dragging, and
 * keeps its track no thicker than maxHeight (pixels, when above 0).
 */
public class BaseSeekBar extends android.widget.SeekBar {
    public boolean isDragging;
    public int maxHeight;
    private int appliedMaxHeight;

    public BaseSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        super.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                int max = getMax();
                onProgressUpdated(max > 0 ? progress / (float) max : 0f, fromUser, progress);
            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
                BaseSeekBar.this.onStartTrackingTouch();
            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
                BaseSeekBar.this.onStopTrackingTouch();
            }
        });
    }

    /** The progress changed to progress (percent of max), by the user or not. */
    public void onProgressUpdated(float percent, boolean fromUser, int progress) {
    }

    /** The user started dragging the thumb. */
    public void onStartTrackingTouch() {
    }

    /** The user let go of the thumb. */
    public void onStopTrackingTouch() {
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0 && maxHeight != appliedMaxHeight) {
            appliedMaxHeight = maxHeight;
            super.setMaxHeight(maxHeight);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
