/*
 * Gives web pages a set of native abilities. Each method carries a c annotation holding a dotted
 * name, a sync mode and a privilege. Most of the methods cast their d argument to f.b.f0.b.p.h.b
 * and call a() to reach the current activity. Methods that return b build their reply with b.a:
 * jumpToGp and openBrowser send messages through the String-typed overload, and other results use
 * the JSONObject-typed one. Services are looked up on every call through f.b.p.a.b.c with an
 * interface class, so the class keeps no fields of its own beyond TAG.
 */
package com.fenrozo.business.web.bridge

import android.content.Intent
import android.net.Uri
import app.base.BaseApplication
import app.common.result.JsonUtils
import app.homework.solve.R
import app.share.web.WebShareChannelProvider
import app.share.web.WebShareData
import app.share.web.WebShareDataProvider
import app.util.ActivityTracker
import app.util.AppUtils
import app.webview.bridge2.JsBridgeCallback
import com.bytedance.common.utility.Logger
import com.welsato.h.learning_in.proto.`PB_Learning_In$KnowledgeVideoCard` as KnowledgeVideoCard
import com.fenrozo.business.web.page.WebViewPageActivity
import com.fenrozo.commonbusiness.imageviewer.OriginalQuestionActivity
import com.fenrozo.commonbusiness.service.account.IUserService
import com.fenrozo.commonbusiness.service.main.IMainService
import com.fenrozo.commonbusiness.service.preview.IPreviewService
import com.fenrozo.commonbusiness.service.push.IPushService
import com.fenrozo.commonbusiness.service.share.IShareService
import com.fenrozo.commonbusiness.service.solution.ISolutionService
import f.b.f0.b.m.c
import f.b.f0.b.m.f_2
import f.b.f0.b.q.b
import f.b.f0.b.q.d
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Lifecycle
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import tracking.page.EventParams
import tracking.page.TrackHandler
import tracking.report.EventReporter

/**
 * biz h5中使用的基础能力
 */
class BizBasicBridge {

    /**
     * 是否开启通知权限
     */
    @c(
        value = "app.isOpenSystemNotification",
        sync = "SYNC",
        privilege = "public"
    )
    /**
     * Uses the activity from rr and falls back to ActivityTracker.getTopActivity when a() gives
     * null. The reply is {"status": true} or {"status": false}, taken from
     * NotificationManagerCompat.areNotificationsEnabled.
     */
    internal fun isOpenSystemNotification(@f.b.f0.b.m.b rr: d): b {
        val activity = (rr as f.b.f0.b.p.h.b).a() ?: ActivityTracker.getTopActivity()
        val checker = NotificationManagerCompat.from(activity)
        return b.a(JSONObject().also {
            it.put("status", (checker.areNotificationsEnabled()))
        })
    }


    @c(
        value = "userInfo",
        sync = "SYNC",
        privilege = "protected"
    )
    /**
     * Does not read rr. With no logged-in user, each field falls back: userId, userName and
     * avatarUrl become "" and grade becomes 0, so all four keys are present in the reply.
     */
    fun getUserInfo(@f.b.f0.b.m.b rr: d): b {
        Logger.i(TAG, "getUserInfo")
        val loginUserInfo = f.b.p.a.b.c(IUserService::class.java).getCurrentUser()
        return b.a(JSONObject().also {
            it.put("userId", (loginUserInfo?.userId?.toString() ?: ""))
            it.put("userName", (loginUserInfo?.nickName ?: ""))
            it.put("avatarUrl", (loginUserInfo?.avatar ?: ""))
            it.put("grade", loginUserInfo?.stuClass ?: 0)
            // The map filled by f.q.b.h.c.u.a is serialized with JsonUtils and parsed back into a
            // JSONObject, so commonParams nests as an object rather than a quoted string. If any
            // step throws, the catch drops only this key and the reply is still returned.
            try {
                val commonParams = HashMap<String, String>()
                f.q.b.h.c.u.a(commonParams, true)
                val commonParamsJson = JsonUtils.toJson(commonParams)
                val commonParamsJsonObject = JSONObject(commonParamsJson)
                it.put("commonParams", commonParamsJsonObject)
            } catch (e: Exception) {
            }
        })
    }


    @c(
        value = "view.previewPictures",
        sync = "SYNC",
        privilege = "public"
    )
    fun previewPictures(
        @f.b.f0.b.m.b rr: d,
        @f_2("images") images: String?,
        @f_2("start") startIndex: Int
    ): b {
        // Null, empty or whitespace-only images returns the String-typed b.a with null. A parse
        // failure or an unusable first entry ends in the same reply at the bottom.
        if (images.isNullOrBlank()) {
            return b.a(null as String?)
        }

        // Malformed JSON becomes null here, so the let block is skipped and control reaches the
        // final return.
        val arrImages: JSONArray? = try {
            JSONArray(images)
        } catch (jsonException: JSONException) {
            null
        }
        arrImages?.let {
            try {
                val hasImages = arrImages.length() > 0
                val activity = (rr as f.b.f0.b.p.h.b).a()
                // Only the first entry is shown, and only when it is a String and an activity
                // exists. For ["u1","u2"], OriginalQuestionActivity opens with u1 under
                // key_original_image_url. For [{"u":1}] or [], control falls through to the null
                // String reply.
                if (hasImages && arrImages[0] is String && activity != null) {
                    val representImage = arrImages[0] as String
                    activity.also { ctx ->
                        val intent = Intent(ctx, OriginalQuestionActivity::class.java)
                        intent.putExtra(
                            "key_original_image_url",
                            representImage
                        )
                        ctx.startActivity(intent)
                    }
                    // This is the only path in previewPictures that returns the JSONObject-typed
                    // null.
                    return b.a(null as JSONObject?)
                }
            } catch (jsonException: JSONException) {
            }
        }
        return b.a(null as String?)
    }

    @c(
        value = "view.shareIndia",
        sync = "ASYNC",
        privilege = "public"
    )
    /**
     * Apart from the log line, nothing happens when rr has no activity. The share log params carry
     * invite_code, which may be null, and the fixed scene invite_friend. The dialog title comes
     * from R.string.a89, and no TrackHandler is passed, unlike shareSS.
     */
    fun share(
        @f.b.f0.b.m.b rr: d,
        @f_2("content") content: String?,
        @f_2("imageUri") imageUri: String?,
        @f_2("inviteCode") inviteCode: String?,
    ) {
        Logger.i(TAG, "shareIndia")
        val activity = (rr as f.b.f0.b.p.h.b).a()
        activity?.also {
            val data = EventParams()
            data.values.put("invite_code", inviteCode)
            data.values.put("scene", "invite_friend")
            val shareData = WebShareData(imageUri, null, data, content, 0)

            val channelProvider = WebShareChannelProvider()
            val dialog = AppUtils.obtainShareDialog(
                f.b.p.a.b.c(IShareService::class.java),
                it,
                shareData,
                channelProvider,
                WebShareDataProvider(),
                null,
                null,
                shareData.shareLogParams,
                null,
                it.getString(R.string.a89),
                0, null
            )
            dialog.show()
        }
    }

    @c(
        value = "view.shareSS",
        sync = "ASYNC",
        privilege = "public"
    )
    /**
     * Differs from share in two ways. Every key of extraMap is copied unchanged into the
     * EventParams values instead of fixed invite fields, and the activity is passed as
     * TrackHandler when it implements one, otherwise null. The JSONObject-typed null is returned
     * whether or not an activity was found.
     */
    internal fun shareSS(
        @f.b.f0.b.m.b rr: d,
        @f_2("content") content: String?,
        @f_2("imageUri") imageUri: String?,
        @f_2("extraMap") map: JSONObject?,
    ): b {
        Logger.i(TAG, "shareSS")
        val activity = (rr as f.b.f0.b.p.h.b).a()
        activity?.also {
            val data = EventParams()
            map?.let {
                val iterator = map.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val value = map.get(key)
                    data.values.put(key, value)
                }
            }
            val shareData = WebShareData(imageUri, null, data, content, 0)
            val trackHandler = it as? TrackHandler
            val channelProvider = WebShareChannelProvider()
            val dialog = AppUtils.obtainShareDialog(
                f.b.p.a.b.c(IShareService::class.java),
                it,
                shareData,
                channelProvider,
                WebShareDataProvider(),
                null,
                null,
                shareData.shareLogParams,
                trackHandler,
                it.getString(R.string.a89),
                0, null
            )
            dialog.show()
        }
        return b.a(null as JSONObject?)
    }

    @c(
        value = "biz.launchReportPanel",
        sync = "SYNC",
        privilege = "public"
    )
    /**
     * The trackHandler is taken only when the activity is also a JsBridgeCallback. answerId must
     * be decimal text that fits a Long, because toLong throws NumberFormatException and nothing
     * here catches it. With no activity the dialog is skipped and the null String reply is still
     * returned.
     */
    fun report(
        @f.b.f0.b.m.b rr: d,
        @f_2("feedbackType") feedbackType: Int,
        @f_2("sourceType") sourceType: Int,
        @f_2("answerId") answerId: String,
        @f_2("dataReportParams") dataReportParams: String,
    ): b {
        val trackHandler = ((rr as f.b.f0.b.p.h.b).a() as? JsBridgeCallback)?.trackHandler

        rr.a()?.let {
            // 此处确保传递的dataParams 是扁平结构的
            var dataParams: MutableMap<String, String>? = null
            try {
                // A parse failure leaves dataParams null, so the dialog receives null event params
                // rather than an empty EventParams. A string like {"a":"1"} becomes the value a=1.
                dataParams = JsonUtils.fromJsonToMap(dataReportParams)
            } catch (e: Exception) {
                Logger.e(TAG, "data params parse error.: $e")
            }

            f.b.p.a.b.c(ISolutionService::class.java).startFeedbackDialog(
                it,
                trackHandler,
                feedbackType,
                null, null, answerId.toLong(), null,
                sourceType, null,
                "ugc_h5",
                dataParams?.let {
                    EventParams().apply { values.putAll(dataParams) }
                }
            ) {}
        }
        return b.a(null as String?)
    }

    @c(
        value = "app.getLanguage",
        sync = "SYNC",
        privilege = "public"
    )
    /**
     * Returns {"language": ...} with whatever IMainService.currentAppLanguage gives; rr is not
     * used.
     */
    fun getLanguage(@f.b.f0.b.m.b rr: d): b {
        Logger.i(TAG, "getLanguage")
        return b.a(
            JSONObject().apply {
                put(
                    "language",
                    f.b.p.a.b.c(IMainService::class.java).currentAppLanguage()
                )
            }
        )
    }

    @c(
        value = "core.getTimeFromServer",
        sync = "SYNC",
        privilege = "public"
    )
    /**
     * The time is placed exactly as IMainService.getCurrentServerTime returns it, with no
     * conversion or formatting here.
     */
    fun getTimeFromServer(@f.b.f0.b.m.b rr: d): b {
        Logger.i(TAG, "getTimeFromServer")
        val time = f.b.p.a.b.c(IMainService::class.java).getCurrentServerTime()
        val data = JSONObject().also {
            it.put("time", time)
        }
        return b.a(data)
    }

    @c(
        value = "app.goDownloadOnGooglePlay",
        sync = "SYNC",
        privilege = "public"
    )
    /**
     * The market URI embeds the activity's package name, so the store opens this app's own
     * listing. When a() is null, the safe call skips startActivity and the JSONObject-typed null
     * is still returned.
     */
    internal fun jumpToGp(@f.b.f0.b.m.b rr: d): b {
        Logger.i(TAG, "jumpToGP")
        try {
            val uri = Uri.parse("market://details?id=${(rr as f.b.f0.b.p.h.b).a()?.packageName}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Restricting the intent to the Play Store package keeps other market handlers from
            // receiving it. If the store is missing, the exception is caught, the stack trace is
            // printed, and the page gets an error reply.
            intent.setPackage("com.android.vending") // 尝试直接跳转gp
            // FLAG_ACTIVITY_NEW_TASK starts the store in its own task rather than on top of the
            // web page's task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            (rr).a()?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            return b.a(
                    "no store app can open the page"
            )
        }
        return b.a(null as JSONObject?)
    }

    @c(
        value = "app.openBrowser",
        privilege = "public"
    )
    /**
     * Unlike the other methods, its annotation has no sync entry. Three outcomes return messages:
     * a scheme other than http or https, no activity able to resolve the intent, and no activity
     * in rr.
     */
    internal fun openBrowser(@f.b.f0.b.m.b rr: d, @f_2("url") url: String): b {
        val activity = (rr as f.b.f0.b.p.h.b).a()
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        if (!("http".equals(scheme, ignoreCase = true) || "https".equals(scheme, ignoreCase = true))) {
            return b.a(
                    "no browser can open url"
            )
        }
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // Clearing component and selector leaves only the action, the BROWSABLE category and the
        // data to decide which app resolves the intent.
        intent.component = null
        intent.selector = null
        // Resolution uses the application's PackageManager, so this check runs even when rr holds
        // no activity.
        return if (intent.resolveActivity(BaseApplication.instance.packageManager) == null) {
            b.a(
                    "no browser can open url"
            )
        } else {
            // startActivity returns Unit, so the elvis branch runs only when activity itself is
            // null.
            activity?.startActivity(intent)
                ?: return b.a(
                        "client error. no activity instance found in bridgeContext"
                )
            b.a(null as JSONObject?)
        }
    }

    @c(
        value = "view.openFullScreenPlayVideo",
        sync = "ASYNC",
        privilege = "public"
    )
    /**
     * Returns nothing, and rr is not used. Inside a block handed to EventReporter.runOnMain, the
     * extraMap keys are copied into EventParams, and a null coverImage, videoTitle or videoType is
     * passed on as an empty string.
     */
    internal fun openFullScreenPlayVideo(
        @f.b.f0.b.m.b rr: d,
        @f_2("vid") vid: String,
        @f_2("coverImage") coverImage: String?,
        @f_2("videoTitle") videoTitle: String?,
        @f_2("isFreeStyleSize") isFreeStyleSize: Boolean,
        @f_2("lastWatchAt") lastWatchAt: Int,
        @f_2("videoType") videoType: String?,
        @f_2("extraMap") map: JSONObject?,
    ) {
        EventReporter.runOnMain {
            val mutable = EventParams()
            map?.let {
                val iterator = map.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val value = map.get(key)
                    mutable.values.put(key, value)
                }
            }

            f.b.p.a.b.c(ISolutionService::class.java).playVideoFullScreenByVid(
                vid,
                coverImage ?: "",
                videoTitle ?: "",
                isFreeStyleSize,
                lastWatchAt,
                videoType ?: "",
                mutable
            )
        }
    }

    @c(
        value = "app.openSystemNotification",
        sync = "ASYNC",
        privilege = "public"
    )
    /**
     * Registers a one-shot resume observer and then opens the system notification settings, so the
     * page's answer comes only when the user returns. The observer is added only when the activity
     * is a WebViewPageActivity. Otherwise the settings still open, but this method never calls
     * hostObject.a.
     */
    internal fun openSystemNotification(@f.b.f0.b.m.b rr: d) {
        val hostObject = rr as f.b.f0.b.p.h.b
        val activity = hostObject.a() ?: ActivityTracker.getTopActivity()
        // Adding an observer to a lifecycle that is already RESUMED delivers ON_RESUME at once,
        // before the settings screen opens. This flag swallows that first event so the check runs
        // on the return from settings.
        var skipFirstCheck = true
        (activity as? WebViewPageActivity)?.getLifecycle()?.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                if (skipFirstCheck) {
                    // 第一次在onResume的时候回调一次。
                    skipFirstCheck = false
                    return
                }
                val checker = NotificationManagerCompat.from(activity)
                val response = if (checker.areNotificationsEnabled()) {
                    b.a(null as JSONObject?)
                } else {
                    b.a(null as String?)
                }

                // Enabled replies with the JSONObject-typed null and disabled with the
                // String-typed null. The observer then removes itself, so a later resume sends no
                // second reply.
                hostObject.a(response)

                (activity as WebViewPageActivity).lifecycle.removeObserver(
                    this
                )
            }
        })
        // Called after addObserver so the observer is already in place when the activity pauses
        // and resumes around the settings screen.
        f.b.p.a.b.c(IPushService::class.java).openSystemNotificationSettings(activity)
    }

    @c(
        value = "biz.playMasterVideo",
        sync = "ASYNC",
        privilege = "public"
    )
    /**
     * The string is parsed into a KnowledgeVideoCard with JsonUtils. A parse or playback exception
     * is only logged, and this method sends no reply to the page.
     */
    internal fun playMasterVideo(
        @f.b.f0.b.m.b rr: d,
        @f_2("knowledgeVideoStr") knowledgeVideoStr: String,
    ) {
        try {
            val knowledgeVideo =
                JsonUtils.fromJson(knowledgeVideoStr, KnowledgeVideoCard::class.java)
            f.b.p.a.b.c(ISolutionService::class.java).playMasterVideo(knowledgeVideo)
        } catch (e: Exception) {
            Logger.e(TAG, "play masterVideo: $e")
        }
    }

    companion object {
        /**
         * Tag used by every Logger call in this class.
         */
        private const val TAG = "web-BizBasicBridge"
    }

    /**
     * imgOid is logged before anything else. Returns the JSONObject-typed null whether or not an
     * activity was found.
     */
    @c(value = "view.previewImage", privilege = "public", sync = "SYNC")
    internal fun previewImage(
        @f.b.f0.b.m.b rr: d,
        @f_2("imgOid") imgOid: String,
    ): b {
        Logger.i(TAG, "imgOid:  $imgOid")
        val activity = (rr as f.b.f0.b.p.h.b).a()
        activity?.let {
            f.b.p.a.b.c(IPreviewService::class.java).openPreviewImageFromOrder(
                it,
                imgOid,
                ""
            )
        }

        return b.a(null as JSONObject?)
    }

}
