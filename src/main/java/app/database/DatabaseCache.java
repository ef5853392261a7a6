package app.database;

import app.database.aisolution.AiSolutionDao;
import app.bookmark.db.BookmarkSyncer;
import app.database.answer.OnlineAnswerDao;
import app.database.content.BookmarkDao;
import app.database.content.PdfDao;
import app.database.content.TextBookDao;
import app.bookcatalog.ExerciseListDao;
import app.solution.data.WatchHistoryDao;
import app.database.solution.SolutionDao;
import app.user.dao.UserDao;
import com.fenrozo.commonbusiness.database.LegendDatabase;

/**
 * Static DAO holders filled by openDatabase. They are null until the first call, and each later
 * call replaces them all.
 */
public final class DatabaseCache {
    public static LegendDatabase database;
    public static BookmarkDao bookmarkDao;
    public static SolutionDao solutionDao;
    public static ExerciseListDao exerciseDao;
    public static TextBookDao textBookDao;
    public static PdfDao pdfDao;
    public static UserDao userDao;
    public static WatchHistoryDao watchHistoryDao;
    public static OnlineAnswerDao evveZaDao;
    /**
     * Holds BookmarkSyncer.instance, set independently of which database is open.
     */
    public static BookmarkSyncer migrationSpec;
    public static AiSolutionDao aiSolutionDao;
    public static final DatabaseCache INSTANCE = new DatabaseCache();
}
