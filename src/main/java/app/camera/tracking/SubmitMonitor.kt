/*
 * Collects timestamps, sizes and flags from the stages of a photo search (camera open, capture,
 * crop, blur check, compress, save, upload, submit, show) and turns them into analytics events.
 * Callers record start times with the mark methods or by writing the public fields. The log
 * methods then work out each duration as end minus start and send it either through EventReporter,
 * with the weakly held TrackHandler, or through EventDispatcher monitor calls. Most mark and log
 * methods return the monitor so calls can be chained. One requestId, made when an instance is
 * built, links a submission's events, and clearInstance lets the next getInstance start over with
 * zeroed timings and a new id.
 */
package app.camera.tracking

import android.net.Uri
import app.animation.SolveStep
import app.base.BaseApplication
import app.config2.LegendSettingsKt
import app.cropper.HandlePosition as CropHandle
import app.log.send.AppLogConfig
import app.media.image.ImageUrlResolver.ImageType
import app.monitor.report.EventDispatcher
import app.search2.ImageSource
import app.search2.SearchSubmission
import app.service.registry.ServiceRegistry
import app.solve.tip.SearchMode
import app.util.AppUtils
import com.bytedance.common.utility.Logger
import com.welsato.h.model_item.proto.`Model_Item$Item`
import com.welsato.h.model_item_search.proto.`Model_ItemSearch$OCRResult`
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.push.IPushService
import com.ss.ttvideoengine.model.VideoRef
import org.json.JSONArray
import org.json.JSONObject
import tracking.page.TrackEvent
import tracking.page.TrackHandler
import tracking.report.EventReporter
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * Search埋点相关
 */
class SubmitMonitor {

    /**
     * Set by markUploadStart and copied as is_open_new_upload into the upload, result and error
     * events.
     */
    private var isOpenNewUpload: Boolean = true
    /**
     * The result and upload events add from_source only when this is non-null, but logMainPageShow
     * puts it even when it is null.
     */
    @JvmField var fromSource: String? = null
    /**
     * Either "question" or "page", as chosen by setSearchType, and tagged onto the blur,
     * take-photo, upload, error and main-page events.
     */
    @JvmField var searchType: String = "question"

    companion object {
        @Volatile
        private var instance: SubmitMonitor? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second null check inside synchronized makes threads that race past a null instance
         * share one monitor.
         */
        fun getInstance(): SubmitMonitor = instance ?: synchronized(this) {
            instance ?: SubmitMonitor().also { instance = it }
        }

        /** The current monitor, as getInstance gives it. */
        fun get(): SubmitMonitor = getInstance()

        /** The current monitor, as getInstance gives it. */
        fun getMonitor(): SubmitMonitor = getInstance()

        /**
         * The next getInstance builds a fresh monitor, so every timestamp is back to 0, cropModes
         * is empty and requestId is new; callers still holding the old reference keep writing to
         * the old one.
         */
        fun clearInstance() {
            instance = null
        }

        /** Drops the current monitor when the submit screen goes away, as clearInstance does. */
        fun release() {
            clearInstance()
        }
    }

    /**
     * Given a random UUID in init, so each monitor instance has its own id; it is public and can
     * be overwritten.
     */
    @JvmField var requestId: String? = null
    /**
     * Held weakly so this long-lived singleton does not keep the handler alive; once the handler
     * is collected, get() yields null and most reports pass null to EventReporter.
     */
    @JvmField var listenerRef: WeakReference<TrackHandler>? = null

    /**
     * Worked out on first read and then cached for the life of this instance, so a later login or
     * logout is not seen until clearInstance.
     */
    private val isLogin: Int by lazy {
        if (ServiceRegistry.getService(ILoginService::class.java)
                .isLogin(BaseApplication.instance)
        ) 1 else 0
    }

    init {
        requestId = UUID.randomUUID().toString()
    }

    /**
     * Set by markCameraOpenStart; logCameraOpen and logProcedureEnd subtract it from
     * cameraOpenTime.
     */
    private var cameraRequestTime: Long = 0
    @JvmField var cameraOpenTime: Long = 0
    /**
     * Armed by markCameraOpenStart and cleared by logCameraOpen, so camera_open is sent at most
     * once per mark.
     */
    private var cameraOpenPending = false
    @JvmField var takePhotoStartTime: Long = 0
    @JvmField var takePhotoEndTime: Long = 0
    /**
     * Written by setImageSize and printed by logTakePhoto as "width to height", which reads "null
     * to null" if it was never set.
     */
    @JvmField var imageSize: Pair<Int, Int>? = null
    /**
     * Divided by 1024.0 when logged, so 204800 is reported as 200.0; originSize is treated the
     * same way.
     */
    @JvmField var fileSize: Long = 0
    @JvmField var originSize: Long = 0
    @JvmField var uploadStartTime: Long = 0
    @JvmField var uploadEndTime: Long = 0
    @JvmField var submitStartTime: Long = 0
    @JvmField var submitEndTime: Long = 0
    @JvmField var blurStartTime: Long = 0
    @JvmField var blurEndTime: Long = 0
    @JvmField var cropStartTime: Long = 0
    @JvmField var cropEndTime: Long = 0
    @JvmField var compressStartTime: Long = 0
    @JvmField var compressEndTime: Long = 0
    /**
     * Only markSaveBitmapStart sets the start, while saveBitmapEndTime is public and is written by
     * callers.
     */
    private var saveBitmapStartTime: Long = 0
    var saveBitmapEndTime: Long = 0
    /**
     * Set by markTosUploadStart; logProcedureEnd measures from it to uploadEndTime only when it is
     * positive.
     */
    private var tosUploadStartTime: Long = 0
    /**
     * logProcedureEnd adds submit_to_server_duration only when this is positive.
     */
    private var serverRequestTime: Long = 0
    @JvmField var showStartTime: Long = 0
    @JvmField var showEndTime: Long = 0
    /**
     * imgType and imgCompressQuality come from markSaveBitmapStart and are copied into the
     * homework_photo_upload event.
     */
    private var imgType: String? = null
    private var imgCompressQuality: Int = 0
    /**
     * Sent as check_result in the output block of logBlurDetect.
     */
    @JvmField var checkResult: Float = 0f
    /** Whether the blur-check feature was installed when it ran (is_installed). */
    @JvmField var hasResult: Boolean = false
    /** Whether the blur check was switched on (enable_check_blur). */
    @JvmField var enabled: Boolean = false
    /**
     * Reported as is_spin, 1 when true and 0 otherwise.
     */
    @JvmField var isSpin: Boolean = false
    @JvmField var isCropEnabled: Boolean = true
    @JvmField var isSubmitted: Boolean = false
    /**
     * errorCode and errorInfo keep their -1 and empty defaults unless callers set them before
     * logFail, which reports both.
     */
    @JvmField var errorCode: Int = -1
    @JvmField var errorInfo: String = ""
    /**
     * GALLERY maps to type 2 in the events, and every other value, NULL included, maps to 1.
     */
    @JvmField var photoSource: ImageSource = ImageSource.NULL
    @JvmField
    var currentStage: SolveStep = SolveStep.Default
    /**
     * Keeps logPhotoCrop to one event per kind of crop adjustment for each monitor instance.
     */
    @JvmField var cropModes = mutableSetOf<CropAdjust>()

    /**
     * Changes the caller's event in place by adding request_id before it is reported.
     */
    fun reportWithRequestId(event: TrackEvent) {
        event.putString("request_id", requestId)
        EventReporter.report(listenerRef?.get(), event)
    }


    /**
     * Returns without reporting unless the blur end is after its start; with both still 0, or both
     * equal, nothing is sent.
     */
    fun logBlurDetect(imageUrl: String? = null) {
        if (blurEndTime - blurStartTime <= 0) {
            return
        }

        val event = TrackEvent.create("algorithm_client")
        event.putString("did", AppLogConfig.getDeviceId())
        // uid falls back to -1 when the login service returns no user id.
        event.putLong(
            "uid", ServiceRegistry.getService(ILoginService::class.java)
                .getUserId(BaseApplication.instance) ?: -1
        )
        event.putString("event", "algorithm_client")
        event.putString("action_type", "em_blurred_in")
        // The event carries two nested blocks: input, with the start time, source URL and a fixed
        // threshold, and output, with the elapsed time and the score.
        val jSONObject = JSONObject()
        val jSONObject2 = JSONObject()
        jSONObject2.put("create_time", blurStartTime)
        jSONObject2.put("origin_img_url", imageUrl)
        jSONObject2.put("threshold", 0.45)

        jSONObject.put("input", jSONObject2)


        val jSONObject3 = JSONObject()
        jSONObject3.put("elapsed_time", blurEndTime - blurStartTime)
        jSONObject3.put("check_result", checkResult)

        jSONObject.put("output", jSONObject3)

        // The top-level keys input and output are merged into the event, which goes out through
        // reportGlobal with no handler.
        event.putAllJson(jSONObject)
        event.putString("search_type", searchType)

        EventReporter.reportGlobal(event)
    }

    /**
     * Needs submitStartTime, submitEndTime and uploadEndTime to be positive, or it logs a warning
     * and sends nothing, not even photo_type. A multi-item submission gives one event per item and
     * a summary; anything else gives a single result_back event. Both paths end with a photo_type
     * event.
     */
    fun logPhotoResultBack(
        searchId: Long?, submission: SearchSubmission?,
        formulaList: LongArray,
        originUrl: String?,
        result: `Model_ItemSearch$OCRResult`
    ) {
        if (submitStartTime <= 0 || submitEndTime <= 0 || uploadEndTime <= 0) {
            Logger.w(
                "SubmitMonitor",
                "logHomeWorkPhotoResultBack, sst=$submitStartTime, set=$submitEndTime, uet=$uploadEndTime"
            )
            return
        }
        if (submission != null && submission.hasMultiItems()) {
            // One searchItemId per entry of multiItems; the array is empty when multiItems is
            // null.
            val searchItemIds = LongArray(submission.multiItems?.size ?: 0) { i ->
                submission.multiItems!![i].searchItemId
            }
            // Counts the entries for which AppUtils.hasVideoItems holds, and is reported as
            // is_video_num.
            val videoNum = submission.multiItems?.filter { AppUtils.hasVideoItems(it) }?.size ?: 0
            submission.multiItems?.forEachIndexed { index, searchItemResult ->
                val video_list =
                    searchItemResult.items?.map {
                        // Reads the video id from the first videoInfos JSON string; any throwable,
                        // such as a missing or malformed string, turns into an empty id instead of
                        // ending the loop.
                        val video = try {
                            val videoRef = VideoRef()
                            val json = it.videoInfos?.firstOrNull()
                            videoRef.extractFields(JSONObject(json))
                            videoRef.mVideoId
                        } catch (e: Throwable) {
                            ""
                        }
                        JSONObject().apply {
                            put("video_id", video)
                        }
                    }?.let {
                        JSONArray(it)
                    }
                val event = TrackEvent.create("homework_searchitem_result_back_multi")
                event.putString("search_id", searchId?.toString() ?: "")
                event.putString("searchitem_id", searchItemResult.searchItemId.toString())
                event.putString("video_list", video_list?.toString() ?: "")
                event.putInt("is_success", 1)
                event.putInt("is_video", if (AppUtils.hasVideoItems(searchItemResult)) 1 else 0)
                event.putString("item_list", toItemIdJson(searchItemResult.items))
                event.putString("img_origin_url", submission.image ?: originUrl ?: "")
                // The index is 1-based, so the first entry of multiItems is reported as
                // question_index 1.
                event.putInt("question_index", index + 1)

                EventReporter.report(listenerRef?.get(), event)
            }
            val event2 = TrackEvent.create("homework_photo_result_back_multi")
            event2.putString("search_id", searchId?.toString() ?: "")
            // Formats the ids as a bracketed list, so ids 11 and 12 become "[11,12]".
            event2.putString("searchitem_list",
                searchItemIds.joinToString(",", "[", "]"))
            event2.putInt("searchitem_num", submission.multiItems?.size ?: 0)
            event2.putInt("is_video_num", videoNum)
            event2.putString("img_origin_url", submission.image ?: originUrl ?: "")
            // Time from the end of upload to the end of submit; an upload ending at 1000 and a
            // submit ending at 1800 give 800.
            event2.putLong("server_duration", submitEndTime - uploadEndTime)
            event2.putInt("is_spin", if (isSpin) 1 else 0)
            event2.putLong("duration", submitEndTime - submitStartTime)
            event2.putString("request_id", requestId)
            event2.putInt("type", if (photoSource == ImageSource.GALLERY) 2 else 1)
            event2.putBoolean("is_open_new_upload", isOpenNewUpload)
            event2.putInt("photo_type", result.value)
            event2.putBoolean("is_open_new_upload", isOpenNewUpload)
            EventReporter.report(listenerRef?.get(), event2)
        } else {
            // is_result is 0 only when there are no items and no formulas, while is_success looks
            // at items alone; no items with formulaList [5] gives is_result 1 and is_success 0.
            var isResult = 1
            if (submission?.items.isNullOrEmpty() && formulaList.isEmpty()) {
                isResult = 0
            }
            val event = TrackEvent.create("homework_photo_result_back")
            // With a null submission, is_knowledge, is_related, is_result_hindi and video_list are
            // left out of the event altogether.
            submission?.let {
                var is_knowledge = 0
                var is_related = 0
                var is_result_hindi = 0
                val video_list =
                    it.items?.takeIf { it.isNotEmpty() }?.map {
                        val video = try {
                            val videoRef = VideoRef()
                            val json = it.videoInfos?.firstOrNull()
                            videoRef.extractFields(JSONObject(json))
                            videoRef.mVideoId
                        } catch (e: Throwable) {
                            ""
                        }
                        // Each flag turns 1 as soon as any item has a non-empty vid of that kind,
                        // and it stays 1 for the rest of the loop.
                        val knowledge =
                            it.pointVideo?.vid?.takeIf { it.isNotEmpty() }?.also { is_knowledge = 1 }
                        val similar = it.similarItemVideo?.vid?.takeIf { it.isNotEmpty() }
                            ?.also { is_related = 1 }
                        // One item with errorCorrection set is enough for is_result_hindi to be
                        // "1".
                        if (it.errorCorrection) {
                            is_result_hindi = 1
                        }
                        JSONObject().apply {
                            put("video_id", video)
                            put("related_video_id", similar ?: "")
                            put("knowledge_video_id", knowledge ?: "")
                        }
                    }?.let {
                        JSONArray(it)
                    }
                event.putString("is_knowledge", if (is_knowledge == 1) "1" else "0")
                event.putString("is_related", if (is_related == 1) "1" else "0")
                event.putString("video_list", video_list?.toString() ?: "")
                event.putString("is_result_hindi", if (is_result_hindi == 0) "0" else "1")
            }
            event.putString("request_id", requestId)
            //最优编辑距离
            event.putString(
                "top1_editdistance",

                formatEditDistance(submission?.editDistanceInfo)
            )
            event.putInt("is_spin", if (isSpin) 1 else 0)
            event.putString("search_id", searchId?.toString() ?: "")
            event.putLong("duration", submitEndTime - submitStartTime)
            event.putInt("type", if (photoSource == ImageSource.GALLERY) 2 else 1)
            event.putInt("is_success", if (submission?.items.isNullOrEmpty()) 0 else 1)
            event.putInt("is_result", isResult)
            event.putString("item_list", toItemIdJson(submission?.items))
            event.putLong("server_duration", submitEndTime - uploadEndTime)
            event.putString(
                "formula_list", if (formulaList.isEmpty()) ""
                else formulaList.joinToString(",", "[", "]")
            )
            event.putString("img_url", submission?.image ?: originUrl ?: "")
            event.putInt("is_external", 1)
            // is_blocked is 1 whenever the solution settings hold any block info.
            event.putInt("is_blocked", if (LegendSettingsKt.getSolutionSettings().getBlockInfo().isNotEmpty()) 1 else 0)
            event.putBoolean("is_open_new_upload", isOpenNewUpload)
            event.putInt("photo_type", result.value)
            fromSource?.let {
                event.putString("from_source", it)
            }
            EventReporter.report(listenerRef?.get(), event)
        }
        // Sent after either branch, carrying the same value as photo_type in the result event.
        val event2 = TrackEvent.create("photo_type")
        event2.putInt("type", result.value)
        EventReporter.report(listenerRef?.get(), event2)
    }

    /**
     * Returns the largest numeric value in a flat JSON object as a string: "0" for null or empty
     * input, and "-1.0" when parsing fails or no value is an Int or Double. For example,
     * {"a":3,"b":2.5} gives "3.0". Long and string values are skipped.
     */
    private fun formatEditDistance(editDistanceInfo: String?): String {
        if (editDistanceInfo.isNullOrEmpty()) {
            return "0"
        }
        val map = try {
            val json = JSONObject(editDistanceInfo)
            val keys = json.keys()
            val result = HashMap<String, Any>()
            while (keys.hasNext()) {
                val key = keys.next()
                result[key] = json.get(key)
            }
            result
        } catch (e: Exception) {
            Logger.e(e.message)
            null
        }
        var maxDistance = -1.0
        map?.entries?.forEach { entry ->
            val value = entry.value
            val num = when (value) {
                is Double -> value
                is Int -> value.toDouble()
                else -> null
            }
            num?.let {
                maxDistance = maxDistance.coerceAtLeast(it)
            }
        }
        return maxDistance.toString()
    }

    /**
     * Sends two events. origin_img_upload uses the upload window when duration is null, marks
     * success by a non-null url and uses 0 for a missing searchId. algorithm_crop_ss goes out
     * globally with an image URL built from the key.
     */
    fun logOriginImageUpload(url: String?, duration: Long?, searchId: Long?, isHandwritten: Boolean, traceId: String?) {
        val event = TrackEvent.create("origin_img_upload")
        event.putString("img_toskey", url)
        event.putLong("duration", duration ?: (uploadEndTime - uploadStartTime))
        event.putInt("is_success", if (url != null) 1 else 0)
        event.putLong("search_id", searchId ?: 0)
        event.putBoolean("is_handwritten", isHandwritten)
        EventReporter.report(listenerRef?.get(), event)

        val event1 = TrackEvent.create("algorithm_crop_ss")
        event1.putString("trace_id", traceId)
        // A null url leaves an empty key, so the URL is still built, just with nothing in the key
        // part.
        val imageKey = url ?: ""
        // imageType is fixed here, so the when below always takes its ORIGIN branch.
        val imageType = ImageType.ORIGIN
        val imageUrl = when (imageType) {
            ImageType.THUMB -> String.format(
                "https://%s/%s~tplv-YOUR_SERVICE_ID-thumb540.webp",
                "p16-h-sg.images.example",
                imageKey
            )
            ImageType.ORIGIN -> String.format(
                "https://%s/%s~tplv-YOUR_SERVICE_ID-origin.webp",
                "p16-h-sg.images.example",
                imageKey
            )
        }
        event1.putString(
            "client_img_url",
            Uri.parse(imageUrl).toString()
        )
        EventReporter.reportGlobal(event1)
    }

    /**
     * Maps the dragged handle to a kind of adjustment: the four corners give 1, the four edges
     * give 2 and the center gives 3, as set in CropAdjust.
     */
    fun logPhotoCrop(cropHandle: CropHandle) {
        val cropAdjust = when (cropHandle) {
            CropHandle.TOP_LEFT,
            CropHandle.TOP_RIGHT,
            CropHandle.BOTTOM_LEFT,
            CropHandle.BOTTOM_RIGHT -> CropAdjust.CORNER_ADJUST

            CropHandle.LEFT,
            CropHandle.RIGHT,
            CropHandle.TOP,
            CropHandle.BOTTOM -> CropAdjust.BORDER_ADJUST

            CropHandle.CENTER -> CropAdjust.CENTER_MOVE
        }
        // Only the first use of each kind is reported; dragging TOP_LEFT and then BOTTOM_RIGHT
        // sends a single event with crop_type 1.
        if (!cropModes.contains(cropAdjust)) {
            cropModes.add(cropAdjust)
            val event = TrackEvent.create("homework_photo_crop")
            event.putString("request_id", requestId)
            event.putInt("crop_type", cropAdjust.cropType)
            EventReporter.report(listenerRef?.get(), event)
        }
    }

    /**
     * SEARCH_PAGE gives "page", and any other mode gives "question".
     */
    fun setSearchType(mode: SearchMode) {
        this.searchType = if (mode == SearchMode.SEARCH_PAGE) "page" else "question"
    }

    /**
     * Starts the submit timer; logPhotoResultBack reports nothing unless this ran first, and the
     * success and finish calls measure from it.
     */
    fun logPhotoRequest(): SubmitMonitor {
        submitStartTime = System.currentTimeMillis()
        val event = TrackEvent.create("photo_request")
        EventReporter.report(listenerRef?.get(), event)
        return this
    }

    /**
     * Sends duration only after the submit timer has started; unlike logFail, it does not call
     * logProcedureEnd.
     */
    fun logCancel() {
        val commonJson = JSONObject().apply {
            put("cancel_stage", currentStage.ordinal)
            if (submitStartTime > 0)
                put("duration", System.currentTimeMillis() - submitStartTime)
        }
        EventDispatcher.monitorStatus("submit_cancel", 1, commonJson, JSONObject())
    }

    /**
     * Does nothing unless markCameraOpenStart ran after the last report, so repeated calls within
     * one camera open send only one status.
     */
    fun logCameraOpen(eventType: Int): SubmitMonitor {
        if (cameraOpenPending) {
            cameraOpenTime = System.currentTimeMillis()
            EventDispatcher.monitorStatus("camera_open", eventType, JSONObject().apply {
                put("duration", cameraOpenTime - cameraRequestTime)
            }, JSONObject())
            cameraOpenPending = false
        }
        return this
    }

    /**
     * The monitor status is always sent, but the homework_photo_take event needs both timestamps
     * to be positive, so it is skipped when markTakePhotoStart was never called.
     */
    fun logTakePhoto(eventType: Int): SubmitMonitor {
        takePhotoEndTime = System.currentTimeMillis()
        EventDispatcher.monitorStatus("submit_take_photo", eventType, JSONObject().apply {
            put("duration", takePhotoEndTime - takePhotoStartTime)
            put("wh", "${imageSize?.first} to ${imageSize?.second}")
        }, JSONObject())

        if (takePhotoEndTime > 0 && takePhotoStartTime > 0) {
            val event = TrackEvent.create("homework_photo_take")
            event.putLong("duration", takePhotoEndTime - takePhotoStartTime)
            event.putString("request_id", requestId)
            event.putInt("is_spin", if (isSpin) 1 else 0)
            event.putString("search_type", searchType)
            EventReporter.report(listenerRef?.get(), event)
        }
        return this
    }

    /**
     * The monitor status uses 0 for success and 1 for failure, the reverse of is_success in the
     * track event. Speed is size divided by seconds: 204800 bytes over 2000 ms gives 200 / 2 =
     * 100.0, and it is 0 when the window is not positive, which avoids dividing by zero.
     */
    fun logUpload(isSuccess: Boolean): SubmitMonitor {
        uploadEndTime = System.currentTimeMillis()
        EventDispatcher.monitorStatus(
            "submit_upload",
            if (isSuccess) 0 else 1,
            JSONObject().apply {
                put("duration", uploadEndTime - uploadStartTime)
                put("file_size", fileSize / 1024.0f)
                put("origin_size", originSize / 1024.0f)
                put(
                    "speed",
                    if (uploadEndTime - uploadStartTime <= 0) 0 else (fileSize / 1024.0f) / ((uploadEndTime - uploadStartTime) / 1000.0f)
                )
                put("from_gallery", if (photoSource == ImageSource.GALLERY) 1 else 0)
            },
            JSONObject()
        )


        // The track event needs markUploadStart to have run, while the status above is sent in
        // every case.
        if (uploadStartTime > 0 && uploadEndTime > 0) {
            val event = TrackEvent.create("homework_photo_upload")
            event.putString("request_id", requestId)
            event.putLong("duration", uploadEndTime - uploadStartTime)
            event.putInt("type", if (photoSource == ImageSource.GALLERY) 2 else 1)
            event.putDouble("image_size", (originSize / 1024.0f).toDouble())
            event.putInt("is_success", if (isSuccess) 1 else 0)
            event.putDouble("image_size_new", (fileSize / 1024.0f).toDouble())
            event.putString("img_type", imgType)
            event.putInt("img_compress_quality", imgCompressQuality)
            // Depends on callers setting saveBitmapEndTime after markSaveBitmapStart; if they do
            // not, the difference is zero or negative.
            event.putLong("img_save_duration", saveBitmapEndTime - saveBitmapStartTime)
            event.putBoolean("is_open_new_upload", isOpenNewUpload)
            fromSource?.let {
                event.putString("from_source", it)
            }
            event.putString("search_type", searchType)
            EventReporter.report(listenerRef?.get(), event)
        }
        return this
    }

    /**
     * Reports the crop window as the resize duration, whether or not cropStartTime and cropEndTime
     * were set.
     */
    fun logResize() {
        val event = TrackEvent.create("homework_photo_resize")
        event.putLong("duration", cropEndTime - cropStartTime)
        event.putString("request_id", requestId)
        event.putInt("type", if (photoSource == ImageSource.GALLERY) 2 else 1)
        EventReporter.report(listenerRef?.get(), event)
    }

    fun logBlurPopup() {
        val event = TrackEvent.create("photo_blur_popup")
        event.putString("request_id", requestId)
        EventReporter.report(listenerRef?.get(), event)
    }

    /**
     * Ends the submit timer and sends only the procedure-end summary, as a success at
     * currentStage; no submit_full_success status is sent.
     */
    fun logSubmitFinish() {
        submitEndTime = System.currentTimeMillis()
        logProcedureEnd(currentStage, ResultStatus.SUCCESS)
    }

    /**
     * The result source ranks fallback first, giving 3, then cache, giving 2, and otherwise 1. The
     * method does not send the procedure-end summary.
     */
    fun logSubmitSuccess(fromCache: Boolean, fromFallback: Boolean): SubmitMonitor {
        submitEndTime = System.currentTimeMillis()
        var getResultFrom = 1
        if (fromFallback) getResultFrom = 3
        else if (fromCache) getResultFrom = 2
        EventDispatcher.monitorStatus(
            "submit_full_success", 1, JSONObject().apply {
                put("take_photo_duration", takePhotoEndTime - takePhotoStartTime)
                put("crop_duration", cropEndTime - cropStartTime)
                put("blur_duration", blurEndTime - blurStartTime)
                put("save_bitmap_duration", saveBitmapEndTime - saveBitmapStartTime)
                put("submit_duration", submitEndTime - submitStartTime)
                put("total_duration", submitEndTime - submitStartTime)
                put("upload_duration", uploadEndTime - uploadStartTime)
                put("compress_duration", compressEndTime - compressStartTime)
                put("upload_file_size", fileSize / 1024.0f)
                put("get_result_from", getResultFrom)
                put(
                    "is_wschannel_connected",
                    ServiceRegistry.getService(IPushService::class.java).isWsChannelConnected()
                )
            },
            JSONObject()
        )
        return this
    }

    /**
     * Sends the failure three ways, in order: a monitor status with the stage ordinal and name, a
     * homework_photo_error track event, then the procedure-end summary with FAIL.
     */
    fun logFail(stage: SolveStep, searchId: Long?) {
        EventDispatcher.monitorStatus(
            "submit_fail",
            1,
            JSONObject().apply {
                put("fail_stage", stage.ordinal)
                put("end_stage", stage.name)
                put("error_reason", errorInfo)
            },
            JSONObject()
        )
        val event = TrackEvent.create("homework_photo_error")
        event.putString("search_id", searchId?.toString() ?: "")
        event.putInt("error_code", errorCode)
        event.putString("error_info", errorInfo)
        event.putString("request_id", requestId)
        event.putInt("type", if (photoSource == ImageSource.GALLERY) 2 else 1)
        event.putBoolean("is_open_new_upload", isOpenNewUpload)
        event.putString("search_type", searchType)
        EventReporter.report(listenerRef?.get(), event)
        logProcedureEnd(stage, ResultStatus.FAIL)
    }

    /**
     * Unlike the other reports, this one is dropped when no live handler is attached.
     */
    fun logNetworkFail() {
        listenerRef?.get()?.let {
            EventReporter.report(it, TrackEvent.create("network_fail"))
        }
    }

    /**
     * Sends the chosen order both as a monitor status, under index, and as a track event, under
     * order.
     */
    fun logRotateChoose(order: String?) {
        EventDispatcher.monitorStatus(
            "submit_rotate_choose",
            1,
            JSONObject().apply {
                put("index", order)
            },
            JSONObject()
        )
        val event = TrackEvent.create("photo_rotate_choose")
        event.putString("order", order)
        event.putInt("is_spin", if (isSpin) 1 else 0)
        event.putString("request_id", requestId)
        EventReporter.report(listenerRef?.get(), event)
    }

    fun logRotate() {
        val event = TrackEvent.create("homework_photo_rotate")
        event.putInt("is_spin", if (isSpin) 1 else 0)
        event.putString("request_id", requestId)
        EventReporter.report(listenerRef?.get(), event)
    }

    /**
     * Arms the one-shot camera_open report that logCameraOpen sends.
     */
    fun markCameraOpenStart(): SubmitMonitor {
        cameraRequestTime = System.currentTimeMillis()
        cameraOpenPending = true
        return this
    }

    fun markTakePhotoStart(): SubmitMonitor {
        takePhotoStartTime = System.currentTimeMillis()
        return this
    }

    fun setImageSize(width: Int, height: Int) {
        this.imageSize = Pair(width, height)
    }

    fun setFileSize(size: Long): SubmitMonitor {
        fileSize = size
        return this
    }

    fun markCropStart(): SubmitMonitor {
        cropStartTime = System.currentTimeMillis()
        return this
    }

    /**
     * Also records which upload path is used, and later events report it as is_open_new_upload.
     */
    fun markUploadStart(openNew: Boolean): SubmitMonitor {
        uploadStartTime = System.currentTimeMillis()
        isOpenNewUpload = openNew
        return this
    }

    fun markBlurStart(): SubmitMonitor {
        blurStartTime = System.currentTimeMillis()
        return this
    }

    fun markCompressStart(): SubmitMonitor {
        compressStartTime = System.currentTimeMillis()
        return this
    }

    fun markCompressEnd(): SubmitMonitor {
        compressEndTime = System.currentTimeMillis()
        return this
    }

    /**
     * Keeps the image format and quality so that logUpload can report them.
     */
    fun markSaveBitmapStart(type: String, quality: Int): SubmitMonitor {
        saveBitmapStartTime = System.currentTimeMillis()
        imgType = type
        imgCompressQuality = quality
        return this
    }

    fun markTosUploadStart(): SubmitMonitor {
        tosUploadStartTime = System.currentTimeMillis()
        return this
    }

    /**
     * showEndTime has no mark method, so callers must write it for show_duration to appear.
     */
    fun markShowStart() {
        showStartTime = System.currentTimeMillis()
    }

    /**
     * Passing null detaches the handler, and reports then fall back to a null listener.
     */
    fun setListener(listener: TrackHandler?) {
        listenerRef = if (listener == null) null else WeakReference(listener)
    }

    /**
     * search_id is always sent empty here, unlike logSearchSuccess.
     */
    fun logSearchError(code: Int, info: String?) {
        val event = TrackEvent.create("as_search_error")
        event.putString("search_id", "")
        event.putInt("error_code", code)
        event.putString("error_info", info)
        EventReporter.report(listenerRef?.get(), event)
    }

    /**
     * Each duration is added only when positive, so a stage whose times are both still 0 is left
     * out. The TOS and server durations also need their start to be positive. With uploadStart
     * 1000, tosUploadStart 1200 and uploadEnd 1500, upload_duration is 500 and
     * upload_to_tos_duration is 300.
     */
    fun logProcedureEnd(stage: SolveStep, ret: ResultStatus) {
        val commonJson = JSONObject().apply {
            put("end_stage", stage.name)
            put("end_status", ret.name)
        }
        val customJson = JSONObject().apply {
            if (cameraOpenTime - cameraRequestTime > 0)
                put("camera_open_duration", cameraOpenTime - cameraRequestTime)
            if (takePhotoEndTime - takePhotoStartTime > 0)
                put("take_photo_duration", takePhotoEndTime - takePhotoStartTime)
            if (cropEndTime - cropStartTime > 0)
                put("crop_duration", cropEndTime - cropStartTime)
            if (blurEndTime - blurStartTime > 0)
                put("blur_duration", blurEndTime - blurStartTime)
            if (uploadEndTime - uploadStartTime > 0)
                put("upload_duration", uploadEndTime - uploadStartTime)
            if (compressEndTime - compressStartTime > 0)
                put("compress_duration", compressEndTime - compressStartTime)
            if (saveBitmapEndTime - saveBitmapStartTime > 0)
                put("save_bitmap_duration", saveBitmapEndTime - saveBitmapStartTime)
            if (tosUploadStartTime > 0 && uploadEndTime - tosUploadStartTime > 0)
                put("upload_to_tos_duration", uploadEndTime - tosUploadStartTime)
            if (submitEndTime - submitStartTime > 0)
                put("submit_duration", submitEndTime - submitStartTime)
            if (serverRequestTime > 0 && submitEndTime - serverRequestTime > 0)
                put("submit_to_server_duration", submitEndTime - serverRequestTime)
            if (showEndTime - showStartTime > 0)
                put("show_duration", showEndTime - showStartTime)
        }
        EventDispatcher.monitorEvent(
            "submit_procedure_end",
            commonJson,
            customJson,
            JSONObject()
        )
    }

    /**
     * Returns "" for a null or empty list, and otherwise a JSON array of item ids, such as
     * "[101,102]".
     */
    fun toItemIdJson(items: List<`Model_Item$Item`>?): String {
        return items?.takeIf { it.isNotEmpty() }?.let {
            val map = it.map {
                it.itemId
            }
            JSONArray(map)
        }?.toString() ?: ""
    }

    /**
     * The name of the constant is sent as end_status by logProcedureEnd.
     */
    enum class ResultStatus {
        SUCCESS, FAIL, CANCEL
    }

    /**
     * cropType is the number reported as crop_type by logPhotoCrop.
     */
    enum class CropAdjust(val cropType: Int) {
        CORNER_ADJUST(1),
        BORDER_ADJUST(2),
        CENTER_MOVE(3)
    }

    /**
     * A null searchId is sent as an empty search_id.
     */
    fun logSearchSuccess(searchId: Long? = null) {
        val event = TrackEvent.create("as_search_success")
        event.putString("search_id", searchId?.toString() ?: "")
        EventReporter.report(listenerRef?.get(), event)
    }

    /** The camera permission page stands in for the main page while the permission is missing. */
    fun onPermissionPageStart() {
        logMainPageShow()
    }

    /**
     * from_source is put even when it is null, unlike the result and upload events.
     */
    fun logMainPageShow() {
        val event = TrackEvent.create("main_page_show")
        event.putString("from_source", fromSource)
        event.putString("search_type", searchType)
        EventReporter.report(listenerRef?.get(), event)
    }
}
