/*
 * Reports each course impression from the view model to the activity's trackVideoImpression,
 * always with the "course" label. A value of any other type fails the cast.
 */
package app.concept.home.observer;

import app.chapter.video.courseevent.CourseEventInfo;

import com.fenrozo.business.learn.concept.main.ConceptHomeActivity;

import androidx.lifecycle.Observer;

public final class CourseSelectionObserver<T> implements Observer {

    public final ConceptHomeActivity activity;

    public CourseSelectionObserver(ConceptHomeActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public void onChanged(Object o) {
        CourseEventInfo data = (CourseEventInfo) o;
        activity.trackVideoImpression(data, "course");
    }
}
