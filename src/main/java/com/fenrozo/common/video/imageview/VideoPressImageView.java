package com.fenrozo.common.video.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An icon button of the video controls that shows at half opacity while pressed.
 */
public class VideoPressImageView extends AppCompatImageView {

    public VideoPressImageView(Context context) {
        super(context);
    }

    public VideoPressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.5f : 1f);
    }
}
