/*
 * Lays out a horizontal row of equal-width children whose height follows a width-to-height ratio.
 * onMeasure decides whether its own sizing path applies and records that in childrenMeasured.
 * onLayout reads that flag and either defers to LinearLayout or places the children itself, so it
 * relies on a measure pass having run first. The gap and ratio setters only store values and do
 * not request a new measure.
 */
package com.fenrozo.business.solution.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BookDrawers extends LinearLayout {
  /**
   * Gap in pixels between neighbouring children; the outer edges get no gap.
   */
  public int spaceBetweenChild;

  /**
   * Child width divided by child height, so 2.0 makes each child half as tall as it is wide.
   */
  public float widthHeightRatio = 1.0f;

  /**
   * Set by onMeasure and true only when its own horizontal path measured the children, which tells
   * onLayout to repeat the same arithmetic.
   */
  public boolean childrenMeasured;

  /**
   * <pre>
   * layout(left,top,right,bottom)
   * 在measure中已经把宽高决定了，因此在布局期间只需要进行布局
   * </pre>
   *
   * @param changed 布局是否改变
   * @param l left
   * @param t top
   * @param r right
   * @param b bottom
   */
  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    if (!childrenMeasured) {
      super.onLayout(changed, l, t, r, b);
      return;
    }

    // Repeats the onMeasure arithmetic: width 1000, gap 20 and three children give 1000 - 40 =
    // 960, so each child is 320 wide, and a ratio of 1.0 makes the height 320.
    int totalWidth = r - l;
    int allocatedWidth = spaceBetweenChild * (getChildCount() - 1);
    int perChildWidth = (totalWidth - allocatedWidth) / getChildCount();
    int height = (int) (perChildWidth / widthHeightRatio);
    // 高度不超过父布局
    height = Math.min(height, b - t);

    // Children start at x = 0 with no padding offset and top 0; each later child is shifted by the
    // child width plus the gap.
    int nextChildLeft = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child != null) {
        child.layout(nextChildLeft, 0, nextChildLeft + perChildWidth, height);
        nextChildLeft += perChildWidth + spaceBetweenChild;
      }
    }
  }

  public final int getSpaceBetweenChild() {
    return spaceBetweenChild;
  }

  /**
   * <pre>
   * 横向且高度不是精确值时，子 view 平分宽度，高度按宽高比计算
   * </pre>
   *
   * @param widthMeasureSpec widthMeasureSpec
   * @param heightMeasureSpec heightMeasureSpec
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (getOrientation() != HORIZONTAL || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
        || getChildCount() <= 0) {
      childrenMeasured = false;
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }

    // The width spec size is used whatever its mode, and the children's computed height also
    // becomes this view's own height.
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int contentWidth = spaceBetweenChild * (getChildCount() - 1);
    int height = (int) ((width - contentWidth) / getChildCount() / this.widthHeightRatio);

    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child != null) {
        child.measure(MeasureSpec.makeMeasureSpec((width - contentWidth) / getChildCount(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
      }
    }

    childrenMeasured = true;
    setMeasuredDimension(width, height);
  }

  public final void setSpaceBetweenChild(int spaceBetweenChild) {
    this.spaceBetweenChild = spaceBetweenChild;
  }

  public final float getWidthHeightRatio() {
    return widthHeightRatio;
  }

  public final void setWidthHeightRatio(float widthHeightRatio) {
    this.widthHeightRatio = widthHeightRatio;
  }

  public BookDrawers(Context context) {
    this(context, null, 0, 0, 14, null);
  }

  public BookDrawers(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0, 0, 12, null);
  }

  public BookDrawers(Context context, AttributeSet attributeSet, int defStyleAttr) {
    this(context, attributeSet, defStyleAttr, 0, 8, null);
  }

  public BookDrawers(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
    super(context, attributeSet, defStyleAttr, defStyleRes);
  }

  public BookDrawers(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker marker) {
    // Mask bits 2, 4 and 8 replace the attribute set, the style attribute and the style resource
    // with null or 0. The other constructors pass 14, 12 or 8, so only the arguments they actually
    // supply are kept.
    this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
  }
}
