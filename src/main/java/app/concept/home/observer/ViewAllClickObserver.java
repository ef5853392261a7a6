/*
 * Handles a subject's view-all toggle. It reports a click event with a sidebar flag and the
 * subject id, then opens SubjectVideoActivity for that subject and its grade.
 */
package app.concept.home.observer;

import com.welsato.h.learning_in.proto.PB_Learning_In$SubjectObdaLia;
import com.fenrozo.business.learn.concept.main.ConceptHomeActivity;
import com.fenrozo.business.learn.concept.subject.SubjectVideoActivity;

import androidx.lifecycle.Observer;

import kotlin.Pair;

import tracking.page.TrackEvent;
import tracking.report.EventReporter;

public final class ViewAllClickObserver<T> implements Observer {

    public final ConceptHomeActivity activity;

    public ViewAllClickObserver(ConceptHomeActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public void onChanged(Object o) {
        Pair data = (Pair) o;
        // A value that is not a Pair of Boolean and subject fails a cast, and a null Boolean
        // throws on unboxing.
        boolean expanded = (Boolean) data.getFirst();
        final PB_Learning_In$SubjectObdaLia subject = (PB_Learning_In$SubjectObdaLia) data.getSecond();
        TrackEvent params = TrackEvent.create("concept_video_view_all_click");
        // The flag is inverted: true sends is_sidebar 0 and false sends 1.
        params.putInt("is_sidebar", expanded ? 0 : 1);
        params.putString("subject", String.valueOf(subject.subject));
        EventReporter.report(activity, params);

        // An untitled subject opens with an empty title rather than null.
        SubjectVideoActivity.Companion.start(
                activity,
                subject.grade,
                subject.subject,
                subject.title != null ? subject.title : "");
    }
}
