/*
 * Switches the toolbar's right icon on MarkedPracticeExplanationActivity to match a Boolean value.
 * True shows drawable eq and false shows drawable es.
 */
package app.practice.marked.explanation;


import app.homework.solve.R;

import com.fenrozo.business.practice.quiz.mark.MarkedPracticeExplanationActivity;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import androidx.lifecycle.Observer;

public final class ToolbarIconObserver<T> implements Observer {
  public final MarkedPracticeExplanationActivity activity;

  public ToolbarIconObserver(MarkedPracticeExplanationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object p1) {
    // Unboxing means a null value throws instead of choosing an icon.
    if (((Boolean) p1).booleanValue()) {
      CommonToolBar commonToolBar = (CommonToolBar) this.activity._$_findCachedViewById(R.id.x5);
      // If the toolbar view is not found, the change is ignored.
      if (commonToolBar != null) {
        commonToolBar.setRightIcon(this.activity.getDrawable(R.drawable.eq), null);
        return;
      }
      return;
    }
    CommonToolBar commonToolBar2 = (CommonToolBar) this.activity._$_findCachedViewById(R.id.x5);
    if (commonToolBar2 != null) {
      commonToolBar2.setRightIcon(this.activity.getDrawable(R.drawable.es), null);
    }
  }
}
