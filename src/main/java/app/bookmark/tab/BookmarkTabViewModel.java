/*
 * Holds a bookmark tab screen's state: the subject list, the selected subject, one list fragment
 * per subject, and LiveData for the shown fragment, selected index, tab items, tab visibility and
 * page state. init reads the scene from the bundle, registers a subscriber for subject changes,
 * shows an empty list with subject 0 selected, then requests the subjects; SubjectsConsumer
 * installs the result. selectSubject is the path that changes the selection, and each list change
 * rebuilds the adapter items so the selected flags stay current. setValue calls here must run on
 * the main thread.
 */
package app.bookmark.tab;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.bookcollection.subject.select.CellProvider;
import app.bookcollection.subject.select.SubjectCollectSubscriber;
import app.bookmark.model.SubjectEntity;
import app.common.result.ExecutorHub;
import app.feed.presenter.AdapterItem;
import bookmark.list.BookmarkListFragment;

import com.welsato.h.bookmark.proto.PB_Bookmark$GetBookMarkItemSubjectsReq;
import com.welsato.h.bookmark.proto.PB_Bookmark$SceneType;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.business.bookmark.mvrx.tab.SubjectViewItem;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class BookmarkTabViewModel extends ViewModel implements CellProvider {
    /**
     * Set to false in the constructor, so observers see a value before any subjects arrive.
     */
    public MutableLiveData<Boolean> hasTabsData;
    /**
     * The fragment to show, paired with its tag, which is the subject id as a string.
     */
    public MutableLiveData<Pair<Fragment, String>> fragmentData = new MutableLiveData<>();
    public MutableLiveData<PageState> stateData = new MutableLiveData<>();
    /**
     * Position of the selected subject in subjects, or -1 when it is not in the list.
     */
    public MutableLiveData<Integer> selectedIndexData = new MutableLiveData<>();
    public int tabType = PB_Bookmark$SceneType.SceneType_Solutions.getValue();
    /**
     * -1 means nothing is selected yet; selectSubject returns early when asked for the id already
     * held here.
     */
    public int selectedSubjectId = -1;
    /**
     * Keyed by subject id; a subject without an entry cannot be shown, because selectSubject then
     * publishes no fragment.
     */
    public Map<Integer, Fragment> fragments = new LinkedHashMap<>();
    public List<SubjectEntity> subjects = new ArrayList<>();
    public SubjectCollectSubscriber subscriber;

    /**
     * Created in the constructor; holds one SubjectViewItem per subject and is rebuilt whenever
     * subjects or the selection change.
     */
    public MutableLiveData<List<AdapterItem>> itemsData;

    public final LiveData<Pair<Fragment, String>> getFragmentData() {
        return this.fragmentData;
    }

    public final int getTabType() {
        return this.tabType;
    }

    public final LiveData<PageState> getStateData() {
        return this.stateData;
    }

    public final LiveData<Integer> getSelectedIndexData() {
        return this.selectedIndexData;
    }

    public final LiveData<Boolean> getHasTabsData() {
        return this.hasTabsData;
    }

    public final LiveData<List<AdapterItem>> getItemsData() {
        return this.itemsData;
    }

    public final AdapterItem createItem(SubjectEntity entity) {
        // The selected flag is fixed when the item is made, so items must be rebuilt after the
        // selection moves.
        SubjectViewItem item = new SubjectViewItem(entity.id, entity.name, entity.id == this.selectedSubjectId);

        // Clicking a tab selects the first subject with the same id
        final class SelectionListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object var1) {
                SubjectViewItem it = (SubjectViewItem) var1;
                SubjectEntity selectEntity = null;
                // Searches the list held when the click happens, not when the item was built; a
                // subject removed since then makes the click do nothing.
                for (SubjectEntity element : BookmarkTabViewModel.this.subjects) {
                    if (element.id == it.getSubjectId()) {
                        selectEntity = element;
                        break;
                    }
                }

                if (selectEntity != null) {
                    BookmarkTabViewModel.this.selectSubject(selectEntity.id);
                }
                return Unit.INSTANCE;
            }

            SelectionListener() {
                super(1);
            }
        }
        item.setSelectionListener(new SelectionListener());
        return item;
    }

    public final void selectSubject(int subjectId) {
        // The early return also skips rebuilding items, so callers that need a refresh reset
        // selectedSubjectId to -1 first.
        if (this.selectedSubjectId == subjectId) {
            return;
        }

        // The id is stored even when no fragment exists for it yet, as init does with 0 before the
        // subjects load.
        this.selectedSubjectId = subjectId;
        Fragment fragment = this.fragments.get(subjectId);
        if (fragment != null) {
            this.fragmentData.setValue(new Pair(fragment, String.valueOf(subjectId)));

            int i = -1;
            int position = 0;
            for (SubjectEntity subject : this.subjects) {
                if (subject.id == subjectId) {
                    i = position;
                    break;
                }
                position++;
            }
            // Example: subjects with ids 0, 7 and 9 and subjectId 9 give index 2.
            this.selectedIndexData.setValue(Integer.valueOf(i));
        }

        List<SubjectEntity> subjectList = this.subjects;
        List<AdapterItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subjectList, 10));
        for (SubjectEntity itemObj : subjectList) {
            items.add(this.createItem(itemObj));
        }

        // Rebuilt so both the previous and the new subject show their selected state.
        this.itemsData.setValue(items);

    }

    public final void init(Bundle bundle) {
        // Throws if bundle is null; a missing key reads as 0.
        tabType = bundle.getInt("bookmark_bundle_tab_type");

        // init runs again when the view is made again: the last run's subscriber stops first.
        if (this.subscriber != null) {
            this.subscriber.unregister();
        }
        // Scene 1 also listens to scene 2
        this.subscriber
                = new SubjectCollectSubscriber(tabType != 1
                ? new Integer[]{Integer.valueOf(tabType)}
                : new Integer[]{Integer.valueOf(1), Integer.valueOf(2)}, this);
        SubjectCollectSubscriber subscriber = this.subscriber;
        if (subscriber != null) {
            subscriber.register();
        }

        // Starts from an empty, immutable list; setCells copies cells into a new ArrayList rather
        // than changing this one.
        this.subjects = CollectionsKt.listOf(new SubjectEntity[]{});
        this.fragments = new LinkedHashMap<>();
        this.addFragments(this.tabType, this.subjects, this.fragments);
        // With no subjects this publishes false.
        this.hasTabsData.setValue(Boolean.valueOf(this.subjects.size() > 2));

        MutableLiveData<List<AdapterItem>> itemSub = this.itemsData;
        List<SubjectEntity> itemsList = this.subjects;
        List<AdapterItem> itemsTempList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemsList, 10));
        for (SubjectEntity index : itemsList) {
            itemsTempList.add(this.createItem(index));
        }
        itemSub.setValue(itemsTempList);

        // No fragment exists yet, so this only records 0 as the selection and publishes empty
        // items; SubjectsConsumer selects it again once fragments are built.
        this.selectSubject(0);

        PB_Bookmark$GetBookMarkItemSubjectsReq req = new PB_Bookmark$GetBookMarkItemSubjectsReq();
        req.scene = this.tabType;
        // map follows observeOn, so SubjectListMapper and its name lookups run on the main thread.
        // Loading is published on subscribe and content once the stream ends; a failure publishes
        // error through ErrorConsumer.
        Pb_In_Service.getBookMarkItemSubjectsRxJava(req)
                .subscribeOn(ExecutorHub.INSTANCE.getIoScheduler())
                .observeOn(AndroidSchedulers.mainThread()).map(SubjectListMapper.INSTANCE)
                .doOnSubscribe(new LoadingConsumer(this)).doFinally(new ShowContentAction(this))
                .subscribe(new SubjectsConsumer(this), new ErrorConsumer(this));

    }

    @Override
    public List<SubjectEntity> getCells() {
        return this.subjects;
    }

    @Override
    public void setCells(List<SubjectEntity> cells) {
        // Copied, so later changes to the caller's list do not reach subjects.
        this.subjects = new ArrayList<>(cells);

        MutableLiveData<List<AdapterItem>> itemSub = this.itemsData;
        List<SubjectEntity> listSuject = this.subjects;
        List<AdapterItem> itemsTempList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listSuject, 10));
        for (SubjectEntity itemObj : listSuject) {
            itemsTempList.add(this.createItem(itemObj));
        }

        itemSub.setValue(itemsTempList);

        // Here tabs are shown only for more than two cells.
        this.hasTabsData.setValue(Boolean.valueOf(this.subjects.size() > 2));

        for (SubjectEntity subject : this.subjects) {
            // Existing fragments are kept so their state survives; fragments of subjects no longer
            // in cells stay in the map.
            if (!this.fragments.containsKey(subject.id)) {
                this.addFragments(this.tabType, Collections.singletonList(subject), this.fragments);
            }
        }

        SubjectEntity selected = null;
        for (SubjectEntity subject : this.subjects) {
            if (subject.id == this.selectedSubjectId) {
                selected = subject;
                break;
            }
        }

        // Example: with subject 5 selected and cells lacking 5, the selection falls back to 0; if
        // 0 is already selected, selectSubject returns without change.
        if (selected == null) {
            this.selectSubject(0);
        }
    }

    public final void addFragments(int type, List<SubjectEntity> list, Map<Integer, Fragment> map) {
        for (SubjectEntity subject : list) {
            Integer tabId = subject.id;
            Fragment fragment = new BookmarkListFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("bookmark_bundle_tab_type", type);
            arguments.putInt("bookmark_bundle_subject", subject.id);
            fragment.setArguments(arguments);
            // put replaces any fragment already stored for this id.
            map.put(tabId, fragment);
        }

    }

    @Override
    public void onCleared() {
        SubjectCollectSubscriber subscriber = this.subscriber;
        if (subscriber != null) {
            // Stops listening for subject changes when the view model is destroyed.
            subscriber.unregister();
        }
    }

    public BookmarkTabViewModel() {
        MutableLiveData<Boolean> tabsData = new MutableLiveData<>();
        tabsData.setValue(Boolean.valueOf(false));
        this.hasTabsData = tabsData;
        this.itemsData = new MutableLiveData<>();
    }

}
