/*
 * Keeps the tab state of a solution detail page and publishes it to the UI through LiveData.
 * loadFromArguments picks one source from the page arguments: an item id fetched over the network,
 * a stored search history, a search submission, a single solution or AI result, or a single item.
 * Each source rebuilds the shared tabs list, and refreshTabs then turns that list into titles,
 * header data and the subject id. Pager callbacks move selectedTab and forward selection events to
 * each tab's callback. The object registers with CellChangeDispatcher in loadFromArguments and
 * unregisters in onCleared.
 */
package app.solution.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.homework.solve.R;

import app.config2.LegendSettingsKt;
import app.config.feature.FeatureFlags;
import app.solution.SearchMode;
import f.a.b.j.event.CellChangeDispatcher;
import f.a.b.j.event.ItemSource;
import app.item.data.SolutionDetail;
import app.pdf.data.PdfEntity;
import app.solution.data.AiSolutionEntity;
import app.solution.data.SolutionEntity;
import app.solution.data.SolutionWebEntity;
import app.search2.SearchSubmission;
import app.base.page.DisposableViewModel;
import app.base.BaseApplication;
import app.util.AppUtils;
import app.cache.KevaRepoManager;
import app.common.result.ExecutorHub;
import app.solution.flag.FlagSource;
import app.solution.flag.LessonFlag;
import app.solution.flag.NullFlagSource;
import app.solution.flag.SettingsFlag;
import app.solution.flag.StateFlag;
import app.json.JsonMaxFinder;
import solution.detail.video.AiSolutionDetailFragment;
import solution.detail.video.SolutionVideoFragment;
import solution.detail.video.SolutionWebFragment;
import solution.detail.video.TextDetailFragment;
import solution.detail.base.BaseSolutionDetailFragment;
import app.search.result2.LoadState;
import app.search.result2.OriginalImageState;
import app.search.result2.SolutionBucket;
import app.search.result2.TabState;
import app.solution.route.SolutionRouter;
import app.args.PageArguments;
import tracking.report.EventReporter;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import com.outline.text.builder.LogBuilder;

import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.item.proto.PB_Item$GetItemDetailReq;
import com.welsato.h.item.proto.PB_Item$GetItemDetailResp;
import com.welsato.h.library.proto.PB_Library$LoadImageSearchHistoryReq;
import com.welsato.h.model_item.proto.Model_Item$Item;
import com.welsato.h.service.proto.Pb_In_Service;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

/**
 * Serves ItemSource by reading entities back out of the tabs list on demand rather than keeping
 * separate copies.
 */
public final class SolutionDetailViewModel extends DisposableViewModel implements ItemSource {

    /**
     * Drawable id for the header icon. refreshIcon switches it by whether the selected tab's
     * container is enabled.
     */
    public final MutableLiveData<Integer> iconLive = new MutableLiveData<>();

    public final MutableLiveData<Boolean> webTabLive = new MutableLiveData<>();

    /**
     * One TabState per entry in tabs, in the same order. refreshTabs rebuilds it and trackTabShow
     * reads titles from it.
     */
    public final MutableLiveData<List<TabState>> tabItemsLive = new MutableLiveData<>();

    /**
     * Starts at SUCCESS and only changes while loadItemDetail runs, so other sources never show a
     * loading or error state.
     */
    public final MutableLiveData<LoadState> loadStateLive = new MutableLiveData<>();

    public final MutableLiveData<OriginalImageState> solutionResultLive = new MutableLiveData<>();

    public final MutableLiveData<String> titleLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> languageLive = new MutableLiveData<>();
    /**
     * Holds the subjectId of the first non-web tab, or null when that tab has no detail or is an
     * AI result.
     */
    public final MutableLiveData<Integer> tabRedDotLive = new MutableLiveData<>();
    /**
     * Holds the result's editDistanceInfo. handleOcrSearch also reads it back to decide whether
     * web tabs go first.
     */
    public final MutableLiveData<String> ocrTextLive = new MutableLiveData<>();

    public final MutableLiveData<Long> searchIdLive = new MutableLiveData<>();
    /**
     * Item id of the selected tab. It is 0 for AI and web tabs and null when a solution tab has no
     * entity.
     */
    public final MutableLiveData<Long> solutionIdLive = new MutableLiveData<>();

    /**
     * Set by loadFromArguments so callers can tell whether the arguments were already applied.
     */
    public boolean initialized;

    /**
     * Ordinal of a SearchMode, read from the arguments. It is copied into web tab bundles and
     * checked when reporting tab shows.
     */
    public int fromType = SearchMode.DEFAULT.ordinal();

    /**
     * Item ids of the solution tabs built by handleOcrSearch, in tab order. Web tabs add nothing
     * here.
     */
    public final List<Long> searchItemIds = new ArrayList<>();

    /**
     * Shared tab model. Every source clears and refills it, and all index-based methods treat an
     * out-of-range index as a no-op.
     */
    public final List<SolutionBucket> tabs = new ArrayList<>();
    /**
     * The bundle given to loadFromArguments. loadItemDetail writes into it and saveState persists
     * it.
     */
    public Bundle arguments;
    public String searchKey;
    public int resultRank;
    public int resultTotal;
    public long itemId;
    /**
     * Index into tabs set by selectTab. It may point past the end until tabs are built, and
     * refreshIcon then leaves the icon unchanged.
     */
    public int selectedTab;

    /**
     * Seeds the icon with its disabled drawable and the load state with SUCCESS, so observers get
     * a value before any data arrives.
     */
    public SolutionDetailViewModel() {
        iconLive.setValue(R.drawable.t9);
        loadStateLive.setValue(LoadState.SUCCESS);
    }

    /**
     * Collects every solution entity in tab order: the nested item entity of lesson tabs and the
     * settings of settings tabs. Null entities and all other container types are skipped.
     */
    @Override
    public List<SolutionDetail> getMovies() {
        List<SolutionDetail> list = new ArrayList<>();
        Iterator<SolutionBucket> iterator = tabs.iterator();
        while (iterator.hasNext()) {
            FlagSource container = iterator.next().tabEntityContainer;
            SolutionDetail detail;
            if (container instanceof LessonFlag) {
                SolutionEntity state = ((LessonFlag) container).state;
                if (state == null) {
                    continue;
                }
                detail = state.solutionItemEntity;
                if (detail == null) {
                    continue;
                }
            } else {
                if (!(container instanceof SettingsFlag)) {
                    continue;
                }
                detail = ((SettingsFlag) container).settings;
                if (detail == null) {
                    continue;
                }
            }
            list.add(detail);
        }
        return list;
    }

    /**
     * Ignores the list. Only the icon is refreshed, because the entities already live inside the
     * tab containers.
     */
    @Override
    public void setMovies(List<SolutionDetail> list) {
        this.refreshIcon();
    }

    /**
     * Returns the AI entities held by StateFlag tabs in tab order. Lesson, settings and web tabs
     * contribute nothing.
     */
    @Override
    public List<AiSolutionEntity> getEpisodes() {
        List<AiSolutionEntity> list = new ArrayList<>();
        Iterator<SolutionBucket> iterator = tabs.iterator();
        while (iterator.hasNext()) {
            FlagSource container = iterator.next().tabEntityContainer;
            if (container instanceof StateFlag) {
                AiSolutionEntity entity = ((StateFlag) container).state;
                if (entity != null) {
                    list.add(entity);
                }
            }
        }
        return list;
    }

    /**
     * As with setMovies, the list is ignored and only the icon is recomputed from the selected
     * tab.
     */
    @Override
    public void setSeasons(List<AiSolutionEntity> list) {
        this.refreshIcon();
    }

    /**
     * Always returns an empty list, because no tab type holds PDF entities.
     */
    @Override
    public List<PdfEntity> getSeasons() {
        return EmptyList.INSTANCE;
    }

    @Override
    public void setEpisodes(List<PdfEntity> list) {
    }

    /**
     * getOrNull makes an out-of-range selectedTab leave the current icon untouched instead of
     * throwing.
     */
    public final void refreshIcon() {
        SolutionBucket tab = CollectionsKt.getOrNull(tabs, selectedTab);
        if (tab != null) {
            int drawable = tab.tabEntityContainer.isEnabled() ? R.drawable.eq : R.drawable.t9;
            iconLive.setValue(drawable);
        }
    }

    /**
     * Must run after tabs is rebuilt. It republishes the header state, the tab list and the
     * subject id from the current tabs and fields.
     */
    public final void refreshTabs() {
        // Combines the title with the searchKey, resultRank and resultTotal fields that
        // handleOcrSearch fills, so those fields must be set first.
        solutionResultLive.setValue(new OriginalImageState(titleLive.getValue(), searchKey, resultRank, resultTotal));
        SolutionBucket firstTab = CollectionsKt.firstOrNull(tabs);
        // Only handleOcrSearch with external-first inserts web tabs at the front, so a web first
        // tab means exactly two web tabs precede the solutions.
        boolean hasOcr = firstTab != null && firstTab.isExternal;

        Iterable tabIterable = tabs;
        // Sizes the list to the tab count, falling back to 10 only for iterables without a known
        // size.
        List<TabState> tabStateList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tabIterable, 10));
        Iterator iterator = tabIterable.iterator();
        int index = 0;
        Integer tabRedDot;
        while (true) {
            boolean hasNext = iterator.hasNext();
            tabRedDot = null;
            if (!hasNext) {
                break;
            }
            Object next = iterator.next();
            int position = index + 1;
            // The index can only go negative after an int overflow, which makes this check raise
            // an error instead of producing bad indices.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            SolutionBucket tab = (SolutionBucket) next;
            CharSequence tabTitle = tab.title;
            String title;
            if (tabTitle == null || tabTitle.length() == 0) {
                // the two external search tabs come first, so numbering skips them
                int number = hasOcr ? position - 2 : position;
                // Example: tabs [Google, YouTube, s1, s2, s3] give s1 index 2 and position 3, so
                // its number is 1. Without web tabs first, s1 is simply 1.
                title = BaseApplication.Companion.getInstance().getResources().getString(R.string.a1_, String.valueOf(number));
            } else {
                title = tab.title;
            }

            // The third argument is true for solution tabs and false for web tabs, and the red-dot
            // flag is copied from the bucket.
            TabState it = new TabState(index, title, !tab.isExternal, tab.showRedDot, 0, 16);
            tabStateList.add(it);
            index = position;
        }

        tabItemsLive.setValue(tabStateList);

        // first tab that is not an external web search
        SolutionBucket solutionTab = null;
        Iterator<SolutionBucket> bucketIterator = tabs.iterator();
        while (bucketIterator.hasNext()) {
            SolutionBucket candidate = bucketIterator.next();
            if (!(candidate.tabEntityContainer instanceof NullFlagSource)) {
                solutionTab = candidate;
                break;
            }
        }

        FlagSource container;
        if (solutionTab != null) {
            container = solutionTab.tabEntityContainer;
        } else {
            container = null;
        }

        // Lesson and settings tabs publish their detail's subjectId, or null when the entity is
        // missing. AI tabs and an empty tab list publish null.
        MutableLiveData<Integer> target;
        if (container instanceof LessonFlag) {
            target = this.tabRedDotLive;
            SolutionEntity state = ((LessonFlag) container).state;
            if (state != null) {
                SolutionDetail detail = state.solutionItemEntity;
                if (detail != null) {
                    tabRedDot = detail.subjectId;
                }
            }
        } else {
            if (!(container instanceof SettingsFlag)) {
                this.tabRedDotLive.setValue(null);
                return;
            }
            target = this.tabRedDotLive;
            SolutionDetail detail = ((SettingsFlag) container).settings;
            if (detail != null) {
                tabRedDot = detail.subjectId;
            }
        }
        target.setValue(tabRedDot);
    }

    /**
     * Forwards onDataRefreshed to the tab's callback at that index. A missing tab or callback is
     * ignored.
     */
    public final void stopTab(int tab) {
        SolutionBucket bucket = CollectionsKt.getOrNull(tabs, tab);
        if (bucket != null) {
            SolutionTabCallback callback = bucket.fragment;
            if (callback != null) {
                callback.onDataRefreshed();
            }
        }
    }

    /**
     * Forwards onDataLoaded to the callback of that tab. Missing tabs and callbacks are skipped
     * silently.
     */
    public final void pauseTab(int tab) {
        SolutionBucket bucket = CollectionsKt.getOrNull(tabs, tab);
        if (bucket != null) {
            SolutionTabCallback callback = bucket.fragment;
            if (callback != null) {
                callback.onDataLoaded();
            }
        }
    }

    /**
     * Sends onTabSelected to the tab's callback without changing selectedTab or the LiveData,
     * unlike selectTab.
     */
    public final void notifyTabSelected(int index) {
        SolutionBucket bucket = CollectionsKt.getOrNull(tabs, index);
        if (bucket != null) {
            SolutionTabCallback callback = bucket.fragment;
            if (callback != null) {
                callback.onTabSelected(index);
            }
        }
    }

    /**
     * Returns the tab's callback when it is a Fragment. Otherwise it returns a new empty Fragment,
     * so the pager always gets a page even for a bad index.
     */
    public final Fragment getTabFragment(int tab) {
        if (tab >= 0 && tab < tabs.size()) {
            SolutionTabCallback callback = tabs.get(tab).fragment;
            Fragment fragment = (Fragment) (!(callback instanceof Fragment) ? null : callback);
            if (fragment != null) {
                return fragment;
            }
        }
        return new Fragment();
    }

    /** A pager page became current: the tab at position is selected. */
    public final void onPageEnter(int position) {
        selectTab(position);
    }

    /** The pager left the page at position: its tab callback hears it is unselected. */
    public final void onPageLeave(int position) {
        SolutionBucket bucket = CollectionsKt.getOrNull(tabs, position);
        if (bucket != null) {
            SolutionTabCallback callback = bucket.fragment;
            if (callback != null) {
                callback.onTabUnselected(position);
            }
        }
    }

    /** The pager moved from one page to another: reported as a tab show. */
    public final void onPageChanged(int fromTab, int toTab) {
        trackTabShow(fromTab, toTab);
    }

    /** The pager's fragment for the tab at index. */
    public final Fragment createFragment(int index) {
        return getTabFragment(index);
    }

    /** The id of the solution in the selected tab. */
    public final LiveData<Long> getItemId() {
        return getSolutionId();
    }

    /**
     * Persists that a web tab's red dot was seen: 1 stores the first key and 2 stores the second.
     * Any other value stores nothing.
     */
    public final void markTabRedDotSeen(int tab) {
        String key = null;

        switch (tab) {
            case 1:
                key = "external_search_tab_red_dot_Google";
                break;
            case 2:
                key = "external_search_tab_red_dot_YouTube";
                break;
        }

        if (key != null) {
            // handleOcrSearch reads the same keys from the same repo, so a stored true hides the
            // red dot on later builds.
            KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "sp_solution").keva.storeBoolean(key, true);
        }
    }

    /**
     * Moves the selection and republishes everything that depends on it: icon, web-tab flag and
     * solution id.
     */
    public final void selectTab(int position) {
        // Assigned before refreshIcon, because that method reads selectedTab.
        selectedTab = position;
        refreshIcon();
        SolutionBucket tab = CollectionsKt.getOrNull(tabs, position);
        if (tab != null) {
            // Unlike the other forwarding methods, this call does not check the callback for null.
            tab.fragment.onTabSelected(position);
            // True only when the selected page is a web search fragment.
            webTabLive.setValue(tab.fragment instanceof SolutionWebFragment);
            MutableLiveData<Long> target = solutionIdLive;
            FlagSource container = tab.tabEntityContainer;
            Long id = null;
            if (container instanceof LessonFlag) {
                SolutionEntity state = ((LessonFlag) container).state;
                if (state != null) {
                    id = state.itemId;
                }
            } else if (container instanceof SettingsFlag) {
                SolutionDetail detail = ((SettingsFlag) container).settings;
                if (detail != null) {
                    id = detail.itemId;
                }
            } else {
                // AI tabs and web tabs have no item id, so 0 is published for them.
                id = 0L;
            }
            target.setValue(id);
        }
    }

    /**
     * Acts only on tabs still showing a red dot. It maps the title to the web tab number, and any
     * other title does nothing. The bucket's own flag is not changed, so only later builds drop
     * the dot.
     */
    public final void dismissRedDot(int tab) {
        SolutionBucket bucket = CollectionsKt.getOrNull(tabs, tab);
        if (bucket != null && bucket.showRedDot) {
            String title = bucket.title;
            Integer tabType = null;
            if (title != null) {
                switch (title) {
                    case "Google":
                        tabType = 1;
                        break;
                    case "YouTube":
                        tabType = 2;
                        break;
                }
            }

            if (tabType != null) {
                this.markTabRedDotSeen(tabType);
            }
        }
    }

    /**
     * Tries the sources in a fixed order: a non-zero item id, then a search id with stored
     * history, a search submission, a single solution, a single item and an AI result. The first
     * one present wins. When none is present, tabs stay as they were and refreshTabs is not
     * called.
     */
    public final void loadFromArguments(Bundle arguments) {
        boolean isVideo = true;

        this.initialized = true;
        this.arguments = arguments;
        PageArguments params = new PageArguments(arguments);

        // A value of 0 means the argument is absent. The same holds for the item id and the search
        // id below.
        this.fromType = params.get("key_solution_from_type", 0);

        Number itemIdArg = params.get("solution_item_id", 0L);
        if (itemIdArg.longValue() == 0L) {
            itemIdArg = null;
        }

        // The item id path builds tabs asynchronously in loadItemDetail, so no tabs exist when
        // this method returns.
        if (itemIdArg != null) {
            this.itemId = itemIdArg.longValue();
            this.loadItemDetail();
        } else {
            Number searchIdArg = params.get("search_id", 0L);
            if (searchIdArg.longValue() == 0L) {
                searchIdArg = null;
            }

            if (searchIdArg != null) {
                long searchId = searchIdArg.longValue();
                Boolean isFromList = params.get("key_solution_is_from_list", false);
                // True clears the value, so history loading happens only when the list flag is
                // false.
                if (isFromList) {
                    isFromList = null;
                }
                if (isFromList != null) {
                    this.searchIdLive.setValue(searchId);
                    Logger.w("SolutionDetailViewModel", "enter solution detail with searchId=" + searchId);
                    // History is fetched only when a solution detail was also passed. Otherwise
                    // the search id stays published and the code falls through to the other
                    // sources.
                    if ((SolutionEntity) params.bundle.getParcelable("solution_detail") != null) {
                        this.loadSearchHistory(arguments);
                        CellChangeDispatcher.instance.addListener(this);
                        return;
                    }
                }
            }

            // A search submission produces several solution tabs and possibly two web tabs. The
            // single-entity branches below each produce exactly one tab.
            SearchSubmission submission = (SearchSubmission) params.bundle.getParcelable("solution_search_result");

            if (submission != null) {
                this.handleOcrSearch(submission, arguments);
                this.refreshTabs();
            } else {
                SolutionEntity entity = (SolutionEntity) params.bundle.getParcelable("solution_detail");

                if (entity != null) {
                    SolutionDetail detail = entity.solutionItemEntity;
                    List<String> images;
                    CharSequence firstImage;
                    // A solution counts as video only when its first video model is non-empty. A
                    // null list, an empty list or "" all select the text fragment.
                    if (detail == null || (images = detail.videos) == null
                            || (firstImage = CollectionsKt.firstOrNull(images)) == null
                            || (firstImage.length() > 0 ? firstImage : null) == null) {
                        isVideo = false;
                    }

                    BaseSolutionDetailFragment fragment = isVideo ? new SolutionVideoFragment() : new TextDetailFragment();
                    fragment.setArguments(arguments);
                    // Clearing first keeps exactly one tab, even if this object was used before.
                    tabs.clear();
                    this.tabs.add(new SolutionBucket(new LessonFlag(entity), fragment, null, false, false, 28));
                    // The lesson path alone sets the title here. The item and AI paths leave
                    // titleLive unset.
                    titleLive.setValue(entity.image);
                    this.refreshTabs();
                } else {
                    // The instanceof test turns a parcelable of another type into null, so the
                    // next source is tried.
                    Parcelable itemParcelable = params.bundle.getParcelable("solution_item_entity");
                    SolutionDetail detail = (SolutionDetail) (!(itemParcelable instanceof SolutionDetail) ? null : itemParcelable);

                    if (detail != null) {
                        List<String> images = detail.videos;
                        CharSequence firstImage;
                        if (images == null || (firstImage = CollectionsKt.firstOrNull(images)) == null
                                || (firstImage.length() > 0 ? firstImage : null) == null) {
                            isVideo = false;
                        }

                        BaseSolutionDetailFragment fragment = isVideo ? new SolutionVideoFragment() : new TextDetailFragment();
                        fragment.setArguments(arguments);
                        tabs.clear();
                        tabs.add(new SolutionBucket(new SettingsFlag(detail), fragment, null, false, false, 28));
                        this.refreshTabs();
                    } else {
                        // AI results always use the AI fragment, with no video check.
                        Parcelable aiParcelable = params.bundle.getParcelable("solution_ai_search_result");
                        AiSolutionEntity aiEntity = (AiSolutionEntity) (!(aiParcelable instanceof AiSolutionEntity) ? null : aiParcelable);
                        if (aiEntity != null) {
                            AiSolutionDetailFragment fragment = new AiSolutionDetailFragment();
                            fragment.setArguments(arguments);
                            tabs.clear();
                            tabs.add(new SolutionBucket(new StateFlag(aiEntity), fragment, null, false, false, 28));
                            this.refreshTabs();
                        }
                    }
                }
            }
        }

        // Every path that does not return early registers here. The history path registers before
        // it returns, so each call ends up registered.
        CellChangeDispatcher.instance.addListener(this);
    }

    /**
     * Reports that a tab was shown, only for camera searches. Titles and ids are captured now and
     * sent 500 ms later on the main handler.
     */
    public final void trackTabShow(final int fromTab, final int toTab) {
        if (!isCameraSearch()) {
            return;
        }
        SolutionBucket tab = CollectionsKt.getOrNull(tabs, toTab);
        String toName = null;
        SolutionTabCallback callback = tab != null ? tab.fragment : null;
        List<TabState> tabItems = tabItemsLive.getValue();
        TabState fromState;
        String fromTitle;
        String fromName;
        // Titles come from tabItemsLive, so refreshTabs must have run. A missing list, index or
        // title gives a null name, which is lower-cased with the default locale.
        if (tabItems != null && (fromState = CollectionsKt.getOrNull(tabItems, fromTab)) != null
                && (fromTitle = fromState.title) != null) {
            fromName = fromTitle.toLowerCase(Locale.getDefault());
        } else {
            fromName = null;
        }
        List<TabState> currentItems = tabItemsLive.getValue();
        if (currentItems != null) {
            TabState toState = CollectionsKt.getOrNull(currentItems, toTab);
            if (toState != null) {
                String toTitle = toState.title;
                if (toTitle != null) {
                    toName = toTitle.toLowerCase(Locale.getDefault());
                }
            }
        }
        final Long searchId = searchIdLive.getValue();
        final String tabName = toName;
        final String fromTabName = fromName;
        final SolutionTabCallback page = callback;
        SolutionBucket firstTab = CollectionsKt.firstOrNull(tabs);
        // Maps a tab index to an index in searchItemIds by skipping the two leading web tabs.
        // Example: toTab 3 with web tabs first reads searchItemIds[1].
        final int itemIndex = firstTab != null && firstTab.isExternal ? toTab - 2 : toTab;
        BaseApplication.Companion.getMainHandler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                TrackEvent event = TrackEvent.create("solution_source_tab_show");
                event.putString("tab_name", tabName);
                // from_tab is sent only on a real change. A repeat show of the same tab carries
                // only the new tab name.
                if (fromTab != toTab) {
                    event.putString("from_tab", fromTabName);
                }
                event.putLong("search_id", searchId != null ? searchId.longValue() : 0L);
                if (page instanceof BaseSolutionDetailFragment) {
                    // When the tab has no stored id, String.valueOf sends the text "null".
                    event.putString("item_id_list", String.valueOf(CollectionsKt.getOrNull(searchItemIds, itemIndex)));
                }
                // fromType is read when the runnable runs, not when the show happens, unlike the
                // values captured above.
                if (fromType == SearchMode.HISTORY.ordinal() || fromType == SearchMode.HISTORY_SOLUTION.ordinal()) {
                    event.putString("from_module", "search_history");
                }
                // The event goes to the page when it is a TrackHandler, and to null otherwise.
                EventReporter.report((TrackHandler) (!(page instanceof TrackHandler) ? null : page), event);
            }
        }, 500L);
    }

    /**
     * Sends a history request for the published search id. The observers get this object and the
     * original arguments to build tabs from the reply.
     */
    public final void loadSearchHistory(final Bundle arguments) {
        Long searchId = searchIdLive.getValue();

        // A null or 0 search id sends no request, and the load state stays unchanged.
        Long validSearchId = (Long) (searchId != null && searchId != 0L ? searchId : null);
        if (validSearchId != null) {
            PB_Library$LoadImageSearchHistoryReq req = new PB_Library$LoadImageSearchHistoryReq();
            req.searchId = validSearchId;
            req.type = 1;
            EventReporter.applySchedulers(Pb_In_Service.loadImageSearchHistoryRxJava(req))
                    .doOnSubscribe(new LoadingStartObserver(this, arguments))
                    .subscribe(new SearchResultObserver(this, arguments), new SearchErrorObserver(this, arguments));
        }
    }

    /**
     * Rebuilds tabs from a search submission: one solution tab for each of the first three items,
     * then two web tabs when OCR text exists. The web tabs go in front or at the end depending on
     * the edit-distance check.
     */
    public final void handleOcrSearch(SearchSubmission result, Bundle arguments) {
        List<Model_Item$Item> items = result.items;
        if (items != null) {
            Model_Item$Item firstItem = CollectionsKt.getOrNull(items, 0);
            if (firstItem != null) {
                languageLive.setValue(firstItem.language);
            }
        }

        this.searchIdLive.setValue(result.searchId);
        this.titleLive.setValue(result.image);
        this.searchKey = result.localImagePath;
        // These fields only feed the OriginalImageState built in refreshTabs, so this method must
        // run before it.
        this.resultRank = result.imageWidth;
        this.resultTotal = result.imageHeight;
        this.ocrTextLive.setValue(result.editDistanceInfo);

        // Tabs are replaced, but searchItemIds keeps growing across calls.
        this.tabs.clear();
        List<Model_Item$Item> resultItems = result.items;
        if (resultItems != null) {
            int count = resultItems.size();
            // Caps the tabs at three. Example: 5 items give 3 tabs, each still told the total
            // count is 5.
            for (int index = 0; index < count && index < 3; index++) {
                Model_Item$Item item = resultItems.get(index);
                SolutionDetail entity = AppUtils.toSolutionItemEntity(item, result.logId);
                // The entity is built empty and then filled with the result's image and search id
                // and with the converted item, before it is passed in the bundle.
                SolutionEntity state = new SolutionEntity(0, null, null, null, 0L, null, 0, false, 255);
                state.image = result.image;
                state.searchId = result.searchId;
                long entityItemId = state.itemId = entity.itemId;
                state.solutionItemEntity = entity;
                state.errorCorrection = item.errorCorrection;
                // Item ids are appended in tab order. trackTabShow reads them by solution tab index.
                this.searchItemIds.add(entityItemId);

                boolean isVideo;
                List<String> images = entity.videos;
                if (images != null) {
                    CharSequence firstImage = CollectionsKt.firstOrNull(images);
                    if (firstImage != null) {
                        if (firstImage.length() <= 0) {
                            firstImage = null;
                        }
                        isVideo = firstImage != null;
                    } else {
                        isVideo = false;
                    }
                } else {
                    isVideo = false;
                }

                BaseSolutionDetailFragment fragment = isVideo ? new SolutionVideoFragment() : new TextDetailFragment();

                Bundle bundle = new Bundle();
                bundle.putAll(arguments);
                // Every solution tab gets the same copy of all AI results from the submission.
                ArrayList aiResults = new ArrayList<>();
                Iterable aiSolutions = result.aiSolutionEntity;
                if (aiSolutions != null) {
                    for (AiSolutionEntity aiSolution : (Iterable<AiSolutionEntity>) aiSolutions) {
                        aiResults.add(aiSolution);
                    }
                }
                bundle.putParcelableArrayList("solution_ai_search_result", aiResults);
                bundle.putInt("solution_rank", index);
                // Only the first tab reports watch history, and only while the first-solution-list
                // flag is off.
                bundle.putBoolean("solution_report_watch_history", !FeatureFlags.INSTANCE.getFirstSolutionListEnable() && index == 0);
                bundle.putString("key_edit_distance", result.editDistanceInfo);
                bundle.putInt("solution_total_count", resultItems.size());
                bundle.putBoolean("key_is_hindi_error_correction", item.errorCorrection);
                bundle.putParcelable("solution_detail", state);
                if (!FeatureFlags.INSTANCE.getFirstSolutionListEnable()) {
                    // Labels the source tab as "result 1", "result 2" and so on, using a 1-based
                    // index.
                    bundle.putString("from_tab", LogBuilder.newBuilder("result ").append(index + 1).toString());
                }

                fragment.setArguments(bundle);
                this.tabs.add(new SolutionBucket(new LessonFlag(state), fragment, null, false, false, 28));
            }
        }

        String ocrText = result.ocrText;

        boolean externalFirst;
        // Web tabs go first only when the largest value in the edit-distance info is below the
        // configured limit and the feature flag also allows it.
        if (JsonMaxFinder.INSTANCE.findMaxValue(this.ocrTextLive.getValue()) < LegendSettingsKt.getSolutionSettings().getExternalFirstEdLimit()) {
            externalFirst = FeatureFlags.INSTANCE.shouldShowExternalSearchFirst();
        } else {
            externalFirst = false;
        }

        // Without OCR text no web tab is built, and only the solution tabs remain.
        if (ocrText != null && ocrText.length() != 0) {
            // external search tabs: 1 = Google, 2 = YouTube
            for (int tabNum = 1; tabNum <= 2; tabNum++) {
                String searchUrl = "";
                String name;
                switch (tabNum) {
                    case 1:
                        name = "Google";
                        break;
                    case 2:
                        name = "YouTube";
                        break;
                    default:
                        name = "";
                }

                // External-first inserts the first web tab at 0 and the second at 1. Otherwise
                // both are appended after the solution tabs.
                int index = externalFirst ? (tabNum - 1) : tabs.size();
                if (externalFirst) {
                    // The first tab's flag is stored as seen before it is read below, so with
                    // external-first the first web tab never shows a red dot.
                    markTabRedDotSeen(1);
                }

                List<SolutionBucket> tabList = tabs;
                Long webSearchId;
                NullFlagSource webSource = new NullFlagSource(new SolutionWebEntity(
                        (webSearchId = result.searchId) != null ? webSearchId.longValue() : 0L, ocrText, tabNum));
                SolutionWebFragment fragment = new SolutionWebFragment();

                Bundle bundle = new Bundle();
                bundle.putAll(arguments);

                String pattern = LegendSettingsKt.getSolutionSettings().getExternalQueryFilter();
                // The query is the OCR text in backticks, plus the configured filter pattern after
                // a space when one exists. Example: "x+1" without a pattern encodes to
                // %60x%2B1%60.
                String ocrTextLabel = "`" + ocrText + "`";
                if (pattern.length() != 0) {
                    ocrTextLabel = LogBuilder.join(ocrTextLabel, ' ', pattern);
                }

                String url = "";

                // UTF-8 is always supported, but if encoding did throw, url would stay "" and the
                // page would open with an empty query.
                try {
                    url = URLEncoder.encode(ocrTextLabel, "UTF-8");
                } catch (Exception e) {
                }

                switch (tabNum) {
                    case 1:
                        searchUrl = LogBuilder.concat(new StringBuilder(), "https://www.google.com/search?q=", url);
                        break;
                    case 2:
                        searchUrl = LogBuilder.concat(new StringBuilder(), "https://m.youtube.com/results?q=", url);
                        break;
                }

                bundle.putString("url", searchUrl);
                bundle.putString("page_source", name.toLowerCase(Locale.getDefault()));
                Long bundleSearchId = result.searchId;
                bundle.putLong("search_id", bundleSearchId != null ? bundleSearchId.longValue() : 0L);
                bundle.putInt("key_solution_from_type", fromType);
                fragment.setArguments(bundle);

                String redDotKey;
                switch (tabNum) {
                    case 1:
                        redDotKey = "external_search_tab_red_dot_Google";
                        break;
                    case 2:
                        redDotKey = "external_search_tab_red_dot_YouTube";
                        break;
                    default:
                        redDotKey = null;
                }
                // The last bucket argument is true until markTabRedDotSeen stores the tab's key.
                boolean redDotSeen = redDotKey != null
                        ? KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "sp_solution").keva.getBoolean(redDotKey, false)
                        : false;
                tabList.add(index, new SolutionBucket(webSource, fragment, name, true, !redDotSeen));
            }
        } else {
            Logger.d("SolutionDetailViewModel", "handleOcrSearch ocrText is empty");
        }
    }

    /**
     * Stores the page arguments through SolutionRouter and keeps the returned key under
     * bundle_key. Nothing is written before loadFromArguments sets the arguments.
     */
    public final void saveState(Bundle bundle) {
        Bundle savedArguments = arguments;
        if (savedArguments != null) {
            bundle.putString("bundle_key", SolutionRouter.storeBundle(savedArguments));
        }
    }

    /**
     * Removes the listener added in loadFromArguments, so the dispatcher no longer holds this
     * cleared object.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        CellChangeDispatcher.instance.removeListener(this);
    }

    public final LiveData<Integer> getIcon() {
        return iconLive;
    }

    public final LiveData<Boolean> getWebTab() {
        return webTabLive;
    }

    public final LiveData<Long> getSolutionId() {
        return solutionIdLive;
    }

    public final LiveData<String> getOcrText() {
        return ocrTextLive;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final LiveData<Integer> getLanguage() {
        return languageLive;
    }

    public final LiveData<OriginalImageState> getSolutionResult() {
        return solutionResultLive;
    }

    public final LiveData<LoadState> getLoadState() {
        return loadStateLive;
    }

    public final LiveData<String> getTitle() {
        return titleLive;
    }

    public final LiveData<Long> getSearchId() {
        return searchIdLive;
    }

    public final LiveData<Integer> getTabRedDot() {
        return tabRedDotLive;
    }

    public final LiveData<List<TabState>> getTabItems() {
        return tabItemsLive;
    }

    /**
     * Reads the raw argument instead of fromType. A missing key gives 0, which matches only if
     * CAMERA_SEARCH is the first mode.
     */
    public final boolean isCameraSearch() {
        Bundle bundle = arguments;
        return bundle != null && bundle.getInt("key_solution_from_type") == SearchMode.CAMERA_SEARCH.ordinal();
    }

    /**
     * Fetches one item on the IO scheduler and handles the reply on the main thread. On success it
     * replaces tabs with a single settings tab. With an item id of 0 nothing is sent.
     */
    public final void loadItemDetail() {
        Number validItemId = itemId;
        if (validItemId.longValue() == 0L) {
            validItemId = null;
        }

        if (validItemId != null) {
            long id = validItemId.longValue();
            PB_Item$GetItemDetailReq req = new PB_Item$GetItemDetailReq();
            req.itemId = id;

            // LOADING is set on subscribe. Errors are mapped by ItemDetailFallback into a plain
            // response, so every outcome reaches the consumer below.
            Pb_In_Service.getItemRxJava(req).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler())
                    .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
                        @Override
                        public void accept(Object o) {
                            loadStateLive.setValue(LoadState.LOADING);
                        }
                    }).onErrorReturn(ItemDetailFallback.INSTANCE).subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) {
                            PB_Item$GetItemDetailResp resp = (PB_Item$GetItemDetailResp) o;
                            PB_Base$BaseResp baseResp = resp.baseResp;
                            if (baseResp != null) {
                                PB_Base$BaseError error = baseResp.error;
                                // Success needs a base response whose error code is 0 and a
                                // non-null item. Anything else, including the fallback response,
                                // ends in ERROR.
                                if (error != null && error.code == 0 && resp.item != null) {
                                    loadStateLive.setValue(LoadState.SUCCESS);
                                    // Tabs are cleared only on success, so a failed retry leaves
                                    // the earlier tabs in place.
                                    tabs.clear();
                                    Model_Item$Item item = resp.item;
                                    SolutionDetail entity;
                                    if (item != null) {
                                        PB_Base$BaseResp itemBaseResp = resp.baseResp;
                                        entity = AppUtils.toSolutionItemEntity(item, itemBaseResp != null ? itemBaseResp.logId : null);
                                    } else {
                                        entity = null;
                                    }

                                    boolean isVideo = true;
                                    List<String> images;
                                    String firstImage;
                                    if (entity == null || (images = entity.videos) == null
                                            || (firstImage = CollectionsKt.firstOrNull(images)) == null
                                            || (firstImage.length() > 0 ? firstImage : null) == null) {
                                        isVideo = false;
                                    }

                                    BaseSolutionDetailFragment fragment = isVideo ? new SolutionVideoFragment() : new TextDetailFragment();
                                    Bundle arg = arguments;
                                    if (arg != null) {
                                        // The fragment receives this same bundle below, so it sees
                                        // the converted entity under this key.
                                        arg.putParcelable("solution_item_entity", entity);
                                    }

                                    fragment.setArguments(arguments);
                                    tabs.add(new SolutionBucket(new SettingsFlag(entity), fragment, null, false, false, 28));
                                    refreshTabs();
                                    return;
                                }
                            }

                            // Reached for a missing base response, a missing error, a non-zero
                            // code or a missing item.
                            loadStateLive.setValue(LoadState.ERROR);
                        }
                    });
        }
    }

    /**
     * Repeats the request for the stored itemId and follows the same LOADING, SUCCESS or ERROR
     * path.
     */
    public final void retry() {
        this.loadItemDetail();
    }

    /**
     * A shared stateless mapper that replaces any stream error with a fresh, empty item detail
     * response, so failures reach the normal consumer.
     */
    public static final class ItemDetailFallback<T, R> implements Function {
        public static final ItemDetailFallback INSTANCE = new ItemDetailFallback<>();

        @Override
        public Object apply(Object o) {
            return new PB_Item$GetItemDetailResp();
        }
    }
}
