/*
 * Enlarges the touchable area of a view by installing an ExpandedTouchDelegate on one of its
 * ancestors. A helper pairs the target with that ancestor. expandTouchArea checks the ancestry,
 * converts the dp margins to pixels and hands the work to a pre-draw listener. Once layout is
 * known, that listener measures the target's position relative to the ancestor and adds the
 * enlarged rectangle to the ancestor's TouchDelegateGroup. The helper clears both views after each
 * call, so it must be pointed at views again before it is reused.
 */
package app.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import app.view.effect.ViewUtils;

/**
 * 扩展触摸区域的帮助类
 */
public class TouchDelegateHelper {
    public View targetView;// 源view
    public View delegateView; // 被代理的view
    /**
     * A single shared helper that getInstance re-targets on each call; helpers made with new or
     * with findAncestor are separate objects.
     */
    public static TouchDelegateHelper instance;
    public TouchDelegateHelper(View view) {
        targetView = view;
        delegateView = getParentView(targetView);
    }
    public TouchDelegateHelper(View view, View delegateView) {
        targetView = view;
        this.delegateView = delegateView;
    }

    public static TouchDelegateHelper getInstance(View view) {
        if (null == instance) {
            instance = new TouchDelegateHelper(view);
        }else {
            instance.targetView = view;
            instance.delegateView = getParentView(view);
        }
        return instance;
    }
    public static TouchDelegateHelper getInstance(View view, View delegateView) {
        if (null == instance) {
            instance = new TouchDelegateHelper(view, delegateView);
        }else {
            instance.targetView = view;
            instance.delegateView = delegateView;
        }
        return instance;
    }
    public void expandTouchArea(float left, float top, float right, float bottom) {
        // Both views are cleared on every exit path, so a second call without a fresh getInstance
        // does nothing.
        if (targetView == null || delegateView == null) {
            delegateView = null;
            targetView = null;
            return;
        }
        View parentView;
        boolean isDescendant = false;
        // Walks up from the target until it reaches the chosen ancestor, or until the chain ends
        // at a parent that is not a View.
        for (parentView = targetView; ; ) {
            ViewParent viewParent = parentView.getParent();
            if (viewParent == delegateView) {
                isDescendant = true;
                break;
            }
            if (!(viewParent instanceof View)) break;
            parentView = (View)viewParent;
        }
        if (!isDescendant) {
            // 响应区域扩展没啥效果
            delegateView = null;
            targetView = null;
            return;
        }
        Context context = targetView.getContext();
        // Margins are given in dp and truncated to whole pixels after conversion.
        int dpLeft = (int)ViewUtils.dp2px(context, left);
        int dpTop = (int)ViewUtils.dp2px(context, top);
        int dpRight = (int)ViewUtils.dp2px(context, right);
        int dpBottom = (int)ViewUtils.dp2px(context, bottom);
        //逆向由子View递归到父布局 计算父布局改触摸事件区域
        PreDrawUpdater updater = new PreDrawUpdater(targetView, delegateView, dpLeft, dpTop, dpRight, dpBottom);
        ViewTreeObserver viewTreeObserver = delegateView.getViewTreeObserver();
        // 视图树将要绘制时，回调函数将会被调用
        viewTreeObserver.addOnPreDrawListener(updater);
        delegateView = null;
        targetView = null;
    }
    /**
     * A helper for the view and its ancestor the given number of levels up (1 is the parent), or
     * null when the view has fewer ancestors.
     */
    public static TouchDelegateHelper findAncestor(View view, Integer levels) {
        View ancestor = view;
        // With 0 levels the view is paired with itself, which expandTouchArea then rejects because
        // a view is never its own parent.
        for (int i = 0; i < levels; i++) {
            ancestor = getParentView(ancestor);
            if (ancestor == null) {
                return null;
            }
        }
        return new TouchDelegateHelper(view, ancestor);
    }

    public static View  getParentView(View view) {
        if (null == view) return null;
        if (view.getParent() instanceof View) {
            return  (View) view.getParent();
        }
        return null;
    }
    public class PreDrawUpdater implements ViewTreeObserver.OnPreDrawListener {

        public View view;
        public View delegateView;
        public int top, left, right, bottom;

        public PreDrawUpdater(View view, View delegateView, int left, int top, int right, int bottom) {
            this.left = left;
            this.view = view;
            this.delegateView = delegateView;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public boolean onPreDraw() {
            // Returning true lets drawing go on; a listener that has already run has cleared
            // delegateView and does nothing.
            if (delegateView == null) {
                return true;
            }
            ViewTreeObserver viewTreeObserver = delegateView.getViewTreeObserver();
            // Removed first, so the rectangle is computed only on the first pre-draw pass.
            viewTreeObserver.removeOnPreDrawListener(this);
            int[] coordinate = ViewUtils.getRelativeLocation(view, delegateView);
            if (coordinate == null) {
                return true;
            }
            Rect localRect = new Rect();
            // Grows the target's box outward by each margin, e.g. a target at (40,100) sized 50x30
            // with 10px margins gives (30,90)-(100,140).
            localRect.left = (coordinate[0] - this.left);
            localRect.top = (coordinate[1] - this.top);
            localRect.right = (coordinate[0] + this.view.getWidth() + this.right);
            localRect.bottom = (coordinate[1] + this.view.getHeight() + this.bottom);
            // 设置触摸区域拓展 区域实际区域是 view的尺寸 + 我们拓展的左上右下的值
            ExpandedTouchDelegate expandedTouchDelegate = new ExpandedTouchDelegate(localRect, view);
            // Reuses an existing group so earlier expansions on the same ancestor stay in place;
            // any other kind of TouchDelegate already set there is replaced.
            if (delegateView.getTouchDelegate() instanceof TouchDelegateGroup) {
                ((TouchDelegateGroup)delegateView.getTouchDelegate()).addDelegate(expandedTouchDelegate);
            } else {
                TouchDelegateGroup touchDelegateGroup = new TouchDelegateGroup(delegateView);
                touchDelegateGroup.addDelegate(expandedTouchDelegate);
                delegateView.setTouchDelegate(touchDelegateGroup);
            }
            delegateView = null;
            view = null;
            return true;
        }
    }
}
