package app.practice.marked.explanation;

import android.graphics.drawable.Drawable;

import app.homework.solve.R;

import com.fenrozo.business.practice.quiz.mark.MarkedPracticeExplanationActivity;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import androidx.lifecycle.Observer;

/**
 * Sets the toolbar's right icon from the collected flag: eq when true, es when false.
 */
public final class ToolbarIconObserver<T> implements Observer {
  public final MarkedPracticeExplanationActivity activity;

  public ToolbarIconObserver(MarkedPracticeExplanationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object p1) {
    if (((Boolean) p1).booleanValue()) {
      CommonToolBar commonToolBar = (CommonToolBar) this.activity._$_findCachedViewById(R.id.x5);
      // If the toolbar lookup returns null, the current icon is left as it is.
      if (commonToolBar != null) {
        Drawable drawable = this.activity.getDrawable(R.drawable.eq);
        commonToolBar.setRightIcon(drawable, null);
        return;
      }
      return;
    }
    CommonToolBar commonToolBar2 = (CommonToolBar) this.activity._$_findCachedViewById(R.id.x5);
    if (commonToolBar2 != null) {
      Drawable drawable2 = this.activity.getDrawable(R.drawable.es);
      commonToolBar2.setRightIcon(drawable2, null);
    }
  }
}
