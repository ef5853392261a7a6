/*
 * Where a shared solution comes from; requestShareType turns it into the server share type.
 */
package app.solve.share;

public enum SolutionSource {
    DEFAULT,
    FROM_ONLINE_ANSWER_DETAIL,
    FROM_EXERCISE_BOOK,
    AI_SOLUTION_DETAIL
}
