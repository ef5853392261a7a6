package app.ui.animation;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * Controls the fade animation of a view, including fade-in and fade-out effects.
 */
public final class ViewFadeAnimator {
    /**
     * Bound to the main looper, so handleMessage and the fadeIn it calls run on the UI thread
     * whichever thread calls scheduleFadeIn.
     */
    public final Handler handler; // Handler to manage delayed animation.
    public final long showDelay; // Delay before the fade-in animation starts (in milliseconds).

    /**
     * Never assigned here, so it stays 0. Every scheduled fade-in shares this value, so scheduling
     * one cancels any fade-in still pending.
     */
    public int messageWhat; // Identifier for handling messages.
    public AnimationSet fadeInSet; // Animation set for fade-in effect.
    public AnimationSet fadeOutSet; // Animation set for fade-out effect.

    // Constructor: Initializes the ViewFadeAnimator with default values.
    public ViewFadeAnimator() {
        this.showDelay = 1500L; // Default delay of 1.5 seconds.

        // Create a Handler with the main thread looper.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Object o = msg.obj;

                // Only messages carrying a View start a fade-in. Any other payload is ignored.
                if (o != null && o instanceof View) {
                    fadeIn((View) o);
                }
            }
        };
    }

    // Schedules a fade-in animation for the given view after a delay.
    public final void scheduleFadeIn(View view) {
        // A view that is already visible is skipped, so calling this again does not restart the
        // delay.
        if (view.getVisibility() == View.VISIBLE) {
            return; // If the view is already visible, do nothing.
        }

        // At most one fade-in is pending at a time. A second call within 1500 ms replaces the
        // first, even when it is for a different view.
        handler.removeMessages(messageWhat); // Remove any existing scheduled fade-ins.

        // Create a message to trigger the fade-in after the delay.
        Message message = Message.obtain();
        message.obj = view;
        message.what = messageWhat;

        handler.sendMessageDelayed(message, showDelay); // Send the delayed message.
    }

    // Fades in the view with a combination of vertical translation and alpha animation.
    private void fadeIn(View view) {
        // The set is built once and reused for every view this animator fades in.
        if (fadeInSet == null) {
            fadeInSet = new AnimationSet(true); // Create a new animation set if it's null.

            // Y moves from 1.124 times the view's own height below its place up to its place. A
            // 100 px tall view starts 112.4 px lower.
            TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 1.124F, Animation.RELATIVE_TO_SELF, 0F
            );
            AlphaAnimation alphaAnimation = new AlphaAnimation(0F, 1F);

            // Add animations to the set.
            if (fadeInSet != null) {
                fadeInSet.addAnimation(translateAnimation);
            }

            if (fadeInSet != null) {
                fadeInSet.addAnimation(alphaAnimation);
            }

            if (fadeInSet != null) {
                fadeInSet.setDuration(500L); // Set the animation duration to 500ms.
            }
        }

        if (fadeInSet != null) {
            view.startAnimation(fadeInSet); // Start the fade-in animation.
            view.setVisibility(View.VISIBLE); // Make the view visible.
        }
    }

    // Fades out the view with a combination of vertical translation and alpha animation.
    public final void fadeOut(View view) {
        handler.removeMessages(messageWhat, view); // Drop any pending fade-in for this view.

        // Only GONE views are skipped. An INVISIBLE view still runs the fade-out and ends up GONE.
        if (view.getVisibility() == View.GONE) {
            return; // If the view is already hidden, do nothing.
        }

        if (fadeOutSet == null) {
            fadeOutSet = new AnimationSet(true); // Create a new animation set if it's null.

            // Mirror of the fade-in. The view moves down by 1.124 times its own height while alpha
            // goes from 1 to 0 over 500 ms.
            TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 1.124F
            );
            AlphaAnimation alphaAnimation = new AlphaAnimation(1F, 0F);

            // Add animations to the set.
            if (fadeOutSet != null) {
                fadeOutSet.addAnimation(translateAnimation);
            }

            if (fadeOutSet != null) {
                fadeOutSet.addAnimation(alphaAnimation);
            }

            if (fadeOutSet != null) {
                fadeOutSet.setDuration(500L); // Set the animation duration to 500ms.
            }
        }

        if (fadeOutSet != null) {
            view.startAnimation(fadeOutSet); // Start the fade-out animation.
            // Visibility changes right after the animation starts, not when it ends.
            view.setVisibility(View.GONE); // Hide the view.
        }
    }
}
