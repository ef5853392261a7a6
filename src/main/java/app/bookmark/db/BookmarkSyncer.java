/*
 * Stores a list of bookmarks and, when asked, the nested objects they carry. syncBookmarks first
 * stamps each bookmark with a descending order taken from the clock, then inserts the whole list
 * in one Room transaction through BookmarkItemDaoImpl's insertion adapter. When syncAll is set, it
 * groups the bookmarks by itemType and writes the solution details, AI solutions or PDF entities
 * of types 1, 3 and 4 into their own tables through the DAOs held in DatabaseCache. A step is
 * skipped when its DatabaseCache field is null, and the bookmark and PDF steps call
 * assertNotMainThread.
 */
package app.bookmark.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.database.DatabaseCache;
import app.solution.data.AiSolutionEntity;
import app.solution.data.AiSolutionEntityDao;
import app.solution.data.AiSolutionEntityDaoImpl;
import app.item.data.SolutionDetail;
import app.pdf.data.PdfDataSource;
import app.pdf.data.PdfEntity;
import app.pdf.data.PdfEntityDao;
import app.core.main.db.solution.SolutionItemDao;
import app.bookmark.sync.SolutionItemDaoImpl;

public final class BookmarkSyncer {
    /**
     * Single shared instance created in the static initializer; the class holds no state, so calls
     * through it do not affect each other.
     */
    public static final BookmarkSyncer INSTANCE;

    public BookmarkSyncer() {

    }

    static {
        INSTANCE = new BookmarkSyncer();
    }

    /**
     * favorites is modified in place: each item's order field is overwritten before insertion, and
     * a null list throws at iterator().
     */
    public final void syncBookmarks(boolean syncAll, List<BookmarkItemEntity> favorites) {
        // With three bookmarks and a clock reading of T, the items get order T, T-1 and T-2, so
        // sorting by order descending keeps the list's sequence.
        long timeLatest = System.currentTimeMillis();
        Iterator<BookmarkItemEntity> favoriteIterator = favorites.iterator();

        // Earlier entries in the list get a higher order
        while (favoriteIterator.hasNext()) {
            BookmarkItemEntity item = favoriteIterator.next();
            item.order = timeLatest;
            --timeLatest;
        }

        // A null DAO skips the bookmark insert, but the syncAll branch below still runs.
        BookmarkItemDao bookmarkDao = DatabaseCache.bookmarkItemDao;
        if (bookmarkDao != null) {
            BookmarkItemDaoImpl bookmarkDaoImpl = (BookmarkItemDaoImpl) bookmarkDao;
            // Room throws if this runs on the main thread; the cast requires DatabaseCache to hold
            // the generated implementation.
            bookmarkDaoImpl.__db.assertNotMainThread();
            bookmarkDaoImpl.__db.beginTransaction();
            try {
                bookmarkDaoImpl.__insertionAdapterOfBookmarkItemEntity.insert(favorites);
                bookmarkDaoImpl.__db.setTransactionSuccessful();
            } finally {
                // endTransaction sits in finally so it runs even when the insert or
                // setTransactionSuccessful throws.
                bookmarkDaoImpl.__db.endTransaction();
            }
        }

        if (syncAll) {
            // Groups bookmarks by itemType and keeps list order inside each group, so each nested
            // table gets one batch insert.
            HashMap<Integer, ArrayList<BookmarkItemEntity>> favoritesMap = new HashMap<>();

            for (BookmarkItemEntity favorite : favorites) {
                Integer k = favorite.itemType;
                // The lookup reuses an existing group list, so putting it back is harmless; the
                // first item of a type gets a new list.
                ArrayList<BookmarkItemEntity> list = favoritesMap.get(favorite.itemType);
                if (list == null) {
                    list = new ArrayList<>();
                }

                list.add(favorite);
                favoritesMap.put(k, list);
            }

            Iterable<BookmarkItemEntity> items;
            for (Integer itemType : favoritesMap.keySet()) {
                // Dispatch by type: 1 goes to the solution table, 3 to the AI solution table and 4
                // to the PDF table. Any other type is stored only as a bookmark row.
                if (itemType == null || itemType != 1) {
                    if (itemType != null && itemType == 3) {
                        items = favoritesMap.get(itemType);
                        if (items != null) {
                            ArrayList<AiSolutionEntity> prepareList = new ArrayList<>();

                            // Type-3 bookmarks without an aiFormula are dropped and do not fail
                            // the batch.
                            for (BookmarkItemEntity item2 : items) {
                                AiSolutionEntity aiFormula = item2.aiFormula;
                                if (aiFormula != null) {
                                    prepareList.add(aiFormula);
                                }
                            }

                            // Consecutive ids seeded from the current time
                            int aiSolutionStart = (int) System.currentTimeMillis();
                            // The int cast keeps only the low 32 bits of the millisecond clock, so
                            // the seed may be negative; autoId values then rise by one in list
                            // order.
                            Iterator<AiSolutionEntity> aiSolutionIterator = prepareList.iterator();

                            while (aiSolutionIterator.hasNext()) {
                                aiSolutionIterator.next().autoId = aiSolutionStart;
                                aiSolutionStart++;
                            }

                            // A null AI solution DAO leaves these rows unsaved, with no error.
                            AiSolutionEntityDao itemList = DatabaseCache.aiSolutionDao;
                            if (itemList != null) {
                                ((AiSolutionEntityDaoImpl) itemList).insertAll(prepareList);
                            }
                        }
                    } else {

                        if (itemType != null && itemType == 4) {
                            items = favoritesMap.get(itemType);
                            if (items != null) {
                                Collection<PdfEntity> pdfEntities = new ArrayList<>();

                                for (BookmarkItemEntity item : items) {
                                    PdfEntity pdfEntity = item.pdfEntity;
                                    if (pdfEntity != null) {
                                        pdfEntities.add(pdfEntity);
                                    }
                                }

                                PdfDataSource pdfDataSource = DatabaseCache.pdfDao;
                                if (pdfDataSource != null) {
                                    // Same pattern as the bookmark insert: the data source must be
                                    // the PdfEntityDao implementation, and the whole batch commits
                                    // or rolls back together.
                                    PdfEntityDao pdfEntityDao = (PdfEntityDao) pdfDataSource;
                                    pdfEntityDao.__db.assertNotMainThread();
                                    pdfEntityDao.__db.beginTransaction();
                                    try {
                                        pdfEntityDao.__insertionAdapterOfPdfEntity.insert(pdfEntities);
                                        pdfEntityDao.__db.setTransactionSuccessful();
                                    } finally {
                                        pdfEntityDao.__db.endTransaction();
                                    }
                                }
                            }
                        }
                    }
                } else {

                    items = favoritesMap.get(itemType);

                    if (items != null) {
                        ArrayList<SolutionDetail> solutions = new ArrayList<>();

                        // Type-1 bookmarks without a solution detail are skipped; the rest go in
                        // one insertAll call.
                        for (BookmarkItemEntity item : items) {
                            SolutionDetail solution = item.solutionItemEntity;

                            if (solution != null) {
                                solutions.add(solution);
                            }
                        }

                        SolutionItemDao solutionItemDao = DatabaseCache.solutionItemDao;
                        if (solutionItemDao != null) {
                            ((SolutionItemDaoImpl) solutionItemDao).insertAll(solutions);
                        }
                    }
                }
            }

        }
    }
}
