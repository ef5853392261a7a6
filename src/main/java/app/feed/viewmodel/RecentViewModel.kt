/*
 * Shows a paged watch-history list and lets the user pick entries to delete or open. refresh and
 * loadMore fetch pages from RecentManager in viewModelScope and keep the raw entities in
 * historyItems. buildViewItems puts a header before the first entry of each new formatted date,
 * and createViewItem turns each wrapper into an adapter item that is published through viewItems.
 * In mode 1, taps toggle entries and whole date groups into selectedItems, up to a limit from
 * settings, and keep the headers and selectAllChecked in step. Outside mode 1, taps open the
 * detail screen and report a click event. initialize must run first: it sets the list type, key
 * range and tracker, and registers the hub listener that onCleared removes.
 */
package app.feed.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.cache.RecordCache
import app.config2.LegendSettingsKt.getSolutionSettings
import app.feed.card.BaseSolutionItem
import app.feed.card.ItemClickHandler
import app.feed.presenter.AdapterItem
import app.home.recent.RecentCellUpdateHub
import app.home.recent.RecentChangeListener
import app.main.home.recent.feed.FeedViewModelListener
import app.home.recent.RecentChangeType
import app.home.recent.RecentLoadMore
import app.home.recent.RecentManager
import app.home.recent.RecentRefresh
import app.homework.solve.R
import tracking.report.EventReporter
import app.service.registry.ServiceRegistry
import app.solution.SearchMode
import app.solution.SolutionDetailParams
import app.solution.data.WatchHistoryData
import app.solution.data.WatchHistoryEntity
import app.time.TimeFormatter
import app.toast.ToastUtils
import app.util.AppUtils
import com.bytedance.common.utility.Logger
import com.welsato.h.library.proto.`PB_Library$DeleteHistoryItem`
import com.welsato.h.library.proto.`PB_Library$DeleteUserHistoryReq`
import com.welsato.h.library.proto.`PB_Library$WatchHistoryListType`
import com.welsato.h.service.proto.Pb_In_Service
import com.fenrozo.commonbusiness.feed.common.SolutionTextViewItem
import com.fenrozo.commonbusiness.feed.common.SolutionTimeViewItem
import com.fenrozo.commonbusiness.feed.common.SolutionVideoViewItem
import com.fenrozo.commonbusiness.service.library.ILibraryService
import com.fenrozo.commonbusiness.service.solution.ISolutionService
import kotlinx.coroutines.launch
import tracking.page.TrackEvent
import tracking.page.TrackHandler

/**
 * 描述：观看历史 ViewModel【类型(item,solution)】
 *      1. 列表数据：solution item 分页列表数据
 *      2. 关联用户交互信息 解析/删除: selectedItems 选中的 解析、删除容器
 */

class RecentViewModel : BaseViewModel() {

    /** ================ 接口槽值区 start ================= */
    private var listener: RecentChangeListener? = null
    /**
     * Passed to every RecentManager call. ALL_Search picks the search-history event names, and ALL
     * makes refresh push the loaded list into RecentManager.setItems.
     */
    var watchListType: `PB_Library$WatchHistoryListType`?= null
    /**
     * Passed unchanged, together with endKey, to RecentManager.refresh and loadMore. Both are set
     * only by initialize.
     */
    var startKey:Long? = null
    var endKey: Long? = null
    /**
     * Handed to EventReporter.report for every event this class sends.
     */
    var tracker:TrackHandler? = null
    /**
     * Becomes true after the first successful refresh. trackPageShow needs both this and
     * pageVisible.
     */
    var dataLoaded = false
    private var pageVisible = false
    @Volatile var cursor: Long = 0
    /**
     * Taken from the last successful result, and false when the result leaves it null.
     */
    @Volatile var hasMore = false
    // 1 为选择删除模式
    var mode: Int = 0
    /**
     * Makes the page-show event fire at most once. trackPageShow clears it after reporting.
     */
    var pageShowPending = true
    /**
     * onRecentChange ignores an update when the current first item and the incoming first item
     * fall on opposite sides of this type list.
     */
    val filteredTypes = listOf<Int>()

    /**
     * Description of the one header whose selection state is mirrored into selectAllChecked. It is
     * set through setSelectedTimeKey.
     */
    private var selectedTimeKey: String = ""
    /**
     * Formatted dates that already have a header in the current list. A non-append build clears
     * it, so load-more pages never repeat a header for a date already shown.
     */
    val seenTimeKeys: HashSet<String> = hashSetOf()
    /**
     * Raw entities of every loaded page, in order. Refresh and hub changes replace them, and
     * loadMore appends to them.
     */
    val historyItems = arrayListOf<WatchHistoryEntity>()

    /** 包含的范围 */
    private val pageRangeData: MutableLiveData<Pair<Int, Int>> = MutableLiveData()
    /**
     * Emits (0, list size) each time updateRange accepts its arguments.
     */
    val pageRange: LiveData<Pair<Int, Int>>
        get() = pageRangeData

    /**
     * refreshResult and loadMoreResult carry success, the full entity list, the cursor and hasMore
     * to observers. Load-more also carries the page just fetched.
     */
    val refreshResult: MutableLiveData<RecentRefresh> = MutableLiveData()
    val loadMoreResult: MutableLiveData<RecentLoadMore> = MutableLiveData()
    /**
     * Set to 0 after each successful refresh so the list returns to the top.
     */
    var scrollPosition: MutableLiveData<Int> = MutableLiveData()

    //全选删除框
    val selectAllChecked = MutableLiveData(false)
    //删除状态：2 请求中，3 成功，4 失败
    val deleteStatus = MutableLiveData<Int>()

    /** ================ 业务数据区 start ================= */
    val emptyState = MutableLiveData(true)

    /** ================ 三模块内部交互通信区 start ================= */
    /** 选中删除的 item 容器 */
    val selectedItems: MutableLiveData<HashSet<WatchHistoryEntity>> = MutableLiveData(HashSet())
    /** 需要展示的 adapter 数据源 */
    val viewItems: MutableLiveData<List<AdapterItem>> = MutableLiveData()

    /** ================ 三模块交互通信区 end ================= */
    fun wrapHistoryItem(historyEntity: WatchHistoryEntity): WatchHistoryData {
        // false marks the wrapper as an ordinary entry, not a date header.
        return WatchHistoryData(historyEntity, false)
    }


    /**
     * Deletes by type only: the item list stays empty. type 0 sends deleteType 2, and any other
     * value sends 3. On success the list is reloaded.
     */
    fun deleteHistory(type: Int) {
        deleteStatus.value = 2
        var req = `PB_Library$DeleteUserHistoryReq`()
        req.deleteItem = arrayListOf()
        if (type == 0) {
            req.deleteType = 2
        } else {
            req.deleteType = 3
        }

        // Success requires an error code of exactly 0. A missing baseResp or error compares as
        // null, so it is treated as a failure.
        EventReporter.applySchedulers(Pb_In_Service.deleteUserHistoryRxJava(req))
                .subscribe({
                    if (it.baseResp?.error?.code == 0) {
                        deleteStatus.value = 3
                        ToastUtils.instance.show(BaseApplication.instance, BaseApplication.instance.getString(R.string.kq))
                        // Reloads the list so the deleted entries disappear and emptyState is
                        // recomputed.
                        refresh()
                    } else {
                        deleteStatus.value = 4
                    }
                }, {
                    // Transport errors are logged and reported as a failed delete, like a nonzero
                    // error code.
                    Logger.e("deleteAll: ", it.message)
                    deleteStatus.value = 4
                })
    }


    /********************  3 模块间数据交互方法 **********************/
    /** 管理模块： 同步选中时间段的状态 */
    fun syncSelectedTimeState() {
        // Copies the isSelected of the header matching selectedTimeKey into selectAllChecked. If
        // no header matches, the value is left as it was.
        viewItems.value?.forEach { baseSolutionItem ->
            if (baseSolutionItem is SolutionTimeViewItem) {
                if (baseSolutionItem.description == selectedTimeKey) {
                    selectAllChecked.value = baseSolutionItem.isSelected
                }
            }
        }
    }

    /**
     * 更新列表范围（整个列表）
     * @param start 开始 position
     * @param end 结束 position
     */
    fun updateRange(start: Int, end: Int) {
        // Invalid or inverted arguments are ignored. Otherwise the whole list is always published
        // whatever start and end were: with 12 view items it emits (0, 12), and with no list it
        // emits (0, 0). Callers pass (0, 0) just to trigger a rebind.
        if (start < 0 || end < 0 || start > end) {
            return
        }
        pageRangeData.value = Pair(0, viewItems.value?.size?:0)
    }

    /**
     * 选中解析入口
     * @param adapterItem 选中的 adapter item
     * @param historyData 选中解析的实体数据
     */
    fun onItemSelect(
            adapterItem: AdapterItem,
            historyData: WatchHistoryEntity?,
    ) {
        // Mode 1 toggles selection. Every branch mutates the set in place and re-publishes it at
        // the end.
        if (mode == 1) {
            // Nothing happens when selectedItems holds no set.
            val tempSelectedItems = selectedItems.value ?: return
            // A header tap acts on its group: every non-header item whose description equals the
            // header's description.
            if (adapterItem is SolutionTimeViewItem) {
                // Deselecting a header deselects each selected entry of its group and removes that
                // entry's entity from the set.
                if (adapterItem.isSelected) {
                    viewItems.value?.forEach {
                        if (it is BaseSolutionItem && it !is SolutionTimeViewItem) {
                            if (it.description == adapterItem.description) {
                                if (it.isSelected) {
                                    (it.getModel() as? WatchHistoryData)?.run { tempSelectedItems.remove(this.data) }
                                    it.isSelected = !it.isSelected
                                }
                            }
                        }
                    }
                    // The header flips after its group. If it is the tracked header,
                    // selectAllChecked flips with it.
                    adapterItem.isSelected = !adapterItem.isSelected
                    //管理模块：如果全选的时间戳等于某个时间戳，设置其checkbox
                    if (adapterItem.description == selectedTimeKey) {
                        selectAllChecked.value?.let {
                            selectAllChecked.value = !it
                        }
                    }
                    // Republishes the full range so the adapter redraws the changed checkboxes.
                    updateRange(0, 0)
                } else {
                    // Selecting a header when the set is already at the limit only shows the toast
                    // and changes nothing.
                    if (tempSelectedItems.size >= getSolutionSettings().solutionHistoryDeleteLimit) {
                        ToastUtils.instance.show(BaseApplication.instance, BaseApplication.instance.getString(R.string.kp))
                    } else {
                        // Unselected group entries are added one by one while the set is below the
                        // limit. Example: limit 5, 3 already selected and a group of 4 unselected
                        // entries gives 2 added and 2 left unselected.
                        viewItems.value?.forEach {
                            if (it is BaseSolutionItem && it !is SolutionTimeViewItem) {
                                if (it.description == adapterItem.description) {
                                    if (!it.isSelected) {
                                        if (tempSelectedItems.size < getSolutionSettings().solutionHistoryDeleteLimit) {
                                            (it.getModel() as? WatchHistoryData)?.run {
                                                tempSelectedItems.add(this.data)
                                            }
                                            it.isSelected = !it.isSelected
                                        }
                                    }
                                }
                            }
                            if (tempSelectedItems.size >= getSolutionSettings().solutionHistoryDeleteLimit) {
                                ToastUtils.instance.show(BaseApplication.instance, BaseApplication.instance.getString(R.string.kp))
                            }
                        }
                        // The header becomes selected whether or not the limit cut its group
                        // short.
                        adapterItem.isSelected = !adapterItem.isSelected
                        //管理模块：如果全选的时间戳等于某个时间戳，设置其checkbox
                        if (adapterItem.description == selectedTimeKey) {
                            selectAllChecked.value?.let { checked ->
                                selectAllChecked.value = !checked
                            }
                        }
                        updateRange(0, 0)
                    }
                }
            } else if (adapterItem is BaseSolutionItem) {
                // Deselecting an entry also deselects its group header if that header was
                // selected, because the group is no longer fully selected.
                if (adapterItem.isSelected) {
                    (adapterItem.getModel() as? WatchHistoryData)?.run { tempSelectedItems.remove(this.data) }
                    adapterItem.isSelected = !adapterItem.isSelected
                    viewItems.value?.forEach {
                        if (it is SolutionTimeViewItem) {
                            if (it.description == adapterItem.description) {
                                if (it.isSelected) {
                                    it.isSelected = !it.isSelected
                                    //管理模块：没有全选，设置为非全选状态
                                    if (it.description == selectedTimeKey) {
                                        selectAllChecked.value?.let { checked ->
                                            selectAllChecked.value = !checked
                                        }
                                    }

                                }
                            }
                        }
                    }
                    updateRange(0, 0)
                } else {
                    // Selecting an entry needs room below the limit. After adding it, the group is
                    // scanned to see whether every entry is now selected.
                    if (tempSelectedItems.size >= getSolutionSettings().solutionHistoryDeleteLimit) {
                        ToastUtils.instance.show(BaseApplication.instance, BaseApplication.instance.getString(R.string.kp))
                    } else {
                        (adapterItem.getModel() as? WatchHistoryData)?.run { tempSelectedItems.add(this.data) }
                        adapterItem.isSelected = !adapterItem.isSelected
                        var hasChecked = true
                        viewItems.value?.forEach {
                            if (it is BaseSolutionItem && it !is SolutionTimeViewItem) {
                                if (it.description == adapterItem.description) {
                                    if (!it.isSelected) {
                                        hasChecked = false
                                    }
                                }
                            }
                        }
                        // Setting the same list again still notifies observers, because LiveData
                        // dispatches on every setValue.
                        viewItems.value = viewItems.value
                        // When the whole group is selected, its header flips to selected, and
                        // selectAllChecked too if it is the tracked header.
                        if (hasChecked) {
                            viewItems.value?.forEach {
                                if (it is SolutionTimeViewItem) {
                                    if (it.description == adapterItem.description) {
                                        it.isSelected = !it.isSelected
                                        //管理模块：如果全选，设置为全选状态
                                        if (it.description == selectedTimeKey) {
                                            selectAllChecked.value?.let { checked ->
                                                selectAllChecked.value = !checked
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        updateRange(0, 0)
                    }
                }
            }
            // Setting the same mutated set again notifies observers of the new selection.
            selectedItems.value = tempSelectedItems
        } else {
            // Outside mode 1 a tap opens the detail screen. A null historyData does nothing, not
            // even the click event.
            historyData?.run {
                // type chooses the entity and search mode. 1 and 6 open solutionEntity with its
                // searchId in HISTORY mode and differ only in the boolean. 3 opens
                // aiSolutionEntity, and any other type opens itemEntity, both in HISTORY_SOLUTION
                // mode.
                when (type) {
                    1 -> {
                        ServiceRegistry.getService(ISolutionService::class.java).enterSolutionDetailActivity(
                                BaseApplication.instance, SolutionDetailParams(
                                solutionEntity, null, null, null, null, null, null, null, null, null, null,
                                SearchMode.HISTORY.ordinal, solutionEntity?.searchId, false, 2046
                        )
                        )
                    }
                    3 -> {
                        ServiceRegistry.getService(ISolutionService::class.java).enterSolutionDetailActivity(
                                BaseApplication.instance, SolutionDetailParams(
                                aiSolutionEntity, null, null, null, null, null, null, null, null, null, null,
                                SearchMode.HISTORY_SOLUTION.ordinal, null, null, 14334
                        )
                        )
                    }
                    6 -> {
                        ServiceRegistry.getService(ISolutionService::class.java).enterSolutionDetailActivity(
                                BaseApplication.instance, SolutionDetailParams(
                                solutionEntity, null, null, null, null, null, null, null, null, null, null,
                                SearchMode.HISTORY.ordinal, solutionEntity?.searchId, true, 2046
                        )
                        )
                    }
                    else -> {
                        ServiceRegistry.getService(ISolutionService::class.java).enterSolutionDetailActivity(
                                BaseApplication.instance, SolutionDetailParams(
                                itemEntity, null, null, null, null, null, null, null, null, null, null,
                                SearchMode.HISTORY_SOLUTION.ordinal, null, null, 14334
                        )
                        )
                    }
                }
                // Reported only after a detail screen has been opened.
                trackItemClick()
            }

        }
    }

    /**
     * tag is true when the entity's first video exists and is not empty. The video comes from
     * solutionItemEntity for type 1 and from itemEntity for types 2 and 4; other types have none.
     * It decides between the video and the text layout.
     */
    fun createViewItem(data: WatchHistoryData): AdapterItem {
        val tag = when (data.data.type) {
            1 -> {
                data.data.solutionEntity?.run { solutionItemEntity?.videos }
            }
            2, 4 -> {
                data.data.itemEntity?.run { videos }
            }
            else -> {
                emptyList()
            }
        }?.firstOrNull()?.run { if (isNotEmpty()) this else null } != null
        // Headers get the same formatted date that buildViewItems groups by (timestamp divided by
        // 1000000), so header text matches its group. Items are selectable only in mode 1.
        if (data.isTime) {
            return SolutionTimeViewItem( "" + data.data.type + data.data.itemId,
                    EventReporter.formatTime(data.data.timeStamp / 1000000),
                    mode == 1,false
            ).apply {
                setModel(data)
                onClick = { onItemSelect(it, data.data) }
            }
        } else {
            return if (tag) {
                // The difficulty label is null when getHistoryDifficulty returns 0. Otherwise
                // ILibraryService maps that value to a subject name.
                SolutionVideoViewItem("" + data.data.type + data.data.itemId,
                        title = "" + AppUtils.getHistoryTitle(data.data),
                        addPadding = true,
                        difficulty = if (AppUtils.getHistoryDifficulty(data.data) == 0L) null else
                            ServiceRegistry.getService(ILibraryService::class.java).getSubjectNameById(AppUtils.getHistoryDifficulty(data.data).toInt()),
                        searchCurrency = when (data.data.type) {
                            // The label is a fixed string for type 1. Type 6 uses pageCount, or
                            // the RecordCache value for the entity's searchId when pageCount is 0.
                            // Other types get no label.
                            1 -> BaseApplication.instance.getString(R.string.a0g)
                            6 ->{
                                if (data.data.pageCount!=0){
                                    BaseApplication.instance.getString(R.string.kr, data.data.pageCount)
                                }else {
                                    // refresh and loadMore fill this cache for every type 6 entity
                                    // they receive.
                                    val innerCount = RecordCache.INSTANCE.getValue(data.data.solutionEntity?.searchId)
                                    BaseApplication.instance.getString(R.string.kr, innerCount)
                                }
                            }
                            else -> null
                        },
                        duration = TimeFormatter.formatDuration(when (data.data.type) {
                            // Duration comes from the type's own entity and falls back to 0 when
                            // absent.
                            1 -> data.data.solutionEntity?.solutionItemEntity?.duration
                            2, 4 -> data.data.itemEntity?.duration
                            else -> null
                        } ?: 0L),
                        hasSolution = true,
                        createTimeString = EventReporter.formatTime(data.data.timeStamp / 1000000),
                        selectable = mode == 1,
                        isSelected = false
                ).apply {
                    setModel(data)
                    onClick = { onItemSelect(it, data.data) }
                }
            } else {
                // Same fields as the video item, but with no duration.
                SolutionTextViewItem("" + data.data.type + data.data.itemId,
                        title = "" + AppUtils.getHistoryTitle(data.data),
                        hasSolution = true,
                        difficulty = if (AppUtils.getHistoryDifficulty(data.data) == 0L) null else
                            ServiceRegistry.getService(ILibraryService::class.java).getSubjectNameById(AppUtils.getHistoryDifficulty(data.data).toInt()),
                        searchCurrency = when (data.data.type) {
                            1 -> BaseApplication.instance.getString(R.string.a0g)
                            6 ->{
                                if (data.data.pageCount!=0){
                                    BaseApplication.instance.getString(R.string.kr, data.data.pageCount)
                                }else {
                                    val innerCount = RecordCache.INSTANCE.getValue(data.data.solutionEntity?.searchId)
                                    BaseApplication.instance.getString(R.string.kr, innerCount)
                                }
                            }
                            else -> null
                        },
                        addPadding = true,
                        createTimeString = EventReporter.formatTime(data.data.timeStamp / 1000000),
                        selectable = mode == 1,
                        isSelected = false
                ).apply {
                    setModel(data)
                    onClick = { onItemSelect(it, data.data) }
                }
            }
        }
    }

    /**
     * @param data 数据列表
     * @param append 是否在尾部添加
     */
    fun buildViewItems(data: List<WatchHistoryData>, append: Boolean): List<WatchHistoryData> {
        //每个新的时间段前插入一个时间头
        if (!append) {
            // A fresh build forgets earlier dates, so the first entry of every date gets a header
            // again.
            seenTimeKeys.clear()
        }
        val resultList = ArrayList<WatchHistoryData>()
        data.forEach {
            // Example: e1 and e2 on date A and e3 on date B give header A, e1, e2, header B, e3.
            // Appending a later page that starts on date A adds no second A header.
            val timeStamp = EventReporter.formatTime(it.data.timeStamp / 1000000)
            if (!seenTimeKeys.contains(timeStamp)) {
                seenTimeKeys.add(timeStamp)
                // The header wrapper shares its entity with the entry that follows it.
                resultList.add(WatchHistoryData(it.data, true))
            }
            resultList.add(WatchHistoryData(it.data, false))
        }

        return resultList
    }

    /** ================ item 点击处理区 start ================= */
    private class SolutionVideoClickHandler(val viewModel: RecentViewModel, val model: WatchHistoryData) : ItemClickHandler {
        /**
         * Each of the three handlers forwards the tap, with the entity it was built for, to
         * onItemSelect.
         */
        override fun onClickHandler(view: View, viewItem: AdapterItem) {
            viewModel.onItemSelect(viewItem, model.data)
        }
    }

    private class SolutionTextClickHandler(val viewModel: RecentViewModel, val model: WatchHistoryData) : ItemClickHandler {
        override fun onClickHandler(view: View, viewItem: AdapterItem) {
            viewModel.onItemSelect(viewItem, model.data)
        }
    }

    private class SolutionTimeClickHandler(val viewModel: RecentViewModel, val model: WatchHistoryData) : ItemClickHandler {
        override fun onClickHandler(view: View, viewItem: AdapterItem) {
            viewModel.onItemSelect(viewItem, model.data)
        }
    }
    /** ================ item 点击处理区 end ================= */
    /**
     * 删除所有选中解析内容
     */
    fun deleteSelectedHistory() {
        // Sends one delete item per selected entity with deleteType 1, then reuses the same status
        // and refresh flow as deleteHistory.
        deleteStatus.value = 2
        var req = `PB_Library$DeleteUserHistoryReq`()
        val deleteList = ArrayList<`PB_Library$DeleteHistoryItem`>()
        selectedItems.value?.forEach {
            deleteList.add(`PB_Library$DeleteHistoryItem`().apply {
                dataType = it.type
                itemId = it.itemId
                // searchId is set only when the entity has one. Otherwise the item carries just
                // its type and itemId.
                if (it.solutionEntity?.searchId != null) {
                    searchId = it.solutionEntity?.searchId?.toLong()!!
                }
            })
        }
        req.deleteItem = deleteList
        req.deleteType = 1

        EventReporter.applySchedulers(Pb_In_Service.deleteUserHistoryRxJava(req))
                .subscribe({
                    if (it.baseResp?.error?.code == 0) {
                        deleteStatus.value = 3
                        ToastUtils.instance.show(BaseApplication.instance, BaseApplication.instance.getString(R.string.kq))
                        refresh()
                    } else {
                        deleteStatus.value = 4
                    }
                }, {
                    Logger.e("deleteAll: ", it.message)
                    deleteStatus.value = 4
                })
    }

    /**
     * Must run before refresh or loadMore, because they read the list type, keys and tracker it
     * stores.
     */
    public fun initialize(watchListType:`PB_Library$WatchHistoryListType`?, start:Long?,end:Long?,track: TrackHandler?){
        this.watchListType = watchListType
        startKey = start
        endKey = end
        tracker = track
        listener = object : FeedViewModelListener(this) {
            // Empty updates are ignored, and so are updates that arrive before anything has been
            // loaded.
            override fun onRecentChange(type: RecentChangeType?, list: List<WatchHistoryEntity>) {
                if (list.isEmpty()) return
                if(historyItems.isEmpty())return
                if(filteredTypes.contains(historyItems[0].type) && !filteredTypes.contains(list[0].type))return
                if(!filteredTypes.contains(historyItems[0].type) && filteredTypes.contains(list[0].type))return
                // The list is replaced and its headers are rebuilt from scratch. postValue may be
                // called from any thread and delivers on the main thread.
                historyItems.clear()
                historyItems.addAll(list)

                val historyDataList = historyItems.map { entity: WatchHistoryEntity -> wrapHistoryItem(entity) }
                val timeList = buildViewItems(historyDataList, false)
                viewItems.postValue(timeList.map { data: WatchHistoryData -> createViewItem(data) })
            }
        }
        // Stays registered until onCleared removes this same listener.
        RecentCellUpdateHub.instance.addListener(listener!!)
    }
    public fun setPageVisible(page: Boolean) {
        pageVisible = page
    }

    public fun setSelectedTimeKey(key: String) {
        this.selectedTimeKey = key
    }

    public override fun onCleared() {
        listener?.run { RecentCellUpdateHub.instance.removeListener(this) }
    }

    /**
     * Re-runs onItemSelect on the tracked header, which toggles it and its group exactly like a
     * tap. It stops at the first match.
     */
    public fun refreshSelectedItem() {
        viewItems.value?.forEach {
            if (it is SolutionTimeViewItem) {
                if (it.description == selectedTimeKey) {
                    onItemSelect(it, (it.getModel() as? WatchHistoryData)?.data)
                    return
                }
            }
        }
    }

    /**
     * Fetches the next page from the stored cursor. On success it updates cursor and hasMore,
     * appends the entities, and appends their view items to the existing list in place.
     */
    public fun loadMore() {
        viewModelScope.launch {
            val result = RecentManager.loadMore(
                    watchListType,
                cursor,
                startKey,
                endKey)
            if(result.success){
                cursor = result.cursor ?: 0
                hasMore = result.hasMore ?: false
                val items = result.loadEntities?.toList()?:emptyList()
                historyItems.addAll(items)
                // Keeps type 6 page counts by searchId so createViewItem can fall back to them.
                items.filter { entity: WatchHistoryEntity -> entity.type == 6 }
                        .forEach { entity: WatchHistoryEntity ->
                            RecordCache.INSTANCE.putValue(
                                    entity.solutionEntity?.searchId?.toLong(),
                                    entity.pageCount
                            )
                        }
                val homeworkData = items.map {entity: WatchHistoryEntity -> wrapHistoryItem(entity) }
                // Uses append mode so dates already on screen get no second header.
                val timeList = buildViewItems(homeworkData, true)
                (viewItems.value as ArrayList<AdapterItem>).run {
                    addAll(timeList.map { data: WatchHistoryData -> createViewItem(data) })
                    viewItems.value = this
                }
                loadMoreResult.value = RecentLoadMore(true,historyItems, result.loadEntities,cursor, hasMore)
            } else {
                // On failure the cursor, hasMore and loaded items stay as they were.
                loadMoreResult.value = RecentLoadMore(false,historyItems,null,cursor, hasMore)
            }
        }
    }

    fun trackItemClick() {
        val trackEvent = TrackEvent.create("history_item_click")
        // The tab name follows the list type: ALL_Search is search history, and every other type
        // counts as viewed solutions.
        trackEvent.putString("tab_name", if (watchListType == `PB_Library$WatchHistoryListType`.WatchHistoryListType_ALL_Search) "search_history" else "solution_viewed")
        EventReporter.report(tracker, trackEvent)
    }

    fun trackPageShow() {
        // Reports once, and only when the page is visible and data has loaded. refresh calls this,
        // so if the page was hidden then, a later call is needed.
        if (!pageShowPending)return
        if (pageVisible && dataLoaded){
            val length = viewItems.value?.size ?: 0
            val isBlank = length <= 0
            val trackEvent = TrackEvent.create(if (watchListType == `PB_Library$WatchHistoryListType`.WatchHistoryListType_ALL_Search) "search_history_page_show" else "solution_viewed_page_show")
            // is_empty is 1 when there are no view items, headers included.
            trackEvent.putInt("is_empty", if (isBlank) 1 else 0)
            EventReporter.report(tracker, trackEvent)
            pageShowPending = false
        }
    }

    /**
     * Reloads the first page. On success it replaces the entities, rebuilds every header and item,
     * and scrolls back to the top.
     */
    fun refresh(){
        viewModelScope.launch {
            val result = RecentManager.refresh(
                    watchListType,
                cursor,
                startKey,
                endKey)
            if(result.success){
                    //处理刷新数据
                    cursor = result.cursor ?: 0
                    hasMore = result.hasMore ?: false
                    historyItems.clear()
                    historyItems.addAll(result.data?.toList()?: emptyList())
                    historyItems.forEach {
                        if (it.type == 6){
                            RecordCache.INSTANCE.putValue(it.solutionEntity?.searchId?.toLong(),it.pageCount)
                        }
                    }
                    // True when the reload returned no entities.
                    emptyState.value = historyItems.size <= 0
                    val historyDataList = historyItems.map { entity: WatchHistoryEntity -> wrapHistoryItem(entity) }
                    val timeList = buildViewItems(historyDataList, false)
                    viewItems.value = timeList.map { data: WatchHistoryData -> createViewItem(data) }
                    dataLoaded = true
                    trackPageShow()
                    refreshResult.value = RecentRefresh(true,historyItems, cursor, hasMore)
                    scrollPosition.value = 0
                    // Only the ALL list is handed to RecentManager.setItems.
                    if(watchListType == `PB_Library$WatchHistoryListType`.WatchHistoryListType_ALL){
                        RecentManager.setItems(historyItems)
                    }
                } else {
                // On failure the current items stay, and observers get the unchanged list with
                // success false.
                refreshResult.value = RecentRefresh(false,historyItems, cursor, hasMore)
            }
        }
    }

    /**
     * Reports the delete click with the selected count and a quoted, comma-joined id list. Search
     * history uses searchId and other lists use itemId: ids 7 and 9 give '7','9', and an empty
     * selection gives an empty string.
     */
    fun trackDeleteClick(clickDeleteButton: Boolean, isSelectAll: Boolean) {
        val isSearchType = watchListType == `PB_Library$WatchHistoryListType`.WatchHistoryListType_ALL_Search
        var selectedIdList = ""
        selectedItems.value?.forEach {
            selectedIdList += "'${if (isSearchType) it.solutionEntity?.searchId else it.itemId}',"
        }
        val trackEvent = TrackEvent.create("history_solution_search_confirm_delete_click")
        trackEvent.putInt("button_type",if (clickDeleteButton) 1 else 0)
        trackEvent.putInt("is_select_all",if (isSelectAll) 1 else 0)
        trackEvent.putInt("select_num",selectedItems.value?.size?:0)
        trackEvent.putString("tab_name", if (isSearchType) "search_history" else "solution_viewed")
        // The trailing comma left by the loop is cut off. The key name follows the list type.
        trackEvent.putString(if (isSearchType) "search_id_list" else "item_id_list", if (selectedIdList.isEmpty()) "" else selectedIdList.substring(0, selectedIdList.length - 1))
        EventReporter.report(tracker, trackEvent)
    }

}
