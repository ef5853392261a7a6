package com.fenrozo.commonbusiness.database;

import androidx.room.RoomDatabase;

import app.bookcatalog.ExerciseListDao;
import app.bookmark.db.BookmarkItemDao;
import app.core.main.db.solution.SolutionItemDao;
import app.evveza.db.AnswerDao;
import app.message.db.MsgCenterDao;
import app.pdf.data.PdfDataSource;
import app.solution.data.AiSolutionEntityDao;
import app.solution.data.SolutionEntityDao;
import app.solution.data.WatchHistoryDao;
import app.user.dao.UserDao;

/**
 * The app's Room database (schema version 9): bookmarks, solutions and solution items, exercise
 * lists and text books, PDFs, the user, online answers, the message centre, AI solutions and the
 * watch history. Room builds {@link LegendDatabase_Impl}.
 */
public abstract class LegendDatabase extends RoomDatabase {
    public abstract BookmarkItemDao bookmarkDao();

    public abstract SolutionEntityDao solutionDao();

    public abstract ExerciseListDao exerciseDao();

    /** The exercise-list DAO also stores the text books. */
    public ExerciseListDao textBookDao() {
        return exerciseDao();
    }

    public abstract PdfDataSource pdfDao();

    public abstract UserDao userDao();

    public abstract AnswerDao evveZaDao();

    public abstract MsgCenterDao msgCenterDao();

    public abstract AiSolutionEntityDao aiSolutionDao();

    public abstract WatchHistoryDao watchHistoryDao();

    public abstract SolutionItemDao solutionItemDao();
}
