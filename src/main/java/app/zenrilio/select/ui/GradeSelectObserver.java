/*
 * Reacts to a newly selected grade by loading that grade's boards into the view model's board
 * list, which BoardListObserver then renders. A null grade changes nothing.
 */
package app.zenrilio.select.ui;

import app.bookcatalog.BoardTree;
import app.bookcatalog.GradeTree;

import com.welsato.h.model_user.proto.Model_User$InStuGrade;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GradeSelectObserver<T> implements Observer {



   public GradeSelectObserver(ZenriLioSelectFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      Model_User$InStuGrade grade = (Model_User$InStuGrade) value;
      Object match = null;
      if(grade != null) {
         Iterable grades = fragment.viewModel.getGradeItems();
         if(grades != null) {
            Iterator iterator = grades.iterator();

            Object candidate;
            // Linear search for the first GradeTree whose gradeId equals the grade's value.
            // Running off the end leaves candidate null. Example: trees with gradeId 7 and 8 and a
            // grade value of 8 stop on the second tree.
            do {
               if(!iterator.hasNext()) {
                  candidate = null;
                  break;
               }

               candidate = iterator.next();
            } while(((GradeTree)candidate).gradeId != grade.getValue());

            match = candidate;
         }

         GradeTree gradeTree = (GradeTree)match;
         if(gradeTree != null) {
            MutableLiveData boardItems = fragment.viewModel.getBoardItemsLiveData();
            List boards = gradeTree.boardTrees;
            // A copy of boardTrees is posted, so changes to the posted list never alter the tree's
            // own list.
            boardItems.setValue(new ArrayList(boards));
         } else {
            // No match, or no grade items, clears the board list instead of keeping the previous
            // grade's boards.
            fragment.viewModel.getBoardItemsLiveData().setValue(new ArrayList<BoardTree>());
         }

      }
   }
   public final ZenriLioSelectFragment fragment;

}
