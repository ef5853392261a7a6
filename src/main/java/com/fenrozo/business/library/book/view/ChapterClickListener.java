/*
 * Click handler for one chapter row, made in ChapterEpoxyController.buildModels, that asks the
 * controller's ChapterListViewModel to open the catalog for that chapter's id.
 */
package com.fenrozo.business.library.book.view;

import android.view.View;

import app.homework.books.state.ChapterListViewModel;
import app.homework.books.state.ChapterState;

/**
 * 章节点击事件
 */
public final class ChapterClickListener implements View.OnClickListener {
  public final ChapterState chapter;
  public final ChapterEpoxyController controller;

  public ChapterClickListener(final ChapterState chapter, final ChapterEpoxyController controller) {
    this.chapter = chapter;
    this.controller = controller;
  }

  @Override
  public final void onClick(final View view) {
    // The view model is read from the controller at click time, not stored here.
    final ChapterListViewModel bookViewModel = this.controller.bookViewModel;
    bookViewModel.openCatalog(this.chapter.getId());
  }
}
