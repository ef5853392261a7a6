/*
 * Two stacked drawee views take turns. The front one shows the current image, and the back one is
 * faded in above it with the next image. The posted showNext step reschedules itself every SHOW_MS
 * while running is true. Call setImages before start. With fewer than two images the step returns
 * without reposting, so the loop ends.
 */
package com.fenrozo.business.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of images one after another in a loop, each cross-fading into the next.
 * start() runs the loop, pause() holds it on the current image and release() ends it and lets the
 * images go.
 */
public class LoopAnimationView extends FrameLayout {

    public static final long SHOW_MS = 2000L;
    public static final long FADE_MS = 400L;

    public final SimpleDraweeView front;
    public final SimpleDraweeView back;
    public final List<String> images = new ArrayList<>();
    public int index;
    public boolean running;

    public final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            if (!running || images.size() < 2) {
                return;
            }
            // The index wraps around. With three images, index 2 moves to 0.
            index = (index + 1) % images.size();
            back.setImageURI(images.get(index));
            back.setAlpha(0f);
            back.setVisibility(View.VISIBLE);
            back.bringToFront();
            // The end action copies the new image to front and puts front on top again. It then
            // hides back, so the next step can reuse back.
            back.animate().alpha(1f).setDuration(FADE_MS).withEndAction(new Runnable() {
                @Override
                public void run() {
                    front.setImageURI(images.get(index));
                    front.bringToFront();
                    back.setVisibility(View.INVISIBLE);
                }
            }).start();
            // The next step is counted from the start of this one, so the FADE_MS fade falls
            // inside the SHOW_MS wait.
            postDelayed(this, SHOW_MS);
        }
    };

    public LoopAnimationView(Context context) {
        this(context, null);
    }

    public LoopAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        back = new SimpleDraweeView(context);
        back.setVisibility(View.INVISIBLE);
        // The back view is added first so that front is drawn above it until back is brought
        // forward.
        addView(back, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        front = new SimpleDraweeView(context);
        addView(front, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Replaces the images and shows the first one. */
    public final void setImages(List<String> urls) {
        images.clear();
        images.addAll(urls);
        index = 0;
        if (!images.isEmpty()) {
            front.setImageURI(images.get(0));
        }
    }

    public final void start() {
        // Any pending step is removed first, so calling start() twice still leaves only one step
        // queued.
        removeCallbacks(showNext);
        running = true;
        postDelayed(showNext, SHOW_MS);
    }

    public final void pause() {
        running = false;
        removeCallbacks(showNext);
    }

    public final void release() {
        pause();
        // A cancelled fade does not run its end action, so that action never reads
        // images.get(index) after the list is cleared.
        back.animate().cancel();
        images.clear();
        front.setController(null);
        back.setController(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending step is dropped here. running stays as it was, and a later start() is
        // what posts the loop again.
        removeCallbacks(showNext);
        super.onDetachedFromWindow();
    }
}
