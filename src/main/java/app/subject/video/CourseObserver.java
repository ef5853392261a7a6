/*
 * Observer that forwards each CourseEventInfo it receives, such as those the view model sets on
 * playParamsLiveData, to activity.trackVideoImpression with the source tag "course".
 */
package app.subject.video;

import androidx.lifecycle.Observer;

import com.fenrozo.business.learn.concept.subject.SubjectVideoActivity;

import app.chapter.video.courseevent.CourseEventInfo;

public final class CourseObserver<T> implements Observer<CourseEventInfo> {
    public final SubjectVideoActivity activity;

    public CourseObserver(SubjectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(CourseEventInfo courseEventInfo) {
        this.activity.trackVideoImpression(courseEventInfo, "course");
    }
}
