/*
 * Rebuilds the activity's parallel subject-id and subject-name lists from a new item list. It then
 * hands the items to the adapter as a partial update.
 */
package app.concept.home.observer;

import app.feed.presenter.AdapterItem;
import app.feed.presenter.UpdateType;

import com.welsato.h.learning_in.proto.PB_Learning_In$SubjectObdaLia;
import com.fenrozo.business.learn.concept.main.ConceptHomeActivity;
import com.fenrozo.business.learn.concept.viewitem.ConceptHomeSubjectViewItem;

import androidx.lifecycle.Observer;

import java.util.List;

public final class SubjectListObserver<T> implements Observer {

    public final ConceptHomeActivity activity;

    public SubjectListObserver(ConceptHomeActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public void onChanged(Object o) {
        List dataList = (List) o;
        // Both lists are cleared first so they match the latest items instead of growing across
        // posts.
        activity.subjectIds.clear();
        activity.subjectNames.clear();

        for (AdapterItem each : (List<AdapterItem>) dataList) {
            if (each instanceof ConceptHomeSubjectViewItem) {
                PB_Learning_In$SubjectObdaLia subject = ((ConceptHomeSubjectViewItem) each).getSubject();
                activity.subjectIds.add(subject.subject);
                // A null title becomes "", keeping names aligned with ids; items for subjects 3
                // and 7, the second untitled, give ids [3, 7] and names [title, ""].
                activity.subjectNames.add(subject.title != null ? subject.title : "");
            }
        }
        activity.adapter.updateList(dataList, UpdateType.PartUpdate);
    }


}
