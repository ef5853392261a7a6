/*
 * Empty interface that UserDaoImpl implements; it declares no methods.
 */
package app.user.dao;

public interface UserDao {
}
