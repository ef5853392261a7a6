/*
 * Writes the chapter and video totals from each CountInfo into the title text view through a
 * string resource that takes two arguments.
 */
package app.subject.video;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.homework.solve.R;

import com.fenrozo.business.learn.concept.subject.SubjectVideoActivity;

public final class TitleObserver<T> implements Observer<CountInfo> {
    public final SubjectVideoActivity activity;

    public TitleObserver(SubjectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(CountInfo it) {
        // Both counts are converted to strings first, so the resource's format arguments receive
        // text, not numbers.
        String chapterCount = String.valueOf(it.chapterCount);
        String videoCount = String.valueOf(it.videoCount);
        ((TextView) this.activity._$_findCachedViewById(R.id.a_r)).setText(this.activity.getString(R.string.m5, chapterCount, videoCount));
    }
}
