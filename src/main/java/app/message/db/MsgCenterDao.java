/*
 * Declares an empty DAO contract for the message center, which MsgCenterDaoImpl implements.
 */
package app.message.db;

public interface MsgCenterDao {

}
