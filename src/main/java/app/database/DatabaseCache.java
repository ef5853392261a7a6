/*
 * Holds process-wide static references to the open Room database and its DAOs, so callers can
 * reach them without going through DatabaseManager. The fields are filled by
 * DatabaseManager.Companion.openDatabase each time it runs, which points them at the database for
 * the key just opened.
 */
package app.database;

import app.message.db.MsgCenterDao;
import app.solution.data.AiSolutionEntityDao;
import app.bookmark.db.BookmarkSyncer;
import app.evveza.db.AnswerDao;
import app.bookmark.db.BookmarkItemDao;
import app.pdf.data.PdfDataSource;
import app.bookcatalog.ExerciseListDao;
import app.core.main.db.solution.SolutionItemDao;
import app.solution.data.WatchHistoryDao;
import app.solution.data.SolutionEntityDao;
import app.user.dao.UserDao;
import com.fenrozo.commonbusiness.database.LegendDatabase;

public final class DatabaseCache {
    public static LegendDatabase database;
    public static BookmarkItemDao bookmarkItemDao;
    public static SolutionEntityDao solutionDao;
    public static SolutionItemDao solutionItemDao;
    public static ExerciseListDao exerciseDao;
    /**
     * Typed as ExerciseListDao like exerciseDao, but filled from the database's textBookDao()
     * accessor.
     */
    public static ExerciseListDao textBookDao;
    public static PdfDataSource pdfDao;
    public static UserDao userDao;
    public static MsgCenterDao msgCenterDao;
    public static WatchHistoryDao watchHistoryDao;
    public static AnswerDao evveZaDao;
    public static BookmarkSyncer bookmarkSyncer;
    public static AiSolutionEntityDao aiSolutionDao;
    public static final DatabaseCache INSTANCE = new DatabaseCache();
}
