/*
 * Declares no methods; AnswerDaoImpl is its implementation for the online_answer table.
 */
package app.evveza.db;

public interface AnswerDao {
}
