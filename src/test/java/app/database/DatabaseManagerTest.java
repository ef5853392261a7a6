/*
 * Opens a per-user database, saves two solution items through DatabaseCache.solutionItemDao and
 * reads them back by id. The DAO is reached through static state that openDatabase sets, so each
 * open must come before the DAO calls that depend on it. Every DAO call runs on a worker thread.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.item.data.SolutionDetail;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The local database opened per user key keeps solution items and finds them again by id. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @Test
    public void storesAndFindsSolutionItemsOfTheOpenedUser() throws Exception {
        // Opening key "0" gives DatabaseCache.solutionItemDao its database. The DAO is read only
        // after this call, and read again after the second open below.
        DatabaseManager.companion.openDatabase("0");
        SolutionDetail first = item(11L, "Maths", Arrays.asList("v1", "v2"), Boolean.TRUE);
        // This item has no videos and no collected flag; the later assertNull checks that the flag
        // comes back as null rather than false.
        SolutionDetail second = item(12L, "Physics", null, null);

        // Inserting and looking up happen in one worker task. The lookup asks for 12 and 99, and
        // only the row that exists comes back, so the list has one entry.
        List<SolutionDetail> found = onWorker(() -> {
            DatabaseCache.solutionItemDao.insertAll(Arrays.asList(first, second));
            return DatabaseCache.solutionItemDao.findByItemIds(Arrays.asList(12L, 99L));
        });
        assertEquals(1, found.size());
        assertEquals("Physics", found.get(0).subject);
        assertNull(found.get(0).collected);

        // A lookup of id 11 gives back the videos list in its order and the TRUE flag, so list and
        // Boolean columns survive storage.
        SolutionDetail back = onWorker(() -> DatabaseCache.solutionItemDao.findByItemId(11L));
        assertEquals("Maths", back.subject);
        assertEquals(Arrays.asList("v1", "v2"), back.videos);
        assertTrue(back.collected);

        // Another user's key opens another database file: the first user's rows are not there.
        DatabaseManager.companion.openDatabase("42");
        // After switching to key "42", id 11 is not found. The result is an empty list, not null.
        assertEquals(Collections.emptyList(),
                onWorker(() -> DatabaseCache.solutionItemDao.findByItemIds(Collections.singletonList(11L))));
    }

    /**
     * Builds a SolutionDetail whose version is always 1.
     */
    private static SolutionDetail item(long id, String subject, List<String> videos, Boolean collected) {
        SolutionDetail detail = new SolutionDetail();
        detail.itemId = id;
        detail.version = 1;
        detail.subject = subject;
        detail.videos = videos;
        detail.collected = collected;
        return detail;
    }

    /** Room refuses the main thread, as the app's callers do their reads off it. */
    private static <T> T onWorker(Callable<T> work) throws Exception {
        // Each call makes its own single-thread executor and shuts it down in finally. get() waits
        // for the work and rethrows its failure wrapped in an ExecutionException, which fails the
        // test.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(work).get();
        } finally {
            worker.shutdown();
        }
    }
}
