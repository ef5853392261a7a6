/*
 * Forwards each posted chapter-title list to the activity's showSubjectTags. The value is cast to
 * List unchecked, so any other type throws ClassCastException.
 */
package app.concept.home.observer;

import com.fenrozo.business.learn.concept.main.ConceptHomeActivity;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ChapterListObserver<T> implements Observer {

    public final ConceptHomeActivity activity;

    public ChapterListObserver(ConceptHomeActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public void onChanged(Object o) {
        List dataList = (List) o;
        activity.showSubjectTags(dataList);
    }
}
