/*
 * Wraps the shared base seek bar so progress changes and the start and end of a drag are forwarded
 * to one listener set from outside, while the base class keeps state such as isDragging and
 * maxHeight. The constructors chain down to the four-argument form, and the videoSeekBarStyle
 * theme attribute is supplied when no style is given.
 */
package com.fenrozo.common.video.view.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;

import app.homework.solve.R;

import app.video.control.SeekBarChangeListener;
import shared.app.common.video.view.widget.seekbar.BaseSeekBar;

public class SeekBar extends BaseSeekBar {

    public interface SeekBarListener{
    }

    /**
     * Set through setOnSeekBarChangeListener. Each callback casts it to SeekBarChangeListener, so
     * a listener that does not also implement that interface throws ClassCastException on the
     * first event.
     */
    public SeekBarListener changeListener;

    public SeekBar(Context context) {
        this(context, null);
    }

    public SeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.videoSeekBarStyle);
    }

    public SeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SeekBar(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onProgressUpdated(float percent, boolean fromUser, int progress) {
        super.onProgressUpdated(percent, fromUser, progress);
        if(changeListener != null){
            ((SeekBarChangeListener)changeListener).onProgressChanged(this, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch() {
        // The flag is set before the listener is notified, so code that reads isDragging during
        // the callback already sees a drag in progress.
        isDragging = true;

        if(changeListener != null){
            ((SeekBarChangeListener)changeListener).onStartTrackingTouch(this);
        }
    }

    @Override
    public void onStopTrackingTouch() {
        isDragging = false;

        if(changeListener != null){
            ((SeekBarChangeListener)changeListener).onStopTrackingTouch(this);
        }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return SeekBar.class.getName();
    }

    public void setMaxHeight(int height){
        this.maxHeight = height;
        // A new height limit only takes effect after a fresh measure pass, which is why a layout
        // is requested.
        this.requestLayout();
    }

    public void setOnSeekBarChangeListener(SeekBarListener listener){
        this.changeListener = listener;
    }
}
