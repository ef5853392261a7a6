/*
 * Opens one Room database per key and publishes its DAOs to DatabaseCache. Callers go through the
 * companion: openDatabase replaces the single static manager when the key differs, closing the old
 * database first, and then copies the new database's DAOs into DatabaseCache. deleteAndOpen does
 * the same but, for any key other than "0", also erases the key-"0" database file on the I/O
 * executor. The constructor names the file after the key and registers the chained schema
 * migrations from version 1 to 9. A static lock serializes the manager swap and the cache refresh,
 * so concurrent callers asking for the same key end up sharing one manager.
 */
package app.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.base.BaseApplication;
import app.common.result.ExecutorHub;
import app.bookmark.db.BookmarkSyncer;
import com.fenrozo.commonbusiness.database.LegendDatabase;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DatabaseManager {
    public static final Companion companion = new Companion(null);
    /**
     * Guards both the replacement of instance and the copy into DatabaseCache, so two openDatabase
     * calls cannot interleave their writes.
     */
    public static final ReentrantLock lock = new ReentrantLock();
    /**
     * The one live manager; it is replaced, not changed in place, when a different key is opened.
     */
    public static DatabaseManager instance;
    /**
     * Suffix of the database file name, and the identity openDatabase compares to decide whether
     * the current manager can be reused.
     */
    public final String dbKey;
    public LegendDatabase database;
    /**
     * Each migration carries its start and end schema version, and Room chains them: upgrading a
     * version-3 database to 9 runs 3 to 4, then 4 to 5, and so on through 8 to 9, in order.
     */
    public final Migration migration1To2 = new Migration1To2(1, 2);
    public final Migration migration2To3 = new Migration2To3(2, 3);
    public final Migration migration3To4 = new Migration3To4(3, 4);
    public final Migration migration4To5 = new Migration4To5(4, 5);
    public final Migration migration5To6 = new Migration5To6(5, 6);
    public final Migration migration6To7 = new Migration6To7(6, 7);
    public final Migration migration7To8 = new Migration7To8(7, 8);
    public final Migration migration8To9 = new Migration8To9(8, 9);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * The key is trimmed only for this comparison. " 0 " trims to "0" and opens key "0"
         * without deleting anything, while any other key schedules deletion of legend_0.db and
         * then opens the given, untrimmed key.
         */
        public final void deleteAndOpen(String dbKey) {
            if (Intrinsics.areEqual(StringsKt.trim((CharSequence) dbKey).toString(), "0")) {
                openDatabase("0");
                return;
            }
            // a real key: the database kept under key "0" is removed
            ExecutorHub.INSTANCE.getIo().submit(DeleteDatabaseTask.INSTANCE);
            // The delete is submitted but not awaited, so the open below proceeds at once while
            // the file removal runs later on the I/O executor.
            openDatabase(dbKey);
        }

        /**
         * Double-checked: the first key comparison skips the lock when the current manager already
         * matches. The second comparison, made under the lock, stops two threads that both saw a
         * mismatch from each building a manager. The DAO copy further down runs on every call,
         * even when the existing manager was reused.
         */
        public final void openDatabase(String dbKey) {
            DatabaseManager it = DatabaseManager.instance;
            if (it == null || !Intrinsics.areEqual(it.getDbKey(), dbKey)) {
                DatabaseManager.lock.lock();
                try {
                    DatabaseManager current = DatabaseManager.instance;
                    if (current == null || !Intrinsics.areEqual(current.getDbKey(), dbKey)) {
                        if (current != null && current.database != null) {
                            // The outgoing database is closed before its manager is dropped, so
                            // its connection is not left open once the cache points at the new
                            // one.
                            current.database.close();
                        }
                        // No context is passed in, so the application instance serves as the
                        // builder's context.
                        DatabaseManager.instance = new DatabaseManager(BaseApplication.Companion.getInstance(), dbKey);
                    }
                } finally {
                    DatabaseManager.lock.unlock();
                }
            }
            DatabaseManager.lock.lock();
            try {
            // Re-read under the lock; it is non-null here because the block above either found a
            // matching manager or created one.
            DatabaseManager manager = DatabaseManager.instance;
            DatabaseCache.database = manager.database;
            LegendDatabase db = manager.database;
            DatabaseCache.bookmarkItemDao = db != null ? db.bookmarkDao() : null;
            DatabaseCache.solutionDao = manager.database.solutionDao();
            DatabaseCache.solutionItemDao = manager.database.solutionItemDao();
            DatabaseCache.exerciseDao = db != null ? db.exerciseDao() : null;
            DatabaseCache.pdfDao = db != null ? db.pdfDao() : null;
            DatabaseCache.userDao = db != null ? db.userDao() : null;
            DatabaseCache.evveZaDao = db != null ? db.evveZaDao() : null;
            if (db != null) {
                DatabaseCache.msgCenterDao = db.msgCenterDao();
            }
            DatabaseCache.aiSolutionDao = db != null ? db.aiSolutionDao() : null;
            // The syncer is a shared singleton rather than something taken from the database, so
            // it is the same object for every key.
            DatabaseCache.bookmarkSyncer = BookmarkSyncer.INSTANCE;
            DatabaseCache.textBookDao = manager.database.textBookDao();
            DatabaseCache.watchHistoryDao = manager.database.watchHistoryDao();
            } finally {
                DatabaseManager.lock.unlock();
            }
        }

        public static final class DeleteDatabaseTask implements Runnable {
            public static final DeleteDatabaseTask INSTANCE = new DeleteDatabaseTask();

            @Override
            public final void run() {
                // Removes the file named for key "0"; this is the same legend_0.db name the
                // constructor builds for that key.
                BaseApplication.Companion.getInstance().deleteDatabase("legend_0.db");
            }
        }
    }

    /**
     * The file name embeds the key, so key "42" gives legend_42.db and every key gets its own
     * separate database file.
     */
    public DatabaseManager(Context context, String dbKey) {
        this.dbKey = dbKey;
        String dbName = "legend_" + this.dbKey + ".db";
        RoomDatabase.Builder<LegendDatabase> builder = Room.databaseBuilder(context, LegendDatabase.class, dbName);
        builder.addMigrations(this.migration1To2);
        builder.addMigrations(this.migration2To3);
        builder.addMigrations(this.migration3To4);
        builder.addMigrations(this.migration4To5);
        builder.addMigrations(this.migration5To6);
        builder.addMigrations(this.migration6To7);
        builder.addMigrations(this.migration7To8);
        builder.addMigrations(this.migration8To9);
        // When no chain of registered migrations reaches the current version, Room drops and
        // recreates the tables instead of failing, and the stored data is lost.
        builder.fallbackToDestructiveMigration();
        // build() only configures the database; Room opens it, and runs any pending migrations, on
        // first real access such as a DAO query.
        this.database = builder.build();
    }

    public static final class Migration1To2 extends Migration {
        public Migration1To2(int start, int end) {
            super(start, end);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Nullable columns need no default. The two NOT NULL columns below carry DEFAULT 0
            // because SQLite refuses to add a NOT NULL column without a non-null default to a
            // table that may already hold rows.
            database.execSQL("alter table SolutionItemEntity add column grade INTEGER");
            database.execSQL("alter table BookmarkContentEntity add column grade INTEGER");
            database.execSQL("alter table SolutionItemEntity add column log_id TEXT");
            database.execSQL("alter table BookmarkContentEntity add column log_id TEXT");
            database.execSQL("alter table BookmarkContentEntity add column source_type INTEGER NOT NULL DEFAULT 0");
            database.execSQL("alter table BookmarkContentEntity add column scene_type INTEGER NOT NULL DEFAULT 0");
        }
    }

    public static final class Migration2To3 extends Migration {
        public Migration2To3(int start, int end) {
            super(start, end);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("alter table SolutionItemEntity add column preload_size INTEGER");
            database.execSQL("alter table BookmarkContentEntity add column preload_size INTEGER");
        }
    }

    public static final class Migration3To4 extends Migration {
        public Migration3To4(int start, int end) {
            super(start, end);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Room checks each table against its entity schema after migrating, so the column
            // names, types, nullability and keys here must match the entity definitions exactly.
            database.execSQL("CREATE TABLE online_answer (auto_id INTEGER NOT NULL, question_id INTEGER, list_title TEXT, submit_time INTEGER, answer_time INTEGER, answer_type INTEGER, question_status INTEGER, question_img_url TEXT, item_id INTEGER, has_read INTEGER DEFAULT 0 , list_subtitle TEXT, show_share INTEGER DEFAULT 0 , answer_body TEXT, PRIMARY KEY(auto_id))");
            database.execSQL("alter table SolutionItemEntity add column item_action TEXT");
            database.execSQL("alter table BookmarkContentEntity add column item_action TEXT");
            database.execSQL("CREATE TABLE IF NOT EXISTS `ExerciseListEntity` (`catalog_id` INTEGER NOT NULL, `item_list` TEXT, PRIMARY KEY(`catalog_id`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `TextBookEntity` (`book_id` INTEGER NOT NULL, `book_entity` TEXT, PRIMARY KEY(`book_id`))");
        }
    }

    public static final class Migration4To5 extends Migration {
        public Migration4To5(int start, int end) {
            super(start, end);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Dropping BookmarkContentEntity discards its rows together with the grade, log_id,
            // source_type, scene_type, preload_size and item_action columns that earlier
            // migrations added. Bookmarks move to BookmarkItemEntity, keyed on the pair item_type
            // and item_id.
            database.execSQL("drop table BookmarkContentEntity");
            // `order` is quoted because ORDER is an SQL keyword.
            database.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkItemEntity` (`item_type` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `source_type` INTEGER NOT NULL, `scene_type` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`item_type`, `item_id`))");
            // AUTOINCREMENT on auto_id keeps SQLite from reusing the ids of deleted rows.
            database.execSQL("CREATE TABLE IF NOT EXISTS `AiSolutionEntity` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `formula_id` INTEGER, `formula_text` TEXT, `answer_text` TEXT, `image` TEXT, `create_time` INTEGER, `solutions` TEXT, `item_action` TEXT, `collected` INTEGER NOT NULL)");
            database.execSQL("alter table SolutionItemEntity add column subject_id INTEGER");
        }
    }

    public static final class Migration5To6 extends Migration {
        public Migration5To6(int start, int end) {
            super(start, end);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `PdfEntity` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pdf_id` INTEGER, `pdf_name` TEXT, `pdf_src` TEXT, `collected` INTEGER NOT NULL, `subject` INTEGER,  `is_new` INTEGER NOT NULL, `grade` INTEGER,`group_id` INTEGER)");
        }
    }

    public static final class Migration6To7 extends Migration {
        public Migration6To7(int start, int end) {
            super(start, end);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The users table is named user; write_time is nullable, so existing rows get NULL.
            database.execSQL("alter table user add column write_time INTEGER");
        }
    }

    public static final class Migration7To8 extends Migration {
        public Migration7To8(int start, int end) {
            super(start, end);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // coins is nullable too, and existing rows start with NULL.
            database.execSQL("alter table user add column coins INTEGER");
        }
    }

    public static final class Migration8To9 extends Migration {
        public Migration8To9(int start, int end) {
            super(start, end);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Declared NOT NULL with DEFAULT 0, so existing watch-history rows read a page count
            // of 0.
            database.execSQL("alter table WatchHistoryEntity add column page_count INTEGER NOT NULL DEFAULT 0");
        }
    }

    /**
     * Compared against the requested key in openDatabase to decide whether this manager can be
     * reused.
     */
    public final String getDbKey() {
        return this.dbKey;
    }
}
