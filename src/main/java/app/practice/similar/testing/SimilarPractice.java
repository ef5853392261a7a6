package app.practice.similar.testing;

/**
 * What a similar-questions practice is asked for: the request id (an exam record or an item,
 * by practice type), the exam and mock exam record it comes from, and the student's subject,
 * grade and board.
 */
public final class SimilarPractice {
    public final long id;
    public final long examId;
    public final long mockId;
    public final int subject;
    public final int grade;
    public final int board;

    public SimilarPractice(long id, long examId, long mockId, int subject, int grade, int board) {
        this.id = id;
        this.examId = examId;
        this.mockId = mockId;
        this.subject = subject;
        this.grade = grade;
        this.board = board;
    }
}
