/*
 * Maps the popular-books response to a PopularBooksEntity through AppUtils. It then sorts the
 * entity's books list in place by each Pair's first component, using a PairComparator around the
 * library service's subject comparator. It runs in AppSchemeHandler's gallery pipeline before
 * PopularBooksConsumer; a null entity or book list is returned as is.
 */
package app.integration;

import com.welsato.h.library.proto.PB_Library$GetIndexPopularBooksResp;
import com.fenrozo.commonbusiness.database.library.PopularBooksEntity;
import com.fenrozo.commonbusiness.service.library.ILibraryService;

import app.util.AppUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import io.reactivex.functions.Function;

public final class PopularBooksMapper<T, R> implements Function<T, R> {
    public static final PopularBooksMapper INSTANCE = new PopularBooksMapper<>();

    @Override
    public Object apply(Object o) {
        PopularBooksEntity popularBooksEntity = AppUtils.toPopularBooksEntity((PB_Library$GetIndexPopularBooksResp) o);
        Comparator subjectSortComparator = f.b.p.a.b.c(ILibraryService.class).getSubjectSortComparator();
        if (popularBooksEntity != null) {
            List books = popularBooksEntity.getBooks();
            if (books != null) {
                PairComparator pairComparator = new PairComparator<>(subjectSortComparator);
                // Lists of zero or one entry are left alone; Collections.sort is stable, so books
                // with equal first components keep their order.
                if (books.size() > 1) {
                    Collections.sort(books, pairComparator);
                }
            }
        }
        return popularBooksEntity;
    }
}
