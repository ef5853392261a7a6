/*
 * Holds one tab of a tab strip for a feed adapter: a fixed index, title and click callback, plus
 * mutable selected and showRedDot flags. PRESENTER_CREATOR tells the adapter to bind items with a
 * TabViewHolder. equals and hashCode cover all five fields. isItemSame and isContentSame split
 * them into identity (index, title) and state (selected, showRedDot), so a flag change counts as a
 * content change to the same item.
 */
package com.fenrozo.business.solution.widget;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.solution.view.TabViewHolder;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;
import com.outline.text.builder.LogBuilder;

public final class TabViewItem extends AdapterItem {
    /**
     * createView returns null, and createViewHolder wraps whatever view it is given in a
     * TabViewHolder. getCount returns R.layout.jj.
     */
    public static final ItemDelegate<TabViewItem> PRESENTER_CREATOR = new ItemDelegate<TabViewItem>() {
        @Override
        public View createView(ViewGroup viewGroup) {
            return null;
        }

        @Override
        public BaseViewHolder2<TabViewItem> createViewHolder(View view) {
            return new TabViewHolder(view);
        }

        @Override
        public int getCount() {
            return R.layout.jj;
        }
    };
    public final int index;
    public final Function1<TabViewItem, Unit> onClick;
    public boolean selected;
    public boolean showRedDot;
    public final String title;

    public TabViewItem(int index, String title, boolean selected, boolean showRedDot, Function1<? super TabViewItem, Unit> function1) {
        this.index = index;
        this.title = title;
        this.selected = selected;
        this.showRedDot = showRedDot;
        // The unchecked cast narrows the wildcard, which holds because a function accepting any
        // supertype of TabViewItem also accepts a TabViewItem.
        this.onClick = (Function1<TabViewItem, Unit>) function1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TabViewItem) {
            TabViewItem tabViewItem = (TabViewItem) obj;
            // onClick is compared with equals, so two tabs built with different callback instances
            // are unequal even when every other field matches. areEqual accepts a null title.
            return this.index == tabViewItem.index && Intrinsics.areEqual(this.title, tabViewItem.title) && this.selected == tabViewItem.selected && this.showRedDot == tabViewItem.showRedDot && Intrinsics.areEqual(this.onClick, tabViewItem.onClick);
        }
        return false;
    }

    public final int getIndex() {
        return this.index;
    }

    public final Function1<TabViewItem, Unit> getOnClick() {
        return this.onClick;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a multiply by 31, booleans counting as 1 or 0 and nulls as
        // 0. Example: index 2, null title, selected true, redDot false, null onClick gives 62,
        // then 1922, then 59613, then 1848003.
        int result = Integer.hashCode(this.index) * 31;
        String str = this.title;
        int hashCode = (result + (str != null ? str.hashCode() : 0)) * 31;
        int i2 = this.selected ? 1 : 0;
        int i3 = (hashCode + i2) * 31;
        int i = this.showRedDot ? 1 : 0;
        int i4 = (i3 + i) * 31;
        Function1<TabViewItem, Unit> function1 = this.onClick;
        return i4 + (function1 != null ? function1.hashCode() : 0);
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final boolean isShowRedDot() {
        return this.showRedDot;
    }

    /**
     * Compares index and title only. selected and showRedDot are ignored, so a tab whose state
     * changes still counts as the same item; isContentSame then compares that state.
     */
    @Override
    public boolean isItemSame(Object obj) {
        if (obj instanceof TabViewItem) {
            TabViewItem tabViewItem = (TabViewItem) obj;
            return tabViewItem.index == this.index && Intrinsics.areEqual(tabViewItem.title, this.title);
        }
        return false;
    }

    @Override
    public boolean isContentSame(Object obj) {
        // Only the two mutable flags are checked. The index and title are assumed to have matched
        // already through isItemSame.
        return obj instanceof TabViewItem && ((TabViewItem) obj).selected == this.selected && ((TabViewItem) obj).showRedDot == this.showRedDot;
    }

    /**
     * Both setters change fields that equals and hashCode read, so mutating a tab changes its
     * hash.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
    }

    @Override
    public String toString() {
        // The fields are appended in declaration order after the prefix that LogBuilder.newBuilder
        // returns, giving the form TabViewItem(index=..., title=..., ...).
        StringBuilder b = LogBuilder.newBuilder("TabViewItem(index=");
        b.append(this.index);
        b.append(", title=");
        b.append(this.title);
        b.append(", selected=");
        b.append(this.selected);
        b.append(", showRedDot=");
        b.append(this.showRedDot);
        b.append(", onClick=");
        b.append(this.onClick);
        b.append(")");
        return b.toString();
    }
}
