package app.report;

import app.practice.model.Answer;
import app.practice.model.PracticeBase;

import com.edu.ev.latex.android.data.OptionValue;

/**
 * Turns the option a student taps on a choice question into the answer that the practice
 * screens submit.
 */
public final class EventReporter {

    private EventReporter() {
    }

    /**
     * The answer for the tapped option, built as ChoicePractice.toAnswer builds it: the option's key for the
     * question's first item. The pages hand a SinglePractice or a ChoicePractice.
     */
    public static Answer toAnswer(PracticeBase question, OptionValue value) {
        return new Answer(question.id, question.items.get(0).itemId, value.getKey());
    }

    public static Answer toAnswerString(PracticeBase question, OptionValue value) {
        return toAnswer(question, value);
    }

    public static Answer answerOf(PracticeBase question, OptionValue value) {
        return toAnswer(question, value);
    }
}
