package app.bookmark.tab;

import app.base.BaseApplication;
import app.bookmark.model.SubjectEntity;
import app.feed.presenter.AdapterItem;
import app.homework.solve.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import k2.a.q.d;

public final class SubjectsConsumer<T> implements d {
    public final BookmarkTabViewModel viewModel;

    @Override
    public void a(Object var1) {
        List subjects = (List) var1;
        viewModel.hasTabsData.b(Boolean.valueOf(subjects.size() > 1));

        BookmarkTabViewModel model = viewModel;
        List<SubjectEntity> allSubjects = new ArrayList<>();

        // A fixed entry with id 0 always comes first
        allSubjects.add(0, new SubjectEntity(0,
                BaseApplication.getInstance().getString(R.string.fx), 1));
        allSubjects.addAll(subjects);
        model.subjects = allSubjects;

        model = viewModel;
        List<SubjectEntity> subjectList = model.subjects;
        List<AdapterItem> items = new ArrayList<>(k2.a.t.a.a(subjectList, 10));
        for (SubjectEntity subject : subjectList) {
            items.add(viewModel.createItem(subject));
        }

        model.itemsData.b(items);
        viewModel.fragments = new LinkedHashMap<>();
        model = viewModel;
        model.addFragments(model.getTabType(), model.subjects, model.fragments);
    }

    public SubjectsConsumer(BookmarkTabViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
