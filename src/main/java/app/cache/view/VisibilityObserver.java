/*
 * LiveData observer registered by ActionItem.createView that reads the item's current dividerView
 * on each change. A value of 5 shows the divider, while 0 or null hides it with GONE. Updates that
 * arrive before any divider exists are ignored.
 */
package app.cache.view;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * VisibilityObserver 类
 * 
 * 值非零时显示 dividerView，否则隐藏
 */
public final class VisibilityObserver<T> implements Observer<T> {
    public final ActionItem item;

    public VisibilityObserver(ActionItem item) {
        this.item = item;
    }

    /**
     * 观察者更新方法
     * 
     * @param value 观察到的数值
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(T value) {
        Long show = (Long) value;
        // 根据显示状态决定可见性
        int visibility = show != null && show.longValue() != 0 ? View.VISIBLE : View.GONE;
        View divider = this.item.dividerView;
        if (divider != null) {
            divider.setVisibility(visibility);
        }
    }
}
