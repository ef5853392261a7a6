/*
 * Watches the external images table of MediaStore and tells a listener when its newest image looks
 * like a fresh screenshot, once per path. register starts a background HandlerThread and registers
 * a MediaObserver on it. It also records the registration time and screen size and clears the
 * recent-path list; unregister reverses this. Each change notification waits 500 ms on that
 * thread, may first check storage permission on the top activity, then queries the newest row and
 * passes it to checkScreenshotData. screenSize and recentPaths sit in the companion object, so
 * every instance shares them, and each step's outcome is reported as an analytics event.
 */
package app.screenshot.observer

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.view.WindowManager
import app.base.page.BaseActivity
import app.config2.LegendSettingsKt.getShareSettings
import app.monitor.report.EventDispatcher
import app.log.event.Event
import app.permission2.PermissionListener
import app.permission2.PermissionManager
import app.util.ActivityTracker
import com.bytedance.common.utility.Logger
import org.json.JSONObject
import java.io.File
import java.util.Locale

class ScreenshotObserver(
    private val context: Context,
    private val listener: Listener
) {

    companion object {
        private const val TAG = "ScreenshotObserver"

        /**
         * Matched as substrings against the lowercased file path, so a path such as a Screenshots
         * folder matches "screenshot" whatever its case.
         */
        private val SCREENSHOT_KEYWORDS = arrayOf(
            "screenshot",
            "screen_shot",
            "screen-shot",
            "screen shot",
            "screencapture",
            "screen_capture",
            "screen-capture",
            "screen capture",
            "screencap",
            "screen_cap",
            "screen-cap",
            "screen cap"
        )

        private val PROJECTION_DATA = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN
        )
        /**
         * Used by both query branches; WIDTH and HEIGHT are read back only from Lollipop on.
         */
        private val PROJECTION_FULL = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
        )

        /**
         * Null until the first register; while it is null checkScreenshotData rejects every image.
         */
        private var screenSize: Point? = null

        // Lowercased paths that were already reported, to avoid duplicate notifications.
        private val recentPaths = mutableListOf<String>()
    }

    interface Listener {
        fun onScreenshotDetected(path: String)
    }

    /**
     * Non-null from a successful register until unregister, which uses it to decide whether there
     * is anything to tear down.
     */
    private var observer: MediaObserver? = null
    private var handlerThread: HandlerThread? = null
    /**
     * Lower bound of the accepted date range for an image, set on each register.
     */
    private var registerTimeMillis: Long = 0L

    /**
     * Registration failures are only logged and reported; the timestamp, screen size and path list
     * below are still set afterwards.
     */
    fun register() {
        val shareSettings = getShareSettings()
        // A null setting counts as enabled. unregister tears down what was registered even after
        // the setting was switched off.
        val shareScreenshotEnabled = shareSettings.getShareScreenshotEnable() ?: true

        if (!shareScreenshotEnabled) {
            Logger.i(TAG, "register shareScreenshotDisabled")
            return
        }

        try {
            Logger.i(TAG, "register and init")
            handlerThread = HandlerThread("screen_shot_observer")
            handlerThread?.start()
            // The handler runs onChange callbacks and their delayed work on this thread's looper,
            // off the main thread.
            val handler = Handler(handlerThread!!.looper)

            observer = MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler)

            // From Q on, descendants are included, so changes reported against individual item
            // URIs under the collection also trigger the observer.
            context.contentResolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q,
                observer!!
            )

        } catch (e: Exception) {
            Logger.w(TAG, "register init error $e")
            reportEvent("ss_observer_register", reasonParams(e.message))
        }

        registerTimeMillis = System.currentTimeMillis()

        // The Point starts at 0,0, so if the display lookup throws, screenSize stays 0,0 and only
        // images with no positive dimension pass the size check.
        screenSize = Point().also {
            try {
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = windowManager.defaultDisplay
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // getRealSize includes system decoration areas, so the bound matches a
                    // full-screen capture.
                    display.getRealSize(it)
                } else {
                    display.getSize(it)
                }
            } catch (e: Exception) {
                Logger.w(TAG, "getRealScreenSize error: $e")
                reportEvent("ss_observer_screen_size", reasonParams("2: ${e.message}"))
            }
        }

        recentPaths.clear()
    }

    /**
     * Tears down whatever register set up, also clearing the shared path list.
     */
    fun unregister() {
        val shareSettings = getShareSettings()
        val shareScreenshotEnabled = shareSettings.getShareScreenshotEnable() ?: true

        if (!shareScreenshotEnabled && observer == null) {
            Logger.i(TAG, "unregister shareScreenshotDisabled")
            return
        }

        try {
            observer?.let {
                context.contentResolver.unregisterContentObserver(it)
            }
            recentPaths.clear()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // quitSafely lets messages already due finish but drops delayed ones, so a pending
                // 500 ms check may never run.
                handlerThread?.quitSafely()
            } else {
                handlerThread?.quit()
            }
        } catch (e: Exception) {
            Logger.w(TAG, "unregister error: $e")
            reportEvent("ss_observer_unregister", reasonParams(e.message))
        }
        // Cleared even when teardown threw, so a later unregister with the setting off returns
        // early.
        observer = null
        Logger.i(TAG, "unregister and teardown")
    }

    /**
     * Params are attached only when present; a null from reasonParams sends the bare event name.
     */
    private fun reportEvent(name: String, params: JSONObject? = null) {
        val builder = Event.builder()
        builder.name = name
        if (params != null) {
            builder.params = params
        }
        EventDispatcher.track(Event(builder))
    }

    // Builds a "reason" parameter object, or null when there is no reason text.
    private fun reasonParams(reason: String?): JSONObject? =
        reason?.takeIf { it.isNotEmpty() }?.let { JSONObject().put("reason", it) }

    /**
     * Keeps the URI so that a grant resumes the same processing the observer would have started; a
     * denial only reports.
     */
    private inner class PermissionRequestCallback(
        val uri: Uri
    ) : PermissionListener() {
        override fun onPermissionDenied(deniedPermissions: String) {
            Logger.i(TAG, "onPermissionDenied")
            reportEvent(
                "ss_observer_permission",
                JSONObject(mapOf("grantPermission" to "false"))
            )
        }

        override fun onAllPermissionsGranted() {
            Logger.i(TAG, "onPermissionGranted")
            reportEvent(
                "ss_observer_permission",
                JSONObject(mapOf("grantPermission" to "true"))
            )
            onMediaContentChange(uri)
        }
    }

    /**
     * Always receives the collection URI held by MediaObserver, not the URI from the change
     * notification, so it inspects the newest image by DATE_ADDED rather than the changed item.
     */
    private fun onMediaContentChange(uri: Uri) {
        Logger.i(TAG, "handleMediaContentChange $uri")
        reportEvent("ss_observer_handle_change")

        var cursor: Cursor? = null
        try {
            // Below ICS there is no query, and the null cursor is reported like a failed query.
            // From Android 11 the store refuses a limit in the sort order, so it goes in the query
            // arguments there.
            cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.contentResolver?.query(
                    uri,
                    PROJECTION_FULL,
                    Bundle().apply {
                        putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.Images.ImageColumns.DATE_ADDED))
                        putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
                        putInt(ContentResolver.QUERY_ARG_LIMIT, 1)
                    },
                    null
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                context.contentResolver?.query(
                    uri,
                    PROJECTION_FULL,
                    null,
                    null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc limit 1"
                )
            } else {
                null
            }

            if (cursor == null) {
                Logger.i(TAG, "handleMediaContentChange cursor = null")
                reportEvent("ss_observer_query_cursor")
                return
            }

            // An empty image table ends here with a report.
            if (!cursor.moveToFirst()) {
                Logger.i(TAG, "handleMediaContentChange cursor moveToFirst failed")
                reportEvent("ss_observer_query_empty")
                return
            }

            var path: String?
            var dateTaken: Long
            val dataIndex: Int
            val dateTakenIndex: Int
            // Default 0 only matters before Lollipop, where width and height are forced to 0
            // anyway.
            var widthIndex: Int = 0
            var heightIndex: Int = 0

            dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                widthIndex = cursor.getColumnIndex(MediaStore.Images.Media.WIDTH)
                heightIndex = cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT)
            }
            path = cursor.getString(dataIndex)
            dateTaken = cursor.getLong(dateTakenIndex)
            // The cursor supplies a size only if both columns exist; otherwise 0 sends the code
            // into the header decode below.
            var width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (widthIndex >= 0 && heightIndex >= 0) {
                    cursor.getInt(widthIndex)
                } else {
                    0
                }
            } else {
                0
            }
            var height: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (widthIndex >= 0 && heightIndex >= 0) {
                    cursor.getInt(heightIndex)
                } else {
                    0
                }
            } else {
                0
            }

            // With inJustDecodeBounds, BitmapFactory reads only the image header and fills
            // outWidth and outHeight without allocating pixels; on a decode error both are -1.
            if (width == 0 || height == 0) {
                try {
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(path, options)
                    val pointSize = Point(options.outWidth, options.outHeight)
                    width = pointSize.x
                    height = pointSize.y
                } catch (e: Exception) {
                    Logger.i(TAG, "handleMediaContentChange get bitmap size error: $e")
                }
            }

            // A missing or zero DATE_TAKEN falls back to the file's modification time, also in
            // milliseconds. If the file is absent, the value stays non-positive and
            // checkScreenshotData rejects it.
            if (dateTaken <= 0) {
                try {
                    val file = File(path)
                    if (file.exists()) {
                        dateTaken = file.lastModified()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            checkScreenshotData(path, dateTaken, width, height)
        } catch (t: Throwable) {
            Logger.i(TAG, "handleMediaContentChange error: $t")
            reportEvent("ss_observer_handle_change", reasonParams(t.message))
        } finally {
            try {
                // Closes the cursor on every path, including the early returns above.
                cursor?.close()
            } catch (_: Exception) {
            }
        }
    }

    inner class MediaObserver(private val uri: Uri, private val handler: Handler) : ContentObserver(handler) {
        /**
         * Works only when the tracked top activity is a BaseActivity; otherwise the change is
         * dropped with a report. When permission is missing, processing continues only from the
         * grant callback.
         */
        private fun checkTopActivityPermission() {
            val topActivity = ActivityTracker.getTopActivity() as? BaseActivity
            Logger.i(TAG, "top Activity = $topActivity")
            if (topActivity != null) {
                val hasPermission = PermissionManager.getInstance()
                    .isPermissionGranted(topActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                Logger.i(TAG, "hasPermission=$hasPermission")
                if (!hasPermission) {
                    PermissionManager.getInstance()
                        .requestPermissions(
                            topActivity,
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            PermissionRequestCallback(uri)
                        )
                } else {
                    onMediaContentChange(uri)
                }
                // Sent after the request or the processing, recording the permission state found
                // before either.
                reportEvent(
                    "ss_observer_permission",
                    JSONObject(mapOf("hasPermission" to hasPermission.toString()))
                )
            } else {
                reportEvent("ss_observer_permission", reasonParams("top Activity null"))
            }
        }

        /**
         * Every notification schedules its own delayed run, so several notifications for one
         * screenshot query the store several times. The recentPaths check then suppresses the
         * repeats.
         */
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            val shareSetting = getShareSettings().getShareScreenshotRequestPermissionEnable()
            // A null setting counts as enabled; the value is read at notification time, not when
            // the delayed block runs.
            val permissionEnable = shareSetting ?: true
            reportEvent(
                "ss_observer_on_change",
                JSONObject(mapOf("permissionSettingEnable" to permissionEnable.toString()))
            )
            handler.postDelayed(
                {
                    if (permissionEnable) {
                        checkTopActivityPermission()
                    } else {
                        onMediaContentChange(uri)
                    }
                },
                500
            )
        }
    }

    /**
     * Applies the filters in order: non-null path, date within the registration window, and size
     * within the screen. Only then does it apply keyword match and de-duplication; any failure
     * returns silently, and only a null path is reported.
     */
    private fun checkScreenshotData(path: String?, dateTaken: Long, width: Int, height: Int) {
        val screenSize = screenSize
        Logger.i(TAG, "check screenshot data=$path")

        if (path == null) {
            reportEvent("ss_observer_check_data_null")
            return
        }

        // Inclusive on both ends: registered at 1,000,000 ms, an image dated 999,999 is ignored,
        // while one dated 1,000,000 passes until it lies in the future.
        if (dateTaken !in registerTimeMillis..System.currentTimeMillis())
            return

        // Either orientation fits: on a 1080x2400 screen, both 1080x2400 and 2400x1080 pass, but
        // 1440x2560 is rejected.
        if (
            screenSize == null ||
            !(
                width <= screenSize.x && height <= screenSize.y ||
                    height <= screenSize.x && width <= screenSize.y
                )
        ) return

        // Stored and compared lowercased, so two paths differing only in case count as one.
        val lowercasePath = path.lowercase(Locale.getDefault())
        for (keyword in SCREENSHOT_KEYWORDS) {
            if (lowercasePath.contains(keyword)) {
                var isRecentlyAdded = false
                if (recentPaths.contains(lowercasePath)) {
                    isRecentlyAdded = true
                } else {
                    if (recentPaths.size >= 20) {
                        // Each removal shifts later entries down, so removing indices 0 to 4 in
                        // turn takes out the original entries 0, 2, 4, 6 and 8. That leaves 15
                        // entries, then 16 after the add.
                        repeat(5) {
                            recentPaths.removeAt(it)
                        }
                    }
                    recentPaths.add(lowercasePath)
                }

                // An already reported path keeps looping but can never notify, since it stays in
                // the list. A new path notifies once on the observer thread and stops at the first
                // matching keyword.
                if (!isRecentlyAdded) {
                    listener.onScreenshotDetected(path)
                    break
                }
            }
        }
    }
}
