/*
 * Describes the on-disk schema of a Room database and builds the objects that open it, watch it,
 * and read and write it. createOpenHelper() wraps a RoomOpenHelper delegate in the platform open
 * helper, which later runs the delegate's create, drop, migrate and validate hooks as the file is
 * opened. onOpen() stores the live connection and starts invalidation tracking over the tables
 * named in createInvalidationTracker(). Data access goes through the getters at the end, each of
 * which builds its DAO once against this database and then keeps returning it. clearAllTables() is
 * separate maintenance that needs a writable connection off the main thread.
 */
package com.fenrozo.commonbusiness.database;

import android.content.Context;
import android.database.Cursor;

import app.solution.data.AiSolutionEntityDao;
import app.solution.data.AiSolutionEntityDaoImpl;
import app.bookmark.db.BookmarkItemDao;
import app.bookmark.db.BookmarkItemDaoImpl;
import app.bookcatalog.ExerciseListDao;
import app.bookcatalog.ExerciseListDaoImpl;
import app.solution.data.SolutionEntityDao;
import app.solution.data.SolutionEntityDaoImpl;
import app.user.dao.UserDao;
import app.user.dao.UserDaoImpl;
import app.solution.data.WatchHistoryDao;
import app.solution.data.WatchHistoryDaoImpl;
import app.message.db.MsgCenterDao;
import app.message.db.MsgCenterDaoImpl;
import app.evveza.db.AnswerDao;
import app.evveza.db.AnswerDaoImpl;
import app.pdf.data.PdfDataSource;
import app.pdf.data.PdfEntityDao;
import app.bookmark.sync.SolutionItemDaoImpl;
import app.core.main.db.solution.SolutionItemDao;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.TableInfo;
import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Database class that creates, drops and checks eleven tables, and hands out one lazily built DAO
 * per getter. The CREATE statements in createAllTables(), the DROP list in dropAllTables(), the
 * checks in onValidateSchema() and the table-name list in createInvalidationTracker() must stay in step. Adding or renaming a table means editing all four
 * places.
 */
public final class LegendDatabase_Impl extends LegendDatabase {
  /**
   * Cache for solutionDao(); it stays null until that getter first runs and then holds its
   * SolutionEntityDaoImpl. It is volatile so that a thread reading it outside the lock sees a
   * fully constructed object.
   */
  public volatile SolutionEntityDao solutionDao;

  /**
   * Cache for bookmarkDao(), which fills it with a BookmarkItemDaoImpl. As with the other cached
   * DAO fields, code should read it through the getter rather than directly, because the field is
   * null before the first call.
   */
  public volatile BookmarkItemDao pdfDao;

  /**
   * Cache for pdfDao(), which fills it with a PdfEntityDao on the first call.
   */
  public volatile PdfDataSource userDao;

  /**
   * Cache for watchHistoryDao(), which fills it with a WatchHistoryDaoImpl on the first call.
   */
  public volatile WatchHistoryDao exerciseListDao;

  /**
   * Cache for msgCenterDao(), which fills it with a MsgCenterDaoImpl on the first call.
   */
  public volatile MsgCenterDao textBookDao;

  /**
   * Cache for exerciseDao(), which fills it with an ExerciseListDaoImpl on the first call.
   */
  public volatile ExerciseListDao libraryDao;

  /**
   * Cache for userDao(), which fills it with a UserDaoImpl on the first call.
   */
  public volatile UserDao aiSolutionDao;

  /**
   * Cache for aiSolutionDao(), which fills it with an AiSolutionEntityDaoImpl on the first call.
   */
  public volatile AiSolutionEntityDao bookmarkDao;

  /**
   * Cache for evveZaDao(), which fills it with an AnswerDaoImpl on the first call.
   */
  public volatile AnswerDao msgCenterDao;

  /**
   * Cache for solutionItemDao(), which fills it with a SolutionItemDaoImpl on the first call.
   */
  public volatile SolutionItemDao watchHistoryDao;

  /**
   * Builds the helper that opens the file and runs schema setup, validation and migration through
   * the anonymous delegate. The delegate's constructor argument 9 is the schema version, and
   * RoomOpenHelper compares it with the version stored in the file to decide whether to create or
   * migrate. Any schema edit normally means raising this version and supplying a migration, along
   * with the four places named in the class comment.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first string passed here is the same value written into room_master_table in createAllTables(). If the
    // schema changes, both copies must be changed together.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      // Runs when the file has no schema yet. Every statement uses IF NOT EXISTS, so a table that
      // already exists is skipped instead of making the whole creation fail. Each column list must
      // match the TableInfo built for the same table in onValidateSchema(), or validation will
      // reject the result.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // auto_id uses AUTOINCREMENT, so SQLite assigns increasing ids and does not reuse one from
        // a deleted row. item_id and indexInResponse are NOT NULL, which is why their validation
        // entries pass true for notNull.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SolutionEntity` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `search_id` INTEGER, `image` TEXT, `item_id` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL)");
        // user_id is the primary key without AUTOINCREMENT, so the caller supplies it, and a
        // second row with the same id conflicts with the first. class is a plain column name here,
        // and the backquotes around it keep the statement valid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`user_id` INTEGER NOT NULL, `class` INTEGER, `board` INTEGER, `avatar` TEXT, `phone` TEXT, `language` TEXT, `login_type` INTEGER, `nick_name` TEXT, `extra_info` TEXT, `facebook_login` INTEGER, `facebook_nick_name` TEXT, `google_login` INTEGER, `email` TEXT, `write_time` INTEGER, `coins` INTEGER, PRIMARY KEY(`user_id`))");
        // item_id is the sole key, so a row for a given item replaces or conflicts with an earlier
        // one. Only item_id and version are NOT NULL; every other column accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SolutionItemEntity` (`item_id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `videos` TEXT, `collected` INTEGER, `subject` TEXT, `subject_id` INTEGER, `progress` INTEGER, `duration` INTEGER, `book_id` INTEGER, `book_name` TEXT, `chapter_id` INTEGER, `chapter_name` TEXT, `catalog_id` INTEGER, `exercise_name` TEXT, `item_no` INTEGER, `grade` INTEGER, `log_id` TEXT, `preload_size` INTEGER, `item_action` TEXT, `bundler_version` INTEGER, `bundler_item_id` INTEGER, `content` TEXT, `answer` TEXT, `hint` TEXT, `remark` TEXT, `v1_content` TEXT, `v1_answer` TEXT, `v1_hint` TEXT, `v1_remark` TEXT, PRIMARY KEY(`item_id`))");
        // Every column is NOT NULL, so an insert must supply all four values after the
        // auto-assigned auto_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WatchHistoryEntity` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `history_type` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `page_count` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `msg_center` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msg_id` INTEGER, `msg_type` INTEGER, `msg_status` INTEGER, `msg_create_time` INTEGER, `msg_cursor` INTEGER, `msg_body` TEXT)");
        // The key is the pair (item_type, item_id), so one item_id can appear once for each
        // item_type. order is backquoted because ORDER is an SQL keyword and would not parse as a
        // bare column name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkItemEntity` (`item_type` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `source_type` INTEGER NOT NULL, `scene_type` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`item_type`, `item_id`))");
        // One row per catalog_id, with the list held in a single TEXT column rather than in child
        // rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExerciseListEntity` (`catalog_id` INTEGER NOT NULL, `item_list` TEXT, PRIMARY KEY(`catalog_id`))");
        // Apart from auto_id, every column is nullable, and question_id carries no unique
        // constraint, so the table can hold more than one row per question.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `online_answer` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question_id` INTEGER, `list_title` TEXT, `submit_time` INTEGER, `answer_time` INTEGER, `answer_type` INTEGER, `question_status` INTEGER, `question_img_url` TEXT, `item_id` INTEGER, `has_read` INTEGER, `list_subtitle` TEXT, `show_share` INTEGER, `answer_body` TEXT)");
        // One row per book_id, with the book held in a single TEXT column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TextBookEntity` (`book_id` INTEGER NOT NULL, `book_entity` TEXT, PRIMARY KEY(`book_id`))");
        // collected is the only NOT NULL column besides the key, so each insert must give it a
        // value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AiSolutionEntity` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `formula_id` INTEGER, `formula_text` TEXT, `answer_text` TEXT, `image` TEXT, `create_time` INTEGER, `solutions` TEXT, `item_action` TEXT, `collected` INTEGER NOT NULL)");
        // collected and is_new are NOT NULL; pdf_id has no unique constraint, so the same value
        // may appear in several rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PdfEntity` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pdf_id` INTEGER, `pdf_name` TEXT, `pdf_src` TEXT, `collected` INTEGER NOT NULL, `subject` INTEGER, `is_new` INTEGER NOT NULL, `grade` INTEGER, `group_id` INTEGER)");
        // Room stores its identity record here, and the delegate's hash argument is checked
        // against it when the file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps this to a single row, even when creation runs
        // again on an existing file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7939f45dfea30641e87237b5a1652bd2')");
      }

      // Runs for a destructive migration, when the file's schema cannot be migrated in place. It
      // drops the same eleven tables that createAllTables() creates, and it drops none of them if
      // they are already gone, because of IF EXISTS. After that it notifies the callbacks so they
      // can react to losing the data.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SolutionEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `SolutionItemEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `WatchHistoryEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `msg_center`");
        _db.execSQL("DROP TABLE IF EXISTS `BookmarkItemEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ExerciseListEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `online_answer`");
        _db.execSQL("DROP TABLE IF EXISTS `TextBookEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AiSolutionEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PdfEntity`");
        // mCallbacks is null when no callbacks were registered, so the guard is needed before
        // reading its size.
        if (LegendDatabase_Impl.this.mCallbacks != null) {
          // The size is read once before the loop, so the loop visits exactly the callbacks
          // present when it starts.
          for (int _i = 0, _size = LegendDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            LegendDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the schema has been created for the first time and passes the new database on
      // to each registered callback's onCreate().
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (LegendDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LegendDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            LegendDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open. The connection is stored first, then invalidation tracking is set up
      // on it, and only then are callbacks notified, so a callback that queries through this
      // database finds both of them ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        LegendDatabase_Impl.this.mDatabase = _db;
        LegendDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (LegendDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LegendDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            LegendDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations. It collects all trigger names from sqlite_master, closes the
      // cursor, and only then issues DROP statements, so no trigger is removed while the query
      // that lists them is still being read.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        final List<String> _dropSql = new ArrayList<String>();
        final Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            final String _name = _cursor.getString(0);
            _dropSql.add(_name);
          }
        } finally {
          _cursor.close();
        }
        // Only the FTS content sync triggers are dropped
        for (String _drop : _dropSql) {
          // A trigger with any other name survives migration untouched.
          if (_drop.startsWith("room_fts_content_sync_")) {
            _db.execSQL("DROP TRIGGER IF EXISTS " + _drop);
          }
        }
      }

      // Compares the expected shape of each table with what TableInfo.read() finds in the file,
      // one table at a time in the same order as createAllTables(). The first mismatch returns
      // false at once, so tables after it are not checked, and the message names that table, its
      // entity class, and the expected and found descriptions.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's capacity of 6 matches the six columns added below. In each Column, the boolean
        // is notNull and the following int is the column's position in the primary key, with 0
        // meaning it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsSolutionEntity = new HashMap<String, TableInfo.Column>(6);
        // Position 1 marks auto_id as the only key column, matching PRIMARY KEY AUTOINCREMENT in
        // the CREATE statement.
        _columnsSolutionEntity.put("auto_id", new TableInfo.Column("auto_id", "INTEGER", true, 1, null, 1));
        _columnsSolutionEntity.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsSolutionEntity.put("search_id", new TableInfo.Column("search_id", "INTEGER", false, 0, null, 1));
        _columnsSolutionEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsSolutionEntity.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, null, 1));
        _columnsSolutionEntity.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, 1));
        // These empty sets mean no foreign keys or indices are declared for the table, and the
        // same holds for every table below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolutionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSolutionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSolutionEntity = new TableInfo("SolutionEntity", _columnsSolutionEntity, _foreignKeysSolutionEntity, _indicesSolutionEntity);
        // TableInfo.read() describes the table as it exists in the file, and equals() compares it
        // with the expected description.
        final TableInfo _existingSolutionEntity = TableInfo.read(_db, "SolutionEntity");
        if (!_infoSolutionEntity.equals(_existingSolutionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SolutionEntity(com.fenrozo.commonbusiness.database.history.SolutionEntity).\n"
                  + " Expected:\n" + _infoSolutionEntity + "\n"
                  + " Found:\n" + _existingSolutionEntity);
        }
        // Fifteen columns, and only user_id is NOT NULL and part of the key.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(15);
        _columnsUser.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, 1));
        _columnsUser.put("class", new TableInfo.Column("class", "INTEGER", false, 0, null, 1));
        _columnsUser.put("board", new TableInfo.Column("board", "INTEGER", false, 0, null, 1));
        _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsUser.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
        _columnsUser.put("login_type", new TableInfo.Column("login_type", "INTEGER", false, 0, null, 1));
        _columnsUser.put("nick_name", new TableInfo.Column("nick_name", "TEXT", false, 0, null, 1));
        _columnsUser.put("extra_info", new TableInfo.Column("extra_info", "TEXT", false, 0, null, 1));
        _columnsUser.put("facebook_login", new TableInfo.Column("facebook_login", "INTEGER", false, 0, null, 1));
        _columnsUser.put("facebook_nick_name", new TableInfo.Column("facebook_nick_name", "TEXT", false, 0, null, 1));
        _columnsUser.put("google_login", new TableInfo.Column("google_login", "INTEGER", false, 0, null, 1));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsUser.put("write_time", new TableInfo.Column("write_time", "INTEGER", false, 0, null, 1));
        _columnsUser.put("coins", new TableInfo.Column("coins", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.fenrozo.commonbusiness.database.account.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Capacity 29 matches the twenty-nine columns of the CREATE statement. Adding a column
        // means adding it both there and here.
        final HashMap<String, TableInfo.Column> _columnsSolutionItemEntity = new HashMap<String, TableInfo.Column>(29);
        _columnsSolutionItemEntity.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 1, null, 1));
        _columnsSolutionItemEntity.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        _columnsSolutionItemEntity.put("videos", new TableInfo.Column("videos", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("collected", new TableInfo.Column("collected", "INTEGER", false, 0, null, 1));
        _columnsSolutionItemEntity.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("subject_id", new TableInfo.Column("subject_id", "INTEGER", false, 0, null, 1));
        _columnsSolutionItemEntity.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0, null, 1));
        _columnsSolutionItemEntity.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
        _columnsSolutionItemEntity.put("book_id", new TableInfo.Column("book_id", "INTEGER", false, 0, null, 1));
        _columnsSolutionItemEntity.put("book_name", new TableInfo.Column("book_name", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", false, 0, null, 1));
        _columnsSolutionItemEntity.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("catalog_id", new TableInfo.Column("catalog_id", "INTEGER", false, 0, null, 1));
        _columnsSolutionItemEntity.put("exercise_name", new TableInfo.Column("exercise_name", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("item_no", new TableInfo.Column("item_no", "INTEGER", false, 0, null, 1));
        _columnsSolutionItemEntity.put("grade", new TableInfo.Column("grade", "INTEGER", false, 0, null, 1));
        _columnsSolutionItemEntity.put("log_id", new TableInfo.Column("log_id", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("preload_size", new TableInfo.Column("preload_size", "INTEGER", false, 0, null, 1));
        _columnsSolutionItemEntity.put("item_action", new TableInfo.Column("item_action", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("bundler_version", new TableInfo.Column("bundler_version", "INTEGER", false, 0, null, 1));
        _columnsSolutionItemEntity.put("bundler_item_id", new TableInfo.Column("bundler_item_id", "INTEGER", false, 0, null, 1));
        _columnsSolutionItemEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("hint", new TableInfo.Column("hint", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("v1_content", new TableInfo.Column("v1_content", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("v1_answer", new TableInfo.Column("v1_answer", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("v1_hint", new TableInfo.Column("v1_hint", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("v1_remark", new TableInfo.Column("v1_remark", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolutionItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSolutionItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSolutionItemEntity = new TableInfo("SolutionItemEntity", _columnsSolutionItemEntity, _foreignKeysSolutionItemEntity, _indicesSolutionItemEntity);
        final TableInfo _existingSolutionItemEntity = TableInfo.read(_db, "SolutionItemEntity");
        if (!_infoSolutionItemEntity.equals(_existingSolutionItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SolutionItemEntity(com.fenrozo.commonbusiness.database.entity.SolutionItemEntity).\n"
                  + " Expected:\n" + _infoSolutionItemEntity + "\n"
                  + " Found:\n" + _existingSolutionItemEntity);
        }
        // All five columns are notNull true, matching the CREATE statement in which every column
        // is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsWatchHistoryEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsWatchHistoryEntity.put("auto_id", new TableInfo.Column("auto_id", "INTEGER", true, 1, null, 1));
        _columnsWatchHistoryEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsWatchHistoryEntity.put("history_type", new TableInfo.Column("history_type", "INTEGER", true, 0, null, 1));
        _columnsWatchHistoryEntity.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, null, 1));
        _columnsWatchHistoryEntity.put("page_count", new TableInfo.Column("page_count", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWatchHistoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWatchHistoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWatchHistoryEntity = new TableInfo("WatchHistoryEntity", _columnsWatchHistoryEntity, _foreignKeysWatchHistoryEntity, _indicesWatchHistoryEntity);
        final TableInfo _existingWatchHistoryEntity = TableInfo.read(_db, "WatchHistoryEntity");
        if (!_infoWatchHistoryEntity.equals(_existingWatchHistoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WatchHistoryEntity(com.fenrozo.commonbusiness.database.history.WatchHistoryEntity).\n"
                  + " Expected:\n" + _infoWatchHistoryEntity + "\n"
                  + " Found:\n" + _existingWatchHistoryEntity);
        }
        // The Java names here say MsgListEntity while the table is msg_center; the string passed
        // to TableInfo and read() is what is matched against the file.
        final HashMap<String, TableInfo.Column> _columnsMsgListEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsMsgListEntity.put("auto_id", new TableInfo.Column("auto_id", "INTEGER", true, 1, null, 1));
        _columnsMsgListEntity.put("msg_id", new TableInfo.Column("msg_id", "INTEGER", false, 0, null, 1));
        _columnsMsgListEntity.put("msg_type", new TableInfo.Column("msg_type", "INTEGER", false, 0, null, 1));
        _columnsMsgListEntity.put("msg_status", new TableInfo.Column("msg_status", "INTEGER", false, 0, null, 1));
        _columnsMsgListEntity.put("msg_create_time", new TableInfo.Column("msg_create_time", "INTEGER", false, 0, null, 1));
        _columnsMsgListEntity.put("msg_cursor", new TableInfo.Column("msg_cursor", "INTEGER", false, 0, null, 1));
        _columnsMsgListEntity.put("msg_body", new TableInfo.Column("msg_body", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsgListEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsgListEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMsgListEntity = new TableInfo("msg_center", _columnsMsgListEntity, _foreignKeysMsgListEntity, _indicesMsgListEntity);
        final TableInfo _existingMsgListEntity = TableInfo.read(_db, "msg_center");
        if (!_infoMsgListEntity.equals(_existingMsgListEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "msg_center(com.fenrozo.commonbusiness.database.msgcenter.MsgListEntity).\n"
                  + " Expected:\n" + _infoMsgListEntity + "\n"
                  + " Found:\n" + _existingMsgListEntity);
        }
        // Key positions 1 and 2 encode the composite key in declaration order. Swapping them would
        // no longer match PRIMARY KEY(`item_type`, `item_id`), and validation would fail.
        final HashMap<String, TableInfo.Column> _columnsBookmarkItemEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsBookmarkItemEntity.put("item_type", new TableInfo.Column("item_type", "INTEGER", true, 1, null, 1));
        _columnsBookmarkItemEntity.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 2, null, 1));
        _columnsBookmarkItemEntity.put("source_type", new TableInfo.Column("source_type", "INTEGER", true, 0, null, 1));
        _columnsBookmarkItemEntity.put("scene_type", new TableInfo.Column("scene_type", "INTEGER", true, 0, null, 1));
        _columnsBookmarkItemEntity.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarkItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarkItemEntity = new TableInfo("BookmarkItemEntity", _columnsBookmarkItemEntity, _foreignKeysBookmarkItemEntity, _indicesBookmarkItemEntity);
        final TableInfo _existingBookmarkItemEntity = TableInfo.read(_db, "BookmarkItemEntity");
        if (!_infoBookmarkItemEntity.equals(_existingBookmarkItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BookmarkItemEntity(com.fenrozo.commonbusiness.database.bookmark.BookmarkItemEntity).\n"
                  + " Expected:\n" + _infoBookmarkItemEntity + "\n"
                  + " Found:\n" + _existingBookmarkItemEntity);
        }
        // Two columns, with catalog_id as the key at position 1.
        final HashMap<String, TableInfo.Column> _columnsExerciseListEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsExerciseListEntity.put("catalog_id", new TableInfo.Column("catalog_id", "INTEGER", true, 1, null, 1));
        _columnsExerciseListEntity.put("item_list", new TableInfo.Column("item_list", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseListEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExerciseListEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExerciseListEntity = new TableInfo("ExerciseListEntity", _columnsExerciseListEntity, _foreignKeysExerciseListEntity, _indicesExerciseListEntity);
        final TableInfo _existingExerciseListEntity = TableInfo.read(_db, "ExerciseListEntity");
        if (!_infoExerciseListEntity.equals(_existingExerciseListEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ExerciseListEntity(com.fenrozo.commonbusiness.database.library.ExerciseListEntity).\n"
                  + " Expected:\n" + _infoExerciseListEntity + "\n"
                  + " Found:\n" + _existingExerciseListEntity);
        }
        // The Java names say AnswerListEntity while the table checked is online_answer. Thirteen
        // columns, only auto_id not null.
        final HashMap<String, TableInfo.Column> _columnsAnswerListEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsAnswerListEntity.put("auto_id", new TableInfo.Column("auto_id", "INTEGER", true, 1, null, 1));
        _columnsAnswerListEntity.put("question_id", new TableInfo.Column("question_id", "INTEGER", false, 0, null, 1));
        _columnsAnswerListEntity.put("list_title", new TableInfo.Column("list_title", "TEXT", false, 0, null, 1));
        _columnsAnswerListEntity.put("submit_time", new TableInfo.Column("submit_time", "INTEGER", false, 0, null, 1));
        _columnsAnswerListEntity.put("answer_time", new TableInfo.Column("answer_time", "INTEGER", false, 0, null, 1));
        _columnsAnswerListEntity.put("answer_type", new TableInfo.Column("answer_type", "INTEGER", false, 0, null, 1));
        _columnsAnswerListEntity.put("question_status", new TableInfo.Column("question_status", "INTEGER", false, 0, null, 1));
        _columnsAnswerListEntity.put("question_img_url", new TableInfo.Column("question_img_url", "TEXT", false, 0, null, 1));
        _columnsAnswerListEntity.put("item_id", new TableInfo.Column("item_id", "INTEGER", false, 0, null, 1));
        _columnsAnswerListEntity.put("has_read", new TableInfo.Column("has_read", "INTEGER", false, 0, null, 1));
        _columnsAnswerListEntity.put("list_subtitle", new TableInfo.Column("list_subtitle", "TEXT", false, 0, null, 1));
        _columnsAnswerListEntity.put("show_share", new TableInfo.Column("show_share", "INTEGER", false, 0, null, 1));
        _columnsAnswerListEntity.put("answer_body", new TableInfo.Column("answer_body", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnswerListEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnswerListEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnswerListEntity = new TableInfo("online_answer", _columnsAnswerListEntity, _foreignKeysAnswerListEntity, _indicesAnswerListEntity);
        final TableInfo _existingAnswerListEntity = TableInfo.read(_db, "online_answer");
        if (!_infoAnswerListEntity.equals(_existingAnswerListEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "online_answer(com.fenrozo.commonbusiness.database.evveza.AnswerListEntity).\n"
                  + " Expected:\n" + _infoAnswerListEntity + "\n"
                  + " Found:\n" + _existingAnswerListEntity);
        }
        // Two columns, with book_id as the key at position 1.
        final HashMap<String, TableInfo.Column> _columnsTextBookEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsTextBookEntity.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 1, null, 1));
        _columnsTextBookEntity.put("book_entity", new TableInfo.Column("book_entity", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTextBookEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTextBookEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTextBookEntity = new TableInfo("TextBookEntity", _columnsTextBookEntity, _foreignKeysTextBookEntity, _indicesTextBookEntity);
        final TableInfo _existingTextBookEntity = TableInfo.read(_db, "TextBookEntity");
        if (!_infoTextBookEntity.equals(_existingTextBookEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TextBookEntity(com.fenrozo.commonbusiness.database.library.TextBookEntity).\n"
                  + " Expected:\n" + _infoTextBookEntity + "\n"
                  + " Found:\n" + _existingTextBookEntity);
        }
        // collected is the only column besides auto_id that is passed notNull true, matching its
        // NOT NULL in createAllTables().
        final HashMap<String, TableInfo.Column> _columnsAiSolutionEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsAiSolutionEntity.put("auto_id", new TableInfo.Column("auto_id", "INTEGER", true, 1, null, 1));
        _columnsAiSolutionEntity.put("formula_id", new TableInfo.Column("formula_id", "INTEGER", false, 0, null, 1));
        _columnsAiSolutionEntity.put("formula_text", new TableInfo.Column("formula_text", "TEXT", false, 0, null, 1));
        _columnsAiSolutionEntity.put("answer_text", new TableInfo.Column("answer_text", "TEXT", false, 0, null, 1));
        _columnsAiSolutionEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsAiSolutionEntity.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
        _columnsAiSolutionEntity.put("solutions", new TableInfo.Column("solutions", "TEXT", false, 0, null, 1));
        _columnsAiSolutionEntity.put("item_action", new TableInfo.Column("item_action", "TEXT", false, 0, null, 1));
        _columnsAiSolutionEntity.put("collected", new TableInfo.Column("collected", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAiSolutionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAiSolutionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAiSolutionEntity = new TableInfo("AiSolutionEntity", _columnsAiSolutionEntity, _foreignKeysAiSolutionEntity, _indicesAiSolutionEntity);
        final TableInfo _existingAiSolutionEntity = TableInfo.read(_db, "AiSolutionEntity");
        if (!_infoAiSolutionEntity.equals(_existingAiSolutionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AiSolutionEntity(com.fenrozo.commonbusiness.database.history.AiSolutionEntity).\n"
                  + " Expected:\n" + _infoAiSolutionEntity + "\n"
                  + " Found:\n" + _existingAiSolutionEntity);
        }
        // collected and is_new are passed notNull true, matching the two NOT NULL columns in the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPdfEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsPdfEntity.put("auto_id", new TableInfo.Column("auto_id", "INTEGER", true, 1, null, 1));
        _columnsPdfEntity.put("pdf_id", new TableInfo.Column("pdf_id", "INTEGER", false, 0, null, 1));
        _columnsPdfEntity.put("pdf_name", new TableInfo.Column("pdf_name", "TEXT", false, 0, null, 1));
        _columnsPdfEntity.put("pdf_src", new TableInfo.Column("pdf_src", "TEXT", false, 0, null, 1));
        _columnsPdfEntity.put("collected", new TableInfo.Column("collected", "INTEGER", true, 0, null, 1));
        _columnsPdfEntity.put("subject", new TableInfo.Column("subject", "INTEGER", false, 0, null, 1));
        _columnsPdfEntity.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, 1));
        _columnsPdfEntity.put("grade", new TableInfo.Column("grade", "INTEGER", false, 0, null, 1));
        _columnsPdfEntity.put("group_id", new TableInfo.Column("group_id", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPdfEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPdfEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPdfEntity = new TableInfo("PdfEntity", _columnsPdfEntity, _foreignKeysPdfEntity, _indicesPdfEntity);
        final TableInfo _existingPdfEntity = TableInfo.read(_db, "PdfEntity");
        if (!_infoPdfEntity.equals(_existingPdfEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PdfEntity(com.fenrozo.commonbusiness.database.document.PdfEntity).\n"
                  + " Expected:\n" + _infoPdfEntity + "\n"
                  + " Found:\n" + _existingPdfEntity);
        }
        // Reached only when all eleven tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7939f45dfea30641e87237b5a1652bd2", "1a33da4dc451c0787debdab62507ccaf");
    // The context is checked before anything is built, because the builder of the platform
    // configuration needs it.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The name taken from the configuration goes to the platform helper. A null name gives an
    // in-memory database rather than a file.
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build());
  }

  /**
   * Names the tables whose changes are tracked, in the same set as createAllTables(). The
   * shadow-table and view maps are empty, so every change is reported under these table names
   * alone.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SolutionEntity", "user", "SolutionItemEntity", "WatchHistoryEntity", "msg_center", "BookmarkItemEntity", "ExerciseListEntity", "online_answer", "TextBookEntity", "AiSolutionEntity", "PdfEntity");
  }

  /**
   * Empties the eleven tables in one transaction, then checkpoints the log and compacts the file
   * when no transaction is open.
   */
  @Override
  public void clearAllTables() {
    // Rejects a call made on the main thread, before any connection is opened.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The DELETEs share one transaction, so if any of them throws, endTransaction() rolls them all
    // back and no table is left half cleared. No table declares foreign keys, so the order of the
    // DELETEs does not matter.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SolutionEntity`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `SolutionItemEntity`");
      _db.execSQL("DELETE FROM `WatchHistoryEntity`");
      _db.execSQL("DELETE FROM `msg_center`");
      _db.execSQL("DELETE FROM `BookmarkItemEntity`");
      _db.execSQL("DELETE FROM `ExerciseListEntity`");
      _db.execSQL("DELETE FROM `online_answer`");
      _db.execSQL("DELETE FROM `TextBookEntity`");
      _db.execSQL("DELETE FROM `AiSolutionEntity`");
      _db.execSQL("DELETE FROM `PdfEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Everything in this finally block runs whether or not the DELETEs succeeded.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the file is compacted only when no
      // transaction is still open on this connection, for example an outer one that wraps this
      // call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the unlocked read returns quickly once the field is set, and the
   * second check inside the lock makes sure threads that race on the first call still build only
   * one instance. The same pattern, locking on this database, is used by each getter below.
   */
  @Override
  public AiSolutionEntityDao aiSolutionDao() {
    if (bookmarkDao != null) {
      return bookmarkDao;
    } else {
      synchronized(this) {
        if(bookmarkDao == null) {
          bookmarkDao = new AiSolutionEntityDaoImpl(this);
        }
        return bookmarkDao;
      }
    }
  }

  /**
   * Returns the BookmarkItemDaoImpl cached in pdfDao, building it on the first call.
   */
  @Override
  public BookmarkItemDao bookmarkDao() {
    if (pdfDao != null) {
      return pdfDao;
    } else {
      synchronized(this) {
        if(pdfDao == null) {
          pdfDao = new BookmarkItemDaoImpl(this);
        }
        return pdfDao;
      }
    }
  }

  /**
   * Returns the MsgCenterDaoImpl cached in textBookDao, building it on the first call.
   */
  @Override
  public MsgCenterDao msgCenterDao() {
    if (textBookDao != null) {
      return textBookDao;
    } else {
      synchronized(this) {
        if(textBookDao == null) {
          textBookDao = new MsgCenterDaoImpl(this);
        }
        return textBookDao;
      }
    }
  }

  /**
   * Returns the ExerciseListDaoImpl cached in libraryDao, building it on the first call.
   */
  @Override
  public ExerciseListDao exerciseDao() {
    if (libraryDao != null) {
      return libraryDao;
    } else {
      synchronized(this) {
        if(libraryDao == null) {
          libraryDao = new ExerciseListDaoImpl(this);
        }
        return libraryDao;
      }
    }
  }

  /**
   * Returns the AnswerDaoImpl cached in msgCenterDao, building it on the first call.
   */
  @Override
  public AnswerDao evveZaDao() {
    if (msgCenterDao != null) {
      return msgCenterDao;
    } else {
      synchronized(this) {
        if(msgCenterDao == null) {
          msgCenterDao = new AnswerDaoImpl(this);
        }
        return msgCenterDao;
      }
    }
  }

  /**
   * Returns the PdfEntityDao cached in userDao, building it on the first call.
   */
  @Override
  public PdfDataSource pdfDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new PdfEntityDao(this);
        }
        return userDao;
      }
    }
  }

  /**
   * Returns the SolutionEntityDaoImpl cached in the field of the same name, building it on the
   * first call.
   */
  @Override
  public SolutionEntityDao solutionDao() {
    if (solutionDao != null) {
      return solutionDao;
    } else {
      synchronized(this) {
        if(solutionDao == null) {
          solutionDao = new SolutionEntityDaoImpl(this);
        }
        return solutionDao;
      }
    }
  }

  /**
   * Returns the SolutionItemDaoImpl cached in watchHistoryDao, building it on the first call.
   */
  @Override
  public SolutionItemDao solutionItemDao() {
    if (watchHistoryDao != null) {
      return watchHistoryDao;
    } else {
      synchronized(this) {
        if(watchHistoryDao == null) {
          watchHistoryDao = new SolutionItemDaoImpl(this);
        }
        return watchHistoryDao;
      }
    }
  }

  /**
   * Returns the UserDaoImpl cached in aiSolutionDao, building it on the first call.
   */
  @Override
  public UserDao userDao() {
    if (aiSolutionDao != null) {
      return aiSolutionDao;
    } else {
      synchronized(this) {
        if(aiSolutionDao == null) {
          aiSolutionDao = new UserDaoImpl(this);
        }
        return aiSolutionDao;
      }
    }
  }

  /**
   * Returns the WatchHistoryDaoImpl cached in exerciseListDao, building it on the first call.
   */
  @Override
  public WatchHistoryDao watchHistoryDao() {
    if (exerciseListDao != null) {
      return exerciseListDao;
    } else {
      synchronized(this) {
        if(exerciseListDao == null) {
          exerciseListDao = new WatchHistoryDaoImpl(this);
        }
        return exerciseListDao;
      }
    }
  }
}
