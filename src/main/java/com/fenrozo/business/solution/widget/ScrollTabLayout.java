/*
 * Hosts a horizontal RecyclerView of selectable tabs. setTabItems turns each TabState into a
 * TabViewItem whose click handler calls selectTab, then submits the list to the adapter. selectTab
 * rewrites the adapter's items so that one tab is selected, notifies selectListener and scrolls
 * toward that tab. The view keeps no selection index of its own, because the selected flag lives
 * on the items, so selectTab depends on setTabItems having filled the adapter.
 */
package com.fenrozo.business.solution.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.search.result2.TabState;
import app.base.BaseApplication;
import app.util.DisplayHelper;
import app.ui.decoration.DividerDecoration;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.MutableListAdapter;
import app.feed.presenter.UpdateType;
import com.outline.text.builder.LogBuilder;

public final class ScrollTabLayout extends FrameLayout {
  public LinearLayoutManager layoutManager;
  public RecyclerView recyclerView;
  public MutableListAdapter adapter;
  public SelectListener selectListener;

  public final void setTabItems(List<TabState> list) {
    ArrayList<AdapterItem> arrayList = new ArrayList();
    for (TabState tabState : list) {
      // The tab whose index is 0 starts selected. The click callback passes the tab's own index,
      // not its list position, to selectTab.
      arrayList.add(new TabViewItem(tabState.index, tabState.title, tabState.index == 0, tabState.showRedDot, new Function1<Object, Unit>() {
        /**
         * 点击事件
         *
         * @param object 被点击的选项
         * @return Unit
         */
        @Override
        public Unit invoke(Object object) {
          TabViewItem tabViewItem = (TabViewItem) object;
          selectTab(tabViewItem.getIndex());
          return Unit.INSTANCE;
        }
      }));
    }
    adapter.submitList(arrayList);
    // The decoration is added only on the first call, so later calls keep the spacing computed
    // from the first tab list.
    if (recyclerView.getItemDecorationCount() == 0) {
      // 16 dp converted to pixels, rounded to the nearest pixel.
      int dp = (int) (LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 16 + 0.5f);
      float space;
      if (list.size() == 3) {
        // 三个 tab 时，按文字宽度平分剩余空间（单位 dp）
        int textWidth = 0;
        for (TabState tabState : list) {
          String title = tabState.title;
          Paint textPaint = new Paint();
          textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()));
          textPaint.setTypeface(Typeface.DEFAULT_BOLD);
          Rect rect = new Rect();
          textPaint.getTextBounds(title, 0, title.length(), rect);
          // Each title adds its bold 14sp text width, the difference between font spacing and text
          // size, and 16 dp on each side.
          textWidth = dp * 2 + ((int) textPaint.measureText(title) + (int) (textPaint.getFontSpacing() - textPaint.getTextSize()) + textWidth);
        }
        // The screen width left over after 16 dp at each edge is split across the two gaps and
        // converted back to dp. With density 2, screen width 1080, dp 32 and textWidth 492: (1080
        // - 64 - 492) / 2 / 2 = 131.
        space = (DisplayHelper.getScreenWidth(BaseApplication.Companion.getInstance()) - dp * 2 - textWidth) * 1.0f / (list.size() - 1)
            / LogBuilder.getDisplayMetrics(BaseApplication.Companion).density;
      } else {
        space = 16.0f;
      }
      recyclerView.addItemDecoration(new DividerDecoration(getContext(), 0, 16.0f, space, space, 16.0f, 0, null, null, 384));
    }
  }

  /**
   * 选中指定位置的 tab，并滚动到该位置
   */
  public final void selectTab(int position) {
    // Becomes true only when the target tab was not already selected. Deselecting other tabs or
    // clearing a red dot does not set it on its own.
    boolean changed = false;
    List<AdapterItem> copyItems = adapter.copyItems();
    Iterator<AdapterItem> it = copyItems.iterator();
    while (it.hasNext()) {
      AdapterItem next = it.next();
      if (next instanceof TabViewItem) {
        TabViewItem tabViewItem = (TabViewItem) next;
        if (tabViewItem.getIndex() == position) {
          if (!tabViewItem.isSelected()) {
            tabViewItem.setSelected(true);
            changed = true;
          }
        } else {
          tabViewItem.setSelected(false);
        }
        if (tabViewItem.isSelected() && tabViewItem.isShowRedDot()) {
          tabViewItem.setShowRedDot(false);
        }
      }
    }
    // The adapter update and the listener run only on a real change, so tapping the tab that is
    // already selected triggers no callback.
    if (changed) {
      adapter.updateList(copyItems, UpdateType.FullUpdate);
      SelectListener selectListener = this.selectListener;
      if (selectListener != null) {
        selectListener.callback(position);
      }
    }
    int firstPosition = layoutManager.findFirstVisibleItemPosition();
    int lastPosition = layoutManager.findLastVisibleItemPosition();
    // When the target is visible but not the first visible item, scrolling by its child's left
    // edge brings it to the start before the smooth scroll runs.
    if (position > firstPosition && position <= lastPosition) {
      recyclerView.scrollBy(recyclerView.getChildAt(position - firstPosition).getLeft(), 0);
    }
    recyclerView.smoothScrollToPosition(position);
  }

  public final SelectListener getSelectListener() {
    return selectListener;
  }

  public final void setSelectListener(SelectListener selectListener) {
    this.selectListener = selectListener;
  }

  public ScrollTabLayout(Context context) {
    this(context, null);
  }

  public ScrollTabLayout(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public ScrollTabLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    // The RecyclerView fills the width and wraps its height. It is laid out left to right and
    // backed by a MutableListAdapter that receives the tab items.
    recyclerView = new RecyclerView(context);
    addView(recyclerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

    layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    recyclerView.setLayoutManager(layoutManager);

    adapter = new MutableListAdapter(null, 1);
    recyclerView.setAdapter(adapter);
  }

  public interface SelectListener {
    void callback(int position);
  }
}
