/*
 * Turns the view model's load-state events for opening a practice into UI. It shows a blocking
 * loading dialog while work runs, a toast on failure, and on success navigation to the practice
 * result route. SubjectHistoryFragment registers it on getLoadState, and the dialog calls go to
 * that fragment's showLoading and dismissLoading.
 */
package app.practice.history;

import android.os.Bundle;

import app.base.BaseApplication;
import app.homework.solve.R;
import app.practice.loading.QuizLoadingState;
import app.router.RouteBuilder;
import com.outline.text.builder.LogBuilder;
import app.toast.ToastUtils;

import androidx.lifecycle.Observer;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingEventObserver<T> implements Observer {
    public final SubjectHistoryFragment fragment;

    public LoadingEventObserver(SubjectHistoryFragment subjectHistoryFragment) {
        this.fragment = subjectHistoryFragment;
    }

    @Override
    public void onChanged(Object o) {
        QuizLoadingState quizLoadingState = (QuizLoadingState) o;
        // Null values and unlisted states are ignored.
        if (quizLoadingState != null) {
            switch (quizLoadingState) {
                case HIDELOADING_SUCCESS:
                    {
                        this.fragment.dismissLoading();
                        Number number = this.fragment.viewModel.getChapterPracticeId();
                        // Without a chapter practice id the dialog is closed but nothing is
                        // opened.
                        if (number != null) {
                            long longValue = number.longValue();
                            FragmentActivity activity = this.fragment.getActivity();
                            // A detached fragment has no activity, and this throws instead of
                            // opening the route.
                            if (activity == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            RouteBuilder route = RouteBuilder.createHolder(activity, "//practice/result");
                            // 1 when opened from the history list, 3 when opened from the daily quiz
                            int startType = !this.fragment.fromDailyQuiz ? 1 : 3;
                            route.intent.putExtra("key_start_type", startType);
                            long dailyQuizId = this.fragment.viewModel.getDailyQuizId();
                            route.intent.putExtra("key_daily_quiz_id", dailyQuizId);
                            route.intent.putExtra("chapter_practice_id", longValue);
                            Bundle arguments = this.fragment.getArguments();
                            // Copied after the explicit extras, so the fragment's arguments also
                            // reach the result page: quiz_subject_id, key_from_daily_quiz and the
                            // chapter_info stored by SubjectHistoryFragment. An argument key with
                            // the same name as an extra put above would replace that extra.
                            route.intent.putExtras(arguments);
                            route.open();
                        }
                        break;
                    }
                case HIDELOADING_FAIL:
                    {
                        this.fragment.dismissLoading();
                        LogBuilder.showToast(BaseApplication.instance, R.string.a_m, ToastUtils.INSTANCE);
                        break;
                    }
                case SHOWLOAING:
                    this.fragment.showLoading();
                    break;
                default:
                    break;
            }
        }
    }
}
