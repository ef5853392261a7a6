/*
 * Keeps the chapter list and turns each entry into an Epoxy model. An entry with non-empty bottom
 * text becomes a bottom item; any other entry becomes a chapter item with its own click listener.
 * setChapters replaces the list, may append one extra bottom entry, then requests a model build,
 * which runs buildModels over the list.
 */
package com.fenrozo.business.library.book.view;

import com.airbnb.epoxy.EpoxyController;

import java.util.ArrayList;
import java.util.List;

import app.homework.books.state.ChapterListViewModel;
import app.homework.books.state.ChapterState;
import chapters.ui.item.ChapterBottomItemViewModel;
import chapters.ui.item.ChapterItemViewModel;

/**
 * epoxy模型的控制器
 */
public final class ChapterEpoxyController extends EpoxyController {
  public final ChapterListViewModel bookViewModel;
  /**
   * Changed only by setChapters and read by buildModels.
   */
  public final List<ChapterState> mChapters = new ArrayList<ChapterState>();

  public ChapterEpoxyController(final ChapterListViewModel bookViewModel) {
    this.bookViewModel = bookViewModel;
  }

  @Override
  public void buildModels() {
    for (final ChapterState chapterState : this.mChapters) {
      String chaptersBottomText = chapterState.getChaptersBottomText();
      if (chaptersBottomText != null) {
        // An empty bottom text counts as none, so the entry is built as a chapter item.
        if (chaptersBottomText.length() == 0) {
          chaptersBottomText = null;
        }
        // a non-empty bottom text turns the entry into the bottom item
        if (chaptersBottomText != null) {
          final ChapterBottomItemViewModel chapterBottomItemViewModel = new ChapterBottomItemViewModel();
          chapterBottomItemViewModel.id(chapterState.getId());
          // Every setter sets that field's bit and calls onMutation. For chapter items the bits
          // are: num 0, chapterName 1, solutionCount 2, addPreDraw 3, onItemClick 4.
          chapterBottomItemViewModel.description(chaptersBottomText);
          chapterBottomItemViewModel.addTo(this);
          continue;
        }
      }
      final ChapterItemViewModel chapterItemViewModel = new ChapterItemViewModel();
      chapterItemViewModel.id(chapterState.getId());
      final String chapterName = chapterState.getChapterName();
      // A chapter entry must have a name and a solution count; a null either way makes the model
      // build throw.
      if (chapterName == null) {
        throw new IllegalArgumentException("chapterName cannot be null");
      }
      chapterItemViewModel.chapterName(chapterName);
      final int number = chapterState.getNumber();
      chapterItemViewModel.num(number);
      final String solutionCount = chapterState.getSolutionCount();
      if (solutionCount == null) {
        throw new IllegalArgumentException("solutionCount cannot be null");
      }
      chapterItemViewModel.solutionCount(solutionCount);
      // addPreDraw (the status bit) is always 0 for chapter items built here.
      chapterItemViewModel.addPreDraw(0);
      final ChapterClickListener chapterClickListener = new ChapterClickListener(chapterState, this);
      chapterItemViewModel.onItemClick(chapterClickListener);
      chapterItemViewModel.addTo(this);
    }
  }

  public final void setChapters(final List<ChapterState> list, final String s) {
    this.mChapters.clear();
    this.mChapters.addAll(list);
    if (s != null) {
      final String bottomText = s.length() > 0 ? s : null;
      if (bottomText != null) {
        // The appended entry gets id -1 and the bottom text as its last constructor argument, and
        // comes after all given chapters.
        this.mChapters.add(new ChapterState(-1L, 1, "", "", bottomText));
      }
    }
    // Called only after the list is complete, so the scheduled buildModels sees the final entries.
    this.requestModelBuild();
  }
}
