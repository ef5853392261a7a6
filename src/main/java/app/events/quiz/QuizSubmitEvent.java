/*
 * Immutable event holding a long id and an int correctRate, with equality and hashing on both
 * values.
 */
package app.events.quiz;

import com.outline.text.builder.LogBuilder;

public final class QuizSubmitEvent {
    public final int correctRate;
    public final long id;

    public QuizSubmitEvent(long id, int correctRate) {
        this.id = id;
        this.correctRate = correctRate;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QuizSubmitEvent) {
                QuizSubmitEvent quizSubmitEvent = (QuizSubmitEvent) obj;
                if (this.id == quizSubmitEvent.id && this.correctRate == quizSubmitEvent.correctRate) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        long idValue = this.id;
        // Folds the long into an int the way Long.hashCode does: for id 0x100000005 the xor with
        // id>>>32 gives 0x100000004, the cast keeps 4, and with correctRate 80 the result is 4*31
        // + 80 = 204.
        return (((int) (idValue ^ (idValue >>> 32))) * 31) + this.correctRate;
    }

    public String toString() {
        StringBuilder builder = LogBuilder.start("QuizSubmitEvent(id=");
        builder.append(this.id);
        builder.append(", correctRate=");
        return LogBuilder.finish(builder, this.correctRate, ")");
    }
}
