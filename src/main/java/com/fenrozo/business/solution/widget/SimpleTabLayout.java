/*
 * Arranges tab views side by side inside a FrameLayout and tracks which one is selected. addTab
 * appends a child and wires its click to selectTab with that child's position. onLayout shifts the
 * children horizontally after FrameLayout has placed them. selectTab updates selectedIndex and
 * reports reselect, select and unselect events to the TabListener. In average style every tab gets
 * the fixed width tabWidth; otherwise tabs keep their measured width plus margins.
 */
package com.fenrozo.business.solution.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.homework.solve.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.solution.view.TabItemView;
import app.base.BaseApplication;
import app.util.DisplayHelper;
import com.outline.text.builder.LogBuilder;

/**
 * 解析列表的tab
 */
public final class SimpleTabLayout extends FrameLayout {
  public TabListener listener;
  /**
   * -1 means nothing is selected yet; addTab can set it without notifying the listener.
   */
  public int selectedIndex;
  /**
   * 16 dp in pixels, rounded by the added 0.5 but kept as a float; this gap is placed between
   * adjacent tabs.
   */
  public final float spacing;
  /**
   * Sized so that three tabs and four spacings fit the screen: screen width 1080 at density 3
   * gives spacing 48.5 and (1080 - 194) / 3 = 295.
   */
  public final int tabWidth;
  public boolean averageStyle;

  /**
   * 重写 onLayout：只调整子 view 的左右位置；平均样式下子 view 为固定宽度，且内边距先设为 0。
   *
   * @param changed 是否改变
   * @param left    左
   * @param top     顶
   * @param right   右
   * @param bottom  底
   */
  @Override
  public void onLayout(boolean changed, int left, int top, int right,
                       int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    int tabLeft = 0;
    // 遍历子 view
    if (averageStyle) {
      for (int pos = 0; pos < getChildCount(); pos++) {
        final View tab = getChildAt(pos);
        // The left edge is pos spacings plus the widths of the tabs before it. With spacing 48.5
        // and tabWidth 295, the tabs start at 0, 343 and 687.
        int paddingWidth = (int) (pos * spacing + tabLeft);
        tab.setPadding(0, 0, 0, 0);
        /*
          指定每个子View的位置
        */
        tab.setLeft(tab.getPaddingLeft() + paddingWidth);
        tab.setRight(tab.getLeft() + tabWidth);
        tabLeft += tabWidth;
      }
    } else {
      for (int pos = 0; pos < getChildCount(); pos++) {
        View tab = getChildAt(pos);
        // Each left edge is pos spacings plus the measured widths and margins of the earlier tabs,
        // offset by this layout's left padding.
        int paddingWidth = (int) (pos * spacing + tabLeft);
        /**
         * 将每次 tab 宽度累加在 tabLeft 中，相当于移动 left marginleft rigth marginright
         * 作为下一个view的leftposition
         */
        tab.setLeft(paddingWidth + getPaddingLeft());
        tab.setRight(tab.getLeft() + tab.getMeasuredWidth()
            + getMarginParams(tab).leftMargin
            + getMarginParams(tab).rightMargin);
        tabLeft += tab.getMeasuredWidth() + getMarginParams(tab).leftMargin
            + getMarginParams(tab).rightMargin;
      }
    }
  }

  private ViewGroup.MarginLayoutParams getMarginParams(View view) {
    ViewGroup.MarginLayoutParams params;
    if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    } else {
      // A view without margin params counts as having zero margins.
      params = new ViewGroup.MarginLayoutParams(0, 0);
    }
    return params;
  }

  public final void addTab(View view, boolean setSelected) {
    // Read before addView, so it is the new tab's position; the click handler keeps using this
    // fixed index.
    int index = getChildCount();

    if (averageStyle) {
      TabItemView tabItemView = null;
      if (view instanceof TabItemView) {
        tabItemView = (TabItemView) view;
      }
      if (tabItemView != null) {
        // In average style, the padding of the tab's jj container is cleared as well.
        FrameLayout tabContainer = tabItemView.findViewById(R.id.jj);
        if (tabContainer != null) {
          tabContainer.setPadding(0, 0, 0, 0);
        }
      }
    }
    this.addView(view, new FrameLayout.LayoutParams(averageStyle
        ? tabWidth
        : FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

    view.setOnClickListener(new OnClickListener() {
      @Override
      public final void onClick(View v) {
        selectTab(index);
      }
    });

    // Only records the selection. The listener is told later, when setOnTabSelectedListener
    // replays it.
    if (setSelected) {
      selectedIndex = index;
    }
  }

  public final void selectTab(int index) {
    int currentIndex = selectedIndex;
    selectedIndex = index;

    // Tapping the current tab reports a reselect. Otherwise the new tab is reported as selected
    // before the previous one, if there was one, is reported as unselected.
    if (index == currentIndex) {
      if (listener != null) {
        listener.onTabReselected(index, getChildAt(index));
      }
    } else {
      if (listener != null) {
        listener.onTabSelected(index, getChildAt(index));
      }
      if (currentIndex >= 0) {
        if (listener != null) {
          listener.onTabUnselected(currentIndex, getChildAt(currentIndex));
        }
      }
    }
  }

  public final void setAverageStyle(boolean averageStyle) {
    this.averageStyle = averageStyle;
  }

  public final TabListener getOnTabSelectedListener() {
    return listener;
  }

  public final void setOnTabSelectedListener(TabListener listener) {
    this.listener = listener;
    int index = selectedIndex;
    // Replaying with the same index goes through the reselect branch, so a newly set listener
    // receives onTabReselected for the preselected tab, not onTabSelected.
    if (index >= 0) {
      selectTab(index);
    }
  }

  public SimpleTabLayout(Context context) {
    this(context, null, 0, 6, null);
  }

  public SimpleTabLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }

  public SimpleTabLayout(Context context,
                         AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    spacing = 16 * LogBuilder.getDisplayMetrics(BaseApplication.Companion).density + 0.5f;
    tabWidth = (int) ((DisplayHelper.getScreenWidth(context) - spacing * 4) / 3);
    selectedIndex = -1;
  }

  public SimpleTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask,
                         DefaultConstructorMarker marker) {
    // Mask bit 2 drops the attribute set and bit 4 drops the style attribute; the other
    // constructors pass 6 or 4.
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public interface TabListener {
    void onTabReselected(int position, View view);

    void onTabSelected(int position, View pos);

    void onTabUnselected(int position, View pos);
  }
}
