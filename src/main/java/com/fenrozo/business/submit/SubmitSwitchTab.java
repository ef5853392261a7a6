/*
 * A two-tab switcher that moves between an AI_SOLVE panel and a QUESTION panel, either at once
 * through selectTab or with a 250 ms animation. Each tab's click handler calls showAiSolveTab or
 * showQuestionTab, which animate only when the passed mode equals currentTab, so a click moves
 * away from the mode now shown. animateSwitch slides a circle that onDraw paints and fades icons
 * and labels. finishSwitch then restores the views and, unless the switch was cancelled, stores
 * the new mode and tells tabSwitchListener.
 */
package com.fenrozo.business.submit;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import app.homework.solve.R;

import androidx.core.content.ContextCompat;

import app.animation.DrawableSlideUpdater;
import app.animation.PressFeedbackListener;
import app.animation.SolveMode;
import app.base.BaseApplication;
import app.view.effect.ViewUtils;
import tracking.report.EventReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A tab switcher for AI vs Question.
 */
public final class SubmitSwitchTab extends FrameLayout {

    /**
     * The sliding circle; it is non-null only from animateSwitch until finishSwitch, and onDraw
     * paints it during that span.
     */
    public Drawable transitionDrawable;
    /**
     * The last AnimatorSet that animateSwitch started; it stays set after it ends, so the guard
     * checks isStarted rather than null.
     */
    public Animator runningAnimator;
    public Function1<? super SolveMode, Unit> tabSwitchListener;
    public Function0<Unit> onSwitchStartCallback;
    public Function0<Unit> onSwitchCancelCallback;
    public HashMap<Integer, View> viewCache;

    /**
     * Stays QUESTION until a tab is selected or a switch completes; a cancelled switch leaves it
     * unchanged.
     */
    public SolveMode currentTab = SolveMode.QUESTION;

    public SubmitSwitchTab(Context context) {
        this(context, null, 0, 0);
    }

    public SubmitSwitchTab(Context context, AttributeSet set) {
        this(context, set, 0, 0);
    }

    public SubmitSwitchTab(Context context, AttributeSet set, int defStyleAttr) {
        this(context, set, defStyleAttr, 0);
    }

    public SubmitSwitchTab(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.kd, this);

        View aiSolveView = findCachedView(R.id.a42);
        View.OnClickListener aiSolveListener = EventReporter.wrap(new TabClickHandler(0, this));
        aiSolveView.setOnTouchListener(new PressFeedbackListener(aiSolveView, this));
        aiSolveView.setOnClickListener(aiSolveListener);

        View questionView = findCachedView(R.id.a3v);
        View.OnClickListener questionListener = EventReporter.wrap(new TabClickHandler(1, this));
        questionView.setOnTouchListener(new PressFeedbackListener(questionView, this));
        questionView.setOnClickListener(questionListener);

        setClipChildren(false);
    }

    /**
     * Shows the chosen panel without animation and notifies tabSwitchListener even when the mode
     * does not change.
     */
    public final void selectTab(SolveMode selectedTab) {
        updateTabViews(selectedTab);

        currentTab = selectedTab;

        Function1<? super SolveMode, Unit> listener = tabSwitchListener;
        if (listener != null) {
            listener.invoke(selectedTab);
        }
    }

    /**
     * Only one of a2p and a2u stays visible: a2p for AI_SOLVE, a2u for any other mode. a31 ends
     * hidden in both branches, and no listener is notified.
     */
    public final void updateTabViews(SolveMode selectedTab) {
        View view;
        switch (selectedTab) {
            case AI_SOLVE:
                ViewUtils.setVisibility(findCachedView(R.id.a2p), View.VISIBLE);
                ViewUtils.setVisibility(findCachedView(R.id.a2u), View.GONE);
                view = findCachedView(R.id.a31);
                break;
            default:
                ViewUtils.setVisibility(findCachedView(R.id.a2u), View.VISIBLE);
                ViewUtils.setVisibility(findCachedView(R.id.a31), View.GONE);
                view = findCachedView(R.id.a2p);
                break;
        }
        ViewUtils.setVisibility(view, View.GONE);

        currentTab = selectedTab;
    }

    public final void animateSwitch(
            View fromPanel,
            View fromIcon,
            View fromLabel,
            View toPanel,
            View toIcon,
            View toLabel) {
        // If a switcher is running, let it run first
        Animator animator = runningAnimator;
        // A switch requested while the set is still running is dropped, not queued.
        if (animator != null && animator.isStarted()) {
            return;
        }

        // Both panels stay visible for the whole animation so outgoing and incoming views can
        // cross-fade; finishSwitch hides one of them afterwards.
        ViewUtils.setVisibility(fromPanel, View.VISIBLE);
        ViewUtils.setVisibility(toPanel, View.VISIBLE);

        List<Animator> animators = new ArrayList<>();

        // Move the circle
        Drawable circle = ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.p1);
        // The from icon loses its own circle background. The loose drawable takes its place,
        // starting at the icon's bounds, and its callback is this view so its redraw requests
        // reach invalidateDrawable.
        fromIcon.setBackground(null);
        if (circle != null) {
            circle.setCallback(this);
        }
        if (circle != null) {
            circle.setVisible(true, true);
        }
        if (circle != null) {
            circle.setBounds(fromIcon.getLeft(), fromIcon.getTop(), fromIcon.getRight(), fromIcon.getBottom());
        }
        if (circle != null) {
            // Slides from the from icon's left edge to the to icon's. If the drawable could not be
            // loaded, no slide is added and only the fades run.
            ValueAnimator slideAnim = ValueAnimator.ofInt(fromIcon.getLeft(), toIcon.getLeft());
            slideAnim.addUpdateListener(new DrawableSlideUpdater(slideAnim, circle, 250L));
            slideAnim.setDuration(250L);
            slideAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            animators.add(slideAnim);
        }
        transitionDrawable = circle;

        // Change alpha
        toIcon.setBackground(null);
        animators.add(EventReporter.fade(fromIcon, 1.0F, 0.0F, 250L));
        animators.add(EventReporter.fade(fromLabel, 1.0F, 0.0F, 250L));
        animators.add(EventReporter.fade(toIcon, 0.0F, 1.0F, 250L));
        animators.add(EventReporter.fade(toLabel, 0.0F, 1.0F, 250L));

        AnimatorSet set = new AnimatorSet();
        set.addListener(new Animator.AnimatorListener() {
            // Android calls onAnimationEnd after onAnimationCancel when a running set is
            // cancelled. This flag stops finishSwitch from running a second time as if the switch
            // had completed.
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                Function0<Unit> onStart = SubmitSwitchTab.this.onSwitchStartCallback;
                if (onStart != null) {
                    onStart.invoke();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                SubmitSwitchTab.this.finishSwitch(fromPanel, fromIcon, fromLabel, toPanel, toIcon, toLabel, false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                Function0<Unit> onCancel = SubmitSwitchTab.this.onSwitchCancelCallback;
                if (onCancel != null) {
                    onCancel.invoke();
                }
                SubmitSwitchTab.this.finishSwitch(fromPanel, fromIcon, fromLabel, toPanel, toIcon, toLabel, true);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // The slide and the four fades all start together and share the 250 ms duration.
        set.playTogether(animators);
        set.start();

        runningAnimator = set;
    }

    public final void finishSwitch(
            View fromPanel,
            View fromIcon,
            View fromLabel,
            View toPanel,
            View toIcon,
            View toLabel,
            boolean isCancelled) {
        // Restore visibility
        if (isCancelled) {
            // On cancel the view returns to the starting panel; otherwise the target panel is left
            // showing.
            ViewUtils.setVisibility(fromPanel, View.VISIBLE);
            ViewUtils.setVisibility(toPanel, View.GONE);
        } else {
            ViewUtils.setVisibility(fromPanel, View.GONE);
            ViewUtils.setVisibility(toPanel, View.VISIBLE);
        }

        // Icons get their circle background back, and all four views return to full opacity
        // whatever alpha the fades had reached.
        fromIcon.setBackgroundResource(R.drawable.p1);
        fromIcon.setAlpha(1.0F);
        fromLabel.setAlpha(1.0F);

        toIcon.setBackgroundResource(R.drawable.p1);
        toIcon.setAlpha(1.0F);
        toLabel.setAlpha(1.0F);

        // Clear circle
        transitionDrawable = null;
        invalidate();

        // Notify state if not cancelled
        if (!isCancelled) {
            SolveMode newTab;
            // The new mode comes from the target panel: a2p means AI_SOLVE and any other panel
            // means QUESTION. For example, showQuestionTab targets a2p, so it ends in AI_SOLVE.
            if (Intrinsics.areEqual(toPanel, findCachedView(R.id.a2p))) {
                newTab = SolveMode.AI_SOLVE;
            } else {
                newTab = SolveMode.QUESTION;
            }
            currentTab = newTab;
            Function1<? super SolveMode, Unit> listener = tabSwitchListener;
            if (listener != null) {
                listener.invoke(newTab);
            }
        }
    }

    /**
     * Caches findViewById results in a lazily created map; an id that is not found stores null and
     * is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final void cancelAnimation() {
        Animator animator = runningAnimator;
        if (animator != null) {
            // Takes the listener's cancel path, which runs onSwitchCancelCallback and then
            // finishSwitch with isCancelled true.
            animator.cancel();
        }
    }

    public final void showQuestionTab(SolveMode tab) {
        // Runs only when the passed mode is the current one. For example, with currentTab
        // QUESTION, a click on a3v calls this with QUESTION and animates from the a2u group to the
        // a2p group; further such clicks are then ignored until currentTab is QUESTION again.
        if (tab != currentTab) {
            return;
        }
        animateSwitch(
                findCachedView(R.id.a2u),
                findCachedView(R.id.a44),
                findCachedView(R.id.a3v),
                findCachedView(R.id.a2p),
                findCachedView(R.id.a3x),
                findCachedView(R.id.a42));
    }

    /**
     * Sets the callbacks run when a switch animation starts and when it is cancelled.
     */
    public final void setSwitchCallbacks(Function0<Unit> onStart, Function0<Unit> onCancel) {
        this.onSwitchStartCallback = onStart;
        this.onSwitchCancelCallback = onCancel;
    }

    public final void showAiSolveTab(SolveMode tab) {
        // Mirrors showQuestionTab: it animates from the a2p group to the a2u group, which
        // finishSwitch records as QUESTION.
        if (tab != currentTab) {
            return;
        }
        animateSwitch(
                findCachedView(R.id.a2p),
                findCachedView(R.id.a3x),
                findCachedView(R.id.a42),
                findCachedView(R.id.a2u),
                findCachedView(R.id.a44),
                findCachedView(R.id.a3v));
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // The circle is not the view's background, so invalidate() is also called to repaint it on
        // each slide step.
        super.invalidateDrawable(drawable);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The circle is painted on top of whatever super drew; nothing extra is painted while
        // transitionDrawable is null.
        super.onDraw(canvas);
        Drawable drawable = transitionDrawable;
        if (drawable != null) {
            if (canvas == null) {
                Intrinsics.throwNpe();
            }
            drawable.draw(canvas);
        }
    }

    /**
     * The listener is called with the new mode by selectTab and by each switch that completes
     * without being cancelled.
     */
    public final void setTabSwitchListener(Function1<? super SolveMode, Unit> tabSwitchListener) {
        this.tabSwitchListener = tabSwitchListener;
    }
}
