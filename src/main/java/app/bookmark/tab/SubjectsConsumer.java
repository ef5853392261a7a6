/*
 * Installs the subjects returned by the service into the view model: it prepends a fixed entry,
 * rebuilds the tab items and one fragment per subject, then reselects the stored subject so its
 * list appears.
 */
package app.bookmark.tab;

import app.base.BaseApplication;
import app.bookmark.model.SubjectEntity;
import app.feed.presenter.AdapterItem;
import app.homework.solve.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

public final class SubjectsConsumer<T> implements Consumer {
    public final BookmarkTabViewModel viewModel;

    @Override
    public void accept(Object var1) {
        List subjects = (List) var1;
        // Counts only the server's subjects, before the fixed entry is added: two server subjects
        // show the tabs, one does not.
        viewModel.hasTabsData.setValue(Boolean.valueOf(subjects.size() > 1));

        BookmarkTabViewModel model = viewModel;
        List<SubjectEntity> allSubjects = new ArrayList<>();

        // A fixed entry with id 0 always comes first
        allSubjects.add(0, new SubjectEntity(0,
                BaseApplication.Companion.getInstance().getString(R.string.fx), 1));
        allSubjects.addAll(subjects);
        // A new list replaces the old one; for example, two server subjects give three entries,
        // with id 0 first.
        model.subjects = allSubjects;

        model = viewModel;
        List<SubjectEntity> subjectList = model.subjects;
        List<AdapterItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subjectList, 10));
        for (SubjectEntity subject : subjectList) {
            items.add(viewModel.createItem(subject));
        }

        model.itemsData.setValue(items);
        // Fragments are rebuilt from scratch, so those made for earlier subjects are dropped.
        viewModel.fragments = new LinkedHashMap<>();
        model = viewModel;
        model.addFragments(model.getTabType(), model.subjects, model.fragments);
        // The subject chosen before these fragments existed (0 from init) is chosen again, so its
        // list is shown.
        int selected = model.selectedSubjectId;
        // Clearing the id first keeps selectSubject from returning early on an unchanged id.
        model.selectedSubjectId = -1;
        model.selectSubject(selected);
    }

    public SubjectsConsumer(BookmarkTabViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
