/*
 * Holds the publisher picker's data and exposes it as LiveData. loadOptions clears the shared
 * option list and requests publisher options on the network scheduler. The three consumers then
 * set the load state and append the results, and the list is grouped under letter headers into
 * itemsLiveData. A search writes the separate filteredItems list, scrollToLetter posts the
 * position of a header, and each row's click action posts the chosen detail to selectedOption. The
 * later wrapper methods only forward to the earlier ones or return the same LiveData under other
 * names.
 */
package publisher.ui;

import app.feed.presenter.AdapterItem;
import app.base.page.DisposableViewModel;
import app.common.result.ExecutorHub;
import app.homework.solve.R;
import tracking.report.EventReporter;

import com.welsato.h.demand.proto.PB_Demand$ListDemandBookOptionsReq;
import com.welsato.h.demand.proto.PB_Demand$OptionDetail;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.business.bookcollection.publisher.view.LetterListView;
import com.fenrozo.business.bookcollection.publisher.viewitem.PublisherHeadViewItem;
import com.fenrozo.business.bookcollection.publisher.viewitem.PublisherViewItem;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class PublisherViewModel extends DisposableViewModel {
    /**
     * Every option loaded so far. loadOptions clears it and the success consumer appends to it;
     * both grouping and filtering read it.
     */
    public final ArrayList<PB_Demand$OptionDetail> allOptions = new ArrayList<>();
    /**
     * Written with postValue by the row click actions.
     */
    public MutableLiveData<PB_Demand$OptionDetail> selectedOption = new MutableLiveData<>();
    /**
     * The adapter position of a letter header, or -1 when that letter has none.
     */
    public MutableLiveData<Integer> scrollPosition = new MutableLiveData<>();
    public MutableLiveData<List<AdapterItem>> filteredItems = new MutableLiveData<>();
    public MutableLiveData<LoadState> loadState = new MutableLiveData<>();
    public MutableLiveData<List<AdapterItem>> itemsLiveData = new MutableLiveData<>();

    public final void loadOptions() {
        // Clearing first keeps a reload from duplicating entries, since the success consumer
        // appends.
        this.allOptions.clear();
        PB_Demand$ListDemandBookOptionsReq pB_Demand$ListDemandBookOptionsReq = new PB_Demand$ListDemandBookOptionsReq();
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("publisher");
        // Only the publisher option list is requested.
        pB_Demand$ListDemandBookOptionsReq.options = arrayList;
        // The results must be observed on the main thread because the consumers call
        // LiveData.setValue, which has to run there. LOADING is set when the request is
        // subscribed.
        addDisposable(Pb_In_Service.listDemandBookOptionsRxJava(pB_Demand$ListDemandBookOptionsReq).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new LoadingStartConsumer(this)).subscribe(new ListLoadedConsumer(this), new ListErrorConsumer(this)));
    }

    public final void scrollToLetter(String letter) {
        // The search runs over the grouped list, not the search results. The index counts headers
        // and rows alike, so it is an adapter position.
        List<AdapterItem> items = this.itemsLiveData.getValue();
        if (items != null) {
            int i = 0;
            Iterator<AdapterItem> it = items.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AdapterItem next = it.next();
                // Example: head A at 0, two A rows, then head B gives position 3 for letter B.
                // areEqual is an exact, case-sensitive match.
                if ((next instanceof PublisherHeadViewItem) && Intrinsics.areEqual(letter, ((PublisherHeadViewItem) next).getTitle())) {
                    this.scrollPosition.postValue(Integer.valueOf(i));
                    return;
                }
                i++;
            }
        }
        // With no list yet, or no matching header, -1 is posted, and ScrollToPositionObserver
        // ignores it.
        this.scrollPosition.postValue(-1);
    }

    public final void filterOptions(String keyword) {
        ArrayList arrayList = new ArrayList();
        Iterator<PB_Demand$OptionDetail> it = this.allOptions.iterator();
        while (it.hasNext()) {
            PB_Demand$OptionDetail next = it.next();
            String desc = next.desc;
            if (desc != null) {
                boolean matches = false;
                // The match is a case-insensitive substring test, and a null or empty desc never
                // matches. An empty keyword matches every non-empty desc.
                if ((desc.length() > 0 ? 1 : 0) != 0 && StringsKt.contains((CharSequence) desc, (CharSequence) keyword, true)) {
                    matches = true;
                }
                if (matches) {
                    arrayList.add(new PublisherViewItem(desc, new PublisherViewModel$filterOptions$$inlined$let$lambda$1(next, this, keyword, arrayList)));
                }
            }
        }
        // The single header is added only when something matched, so a search with no match posts
        // an empty list.
        if (arrayList.size() > 0) {
            arrayList.add(0, new PublisherHeadViewItem(EventReporter.getString(R.string.fi)));
        }
        // The new list replaces the previous search result. postValue may be called from any
        // thread.
        this.filteredItems.postValue(arrayList);
    }

    public final List<AdapterItem> buildGroupedItems(List<PB_Demand$OptionDetail> list) {
        ArrayList arrayList = new ArrayList();
        // One header is added for each entry of LetterListView.LETTERS, even when no option falls
        // under it.
        for (String str : LetterListView.LETTERS) {
            arrayList.add(new PublisherHeadViewItem(str));
            ArrayList arrayList2 = new ArrayList();
            Iterator<PB_Demand$OptionDetail> it = list.iterator();
            while (true) {
                boolean z = true;
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                PB_Demand$OptionDetail pB_Demand$OptionDetail = (PB_Demand$OptionDetail) next;
                String str2 = pB_Demand$OptionDetail.desc;
                // Options with a null or empty desc are never placed under any letter.
                if (!(str2 == null || str2.length() == 0)) {
                    String str3 = pB_Demand$OptionDetail.desc;
                    if (str3 != null) {
                        // An option appears under each letter that its desc starts with, ignoring
                        // case. An option that starts with no letter is left out of the list.
                        if (!StringsKt.startsWith(str3, str, true)) {
                            z = false;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    z = false;
                }
                if (z) {
                    arrayList2.add(next);
                }
            }
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                PB_Demand$OptionDetail pB_Demand$OptionDetail2 = (PB_Demand$OptionDetail) it2.next();
                String str4 = pB_Demand$OptionDetail2.desc;
                if (str4 != null) {
                    // Within one letter, rows keep the order of the input list.
                    arrayList.add(new PublisherViewItem(str4, new PublisherViewModel$$special$$inlined$forEach$lambda$1(pB_Demand$OptionDetail2, this, arrayList, list)));
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
        return arrayList;
    }

    public final void publishItems() {
        // Rebuilds the full grouped list from allOptions; clearSearch uses this to bring the A–Z
        // view back.
        this.itemsLiveData.postValue(buildGroupedItems(this.allOptions));
    }

    public final MutableLiveData<PB_Demand$OptionDetail> getSelectedOption() {
        return this.selectedOption;
    }

    public final MutableLiveData<Integer> getScrollPosition() {
        return this.scrollPosition;
    }

    public final MutableLiveData<List<AdapterItem>> getFilteredItems() {
        return this.filteredItems;
    }

    public final MutableLiveData<LoadState> getLoadState() {
        return this.loadState;
    }

    public final MutableLiveData<List<AdapterItem>> getItemsLiveData() {
        return this.itemsLiveData;
    }

    /** Loads the publisher list, as PublisherActivity names it. */
    public final void loadPublishers() {
        loadOptions();
    }

    /** Filters the loaded publishers by the keyword. */
    public final void search(String keyword) {
        filterOptions(keyword);
    }

    /** Ends a search: the A–Z publisher list shows again. */
    public final void clearSearch() {
        publishItems();
    }

    /** Scrolls the publisher list to the header of the letter. */
    public final void selectLetter(String letter) {
        scrollToLetter(letter);
    }

    /**
     * Returns the same LiveData object as getItemsLiveData.
     */
    public final MutableLiveData<List<AdapterItem>> getPublisherList() {
        return this.itemsLiveData;
    }

    /**
     * Returns the same LiveData object as getFilteredItems.
     */
    public final MutableLiveData<List<AdapterItem>> getSearchResultList() {
        return this.filteredItems;
    }
}
