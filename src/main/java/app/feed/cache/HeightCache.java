/*
 * Tracks the largest approximatelyHistoryCount seen per id in two shared static maps, one for
 * books and one for catalogs. recordBook updates the book entry and then passes each catalog of
 * that book through recordCatalog, so catalog maxima also rise from book records.
 */
package app.feed.cache;

import app.bookcatalog.BookEntity;
import app.bookcatalog.CatalogEntity;

import java.util.LinkedHashMap;
import java.util.Map;

// Keeps the largest history count seen for each book and catalog id.
public final class HeightCache {
    public static final HeightCache INSTANCE = new HeightCache();
    public static final Map<Long, Integer> bookHistoryCounts = new LinkedHashMap<>();
    public static final Map<Long, Integer> catalogHistoryCounts = new LinkedHashMap<>();

    public final void recordCatalog(CatalogEntity catalogEntity) {
        Map<Long, Integer> map = catalogHistoryCounts;
        Long l = catalogEntity.catalogId;
        Integer num = catalogHistoryCounts.get(catalogEntity.catalogId);
        // An id not yet stored counts as 0, so recording 5 then 3 for one catalog leaves 5, and
        // recording 3 then 5 ends at 5.
        int intValue = num != null ? num.intValue() : 0;
        int i = catalogEntity.approximatelyHistoryCount;
        map.put(l, intValue >= i ? intValue : i);
    }

    public final void recordBook(BookEntity bookEntity) {
        Map<Long, Integer> map = bookHistoryCounts;
        Long l = bookEntity.bookId;
        Integer num = bookHistoryCounts.get(bookEntity.bookId);
        int intValue = num != null ? num.intValue() : 0;
        int i = bookEntity.approximatelyHistoryCount;
        // On a tie the stored value is kept, which is the same number, so the order of equal
        // records does not matter.
        map.put(l, intValue < i ? i : intValue);
        for (CatalogEntity catalogEntity : bookEntity.catalogs) {
            INSTANCE.recordCatalog(catalogEntity);
        }
    }
}
