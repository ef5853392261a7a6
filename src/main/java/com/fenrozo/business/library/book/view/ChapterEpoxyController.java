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
  public final List<ChapterState> mChapters = new ArrayList<ChapterState>();

  public ChapterEpoxyController(final ChapterListViewModel bookViewModel) {
    this.bookViewModel = bookViewModel;
  }

  /**
   * Each entry becomes either a bottom item or a chapter item. A chapter entry with a null name or
   * solution count throws IllegalArgumentException and aborts the whole build.
   */
  @Override
  public void buildModels() {
    for (final ChapterState chapterState : this.mChapters) {
      String chaptersBottomText = chapterState.getChaptersBottomText();
      if (chaptersBottomText != null) {
        if (chaptersBottomText.length() == 0) {
          chaptersBottomText = null;
        }
        // a non-empty bottom text turns the entry into the bottom item
        if (chaptersBottomText != null) {
          final ChapterBottomItemViewModel chapterBottomItemViewModel = new ChapterBottomItemViewModel();
          chapterBottomItemViewModel.id(chapterState.getId());
          // Every field write is preceded by setting that field's bit and calling onMutation. For
          // chapter items the bits are: number 0, chapterName 1, solutionCount 2, status 3,
          // clickListener 4.
          chapterBottomItemViewModel.assignedAttributes.set(0);
          chapterBottomItemViewModel.onMutation();
          chapterBottomItemViewModel.bottomText = chaptersBottomText;
          chapterBottomItemViewModel.addTo(this);
          continue;
        }
      }
      final ChapterItemViewModel chapterItemViewModel = new ChapterItemViewModel();
      chapterItemViewModel.id(chapterState.getId());
      final String chapterName = chapterState.getChapterName();
      if (chapterName == null) {
        throw new IllegalArgumentException("chapterName cannot be null");
      }
      chapterItemViewModel.assignedAttributes.set(1);
      chapterItemViewModel.onMutation();
      chapterItemViewModel.chapterName = chapterName;
      final int number = chapterState.getNumber();
      chapterItemViewModel.assignedAttributes.set(0);
      chapterItemViewModel.onMutation();
      chapterItemViewModel.number = number;
      final String solutionCount = chapterState.getSolutionCount();
      if (solutionCount == null) {
        throw new IllegalArgumentException("solutionCount cannot be null");
      }
      chapterItemViewModel.assignedAttributes.set(2);
      chapterItemViewModel.onMutation();
      chapterItemViewModel.solutionCount = solutionCount;
      chapterItemViewModel.assignedAttributes.set(3);
      chapterItemViewModel.onMutation();
      // Status is always 0 for chapter items built here.
      chapterItemViewModel.status = 0;
      final ChapterClickListener chapterClickListener = new ChapterClickListener(chapterState, this);
      chapterItemViewModel.assignedAttributes.set(4);
      chapterItemViewModel.onMutation();
      chapterItemViewModel.clickListener = chapterClickListener;
      chapterItemViewModel.addTo(this);
    }
  }

  /**
   * Replaces the entries with a copy of the list, so later changes to the caller's list are not
   * seen. A null or empty s adds no bottom entry.
   */
  public final void setChapters(final List<ChapterState> list, final String s) {
    this.mChapters.clear();
    this.mChapters.addAll(list);
    if (s != null) {
      final String bottomText = s.length() > 0 ? s : null;
      if (bottomText != null) {
        // Only one bottom entry can exist, because the list is cleared first. Its id is -1, and
        // its text makes buildModels render it as the bottom item.
        this.mChapters.add(new ChapterState(-1L, 0, null, null, bottomText, 14, null));
      }
    }
    this.requestModelBuild();
  }
}
