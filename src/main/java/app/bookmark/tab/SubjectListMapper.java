/*
 * Converts the subjects response into a list of SubjectEntity, taking each name from the library
 * service by subject id. A null subjects field yields an empty list.
 */
package app.bookmark.tab;

import com.welsato.h.bookmark.proto.PB_Bookmark$BookmarkSubjectContent;
import com.welsato.h.bookmark.proto.PB_Bookmark$GetBookMarkItemSubjectsResp;
import com.fenrozo.commonbusiness.service.library.ILibraryService;

import app.bookmark.model.SubjectEntity;
import app.service.registry.ServiceRegistry;

import java.util.ArrayList;
import java.util.Collection;

import io.reactivex.functions.Function;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class SubjectListMapper<T, R> implements Function<T, R> {
    public static final SubjectListMapper INSTANCE = new SubjectListMapper<>();

    @Override
    public Object apply(Object var1) {
        PB_Bookmark$GetBookMarkItemSubjectsResp subjectsResp = (PB_Bookmark$GetBookMarkItemSubjectsResp) var1;
        Iterable subjects = subjectsResp.subjects;
        Collection subjectResults;
        if (subjects != null) {
            // Capacity follows the subject count when subjects is a Collection, else ten.
            subjectResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subjects, 10));

            for (PB_Bookmark$BookmarkSubjectContent subject : (Iterable<PB_Bookmark$BookmarkSubjectContent>) subjects) {
                // The service is fetched from the registry once per subject.
                ILibraryService subjectService = ServiceRegistry.getService(ILibraryService.class);
                // The id is cast to int, and that int is used both for the name lookup and for the
                // entity.
                int satId = (int) subject.id;
                String subjecName = subjectService.getSubjectNameById(satId);
                subjectResults.add(new SubjectEntity(satId, subjecName, (int) subject.itemCount));
            }
        } else {
            subjectResults = EmptyList.INSTANCE;
        }
        return subjectResults;
    }
}
