/*
 * The bookmark DAO type declares no members, so BookmarkSyncer casts it to BookmarkItemDaoImpl.
 */
package app.bookmark.db;

public interface BookmarkItemDao {

}
