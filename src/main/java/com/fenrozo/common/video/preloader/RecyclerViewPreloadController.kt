/*
 * Preloads video data for the rows visible in a RecyclerView that uses a LinearLayoutManager. A
 * pass is triggered by scrolling coming to idle, by the list turning visible after a scroll
 * change, or by the next pre-draw after an adapter item-range change. Each pass asks videoProvider
 * for a PreloadInfo per visible position and parses the models on a background executor. Then, on
 * the main thread, it cancels tracked tasks that are no longer wanted, replaces preloadTasks and
 * preloads them all. An EventBus PreloadEnableEvent gates passes, and release removes every
 * registration made in init.
 */
package com.fenrozo.common.video.preloader

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.result.ExecutorHub
import app.video.event.VideoEngineManager
import app.video.preload.InnerPreloadInfo
import app.video.preload.PreloadEnableEvent
import app.video.preload.PreloadInfo
import app.video.preload.PreloadInfoFactory
import app.video.preload.VideoPreloadDataLoader
import base.context.LifecycleUtils
import com.bytedance.common.utility.Logger
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class RecyclerViewPreloadController(
    recyclerView: RecyclerView,
    private val videoProvider: PreloadInfoFactory? = null
) : RecyclerView.OnScrollListener(), LifecycleObserver {

    private var recyclerView: RecyclerView? = recyclerView
    /**
     * Keyed by InnerPreloadInfo.key, the same key handed to TTVideoEngine.cancelPreloadTask; in
     * the shown code it is rewritten only on the main thread.
     */
    private val preloadTasks = ConcurrentHashMap<String, InnerPreloadInfo>()
    private val dataObserver = PreloadDataObserver()
    private var isVisible: Boolean = false
    /**
     * Written from EventBus main-thread delivery and read in preloadVisibleItems.
     */
    @Volatile
    private var preloadEnabled : Boolean = true
    private var preloadedBytes = 0L

    /**
     * Preloads only on the change from not visible to visible, not on every scroll change.
     */
    private val scrollListener = object : ViewTreeObserver.OnScrollChangedListener {
        override fun onScrollChanged() {
            val wasVisible = isVisible
            isVisible = isViewVisible(recyclerView)
            if (!wasVisible && isVisible && recyclerView != null) {
                preloadVisibleItems(recyclerView!!)
            }
        }
    }

    init {
        // preloadVisibleItems casts to LinearLayoutManager, so other managers are rejected here at
        // construction.
        if(recyclerView.layoutManager !is LinearLayoutManager){
            throw IllegalStateException("only LinearLayoutManager supports preload")
        }

        recyclerView.addOnScrollListener(this)
        recyclerView.adapter?.registerAdapterDataObserver(dataObserver)
        LifecycleUtils.findLifecycleOwner(recyclerView.context)?.lifecycle?.addObserver(this)
        recyclerView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        EventBus.getDefault().register(this)
    }

    fun release() {
        EventBus.getDefault().unregister(this)
        recyclerView?.removeOnScrollListener(this)
        recyclerView?.adapter?.unregisterAdapterDataObserver(dataObserver)
        // Every tracked key is cancelled, but the map itself is left filled.
        preloadTasks.keys.forEach {
            TTVideoEngine.cancelPreloadTask(it)
        }
        recyclerView?.context?.let { LifecycleUtils.findLifecycleOwner(it) }?.lifecycle?.removeObserver(this)
        recyclerView?.viewTreeObserver?.removeOnScrollChangedListener(scrollListener)
        // Bytes become megabytes by dividing by 1024 twice, e.g. 5242880 logs 5.0M.
        Logger.d("legend-preload", "total preload size = ${preloadedBytes.toFloat() / 1024 / 1024}M")

    }

    fun preloadItem(info: InnerPreloadInfo) {
        VideoPreloadDataLoader.INSTANCE.preload(info.videoModel, info.resolution, info.preloadSize, 0, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreloadEnableChange(event: PreloadEnableEvent) {
        preloadEnabled = event.enable
        // Re-enabling re-issues the tracked tasks. Disabling cancels nothing here; it only makes
        // later passes return early.
        if (preloadEnabled) {
            preloadTasks.keys.forEach { key ->
                Logger.d("legend-preload", "onResume, key = $key")
                preloadTasks[key]?.let { info ->
                    preloadItem(info)
                }
            }
        }
    }

    fun preloadVisibleItems(view: RecyclerView) {
        if (!isVisible) {
            return
        }
        if (!VideoEngineManager.INSTANCE.isEnabled()) {
            return
        }
        if (!preloadEnabled) {
            return
        }
        val layoutManager = view.layoutManager as LinearLayoutManager
        // With no visible row, both positions are RecyclerView.NO_POSITION (-1), so the loop runs
        // once and the provider is asked for -1.
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        val preloadInfos = mutableListOf<PreloadInfo>()
        for (i in first..last) {

            val preloadInfo = videoProvider?.createPreloadInfo(i)
            if (preloadInfo != null) {
                preloadInfos.add(preloadInfo)
            }
        }
        // JSON parsing and model building run on the async executor, and only the map swap returns
        // to the main thread.
        ExecutorHub.INSTANCE.getAsync().submit(Runnable {
            val hashMap = preloadInfos.mapNotNull { preloadInfo ->
                val videoModel =
                    VideoModel().also { it.setVideoRef(VideoRef().also { it.extractFields(JSONObject(preloadInfo.videoModelStr)) }) }
                // A resolution is picked when its toString contains the requested text; if none
                // matches, Resolution.High is used.
                val resolution = Resolution.getAllResolutions().firstOrNull {
                    it.toString().contains(preloadInfo.resolution)
                } ?: Resolution.High
                // Models with no video info at that resolution are dropped from the pass.
                val videoInfo = videoModel.getVideoInfo(resolution, true) ?: return@mapNotNull null
                val url = videoInfo.getValueStr(15)
                InnerPreloadInfo(url, videoModel, resolution, preloadInfo.preloadSize)
            }.associateBy {
                it.key
            }
            // Tasks missing from the new set are cancelled first; then the map is replaced and
            // every entry is preloaded again, including keys that were already running.
            ExecutorHub.INSTANCE.runOnMainThread {
                val removeList = preloadTasks.filter { preloadInfo ->
                    !hashMap.containsKey(preloadInfo.key)
                }
                removeList.forEach {
                    TTVideoEngine.cancelPreloadTask(it.key)
                }
                preloadTasks.clear()
                preloadTasks.putAll(hashMap)
                preloadTasks.keys.forEach { key ->
                    preloadTasks[key]?.let { info ->
                        preloadItem(info)
                    }
                }
            }
        })
    }

    override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
        super.onScrollStateChanged(view, newState)
        // Only the idle state starts a pass; dragging and settling do not.
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                preloadVisibleItems(view)
            }
        }
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
    }

    inner class PreloadDataObserver : RecyclerView.AdapterDataObserver() {
        /**
         * One-shot: it removes itself after the first pre-draw and returns true so drawing goes
         * on. Visibility is checked on the controller's recyclerView, while preloading uses the
         * view it was built with.
         */
        inner class PreDrawPreloadListener(private val view: RecyclerView ) : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                isVisible = isViewVisible(recyclerView)
                if (recyclerView != null) {
                    preloadVisibleItems(view)
                }
                view.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        }

        /**
         * Only item-range changes schedule a pass; inserts, removals and full onChanged calls are
         * not overridden.
         */
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            recyclerView?.let {
                it.viewTreeObserver.addOnPreDrawListener(PreDrawPreloadListener(it))
            }
        }
    }

    /**
     * Reused by each isViewVisible call to avoid allocating a Rect per check.
     */
    val visibleRect = Rect()

    fun isViewVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        // isShown covers the whole ancestor chain, and getGlobalVisibleRect returns false when the
        // view is fully clipped off screen.
        if (!view.isShown) {
            return false
        }
        visibleRect.setEmpty()
        return view.getGlobalVisibleRect(visibleRect)
    }

}
