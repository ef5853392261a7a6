/*
 * Stateless RxJava error consumer shared through INSTANCE; it logs the failure to load the quiz
 * quit reason list and does nothing else.
 */
package app.practice.quitreason;

import com.bytedance.common.utility.Logger;
import io.reactivex.functions.Consumer;

/**
 * Callback for quit reason loading failed.
 */
public final class QuitReasonsErrorCallback<T> implements Consumer {
    public static final QuitReasonsErrorCallback INSTANCE = new QuitReasonsErrorCallback();

    @Override
    public void accept(Object it) {
        Logger.e("PracticeBookRepository", "getQuizQuitReasonList failed: " + (Throwable) it);
    }
}
