/*
 * Builds ExplanationViewModel for ViewModelProvider, which needs the activity's chapter info and a
 * practice id that a no-argument constructor could not receive.
 */
package app.practice.explanation;

import com.fenrozo.business.practice.quiz.explanation.QuizExplanationActivity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ExplanationViewModelFactory implements ViewModelProvider.Factory {
    public final QuizExplanationActivity activity;
    public final long practiceId;

    public ExplanationViewModelFactory(QuizExplanationActivity activity, long practiceId) {
        this.activity = activity;
        this.practiceId = practiceId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The chapter info is read from the activity at the moment the provider first creates the
        // view model.
        return (T) new ExplanationViewModel(this.activity.getChapterInfo(), this.practiceId);
    }
}
