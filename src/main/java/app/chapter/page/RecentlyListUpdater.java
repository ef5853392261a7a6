/*
 * Four-argument callback for the recent-items subscription. It shows or hides the gv list and the
 * ab0 button from two booleans, then either submits the items to the list or, when there are none,
 * shows the placeholder info.
 */
package app.chapter.page;

import android.view.View;

import app.homework.solve.R;
import homework.main.common.ui.placeholder.PlaceHolderInfo;
import app.view.effect.ViewUtils;

import com.fenrozo.common.uistandard.drag.DragViewAllLayout;
import com.fenrozo.common.uistandard.textview.PressTextView;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import tracking.report.EventReporter;

public final class RecentlyListUpdater extends Lambda implements Function4 {

  public final ChapterPageFragment $chapterFragment;

  @Override
  public Object invoke(Object showRecentlyValue, Object recentListValue, Object showViewAllValue, Object recentlyFakeInfoValue) {
    // Arguments arrive in subscription order: showRecently, recentlyStates, showViewAll,
    // recentlyFakeInfo. A null Boolean would throw on unboxing.
    boolean showRecently = (Boolean) showRecentlyValue;
    List recentList = (List) recentListValue;
    boolean showViewAll = (Boolean) showViewAllValue;
    PlaceHolderInfo recentlyFakeInfo = (PlaceHolderInfo) recentlyFakeInfoValue;
    ((DragViewAllLayout)$chapterFragment._$_findCachedViewById(R.id.gv)).setVisibility(showRecently ? View.VISIBLE : View.GONE);
    ((PressTextView)$chapterFragment._$_findCachedViewById(R.id.ab0)).setVisibility(showViewAll ? View.VISIBLE : View.GONE);
    // Expands the touch area only while ab0 counts as visible, applied through the view that
    // ViewUtils.findAncestor returns for it. These values are separate from the 32 set in
    // onViewCreated.
    if(EventReporter.isVisible((PressTextView)$chapterFragment._$_findCachedViewById(R.id.ab0))){
      ViewUtils.findAncestor((PressTextView)$chapterFragment._$_findCachedViewById(R.id.ab0), Integer.valueOf(3)).expandTouchArea(24.0F,16.0F,24.0F,16.0F);
    }
    // Example: showRecently true, an empty list and showViewAll false give a visible gv showing
    // the placeholder and no ab0. A non-empty list is submitted along with showViewAll.
    if(!recentList.isEmpty()){
      ((DragViewAllLayout)$chapterFragment._$_findCachedViewById(R.id.gv)).submitItems(recentList,showViewAll);
    } else {
      ((DragViewAllLayout)$chapterFragment._$_findCachedViewById(R.id.gv)).showPlaceHolder(recentlyFakeInfo);
    }
    return Unit.INSTANCE;
  }
  public RecentlyListUpdater(ChapterPageFragment chapterFragment){
    // Arity 4, matching Function4.
    super(4);
    this.$chapterFragment=chapterFragment;
  }

}
