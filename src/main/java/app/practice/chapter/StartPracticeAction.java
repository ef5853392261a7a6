/*
 * Runs when a chapter row is tapped. It builds the chapter details, opens the online practice for
 * a result, asks the view model for quit reasons and saves the grade and subject practised last.
 * Setting awaitingQuitResult before opening links the later result back to
 * PracticeChapterFragment.onActivityResult.
 */
package app.practice.chapter;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.practice.model.ChapterInfo;
import app.practice.model.PracticeBookState;
import app.practice.quitreason.PracticeBookViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.router.RouteBuilder;

import com.welsato.h.model_practice.proto.Model_Practice$PracticeBook;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeChapter;

import java.util.List;

public final class StartPracticeAction extends Lambda implements Function0 {
   public final Model_Practice$PracticeChapter chapter;
   public final PracticeChapterFragment fragment;
   public final PracticeBookState state;

   public StartPracticeAction(Model_Practice$PracticeChapter chapter, PracticeChapterFragment fragment, List chapterViewItems, PracticeBookState state) {
      super(0);
      this.chapter = chapter;
      this.fragment = fragment;
      this.state = state;
   }

   @Override
   public Object invoke() {
      Bundle args = new Bundle();
      Model_Practice$PracticeBook book = this.state.book;
      // Board, grade and book id come from the shared book state, the catalog id from this chapter
      // and the subject id from the fragment.
      ChapterInfo chapterInfo = new ChapterInfo(book.board, book.grade, this.fragment.subjectId, this.chapter.catalogId, book.bookId, 0, 0, 96);
      args.putParcelable("key_chapter_info", chapterInfo);
      // A negative correctRatio gives type 1 and any other value gives 2; for example, -1 gives 1
      // and 0 gives 2.
      int startType = this.chapter.correctRatio < 0 ? 1 : 2;
      PracticeChapterFragment chapterFragment = this.fragment;
      // Must be set before the result arrives; onActivityResult clears it again.
      chapterFragment.awaitingQuitResult = true;
      RouteBuilder route = RouteBuilder.createHolder(chapterFragment.getContext(), "//practice/online");
      route.intent.putExtras(args);
      route.intent.putExtra("practice_start_type", startType);
      // Request code 100 matches the check in onActivityResult.
      route.openForResult(100);
      PracticeBookViewModel model = this.fragment.viewModel;
      if (model != null) {
         // Requested now so the reasons can be ready by the time the practice returns.
         model.loadQuitReasons();
      }

      FragmentActivity activity = this.fragment.getActivity();
      if (activity != null) {
         // Both ids go to the sp_quiz store; nothing is stored when the fragment has no activity.
         KevaRepo gradeRepo = KevaRepoManager.openRepo(activity, "sp_quiz");
         gradeRepo.keva.storeInt("quiz_last_practice_grade_id", this.fragment.gradeId);
         KevaRepo subjectRepo = KevaRepoManager.openRepo(activity, "sp_quiz");
         subjectRepo.keva.storeInt("quiz_last_practice_subject_id", this.fragment.subjectId);
      }

      return Unit.INSTANCE;
   }
}
