/*
 * Builds the state for a multi-tab search result page from a Bundle. loadFromBundle takes one of
 * two paths. With a nonzero search id and a parcelled SolutionEntity, it requests the image search
 * history for that id. Otherwise it unpacks a SearchSubmission into up to ten per-item Bundles
 * behind one list tab, and adds two web-search tabs when OCR text exists. The ordered
 * SolutionBucket list is the shared state: selection, fragment lookup, red dots and tab-show
 * tracking all index into it by position, and updateTabItems publishes it as TabState values.
 * Before a load the list is empty, so index-based calls do nothing, except getFragment, which
 * returns a blank Fragment.
 */
package app.search.result2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.args.PageArguments;
import app.base.page.DisposableViewModel;
import com.outline.text.builder.LogBuilder;
import app.common.ext.CommonExt;
import app.search2.SearchSubmission;
import app.solution.data.AiSolutionEntity;
import app.solution.data.SolutionEntity;
import app.solution.data.SolutionWebEntity;
import app.solution.detail.SolutionTabCallback;
import app.solution.flag.DisabledFlag;
import app.solution.flag.FlagSource;
import app.solution.flag.NullFlagSource;
import app.solution.route.SolutionRouter;
import solution.detail.video.SolutionWebFragment;
import app.item.data.SolutionDetail;
import app.json.JsonMaxFinder;
import app.solution.SearchMode;
import app.config.feature.FeatureFlags;
import app.config2.LegendSettingsKt;
import app.base.BaseApplication;
import app.cache.KevaRepoManager;
import app.util.AppUtils;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

import com.bytedance.common.utility.Logger;
import com.welsato.h.library.proto.PB_Library$LoadImageSearchHistoryReq;
import com.welsato.h.model_item.proto.Model_Item$Item;
import com.welsato.h.service.proto.Pb_In_Service;

import kotlin.collections.CollectionsKt;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import androidx.lifecycle.MutableLiveData;

public final class SearchResultViewModel extends DisposableViewModel {
    public final MutableLiveData<LoadState> loadState;
    /**
     * Item ids of the list tab in rank order; loadSearchResult clears and refills it, and
     * reportTabShown sends it with the list tab's show event.
     */
    public final List<Long> itemIds;
    public final MutableLiveData<OriginalImageState> headerState;
    /**
     * Holds one TabState per bucket in bucket order. reportTabShown reads titles from here rather
     * than from buckets, so the two differ until updateTabItems runs again.
     */
    public final MutableLiveData<List<TabState>> tabItems;
    public final MutableLiveData<Integer> language;
    public final MutableLiveData<Integer> subjectId;
    public final MutableLiveData<String> editDistance;
    public final MutableLiveData<Long> searchId;
    /**
     * Holds the submission's image value; updateTabItems passes it into the header state.
     */
    public final MutableLiveData<String> queryText;
    public final MutableLiveData<Long> lastSearchId;
    /**
     * Copied from the submission's imageWidth in loadSearchResult; query and pageType below are
     * likewise taken from localImagePath and imageHeight, and all three go into the header state.
     */
    public int resultCount;
    /**
     * Ordered tabs of the page; a bucket's position in this list is the tab index used by every
     * index-based method here.
     */
    public final List<SolutionBucket> buckets;
    /**
     * The Bundle last given to loadFromBundle; it is read for the from-type and stored whole by
     * putSolutionKey.
     */
    public Bundle arguments;
    /**
     * Set on the first loadFromBundle and never cleared in this class; isLoaded returns it.
     */
    public boolean entered;
    public int pageType;
    public String query;

    public final void loadFromBundle(Bundle bundle) {
        this.arguments = bundle;
        this.entered = true;
        PageArguments pageArguments = new PageArguments(bundle);
        Number number = pageArguments.get("search_id", 0L);
        // A search id of 0 counts as absent, so only a nonzero id can lead to the detail path.
        if (number.longValue() == 0L) {
            number = null;
        }
        if (number != null) {
            long searchId = number.longValue();
            this.searchId.setValue(Long.valueOf(searchId));
            Logger.w("SearchResultViewModel", "enter solution detail with searchId=" + searchId);
            // The detail path needs both the id and a parcelled SolutionEntity. With the id but no
            // entity, control falls through to the submission path, and the id already set is
            // kept.
            if (((SolutionEntity) pageArguments.bundle.getParcelable("solution_detail")) != null) {
                loadSolutionDetail(bundle);
                return;
            }
        }
        SearchSubmission searchSubmission = (SearchSubmission) pageArguments.bundle.getParcelable("solution_search_result");
        // With no submission in the bundle nothing is built, and tabItems is never published.
        if (searchSubmission != null) {
            loadSearchResult(searchSubmission, bundle);
            List<Model_Item$Item> list = searchSubmission.items;
            // The item count, not a tab index, is what gets passed on; a null items list gives 0.
            updateTabItems(list != null ? list.size() : 0);
        }
    }

    public final void selectTab(int index) {
        // getOrNull turns an out-of-range index into null, so a stray pager index is ignored.
        SolutionBucket solutionBucket = CollectionsKt.getOrNull(this.buckets, index);
        if (solutionBucket != null) {
            solutionBucket.fragment.onTabSelected(index);
        }
    }

    /** The pager's fragment for the tab at index. */
    public final Fragment createTabFragment(int index) {
        return getFragment(index);
    }

    /** The pager settled on the tab at index: the tab is selected. */
    public final void selectQuestion(int index) {
        selectTab(index);
    }

    /** The pager left the tab at index: its callback hears it is unselected. */
    public final void loadQuestionFragment(int index) {
        unselectTab(index);
    }

    /** The pager moved from one tab to another: reported as a tab show. */
    public final void switchTab(int fromTab, int toTab) {
        reportTabShown(fromTab, toTab);
    }

    public final void unselectTab(int index) {
        SolutionBucket solutionBucket = CollectionsKt.getOrNull(this.buckets, index);
        if (solutionBucket != null) {
            SolutionTabCallback solutionTabCallback = solutionBucket.fragment;
            if (solutionTabCallback != null) {
                solutionTabCallback.onTabUnselected(index);
            }
        }
    }

    public final Fragment getFragment(int index) {
        SolutionTabCallback solutionTabCallback;
        // The pager always gets a Fragment. An out-of-range index, or a callback that is not a
        // Fragment, yields a fresh empty one; for example, with 3 buckets, index 3 returns a blank
        // Fragment.
        return (index < 0 || index >= this.buckets.size() || !((solutionTabCallback = this.buckets.get(index).fragment) instanceof Fragment)) ? new Fragment() : (Fragment) solutionTabCallback;
    }

    public final void markRedDotSeen(int i) {
        String str;
        // Code 1 maps to the Google red-dot key and code 2 to the YouTube key; any other code
        // stores nothing.
        if (i == 1) {
            str = "external_search_tab_red_dot_Google";
        } else {
            str = i != 2 ? null : "external_search_tab_red_dot_YouTube";
        }
        if (str != null) {
            // Marks the dot as seen in the "sp_solution" repo. loadSearchResult reads the same
            // key, so a seen dot stays hidden when buckets are next built.
            KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "sp_solution").keva.storeBoolean(str, true);
        }
    }

    public final void updateTabItems(int index) {
        // The header is published before the tabs, from the fields that loadSearchResult filled.
        this.headerState.setValue(new OriginalImageState(this.queryText.getValue(), this.query, this.resultCount, this.pageType));
        Iterable iterable = this.buckets;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int position = 0;
        for (Object obj : iterable) {
            int nextPosition = position + 1;
            // The position only turns negative after int overflow, which throws here.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            SolutionBucket solutionBucket = (SolutionBucket) obj;
            // Each TabState gets its bucket position, the title or "" when null, the inverse of
            // isExternal, the red-dot flag, and the same caller-supplied value for every tab. For
            // example, buckets Google, YouTube and CyreRio give positions 0, 1 and 2.
            arrayList.add(new TabState(position, solutionBucket.title != null ? solutionBucket.title : "", !solutionBucket.isExternal, solutionBucket.showRedDot, index));
            position = nextPosition;
        }
        ((MutableLiveData) this.tabItems).setValue(arrayList);
    }

    public final void onTabClicked(int index) {
        Integer num;
        SolutionBucket solutionBucket = CollectionsKt.getOrNull(this.buckets, index);
        // Only a bucket still showing its red dot is handled. The bucket's flag is final, so the
        // stored value takes effect only when buckets are rebuilt.
        if (solutionBucket == null || !solutionBucket.showRedDot) {
            return;
        }
        String str = solutionBucket.title;
        if (str != null) {
            // The title's hash picks a branch, and equals confirms the match, so "Google" gives 1
            // and "YouTube" gives 2. Any other title, including CyreRio, gives null and nothing is
            // stored.
            int hashCode = str.hashCode();
            if (hashCode != 671954723) {
                num = (hashCode == 2138589785 && str.equals("Google")) ? 1 : null;
            } else {
                num = (str.equals("YouTube")) ? 2 : null;
            }
        } else {
            num = null;
        }
        if (num != null) {
            int intValue = num.intValue();
            markRedDotSeen(intValue);
        }
    }

    /**
     * fromIndex is the tab being left and toIndex the tab now shown; when they are equal, from_tab
     * is left out of the event.
     */
    public final void reportTabShown(final int fromIndex, final int toIndex) {
        final SolutionTabCallback solutionTabCallback;
        final String lowerCase;
        String lowerCase2 = null;
        // The destination tab's callback decides whether item ids are attached and serves as the
        // event's TrackHandler.
        SolutionBucket orNull = CollectionsKt.getOrNull(this.buckets, toIndex);
        if (orNull != null) {
            solutionTabCallback = orNull.fragment;
        } else {
            solutionTabCallback = null;
        }
        List<TabState> tabs = this.tabItems.getValue();
        TabState orNull2;
        String str;
        // Tab names come from the published TabState list, lower-cased with the default locale. A
        // missing list, index or title leaves the name null.
        if (tabs != null && (orNull2 = CollectionsKt.getOrNull(tabs, fromIndex)) != null && (str = orNull2.title) != null) {
            lowerCase = str.toLowerCase(Locale.getDefault());
        } else {
            lowerCase = null;
        }
        List<TabState> tabs2 = this.tabItems.getValue();
        if (tabs2 != null) {
            TabState orNull3 = CollectionsKt.getOrNull(tabs2, toIndex);
            if (orNull3 != null) {
                String str2 = orNull3.title;
                if (str2 != null) {
                    lowerCase2 = str2.toLowerCase(Locale.getDefault());
                }
            }
        }
        final String tabName = lowerCase2;
        // The search id is read now, so the delayed event reports the value at call time even if
        // it changes within the delay.
        final Long currentSearchId = this.searchId.getValue();
        // The event is built and sent on the main handler 500 ms later, using the values captured
        // above.
        BaseApplication.Companion.getMainHandler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                TrackEvent create = TrackEvent.create("solution_source_tab_show");
                create.putString("tab_name", tabName);
                if (fromIndex != toIndex) {
                    create.putString("from_tab", lowerCase);
                }
                Long l = currentSearchId;
                create.putLong("search_id", l != null ? l.longValue() : 0L);
                // Only the list tab's event carries the item ids, rendered by List.toString at
                // send time, for example "[11, 12]".
                if (solutionTabCallback instanceof SolutionListFragment) {
                    create.putString("item_id_list", SearchResultViewModel.this.itemIds.toString());
                }
                SolutionTabCallback solutionTabCallback2 = solutionTabCallback;
                // The callback is passed as the TrackHandler only when it implements that
                // interface; otherwise null is passed.
                CommonExt.sendEvent((TrackHandler) (!(solutionTabCallback2 instanceof TrackHandler) ? null : solutionTabCallback2), create);
            }
        }, 500L);
    }

    /**
     * 结果页加载
     */
    public final void loadSearchResult(SearchSubmission searchSubmission, Bundle bundle) {
        String lowerCase;
        List<Model_Item$Item> list2 = searchSubmission.items;
        if (list2 != null) {
            Model_Item$Item orNull = CollectionsKt.getOrNull(list2, 0);
            // The language comes from the first item alone.
            if (orNull != null) {
                this.language.setValue(Integer.valueOf(orNull.language));
            }
        }
        this.searchId.setValue(searchSubmission.searchId);
        this.queryText.setValue(searchSubmission.image);
        this.query = searchSubmission.localImagePath;
        this.resultCount = searchSubmission.imageWidth;
        this.pageType = searchSubmission.imageHeight;
        this.editDistance.setValue(searchSubmission.editDistanceInfo);
        // Clearing first makes a reload replace the tabs and ids instead of appending to them.
        this.buckets.clear();
        this.itemIds.clear();
        List<Bundle> arrayList = new ArrayList<>();
        List<Model_Item$Item> list3 = searchSubmission.items;
        if (list3 != null) {
            int size = list3.size();
            int index = 0;
            // At most ten items become bundles. For example, 14 items give ranks 0 to 9, while
            // solution_total_count still reports 14.
            while (index < size && index < 10) {
                final Model_Item$Item item = list3.get(index);
                if (index == 0) {
                    // The subject likewise comes from the first item only.
                    this.subjectId.setValue(Integer.valueOf(item.subjectId));
                }
                SolutionDetail solutionItemEntity = AppUtils.toSolutionItemEntity(item, searchSubmission.logId);
                SolutionEntity solutionEntity = new SolutionEntity(0, null, null, null, 0L, null, 0, false, 255);
                solutionEntity.image = searchSubmission.image;
                solutionEntity.searchId = searchSubmission.searchId;
                solutionEntity.itemId = solutionItemEntity.itemId;
                solutionEntity.solutionItemEntity = solutionItemEntity;
                solutionEntity.errorCorrection = item.errorCorrection;
                this.itemIds.add(Long.valueOf(solutionItemEntity.itemId));
                Bundle bundle2 = new Bundle();
                // Each child bundle starts as a copy of the page bundle with the submission
                // removed, so the whole submission is not repeated in every child.
                bundle2.putAll(bundle);
                bundle2.remove("solution_search_result");
                // Every child gets its own new list holding the same AI solution entries.
                final ArrayList arrayList2 = new ArrayList();
                List<AiSolutionEntity> list4 = searchSubmission.aiSolutionEntity;
                if (list4 != null) {
                    for (AiSolutionEntity aiSolutionEntity : list4) {
                        arrayList2.add(aiSolutionEntity);
                    }
                }
                bundle2.putParcelableArrayList("solution_ai_search_result", arrayList2);
                bundle2.putInt("solution_rank", index);
                // Asks for a watch-history report only on rank 0, and only when the
                // first-solution-list feature is off.
                bundle2.putBoolean("solution_report_watch_history", !FeatureFlags.INSTANCE.getFirstSolutionListEnable() && index == 0);
                bundle2.putString("key_edit_distance", searchSubmission.editDistanceInfo);
                bundle2.putInt("solution_total_count", list3.size());
                bundle2.putBoolean("key_is_hindi_error_correction", item.errorCorrection);
                bundle2.putParcelable("solution_detail", solutionEntity);
                bundle2.putString("from_tab", "CyreRio".toLowerCase(Locale.getDefault()));
                arrayList.add(bundle2);
                index++;
            }
            // The bundles are kept by SolutionRouter and only the returned key travels in the list
            // fragment's arguments. An empty items list still adds the CyreRio bucket, with no
            // bundles.
            final String storeBundleList = SolutionRouter.INSTANCE.storeBundleList(arrayList);
            SolutionListFragment solutionListFragment = new SolutionListFragment();
            Bundle listArguments = LogBuilder.bundleOf("bundle_key", storeBundleList);
            Long l3 = searchSubmission.searchId;
            listArguments.putLong("search_id", l3 != null ? l3.longValue() : 0L);
            Bundle bundle3 = this.arguments;
            // The from-type is copied from the stored page arguments. getInt gives 0 when the key
            // is absent, and DEFAULT's ordinal is used only when no arguments are stored.
            listArguments.putInt("key_solution_from_type", bundle3 != null ? bundle3.getInt("key_solution_from_type") : SearchMode.DEFAULT.ordinal());
            solutionListFragment.setArguments(listArguments);
            // Mask 24 is 8 plus 16, so isExternal and showRedDot are forced false while the title
            // "CyreRio" is kept.
            this.buckets.add(new SolutionBucket(new DisabledFlag(), solutionListFragment, "CyreRio", false, false, 24));
        }
        final String ocrText = searchSubmission.ocrText;
        boolean shouldShowExternalSearchFirst;
        // External tabs go first only if the largest edit-distance value is below the configured
        // limit and the feature flag is on. For example, with a limit of 3, a maximum of 2 defers
        // to the flag and a maximum of 3 gives false.
        if (JsonMaxFinder.INSTANCE.findMaxValue(this.editDistance.getValue()) < LegendSettingsKt.getSolutionSettings().getExternalFirstEdLimit()) {
            shouldShowExternalSearchFirst = FeatureFlags.INSTANCE.shouldShowExternalSearchFirst();
        } else {
            shouldShowExternalSearchFirst = false;
        }
        // Without OCR text no external tabs are added; the page keeps only the CyreRio bucket,
        // if any.
        if (ocrText == null || ocrText.length() == 0) {
            Logger.d("SearchResultViewModel", "handleOcrSearch ocrText is empty");
            return;
        }
        // Pass 1 builds the Google tab and pass 2 the YouTube tab, so the "" title branch is not
        // reached in this loop.
        for (int i2 = 1; i2 <= 2; i2++) {
            String url = "";
            if (i2 == 1) {
                lowerCase = "Google";
            } else {
                lowerCase = i2 != 2 ? "" : "YouTube";
            }
            // When going first, Google is inserted at 0 and YouTube at 1, ahead of CyreRio;
            // otherwise each is appended.
            final int size2 = shouldShowExternalSearchFirst ? i2 - 1 : this.buckets.size();
            if (shouldShowExternalSearchFirst) {
                // In external-first mode the Google dot is stored as seen before the bucket reads
                // its flag, so the Google tab shows no red dot.
                markRedDotSeen(1);
            }
            List<SolutionBucket> list5 = this.buckets;
            Long webSearchId = searchSubmission.searchId;
            // The flag source wraps a SolutionWebEntity built from the search id (0 when null),
            // the OCR text and the tab code.
            FlagSource tabMarkSolutionTab = new NullFlagSource(new SolutionWebEntity(webSearchId != null ? webSearchId.longValue() : 0L, ocrText, i2));
            SolutionWebFragment solutionWebFragment = new SolutionWebFragment();
            Bundle webArguments = new Bundle();
            webArguments.putAll(bundle);
            String searchSuffix = LegendSettingsKt.getSolutionSettings().getExternalQueryFilter();
            // The OCR text is wrapped in backticks and, when a filter suffix is configured,
            // followed by a space and that suffix before URL encoding.
            String keyword = "`" + ocrText + "`";
            if (searchSuffix.length() != 0) {
                keyword = LogBuilder.concat(keyword, ' ', searchSuffix);
            }
            String encoded = "";
            // If encoding throws, the query stays empty and the URL carries an empty q parameter.
            try {
                encoded = URLEncoder.encode(keyword, "UTF-8");
            } catch (Exception unused) {
            }
            if (i2 != 1) {
                if (i2 == 2) {
                    url = LogBuilder.buildString(new StringBuilder(), "https://m.youtube.com/results?q=", encoded);
                }
            } else {
                url = LogBuilder.buildString(new StringBuilder(), "https://www.google.com/search?q=", encoded);
            }
            webArguments.putString("url", url);
            // page_source and from_tab both get the lower-cased tab title, for example "google".
            webArguments.putString("page_source", lowerCase.toLowerCase(Locale.getDefault()));
            Long l4 = searchSubmission.searchId;
            webArguments.putLong("search_id", l4 != null ? l4.longValue() : 0L);
            webArguments.putString("from_tab", lowerCase.toLowerCase(Locale.getDefault()));
            solutionWebFragment.setArguments(webArguments);
            String redDotKey;
            if (i2 == 1) {
                redDotKey = "external_search_tab_red_dot_Google";
            } else {
                redDotKey = i2 != 2 ? null : "external_search_tab_red_dot_YouTube";
            }
            // The bucket is marked external and titled with the mixed-case name. Its red dot shows
            // unless the stored seen flag for its key is true.
            list5.add(size2, new SolutionBucket(tabMarkSolutionTab, solutionWebFragment, lowerCase, true, !(redDotKey != null ? KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "sp_solution").keva.getBoolean(redDotKey, false) : false)));
        }
    }

    public SearchResultViewModel() {
        // Only loadState starts with a value. The other LiveData fields stay empty until a load
        // sets them, and both lists start empty.
        MutableLiveData<LoadState> sVar = new MutableLiveData<>();
        sVar.setValue(LoadState.SUCCESS);
        this.loadState = sVar;
        this.headerState = new MutableLiveData<>();
        this.tabItems = new MutableLiveData<>();
        this.language = new MutableLiveData<>();
        this.subjectId = new MutableLiveData<>();
        this.editDistance = new MutableLiveData<>();
        this.searchId = new MutableLiveData<>();
        this.queryText = new MutableLiveData<>();
        this.lastSearchId = new MutableLiveData<>();
        this.itemIds = new ArrayList();
        this.buckets = new ArrayList();
    }

    public final void loadSolutionDetail(final Bundle bundle) {
        Long current = this.searchId.getValue();
        // The id comes from loadFromBundle; null or 0 skips the request entirely.
        Long l = (current == null || current.longValue() != 0L) ? current : null;
        if (l != null) {
            PB_Library$LoadImageSearchHistoryReq loadImageSearchHistoryReq = new PB_Library$LoadImageSearchHistoryReq();
            loadImageSearchHistoryReq.searchId = l;
            loadImageSearchHistoryReq.type = 1;
            // The request is made with type 1. On subscribe the loading-start consumer runs, then
            // either the response handler or the error consumer runs. Each gets this view model
            // and the page bundle.
            CommonExt.applySchedulers(Pb_In_Service.loadImageSearchHistoryRxJava(loadImageSearchHistoryReq)).doOnSubscribe(new SearchLoadingStartConsumer(this, bundle)).subscribe(new SearchHistoryResponseHandler(this, bundle), new SearchErrorConsumer(this, bundle));
        }
    }

    public final void putSolutionKey(Bundle bundle) {
        Bundle bundle2 = this.arguments;
        if (bundle2 != null) {
            // The whole page bundle is stored with SolutionRouter, and only the returned key goes
            // into the given bundle. Nothing is written before loadFromBundle has stored
            // arguments.
            bundle.putString("bundle_key", SolutionRouter.INSTANCE.storeBundle(bundle2));
        }
    }

    public final LiveData<Long> getLastSearchId() {
        return this.lastSearchId;
    }

    public final LiveData<String> getEditDistance() {
        return this.editDistance;
    }

    public final boolean isLoaded() {
        return this.entered;
    }

    public final LiveData<Integer> getLanguage() {
        return this.language;
    }

    public final LiveData<OriginalImageState> getHeaderState() {
        return this.headerState;
    }

    public final LiveData<LoadState> getLoadState() {
        return this.loadState;
    }

    public final LiveData<String> getQueryText() {
        return this.queryText;
    }

    public final LiveData<Long> getSearchId() {
        return this.searchId;
    }

    public final LiveData<Integer> getSubjectId() {
        return this.subjectId;
    }

    public final LiveData<List<TabState>> getTabItems() {
        return this.tabItems;
    }

    public final boolean isCameraSearch() {
        Bundle bundle = this.arguments;
        // Compares the stored from-type with CAMERA_SEARCH's ordinal; the result is false before
        // any load.
        return bundle != null && bundle.getInt("key_solution_from_type") == SearchMode.CAMERA_SEARCH.ordinal();
    }
}
