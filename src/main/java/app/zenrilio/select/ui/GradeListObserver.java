/*
 * Wraps each GradeTree from the observed grade list in a GradeSelectViewItem tied to the fragment,
 * in the same order, and replaces the grade adapter's list with them.
 */
package app.zenrilio.select.ui;

import app.bookcatalog.GradeTree;
import app.feed.presenter.UpdateType;

import com.fenrozo.business.practice.common.select.GradeSelectViewItem;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class GradeListObserver<T> implements Observer {



   public GradeListObserver(ZenriLioSelectFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      Iterable grades = (List)value;
      Collection viewItems = new ArrayList();
      Iterator iterator = grades.iterator();

      while(iterator.hasNext()) {
         Object grade = iterator.next();
         viewItems.add(new GradeSelectViewItem((GradeTree)grade, fragment));
      }

      // Unlike the board list, no trailing item is added, and an empty list is passed on
      // unchanged.
      fragment.gradeAdapter.updateList((List)viewItems, UpdateType.FullUpdate);

   }
   public final ZenriLioSelectFragment fragment;
}
