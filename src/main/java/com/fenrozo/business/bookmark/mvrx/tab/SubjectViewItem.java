/*
 * Immutable list row for one subject (id, title, selected flag) plus a mutable selection callback,
 * with a delegate that supplies its layout and view holder. Diffing uses subjectId for identity
 * and value equality over id, title and selected for content, so the callback never affects either
 * check.
 */
package com.fenrozo.business.bookmark.mvrx.tab;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;
import app.bookmark.tab.SubjectViewHolder;

public final class SubjectViewItem extends AdapterItem {
  /**
   * Shared by all rows of this type; getCount hands back a layout resource id and createViewHolder
   * wraps each inflated view in a SubjectViewHolder.
   */
  public static final ItemDelegate<SubjectViewItem> PRESENTER_CREATOR =
    new ItemDelegate<SubjectViewItem>() {
      @Override
      public int getCount() {
        return R.layout.b6;
      }

      @Override
      public View createView(ViewGroup viewGroup) {
        return null;
      }

      @Override
      public BaseViewHolder2<SubjectViewItem> createViewHolder(View itemView) {
        return new SubjectViewHolder(itemView);
      }
    };
  public final int subjectId;
  public final boolean selected;
  public final String title;
  /**
   * Left null by the constructor and set only through setSelectionListener, so it can be null when
   * read.
   */
  public Function1<? super SubjectViewItem, Unit> selectionListener;

  public final void setSelectionListener(Function1<? super SubjectViewItem, Unit> function1) {
    this.selectionListener = function1;
  }

  /** Rows of the same subject are the same item, whatever their title or selection. */
  @Override
  public boolean isItemSame(Object item) {
    return item instanceof SubjectViewItem && ((SubjectViewItem) item).subjectId == this.subjectId;
  }

  @Override
  public boolean isContentSame(Object item) {
    // Any other type becomes null, and areEqual(null, this) is false, so it counts as changed; for
    // a SubjectViewItem this defers to equals below.
    SubjectViewItem subjectItem = item instanceof SubjectViewItem ? (SubjectViewItem) item : null;
    return Intrinsics.areEqual(subjectItem, this);
  }

  public SubjectViewItem(int subjectId, String title, boolean selected) {
    this.subjectId = subjectId;
    this.title = title;
    this.selected = selected;
  }

  public final int getSubjectId() {
    return subjectId;
  }

  /**
   * The unchecked cast drops the wildcard so callers can pass a SubjectViewItem directly; it
   * returns whatever the field holds, including null.
   */
  @SuppressWarnings("unchecked")
  public final Function1<SubjectViewItem, Unit> getSelectionListener() {
    return (Function1<SubjectViewItem, Unit>) this.selectionListener;
  }

  public final boolean isSelected() {
    return selected;
  }

  public final String getTitle() {
    return title;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("SubjectViewItem(id=")
      .append(this.subjectId)
      .append(", title=")
      .append(this.title)
      .append(", selected=")
      .append(this.selected)
      .append(")");
    return builder.toString();
  }

  public int hashCode() {
    // Mixes the same three fields equals compares, so equal items hash alike; for id 5, null title
    // and selected true: 5, then 5*31+0=155, then 155*31+1=4806.
    int result = Integer.hashCode(this.subjectId);
    result =
      result * 31
        + (this.title != null ? this.title.hashCode() : 0);
    result =
      result * 31
        + (this.selected ? 1 : 0);
    return result;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof SubjectViewItem) {
        SubjectViewItem item = (SubjectViewItem) other;
        if (this.subjectId == item.subjectId
          && Intrinsics.areEqual(this.title, item.title)
          && this.selected == item.selected)
          return true;
      }

      return false;
    }
    return true;
  }
}
