/*
 * Routes the quiz testing screen's loading state to its activity. A DefaultKeyValue carries the
 * loaded Section, which goes to onDataLoaded. A ValueOnlyWrapper calls startLoading and a
 * NamedValue calls endLoading. Any other value, or a null one, matches no branch and is ignored.
 */
package app.practice.quiz.testing;

import com.fenrozo.business.practice.quiz.testing.QuizTestingActivity;

import app.keyboard.KeyedValue;
import app.practice.model.Section;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class TestingStateObserver<T> implements Observer {
    public final QuizTestingActivity activity;

    public TestingStateObserver(QuizTestingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object p0) {
        KeyedValue keyedValue = (KeyedValue) p0;
        if (keyedValue instanceof KeyedValue.DefaultKeyValue) {
            QuizTestingActivity quizTestingActivity = this.activity;
            Object section = keyedValue.value;
            // A DefaultKeyValue with a null value throws a NullPointerException instead of passing
            // null to onDataLoaded.
            if (section == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            quizTestingActivity.onDataLoaded((Section) section);
        } else if (keyedValue instanceof KeyedValue.ValueOnlyWrapper) {
            this.activity.startLoading();
        } else if (keyedValue instanceof KeyedValue.NamedValue) {
            this.activity.endLoading();
        }
    }
}
