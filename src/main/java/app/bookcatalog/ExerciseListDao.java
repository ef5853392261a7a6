/*
 * Declares an empty DAO contract with no methods; ExerciseListDaoImpl implements it.
 */
package app.bookcatalog;

public interface ExerciseListDao {

}
