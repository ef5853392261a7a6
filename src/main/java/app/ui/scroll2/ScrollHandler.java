/*
 * Drives pull-to-refresh scrolling for one wrapped view. updateTouch narrows scrollView to the
 * child under the finger through findTargetChild. canScrollUp and canScrollDown gate each
 * direction on a flag plus the shared ScrollConfig. beginScroll returns this object as the
 * animator listener, so onAnimationUpdate can scroll scrollView by each frame's delta.
 * applyTranslation separately moves the header, footer or root by a pull distance. beginScroll
 * must seed lastOffset before the animation it enables delivers frames.
 */
package app.ui.scroll2;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.IdRes;
import androidx.viewpager.widget.ViewPager;

import kit.refresh.widget.layout.core.api.NestedScrollable;
import kit.refresh.widget.layout.core.listener.ScrollTarget;
import kit.refresh.widget.layout.core.support.ScrollConfig;
import kit.refresh.widget.layout.core.util.ScrollUtils;

public class ScrollHandler implements 
NestedScrollable, 
ScrollTarget,
ValueAnimator.AnimatorUpdateListener {
  /**
   * scrollView receives the animated scrolling; within this class it changes only in updateTouch.
   */
  public View    scrollView;
  public View    targetView;
  public View    rootView;
  public View    headerView;
  public View    footerView;
  /**
   * Last animated value already applied; each frame scrolls by the difference from it.
   */
  public int     lastOffset;
  /**
   * These flags are checked before ScrollConfig, so clearing one makes that direction report false
   * whatever the content.
   */
  public boolean pullDownEnabled  = true;
  public boolean pullUpEnabled    = true;
  public ScrollConfig  config           = new ScrollConfig();
  
  public ScrollHandler(View view) {
    // All three views start as the same view, so updateTouch skips the child search until
    // scrollView is set to something else.
    scrollView = rootView = targetView = view;
  }

  //==========================================================================
  /**
   * 在触点下逐层查找目标子控件
   */
  public View findTargetChild(View root, PointF point, View fallback) {
    // 处理 viewGroup
    if (root instanceof ViewGroup && point != null) {
      // Children are visited last to first, so where siblings overlap, the one drawn on top is hit
      // first. rootPoint is filled by isPointInChild and added to the point before recursing, then
      // subtracted again, so the caller's PointF ends unchanged.
      ViewGroup group = (ViewGroup) root;
      PointF rootPoint = new PointF();
      for (int i=group.getChildCount(); i>0; i--) {
        View child = group.getChildAt(i - 1);
        if (ScrollUtils.isPointInChild(group, child, point.x, point.y, rootPoint)) {
          // A ViewPager or a non-leaf view is searched further, and if nothing inside it is hit,
          // the recursion returns fallback rather than the container.
          if (child instanceof ViewPager /* 树枝 */
              || !ScrollUtils.isScrollLeaf(child) /* 非树叶 */) {
            point.offset(rootPoint.x, rootPoint.y);
            child = findTargetChild(child, point, fallback);
            point.offset(-rootPoint.x, -rootPoint.y);
          }
          return child;
        }
      }
    }
    // Reached when root is not a ViewGroup, point is null, or no child contains the point.
    return fallback;
  }

  //==========================================================================
  /**
   * 将滑动距离通过处理后转换为位移，传入的默认正负方向是向下滑动内容所得
   */
  public void applyTranslation(int distance, @IdRes int idHeader, @IdRes int idFooter) {
    // An id of -1 skips the lookup. A found header (positive distance) or footer (negative
    // distance) takes the offset and the root is reset to 0; otherwise the root moves by the full
    // distance. Example: 40 with a header found gives header 40 and root 0, while -30 with
    // idFooter -1 gives root -30.
    boolean applyRoot = false;
    View header = idHeader == -1 ? null : rootView.findViewById(idHeader);
    if (header != null) {
      if (distance > 0) {
        applyRoot = true;
        header.setTranslationY(distance);
      }
      else if (header.getTranslationY() > 0) {
        header.setTranslationY(0);
      }
    }
    View footer = idFooter == -1 ? null : rootView.findViewById(idFooter);
    if (footer != null) {
      if (distance < 0) {
        applyRoot = true;
        footer.setTranslationY(distance);
      }
      else if (footer.getTranslationY() < 0) {
        footer.setTranslationY(0);
      }
    }
    
    // 根节点
    if (!applyRoot) {
      rootView.setTranslationY(distance);
    }
    else {
      rootView.setTranslationY(0);
    }
    
    // Clamped independently of the lookups above: with distance -30, headerView gets 0 and
    // footerView gets -30.
    if (headerView != null) {
      headerView.setTranslationY(Math.max(0, distance));
    }
    if (footerView != null) {
      footerView.setTranslationY(Math.min(0, distance));
    }
  }

  //==========================================================================
  @Override public void updateTouch(MotionEvent ev) {
    PointF point = new PointF(ev.getX(), ev.getY());
    // Subtracting targetView's left and top puts the point in targetView's own coordinates, the
    // space findTargetChild uses for its root.
    point.offset(-targetView.getLeft(), -targetView.getTop());
    // 触点所在的滚动叶，向子视图搜索
    if (scrollView != targetView) {
      scrollView = findTargetChild(targetView, point, scrollView);
    }
    // touchPoint is null unless scrolling targets a descendant of targetView.
    config.touchPoint = scrollView == targetView ? null : point;
  }

  public void setConfig(ScrollConfig config) {
    // Any non-null config replaces the current one; only null reaches the else branch, which sets
    // the current config's fallback to null.
    if (config instanceof ScrollConfig) {
      this.config = config;
    }
    else {
      this.config.fallback = config;
    }
  }

  @Override public boolean canScrollUp() {
    return pullUpEnabled && config.canScrollUp(targetView);
  }

  @Override public boolean canScrollDown() {
    return pullDownEnabled && config.canScrollDown(targetView);
  }

  @Override public ValueAnimator.AnimatorUpdateListener beginScroll(int velocity) {
    // Negative velocity needs room toward the bottom (direction 1) and positive toward the top
    // (-1). Zero velocity, a null scrollView or no room returns null, and nothing scrolls.
    if (scrollView != null && velocity != 0 && (
      /* 滚动到底部的限制 */
      velocity  < 0 && scrollView.canScrollVertically( 1) ||
      /* 滚动到顶部的限制 */
      velocity  > 0 && scrollView.canScrollVertically(-1))
    ) {
      // Seeds the baseline, so the first frame scrolls by the animated value minus velocity.
      lastOffset = velocity;
      return this;
    }
    return null;
  }

  @Override public void onAnimationUpdate(ValueAnimator anim) {
    // The cast unboxes an Integer, so the animator must produce Integer values; any other type
    // throws ClassCastException here, outside the try.
    int current = (int)  anim.getAnimatedValue();
    try {
      // The delta is scaled by scaleY and truncated toward zero: lastOffset 100, current 130 and
      // scaleY 1.5 scroll by 45.
      float multiplier = scrollView.getScaleY();
      if (scrollView instanceof AbsListView) {
        ScrollUtils.scrollListBy((AbsListView) scrollView, (int) (multiplier * (current - lastOffset)));
      }
      else {
        scrollView.scrollBy(0, (int) (multiplier * (current - lastOffset)));
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    // Updated even after a failed scroll, so the next frame applies only its own delta.
    lastOffset = current;
  }
}
