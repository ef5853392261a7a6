package app.report;

import app.practice.model.Answer;
import app.practice.model.ChoicePractice;
import app.practice.model.PracticeBase;

import com.edu.ev.latex.android.data.OptionValue;

/**
 * Turns the option a student taps on a choice question into the answer that the practice
 * screens submit.
 */
public final class EventReporter {

    private EventReporter() {
    }

    /** The answer for the tapped option; the question on a choice page is a ChoicePractice. */
    public static Answer toAnswer(PracticeBase question, OptionValue value) {
        return ((ChoicePractice) question).toAnswer(value);
    }

    public static Answer toAnswerString(PracticeBase question, OptionValue value) {
        return toAnswer(question, value);
    }

    public static Answer answerOf(PracticeBase question, OptionValue value) {
        return toAnswer(question, value);
    }
}
