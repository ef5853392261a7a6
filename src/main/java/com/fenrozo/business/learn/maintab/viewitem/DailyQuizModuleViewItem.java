/*
 * Feed item for a daily quiz content module that adds only a grade; PRESENTER_CREATOR pairs it
 * with DailyQuizHolder and the layout id returned from getCount.
 */
package com.fenrozo.business.learn.maintab.viewitem;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import com.welsato.h.learning_in.proto.PB_Learning_In$ContentModule;

import app.learn.maintab.conceptvideo.ContentItem;
import app.learn.maintab.conceptvideo.DailyQuizHolder;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;

/**
 * In App每日一测Module ViewItem
 */
public final class DailyQuizModuleViewItem extends ContentItem {
  public static final ItemDelegate<DailyQuizModuleViewItem> PRESENTER_CREATOR = new ItemDelegate<DailyQuizModuleViewItem>() {

    @Override
    public View createView(final ViewGroup viewGroup) {
      return null;
    }

    @Override
    public BaseViewHolder2<DailyQuizModuleViewItem> createViewHolder(View view) {
      return new DailyQuizHolder(view);
    }

    @Override
    public int getCount() {
      return R.layout.ef;
    }
  };
  public final int grade;

  /**
   * Unlike ConceptVideoModuleViewItem, the module comes first and the grade second.
   */
  public DailyQuizModuleViewItem(final PB_Learning_In$ContentModule contentModule, final int n) {
    super(contentModule);
    this.grade = n;
  }

  public final int getGrade() {
    return this.grade;
  }

  @Override
  public boolean isItemSame(final Object o) {
    // Never reports a match, not even against itself.
    return false;
  }
}
