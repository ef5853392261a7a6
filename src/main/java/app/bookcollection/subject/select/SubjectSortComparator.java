/*
 * Orders SubjectEntity values by subject id, using the comparator that ILibraryService returns.
 * Four shared instances carry sortType 0 to 3. Every branch of compare makes the same call, so all
 * four give the same order. The service is looked up again on every comparison.
 */
package app.bookcollection.subject.select;

import com.fenrozo.commonbusiness.service.library.ILibraryService;

import app.bookmark.model.SubjectEntity;
import app.service.registry.ServiceRegistry;

import java.util.Comparator;

public final class SubjectSortComparator<T> implements Comparator<T> {
    public static final SubjectSortComparator SORT_BY_GROUP = new SubjectSortComparator(1);
    public static final SubjectSortComparator SORT_BY_ORDER = new SubjectSortComparator(2);
    public static final SubjectSortComparator SORT_BY_SORT_KEY = new SubjectSortComparator(3);
    public static final SubjectSortComparator SORT_NATURAL = new SubjectSortComparator(0);
    /**
     * Picks the branch in compare. Only 0 to 3 are handled.
     */
    public final int sortType;

    public SubjectSortComparator(int sortType) {
        this.sortType = sortType;
    }

    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        int ordinal = this.sortType;
        if (ordinal == 0) {
            // Both arguments are cast to SubjectEntity, so sorting any other element type throws
            // ClassCastException.
            return ServiceRegistry.getService(ILibraryService.class).getSubjectSortComparator().compare(((SubjectEntity) t).id, ((SubjectEntity) t2).id);
        }
        if (ordinal == 1) {
            return ServiceRegistry.getService(ILibraryService.class).getSubjectSortComparator().compare(((SubjectEntity) t).id, ((SubjectEntity) t2).id);
        }
        if (ordinal == 2) {
            return ServiceRegistry.getService(ILibraryService.class).getSubjectSortComparator().compare(((SubjectEntity) t).id, ((SubjectEntity) t2).id);
        }
        if (ordinal == 3) {
            return ServiceRegistry.getService(ILibraryService.class).getSubjectSortComparator().compare(((SubjectEntity) t).id, ((SubjectEntity) t2).id);
        }
        // Any sortType outside 0 to 3 reaches throw null, which throws a NullPointerException.
        throw null;
    }
}
