/*
 * Stand-in for overscroll-decor (not served by any registry here): me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator.
 */
package me.everything.android.ui.overscroll;

import android.view.MotionEvent;
import android.view.View;

import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

/** Over-scroll bounce along the horizontal axis. */
public class HorizontalOverScrollBounceEffectDecorator extends OverScrollBounceEffectDecoratorBase {
    public HorizontalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter adapter, float touchDragRatioFwd,
                                                     float touchDragRatioBck, float decelerateFactor) {
        super(adapter, touchDragRatioFwd, touchDragRatioBck, decelerateFactor);
    }

    @Override
    protected float axisPosition(MotionEvent event) {
        return event.getX();
    }

    @Override
    protected void translate(View view, float offset) {
        view.setTranslationX(offset);
    }
}
