/*
 * Turns a scan response into a remote page. When the base response holds an error object with code
 * 0, each item becomes a SolutionDetail tagged with the response log id. The details are saved to
 * the solution item table, and the page carries the response cursor and hasMore. Any other
 * response gives an empty remote page.
 */
package app.exercise.list.data;

import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.library.proto.PB_Library$ScanBookExerciseResp;
import com.welsato.h.model_item.proto.Model_Item$Item;

import app.bookmark.sync.SolutionItemDaoImpl;
import app.core.main.db.solution.SolutionItemDao;
import app.database.DatabaseCache;
import app.item.data.SolutionDetail;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

public final class ScanResponseMapper<T, R> implements Function<T, R> {
    public static final ScanResponseMapper INSTANCE;

    static {
        INSTANCE = new ScanResponseMapper();
    }

    @Override
    public Object apply(Object value) {
        PB_Library$ScanBookExerciseResp resp = (PB_Library$ScanBookExerciseResp) value;
        PB_Base$BaseResp baseResp = resp.baseResp;
        if (baseResp != null) {
            PB_Base$BaseError error = baseResp.error;
            // A missing base response, a missing error object and a non-zero code are all handled
            // the same way, by the empty page at the end.
            if (error != null && error.code == 0) {
                Iterable items = resp.items;
                ArrayList<SolutionDetail> details;
                if (items != null) {
                    details = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                    Iterator itemIterator = items.iterator();

                    while (itemIterator.hasNext()) {
                        Model_Item$Item item = (Model_Item$Item) itemIterator.next();
                        PB_Base$BaseResp itemBaseResp = resp.baseResp;
                        // The log id is read from the response for each item, so every detail in
                        // one response gets the same log id, or null when there is none.
                        SolutionDetail detail = AppUtils.toSolutionItemEntity(item, itemBaseResp != null ? itemBaseResp.logId : null);
                        details.add(detail);
                    }
                } else {
                    details = null;
                }

                if (details != null) {
                    SolutionItemDao itemDao = DatabaseCache.solutionItemDao;
                    // The insert runs inside the map on the network thread, before the page
                    // reaches the subscriber. It is skipped when the DAO is not set.
                    if (itemDao != null) {
                        ((SolutionItemDaoImpl) itemDao).insertAll(details);
                    }
                }

                // Defaults 48 nulls both error fields, so a successful scan counts as a success.
                return new ExerciseListPage(false, details, resp.newCursor, resp.hasMore, (Integer)null, (String)null, 48);
            }
        }

        // This page has null entities and no error fields, so isSuccess still returns true for it.
        return new ExerciseListPage(false, null, 0L, false, (Integer)null, (String)null, 48);
    }
}
