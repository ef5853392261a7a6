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
import app.bookmark.sync.SolutionItemListener;

import i2.u.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Database class that creates, drops and checks eleven tables, and hands out one lazily built DAO
 * per getter. The CREATE statements in a(), the DROP list in b(), the checks in e() and the
 * table-name list in d() must stay in step. Adding or renaming a table means editing all four
 * places.
 */
public final class LegendDatabase_Impl extends LegendDatabase {
  /**
   * Each field is filled by the getter of the same name, not by the getter whose type matches. For
   * example, pdfDao holds the BookmarkItemDaoImpl that getPdfDao makes. The fields are volatile so
   * the unlocked null check in each getter sees a fully constructed instance.
   */
  public volatile SolutionEntityDao solutionDao;

  public volatile BookmarkItemDao pdfDao;

  public volatile PdfDataSource userDao;

  public volatile WatchHistoryDao exerciseListDao;

  public volatile MsgCenterDao textBookDao;

  public volatile ExerciseListDao libraryDao;

  public volatile UserDao aiSolutionDao;

  public volatile AiSolutionEntityDao bookmarkDao;

  public volatile AnswerDao msgCenterDao;

  public volatile SolutionItemListener watchHistoryDao;

  /**
   * Builds the open helper from the table callbacks below, then wraps it with the configuration's
   * context and name.
   */
  @Override
  public i2.w.a.c a(i2.u.a configuration) {
    // The first string passed here is the same value written into room_master_table in a(). If the
    // schema changes, both copies must be changed together.
    final i2.u.i _openHelper = new i2.u.i(configuration, new i2.u.i.a(9) {
      // Creates every table plus room_master_table. IF NOT EXISTS leaves an existing table
      // untouched even if its columns differ; e() then reports that mismatch. INSERT OR REPLACE on
      // the fixed id keeps a single row in room_master_table however often this runs. In
      // BookmarkItemEntity, `order` is backquoted because ORDER is an SQL keyword, and the key is
      // the pair (item_type, item_id), so only a repeated pair conflicts. AUTOINCREMENT tables
      // never reuse an auto_id, even after deletes.
      @Override
      public void a(i2.w.a.b _db) {
        ((i2.w.a.g.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS `SolutionEntity` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `search_id` INTEGER, `image` TEXT, `item_id` INTEGER NOT NULL, `indexInResponse` INTEGER NOT NULL)");
        ((i2.w.a.g.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS `user` (`user_id` INTEGER NOT NULL, `class` INTEGER, `board` INTEGER, `avatar` TEXT, `phone` TEXT, `language` TEXT, `login_type` INTEGER, `nick_name` TEXT, `extra_info` TEXT, `facebook_login` INTEGER, `facebook_nick_name` TEXT, `google_login` INTEGER, `email` TEXT, `write_time` INTEGER, `coins` INTEGER, PRIMARY KEY(`user_id`))");
        ((i2.w.a.g.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS `SolutionItemEntity` (`item_id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `videos` TEXT, `collected` INTEGER, `subject` TEXT, `subject_id` INTEGER, `progress` INTEGER, `duration` INTEGER, `book_id` INTEGER, `book_name` TEXT, `chapter_id` INTEGER, `chapter_name` TEXT, `catalog_id` INTEGER, `exercise_name` TEXT, `item_no` INTEGER, `grade` INTEGER, `log_id` TEXT, `preload_size` INTEGER, `item_action` TEXT, `bundler_version` INTEGER, `bundler_item_id` INTEGER, `content` TEXT, `answer` TEXT, `hint` TEXT, `remark` TEXT, `v1_content` TEXT, `v1_answer` TEXT, `v1_hint` TEXT, `v1_remark` TEXT, PRIMARY KEY(`item_id`))");
        ((i2.w.a.g.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS `WatchHistoryEntity` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `history_type` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `page_count` INTEGER NOT NULL)");
        ((i2.w.a.g.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS `msg_center` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msg_id` INTEGER, `msg_type` INTEGER, `msg_status` INTEGER, `msg_create_time` INTEGER, `msg_cursor` INTEGER, `msg_body` TEXT)");
        ((i2.w.a.g.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkItemEntity` (`item_type` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `source_type` INTEGER NOT NULL, `scene_type` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`item_type`, `item_id`))");
        ((i2.w.a.g.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS `ExerciseListEntity` (`catalog_id` INTEGER NOT NULL, `item_list` TEXT, PRIMARY KEY(`catalog_id`))");
        ((i2.w.a.g.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS `online_answer` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question_id` INTEGER, `list_title` TEXT, `submit_time` INTEGER, `answer_time` INTEGER, `answer_type` INTEGER, `question_status` INTEGER, `question_img_url` TEXT, `item_id` INTEGER, `has_read` INTEGER, `list_subtitle` TEXT, `show_share` INTEGER, `answer_body` TEXT)");
        ((i2.w.a.g.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS `TextBookEntity` (`book_id` INTEGER NOT NULL, `book_entity` TEXT, PRIMARY KEY(`book_id`))");
        ((i2.w.a.g.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS `AiSolutionEntity` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `formula_id` INTEGER, `formula_text` TEXT, `answer_text` TEXT, `image` TEXT, `create_time` INTEGER, `solutions` TEXT, `item_action` TEXT, `collected` INTEGER NOT NULL)");
        ((i2.w.a.g.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS `PdfEntity` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pdf_id` INTEGER, `pdf_name` TEXT, `pdf_src` TEXT, `collected` INTEGER NOT NULL, `subject` INTEGER, `is_new` INTEGER NOT NULL, `grade` INTEGER, `group_id` INTEGER)");
        ((i2.w.a.g.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((i2.w.a.g.a) _db).g.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7939f45dfea30641e87237b5a1652bd2')");
      }

      // Drops the eleven data tables. IF EXISTS makes this succeed when some are already gone.
      // room_master_table is not dropped here.
      @Override
      public void b(i2.w.a.b _db) {
        ((i2.w.a.g.a) _db).g.execSQL("DROP TABLE IF EXISTS `SolutionEntity`");
        ((i2.w.a.g.a) _db).g.execSQL("DROP TABLE IF EXISTS `user`");
        ((i2.w.a.g.a) _db).g.execSQL("DROP TABLE IF EXISTS `SolutionItemEntity`");
        ((i2.w.a.g.a) _db).g.execSQL("DROP TABLE IF EXISTS `WatchHistoryEntity`");
        ((i2.w.a.g.a) _db).g.execSQL("DROP TABLE IF EXISTS `msg_center`");
        ((i2.w.a.g.a) _db).g.execSQL("DROP TABLE IF EXISTS `BookmarkItemEntity`");
        ((i2.w.a.g.a) _db).g.execSQL("DROP TABLE IF EXISTS `ExerciseListEntity`");
        ((i2.w.a.g.a) _db).g.execSQL("DROP TABLE IF EXISTS `online_answer`");
        ((i2.w.a.g.a) _db).g.execSQL("DROP TABLE IF EXISTS `TextBookEntity`");
        ((i2.w.a.g.a) _db).g.execSQL("DROP TABLE IF EXISTS `AiSolutionEntity`");
        ((i2.w.a.g.a) _db).g.execSQL("DROP TABLE IF EXISTS `PdfEntity`");
        // Runs only after every table is dropped. It is skipped entirely when g is null, and
        // otherwise calls b() on each element in list order.
        if (LegendDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = LegendDatabase_Impl.this.g.size(); _i < _size; _i++) {
            LegendDatabase_Impl.this.g.get(_i).b();
          }
        }
      }

      @Override
      public void c(i2.w.a.b _db) {
      }

      // Removes every trigger whose name starts with the prefix tested below. All other triggers
      // are kept.
      @Override
      public void d(i2.w.a.b _db) {
        // All trigger names are collected and the cursor is closed before any DROP runs, so the
        // schema is not changed while the sqlite_master query is still being read.
        final List<String> _dropSql = new ArrayList<String>();
        final Cursor _cursor = ((i2.w.a.g.a) _db).a("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            final String _name = _cursor.getString(0);
            _dropSql.add(_name);
          }
        } finally {
          // The cursor is closed in finally, so it is released even if reading a row throws.
          _cursor.close();
        }
        // Only the FTS content sync triggers are dropped
        for (String _drop : _dropSql) {
          // IF EXISTS in the statement below keeps a trigger that has already vanished from
          // failing the loop.
          if (_drop.startsWith("room_fts_content_sync_")) {
            ((i2.w.a.g.a) _db).g.execSQL("DROP TRIGGER IF EXISTS " + _drop);
          }
        }
      }

      // Compares each table's actual columns, foreign keys and indices with the expected ones, in
      // the same table order as a(). It returns at the first mismatch, so later tables go
      // unchecked. The failure message names the table and its entity class, then prints Expected
      // and Found.
      @Override
      public i2.u.i.b e(i2.w.a.b _db) {
        // The map capacity equals the table's column count: 6 here, 15 for user, and 29 for
        // SolutionItemEntity. Each description must match the CREATE statement. The boolean is
        // true exactly for NOT NULL columns, and the first number is the column's place in the
        // primary key, 0 if it is not part of it.
        final HashMap<String, i2.u.p.d.a> _columnsSolutionEntity = new HashMap<String, i2.u.p.d.a>(6);
        _columnsSolutionEntity.put("auto_id", new i2.u.p.d.a("auto_id", "INTEGER", true, 1, null, 1));
        _columnsSolutionEntity.put("user_id", new i2.u.p.d.a("user_id", "TEXT", false, 0, null, 1));
        _columnsSolutionEntity.put("search_id", new i2.u.p.d.a("search_id", "INTEGER", false, 0, null, 1));
        _columnsSolutionEntity.put("image", new i2.u.p.d.a("image", "TEXT", false, 0, null, 1));
        _columnsSolutionEntity.put("item_id", new i2.u.p.d.a("item_id", "INTEGER", true, 0, null, 1));
        _columnsSolutionEntity.put("indexInResponse", new i2.u.p.d.a("indexInResponse", "INTEGER", true, 0, null, 1));
        // Empty sets: none of these tables declares foreign keys or indices, and the expected info
        // must say so too for equals to pass.
        final HashSet<i2.u.p.d.b> _foreignKeysSolutionEntity = new HashSet<i2.u.p.d.b>(0);
        final HashSet<i2.u.p.d.d_2> _indicesSolutionEntity = new HashSet<i2.u.p.d.d_2>(0);
        final i2.u.p.d _infoSolutionEntity = new i2.u.p.d("SolutionEntity", _columnsSolutionEntity, _foreignKeysSolutionEntity, _indicesSolutionEntity);
        // Reads the table as it exists in the open database; equals below is what decides
        // validity.
        final i2.u.p.d _existingSolutionEntity = i2.u.p.d.a(_db, "SolutionEntity");
        if (!_infoSolutionEntity.equals(_existingSolutionEntity)) {
          return new i2.u.i.b(false, "SolutionEntity(com.fenrozo.commonbusiness.database.history.SolutionEntity).\n"
                  + " Expected:\n" + _infoSolutionEntity + "\n"
                  + " Found:\n" + _existingSolutionEntity);
        }
        final HashMap<String, i2.u.p.d.a> _columnsUser = new HashMap<String, i2.u.p.d.a>(15);
        _columnsUser.put("user_id", new i2.u.p.d.a("user_id", "INTEGER", true, 1, null, 1));
        _columnsUser.put("class", new i2.u.p.d.a("class", "INTEGER", false, 0, null, 1));
        _columnsUser.put("board", new i2.u.p.d.a("board", "INTEGER", false, 0, null, 1));
        _columnsUser.put("avatar", new i2.u.p.d.a("avatar", "TEXT", false, 0, null, 1));
        _columnsUser.put("phone", new i2.u.p.d.a("phone", "TEXT", false, 0, null, 1));
        _columnsUser.put("language", new i2.u.p.d.a("language", "TEXT", false, 0, null, 1));
        _columnsUser.put("login_type", new i2.u.p.d.a("login_type", "INTEGER", false, 0, null, 1));
        _columnsUser.put("nick_name", new i2.u.p.d.a("nick_name", "TEXT", false, 0, null, 1));
        _columnsUser.put("extra_info", new i2.u.p.d.a("extra_info", "TEXT", false, 0, null, 1));
        _columnsUser.put("facebook_login", new i2.u.p.d.a("facebook_login", "INTEGER", false, 0, null, 1));
        _columnsUser.put("facebook_nick_name", new i2.u.p.d.a("facebook_nick_name", "TEXT", false, 0, null, 1));
        _columnsUser.put("google_login", new i2.u.p.d.a("google_login", "INTEGER", false, 0, null, 1));
        _columnsUser.put("email", new i2.u.p.d.a("email", "TEXT", false, 0, null, 1));
        _columnsUser.put("write_time", new i2.u.p.d.a("write_time", "INTEGER", false, 0, null, 1));
        _columnsUser.put("coins", new i2.u.p.d.a("coins", "INTEGER", false, 0, null, 1));
        final HashSet<i2.u.p.d.b> _foreignKeysUser = new HashSet<i2.u.p.d.b>(0);
        final HashSet<i2.u.p.d.d_2> _indicesUser = new HashSet<i2.u.p.d.d_2>(0);
        final i2.u.p.d _infoUser = new i2.u.p.d("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final i2.u.p.d _existingUser = i2.u.p.d.a(_db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new i2.u.i.b(false, "user(com.fenrozo.commonbusiness.database.account.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, i2.u.p.d.a> _columnsSolutionItemEntity = new HashMap<String, i2.u.p.d.a>(29);
        _columnsSolutionItemEntity.put("item_id", new i2.u.p.d.a("item_id", "INTEGER", true, 1, null, 1));
        _columnsSolutionItemEntity.put("version", new i2.u.p.d.a("version", "INTEGER", true, 0, null, 1));
        _columnsSolutionItemEntity.put("videos", new i2.u.p.d.a("videos", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("collected", new i2.u.p.d.a("collected", "INTEGER", false, 0, null, 1));
        _columnsSolutionItemEntity.put("subject", new i2.u.p.d.a("subject", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("subject_id", new i2.u.p.d.a("subject_id", "INTEGER", false, 0, null, 1));
        _columnsSolutionItemEntity.put("progress", new i2.u.p.d.a("progress", "INTEGER", false, 0, null, 1));
        _columnsSolutionItemEntity.put("duration", new i2.u.p.d.a("duration", "INTEGER", false, 0, null, 1));
        _columnsSolutionItemEntity.put("book_id", new i2.u.p.d.a("book_id", "INTEGER", false, 0, null, 1));
        _columnsSolutionItemEntity.put("book_name", new i2.u.p.d.a("book_name", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("chapter_id", new i2.u.p.d.a("chapter_id", "INTEGER", false, 0, null, 1));
        _columnsSolutionItemEntity.put("chapter_name", new i2.u.p.d.a("chapter_name", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("catalog_id", new i2.u.p.d.a("catalog_id", "INTEGER", false, 0, null, 1));
        _columnsSolutionItemEntity.put("exercise_name", new i2.u.p.d.a("exercise_name", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("item_no", new i2.u.p.d.a("item_no", "INTEGER", false, 0, null, 1));
        _columnsSolutionItemEntity.put("grade", new i2.u.p.d.a("grade", "INTEGER", false, 0, null, 1));
        _columnsSolutionItemEntity.put("log_id", new i2.u.p.d.a("log_id", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("preload_size", new i2.u.p.d.a("preload_size", "INTEGER", false, 0, null, 1));
        _columnsSolutionItemEntity.put("item_action", new i2.u.p.d.a("item_action", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("bundler_version", new i2.u.p.d.a("bundler_version", "INTEGER", false, 0, null, 1));
        _columnsSolutionItemEntity.put("bundler_item_id", new i2.u.p.d.a("bundler_item_id", "INTEGER", false, 0, null, 1));
        _columnsSolutionItemEntity.put("content", new i2.u.p.d.a("content", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("answer", new i2.u.p.d.a("answer", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("hint", new i2.u.p.d.a("hint", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("remark", new i2.u.p.d.a("remark", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("v1_content", new i2.u.p.d.a("v1_content", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("v1_answer", new i2.u.p.d.a("v1_answer", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("v1_hint", new i2.u.p.d.a("v1_hint", "TEXT", false, 0, null, 1));
        _columnsSolutionItemEntity.put("v1_remark", new i2.u.p.d.a("v1_remark", "TEXT", false, 0, null, 1));
        final HashSet<i2.u.p.d.b> _foreignKeysSolutionItemEntity = new HashSet<i2.u.p.d.b>(0);
        final HashSet<i2.u.p.d.d_2> _indicesSolutionItemEntity = new HashSet<i2.u.p.d.d_2>(0);
        final i2.u.p.d _infoSolutionItemEntity = new i2.u.p.d("SolutionItemEntity", _columnsSolutionItemEntity, _foreignKeysSolutionItemEntity, _indicesSolutionItemEntity);
        final i2.u.p.d _existingSolutionItemEntity = i2.u.p.d.a(_db, "SolutionItemEntity");
        if (!_infoSolutionItemEntity.equals(_existingSolutionItemEntity)) {
          return new i2.u.i.b(false, "SolutionItemEntity(com.fenrozo.commonbusiness.database.entity.SolutionItemEntity).\n"
                  + " Expected:\n" + _infoSolutionItemEntity + "\n"
                  + " Found:\n" + _existingSolutionItemEntity);
        }
        final HashMap<String, i2.u.p.d.a> _columnsWatchHistoryEntity = new HashMap<String, i2.u.p.d.a>(5);
        _columnsWatchHistoryEntity.put("auto_id", new i2.u.p.d.a("auto_id", "INTEGER", true, 1, null, 1));
        _columnsWatchHistoryEntity.put("timestamp", new i2.u.p.d.a("timestamp", "INTEGER", true, 0, null, 1));
        _columnsWatchHistoryEntity.put("history_type", new i2.u.p.d.a("history_type", "INTEGER", true, 0, null, 1));
        _columnsWatchHistoryEntity.put("item_id", new i2.u.p.d.a("item_id", "INTEGER", true, 0, null, 1));
        _columnsWatchHistoryEntity.put("page_count", new i2.u.p.d.a("page_count", "INTEGER", true, 0, null, 1));
        final HashSet<i2.u.p.d.b> _foreignKeysWatchHistoryEntity = new HashSet<i2.u.p.d.b>(0);
        final HashSet<i2.u.p.d.d_2> _indicesWatchHistoryEntity = new HashSet<i2.u.p.d.d_2>(0);
        final i2.u.p.d _infoWatchHistoryEntity = new i2.u.p.d("WatchHistoryEntity", _columnsWatchHistoryEntity, _foreignKeysWatchHistoryEntity, _indicesWatchHistoryEntity);
        final i2.u.p.d _existingWatchHistoryEntity = i2.u.p.d.a(_db, "WatchHistoryEntity");
        if (!_infoWatchHistoryEntity.equals(_existingWatchHistoryEntity)) {
          return new i2.u.i.b(false, "WatchHistoryEntity(com.fenrozo.commonbusiness.database.history.WatchHistoryEntity).\n"
                  + " Expected:\n" + _infoWatchHistoryEntity + "\n"
                  + " Found:\n" + _existingWatchHistoryEntity);
        }
        final HashMap<String, i2.u.p.d.a> _columnsMsgListEntity = new HashMap<String, i2.u.p.d.a>(7);
        _columnsMsgListEntity.put("auto_id", new i2.u.p.d.a("auto_id", "INTEGER", true, 1, null, 1));
        _columnsMsgListEntity.put("msg_id", new i2.u.p.d.a("msg_id", "INTEGER", false, 0, null, 1));
        _columnsMsgListEntity.put("msg_type", new i2.u.p.d.a("msg_type", "INTEGER", false, 0, null, 1));
        _columnsMsgListEntity.put("msg_status", new i2.u.p.d.a("msg_status", "INTEGER", false, 0, null, 1));
        _columnsMsgListEntity.put("msg_create_time", new i2.u.p.d.a("msg_create_time", "INTEGER", false, 0, null, 1));
        _columnsMsgListEntity.put("msg_cursor", new i2.u.p.d.a("msg_cursor", "INTEGER", false, 0, null, 1));
        _columnsMsgListEntity.put("msg_body", new i2.u.p.d.a("msg_body", "TEXT", false, 0, null, 1));
        final HashSet<i2.u.p.d.b> _foreignKeysMsgListEntity = new HashSet<i2.u.p.d.b>(0);
        final HashSet<i2.u.p.d.d_2> _indicesMsgListEntity = new HashSet<i2.u.p.d.d_2>(0);
        final i2.u.p.d _infoMsgListEntity = new i2.u.p.d("msg_center", _columnsMsgListEntity, _foreignKeysMsgListEntity, _indicesMsgListEntity);
        final i2.u.p.d _existingMsgListEntity = i2.u.p.d.a(_db, "msg_center");
        if (!_infoMsgListEntity.equals(_existingMsgListEntity)) {
          return new i2.u.i.b(false, "msg_center(com.fenrozo.commonbusiness.database.msgcenter.MsgListEntity).\n"
                  + " Expected:\n" + _infoMsgListEntity + "\n"
                  + " Found:\n" + _existingMsgListEntity);
        }
        final HashMap<String, i2.u.p.d.a> _columnsBookmarkItemEntity = new HashMap<String, i2.u.p.d.a>(5);
        // The key positions 1 and 2 follow PRIMARY KEY(`item_type`, `item_id`). Swapping them
        // would fail the check against a table created by a().
        _columnsBookmarkItemEntity.put("item_type", new i2.u.p.d.a("item_type", "INTEGER", true, 1, null, 1));
        _columnsBookmarkItemEntity.put("item_id", new i2.u.p.d.a("item_id", "INTEGER", true, 2, null, 1));
        _columnsBookmarkItemEntity.put("source_type", new i2.u.p.d.a("source_type", "INTEGER", true, 0, null, 1));
        _columnsBookmarkItemEntity.put("scene_type", new i2.u.p.d.a("scene_type", "INTEGER", true, 0, null, 1));
        _columnsBookmarkItemEntity.put("order", new i2.u.p.d.a("order", "INTEGER", true, 0, null, 1));
        final HashSet<i2.u.p.d.b> _foreignKeysBookmarkItemEntity = new HashSet<i2.u.p.d.b>(0);
        final HashSet<i2.u.p.d.d_2> _indicesBookmarkItemEntity = new HashSet<i2.u.p.d.d_2>(0);
        final i2.u.p.d _infoBookmarkItemEntity = new i2.u.p.d("BookmarkItemEntity", _columnsBookmarkItemEntity, _foreignKeysBookmarkItemEntity, _indicesBookmarkItemEntity);
        final i2.u.p.d _existingBookmarkItemEntity = i2.u.p.d.a(_db, "BookmarkItemEntity");
        if (!_infoBookmarkItemEntity.equals(_existingBookmarkItemEntity)) {
          return new i2.u.i.b(false, "BookmarkItemEntity(com.fenrozo.commonbusiness.database.bookmark.BookmarkItemEntity).\n"
                  + " Expected:\n" + _infoBookmarkItemEntity + "\n"
                  + " Found:\n" + _existingBookmarkItemEntity);
        }
        final HashMap<String, i2.u.p.d.a> _columnsExerciseListEntity = new HashMap<String, i2.u.p.d.a>(2);
        _columnsExerciseListEntity.put("catalog_id", new i2.u.p.d.a("catalog_id", "INTEGER", true, 1, null, 1));
        _columnsExerciseListEntity.put("item_list", new i2.u.p.d.a("item_list", "TEXT", false, 0, null, 1));
        final HashSet<i2.u.p.d.b> _foreignKeysExerciseListEntity = new HashSet<i2.u.p.d.b>(0);
        final HashSet<i2.u.p.d.d_2> _indicesExerciseListEntity = new HashSet<i2.u.p.d.d_2>(0);
        final i2.u.p.d _infoExerciseListEntity = new i2.u.p.d("ExerciseListEntity", _columnsExerciseListEntity, _foreignKeysExerciseListEntity, _indicesExerciseListEntity);
        final i2.u.p.d _existingExerciseListEntity = i2.u.p.d.a(_db, "ExerciseListEntity");
        if (!_infoExerciseListEntity.equals(_existingExerciseListEntity)) {
          return new i2.u.i.b(false, "ExerciseListEntity(com.fenrozo.commonbusiness.database.library.ExerciseListEntity).\n"
                  + " Expected:\n" + _infoExerciseListEntity + "\n"
                  + " Found:\n" + _existingExerciseListEntity);
        }
        final HashMap<String, i2.u.p.d.a> _columnsAnswerListEntity = new HashMap<String, i2.u.p.d.a>(13);
        _columnsAnswerListEntity.put("auto_id", new i2.u.p.d.a("auto_id", "INTEGER", true, 1, null, 1));
        _columnsAnswerListEntity.put("question_id", new i2.u.p.d.a("question_id", "INTEGER", false, 0, null, 1));
        _columnsAnswerListEntity.put("list_title", new i2.u.p.d.a("list_title", "TEXT", false, 0, null, 1));
        _columnsAnswerListEntity.put("submit_time", new i2.u.p.d.a("submit_time", "INTEGER", false, 0, null, 1));
        _columnsAnswerListEntity.put("answer_time", new i2.u.p.d.a("answer_time", "INTEGER", false, 0, null, 1));
        _columnsAnswerListEntity.put("answer_type", new i2.u.p.d.a("answer_type", "INTEGER", false, 0, null, 1));
        _columnsAnswerListEntity.put("question_status", new i2.u.p.d.a("question_status", "INTEGER", false, 0, null, 1));
        _columnsAnswerListEntity.put("question_img_url", new i2.u.p.d.a("question_img_url", "TEXT", false, 0, null, 1));
        _columnsAnswerListEntity.put("item_id", new i2.u.p.d.a("item_id", "INTEGER", false, 0, null, 1));
        _columnsAnswerListEntity.put("has_read", new i2.u.p.d.a("has_read", "INTEGER", false, 0, null, 1));
        _columnsAnswerListEntity.put("list_subtitle", new i2.u.p.d.a("list_subtitle", "TEXT", false, 0, null, 1));
        _columnsAnswerListEntity.put("show_share", new i2.u.p.d.a("show_share", "INTEGER", false, 0, null, 1));
        _columnsAnswerListEntity.put("answer_body", new i2.u.p.d.a("answer_body", "TEXT", false, 0, null, 1));
        final HashSet<i2.u.p.d.b> _foreignKeysAnswerListEntity = new HashSet<i2.u.p.d.b>(0);
        final HashSet<i2.u.p.d.d_2> _indicesAnswerListEntity = new HashSet<i2.u.p.d.d_2>(0);
        final i2.u.p.d _infoAnswerListEntity = new i2.u.p.d("online_answer", _columnsAnswerListEntity, _foreignKeysAnswerListEntity, _indicesAnswerListEntity);
        final i2.u.p.d _existingAnswerListEntity = i2.u.p.d.a(_db, "online_answer");
        if (!_infoAnswerListEntity.equals(_existingAnswerListEntity)) {
          return new i2.u.i.b(false, "online_answer(com.fenrozo.commonbusiness.database.evveza.AnswerListEntity).\n"
                  + " Expected:\n" + _infoAnswerListEntity + "\n"
                  + " Found:\n" + _existingAnswerListEntity);
        }
        final HashMap<String, i2.u.p.d.a> _columnsTextBookEntity = new HashMap<String, i2.u.p.d.a>(2);
        _columnsTextBookEntity.put("book_id", new i2.u.p.d.a("book_id", "INTEGER", true, 1, null, 1));
        _columnsTextBookEntity.put("book_entity", new i2.u.p.d.a("book_entity", "TEXT", false, 0, null, 1));
        final HashSet<i2.u.p.d.b> _foreignKeysTextBookEntity = new HashSet<i2.u.p.d.b>(0);
        final HashSet<i2.u.p.d.d_2> _indicesTextBookEntity = new HashSet<i2.u.p.d.d_2>(0);
        final i2.u.p.d _infoTextBookEntity = new i2.u.p.d("TextBookEntity", _columnsTextBookEntity, _foreignKeysTextBookEntity, _indicesTextBookEntity);
        final i2.u.p.d _existingTextBookEntity = i2.u.p.d.a(_db, "TextBookEntity");
        if (!_infoTextBookEntity.equals(_existingTextBookEntity)) {
          return new i2.u.i.b(false, "TextBookEntity(com.fenrozo.commonbusiness.database.library.TextBookEntity).\n"
                  + " Expected:\n" + _infoTextBookEntity + "\n"
                  + " Found:\n" + _existingTextBookEntity);
        }
        final HashMap<String, i2.u.p.d.a> _columnsAiSolutionEntity = new HashMap<String, i2.u.p.d.a>(9);
        _columnsAiSolutionEntity.put("auto_id", new i2.u.p.d.a("auto_id", "INTEGER", true, 1, null, 1));
        _columnsAiSolutionEntity.put("formula_id", new i2.u.p.d.a("formula_id", "INTEGER", false, 0, null, 1));
        _columnsAiSolutionEntity.put("formula_text", new i2.u.p.d.a("formula_text", "TEXT", false, 0, null, 1));
        _columnsAiSolutionEntity.put("answer_text", new i2.u.p.d.a("answer_text", "TEXT", false, 0, null, 1));
        _columnsAiSolutionEntity.put("image", new i2.u.p.d.a("image", "TEXT", false, 0, null, 1));
        _columnsAiSolutionEntity.put("create_time", new i2.u.p.d.a("create_time", "INTEGER", false, 0, null, 1));
        _columnsAiSolutionEntity.put("solutions", new i2.u.p.d.a("solutions", "TEXT", false, 0, null, 1));
        _columnsAiSolutionEntity.put("item_action", new i2.u.p.d.a("item_action", "TEXT", false, 0, null, 1));
        _columnsAiSolutionEntity.put("collected", new i2.u.p.d.a("collected", "INTEGER", true, 0, null, 1));
        final HashSet<i2.u.p.d.b> _foreignKeysAiSolutionEntity = new HashSet<i2.u.p.d.b>(0);
        final HashSet<i2.u.p.d.d_2> _indicesAiSolutionEntity = new HashSet<i2.u.p.d.d_2>(0);
        final i2.u.p.d _infoAiSolutionEntity = new i2.u.p.d("AiSolutionEntity", _columnsAiSolutionEntity, _foreignKeysAiSolutionEntity, _indicesAiSolutionEntity);
        final i2.u.p.d _existingAiSolutionEntity = i2.u.p.d.a(_db, "AiSolutionEntity");
        if (!_infoAiSolutionEntity.equals(_existingAiSolutionEntity)) {
          return new i2.u.i.b(false, "AiSolutionEntity(com.fenrozo.commonbusiness.database.history.AiSolutionEntity).\n"
                  + " Expected:\n" + _infoAiSolutionEntity + "\n"
                  + " Found:\n" + _existingAiSolutionEntity);
        }
        final HashMap<String, i2.u.p.d.a> _columnsPdfEntity = new HashMap<String, i2.u.p.d.a>(9);
        _columnsPdfEntity.put("auto_id", new i2.u.p.d.a("auto_id", "INTEGER", true, 1, null, 1));
        _columnsPdfEntity.put("pdf_id", new i2.u.p.d.a("pdf_id", "INTEGER", false, 0, null, 1));
        _columnsPdfEntity.put("pdf_name", new i2.u.p.d.a("pdf_name", "TEXT", false, 0, null, 1));
        _columnsPdfEntity.put("pdf_src", new i2.u.p.d.a("pdf_src", "TEXT", false, 0, null, 1));
        _columnsPdfEntity.put("collected", new i2.u.p.d.a("collected", "INTEGER", true, 0, null, 1));
        _columnsPdfEntity.put("subject", new i2.u.p.d.a("subject", "INTEGER", false, 0, null, 1));
        _columnsPdfEntity.put("is_new", new i2.u.p.d.a("is_new", "INTEGER", true, 0, null, 1));
        _columnsPdfEntity.put("grade", new i2.u.p.d.a("grade", "INTEGER", false, 0, null, 1));
        _columnsPdfEntity.put("group_id", new i2.u.p.d.a("group_id", "INTEGER", false, 0, null, 1));
        final HashSet<i2.u.p.d.b> _foreignKeysPdfEntity = new HashSet<i2.u.p.d.b>(0);
        final HashSet<i2.u.p.d.d_2> _indicesPdfEntity = new HashSet<i2.u.p.d.d_2>(0);
        final i2.u.p.d _infoPdfEntity = new i2.u.p.d("PdfEntity", _columnsPdfEntity, _foreignKeysPdfEntity, _indicesPdfEntity);
        final i2.u.p.d _existingPdfEntity = i2.u.p.d.a(_db, "PdfEntity");
        if (!_infoPdfEntity.equals(_existingPdfEntity)) {
          return new i2.u.i.b(false, "PdfEntity(com.fenrozo.commonbusiness.database.document.PdfEntity).\n"
                  + " Expected:\n" + _infoPdfEntity + "\n"
                  + " Found:\n" + _existingPdfEntity);
        }
        // Reached only when all eleven tables matched.
        return new i2.u.i.b(true, null);
      }
    }, "7939f45dfea30641e87237b5a1652bd2", "1a33da4dc451c0787debdab62507ccaf");
    // Context and name come from the configuration; a null context is rejected before the helper
    // is handed on.
    final Context _context = configuration.b;
    final String _name = configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return configuration.a.a(new i2.w.a.c.b(_context, _name, _openHelper));
  }

  /**
   * Passes the same eleven table names as a() creates.
   */
  @Override
  public f_2 d() {
    // Both maps are empty: no shadow tables and no views are declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new f_2(this, _shadowTablesMap, _viewTables, "SolutionEntity", "user", "SolutionItemEntity", "WatchHistoryEntity", "msg_center", "BookmarkItemEntity", "ExerciseListEntity", "online_answer", "TextBookEntity", "AiSolutionEntity", "PdfEntity");
  }

  /**
   * Double-checked lazy creation. The first, unlocked read avoids taking the lock once the
   * instance exists. The second check inside the lock stops two racing threads from each building
   * an instance. Every call returns the same AiSolutionEntityDaoImpl for the life of this object.
   */
  @Override
  public AiSolutionEntityDao getBookmarkDao() {
    if (bookmarkDao != null) {
      return bookmarkDao;
    } else {
      synchronized(this) {
        // A thread that waited on the lock finds the instance already set here and reuses it.
        if(bookmarkDao == null) {
          bookmarkDao = new AiSolutionEntityDaoImpl(this);
        }
        return bookmarkDao;
      }
    }
  }

  /**
   * Same lazy pattern; always returns one shared BookmarkItemDaoImpl.
   */
  @Override
  public BookmarkItemDao getPdfDao() {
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
   * Same lazy pattern; always returns one shared MsgCenterDaoImpl.
   */
  @Override
  public MsgCenterDao getTextBookDao() {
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
   * Same lazy pattern; always returns one shared ExerciseListDaoImpl.
   */
  @Override
  public ExerciseListDao getLibraryDao() {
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
   * Same lazy pattern; always returns one shared AnswerDaoImpl.
   */
  @Override
  public AnswerDao getMsgCenterDao() {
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
   * Same lazy pattern; always returns one shared PdfEntityDao.
   */
  @Override
  public PdfDataSource getUserDao() {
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
   * Same lazy pattern; always returns one shared SolutionEntityDaoImpl.
   */
  @Override
  public SolutionEntityDao getSolutionDao() {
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
   * Same lazy pattern; always returns one shared SolutionItemDaoImpl.
   */
  @Override
  public SolutionItemListener getWatchHistoryDao() {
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
   * Same lazy pattern; always returns one shared UserDaoImpl.
   */
  @Override
  public UserDao getAiSolutionDao() {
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
   * Same lazy pattern; always returns one shared WatchHistoryDaoImpl.
   */
  @Override
  public WatchHistoryDao getExerciseListDao() {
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
