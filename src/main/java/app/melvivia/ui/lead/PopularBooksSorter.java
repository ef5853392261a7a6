/*
 * Singleton mapping function that converts a popular-books response into an entity. It then sorts
 * the entity's book list in place with the library service's subject comparator, wrapped so that
 * only the first element of each pair is compared.
 */
package app.melvivia.ui.lead;

import app.util.AppUtils;
import app.service.registry.ServiceRegistry;

import com.welsato.h.library.proto.PB_Library$GetIndexPopularBooksResp;
import com.fenrozo.commonbusiness.database.library.PopularBooksEntity;
import com.fenrozo.commonbusiness.service.library.ILibraryService;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.functions.Function;

public final class PopularBooksSorter<T, R> implements Function<PB_Library$GetIndexPopularBooksResp, PopularBooksEntity> {
    public static final PopularBooksSorter INSTANCE = new PopularBooksSorter();

    @Override
    public PopularBooksEntity apply(PB_Library$GetIndexPopularBooksResp resp) {
        PopularBooksEntity popularBooksEntity = AppUtils.toPopularBooksEntity(resp);
        // The comparator is fetched before the null checks, so the service is consulted even when
        // the entity is null.
        Comparator subjectSortComparator = ServiceRegistry.getService(ILibraryService.class).getSubjectSortComparator();
        if (popularBooksEntity != null) {
            List books = popularBooksEntity.getBooks();
            if (books != null) {
                BookSortComparator bookSortComparator = new BookSortComparator<>(subjectSortComparator);
                // Lists of zero or one element are left as they are.
                if (books.size() > 1) {
                    Collections.sort(books, bookSortComparator);
                }
            }
        }
        return popularBooksEntity;
    }
}
