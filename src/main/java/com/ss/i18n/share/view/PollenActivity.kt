/*
 * Runs a share inside an activity. onCreate reads the Item from the launching intent, picks the
 * highest-priority SharePlatformProvider that can handle its channel, and lets the created handler
 * share, all in a coroutine whose failures are reported and end the activity. The handler is kept
 * so that later activity results and new intents can be forwarded to it. An activity restored from
 * saved state finishes at once, and finish logs any share still pending in ShareManager. start
 * builds the intent and adds a new-task flag for contexts that are not activities.
 */
package com.ss.i18n.share.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.service.registry.ServiceRegistry
import app.share.error.ShareErrorCode
import app.share.error.ShareException
import app.share.event.DelegatingEventLogger
import app.share.event.ShareManager
import pollen.model.BaseItem
import pollen.model.Item
import app.share.platform.SharePlatform
import app.share.platform.SharePlatformProvider
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Activity that picks a [SharePlatform] for the shared item, starts the share and passes
 * activity results and new intents back to that platform.
 */
class PollenActivity : AppCompatActivity(), CoroutineScope {
    private val job = Job()
    private val exceptionHandler: CoroutineExceptionHandler = ExceptionReporter()
    /**
     * Combines the job, which is cancelled in onDestroy, with the reporter, so uncaught failures
     * in launched coroutines are logged rather than thrown.
     */
    private val scope = job + exceptionHandler

    override val coroutineContext: CoroutineContext
        get() = scope

    /**
     * True when onCreate got a saved state; such an instance does no sharing and finishes at its
     * next entry point.
     */
    private var isRecreated = false
    lateinit var shareData: Item
        private set

    private var platformShare: SharePlatform<out Item>? = null

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    fun loadShareData() {
        // Fails with SHARE_MODEL_EMPTY when the extra is missing; shareData then stays unset,
        // which the catch in onCreate checks.
        val data = intent.getParcelableExtra<Item>(EXTRA_SHARE_DATA)
            ?: throw ShareException(ShareErrorCode.SHARE_MODEL_EMPTY.message)
        shareData = data
    }

    fun startSharing() {
        val channel = shareData.shareChannel
        // the supporting provider with the highest priority creates the handler
        val platformHandler = ServiceRegistry.serviceIterator(SharePlatformProvider::class.java)
            .asSequence()
            .filter {
                it.canHandle(channel, this)
            }
            .maxByOrNull {
                // If two providers accept the channel with priorities 1 and 5, the one with 5
                // creates the handler; on a tie maxByOrNull keeps the first in iterator order.
                it.priority()
            }?.createHandler(shareData, this)
            ?: throw ShareException(ShareErrorCode.UNSUPPORTED_SHARE_PLATFORM.message)

        // Stored before share() so that a result or new intent arriving later reaches this
        // handler.
        this.platformShare = platformHandler

        platformHandler.share()

        ShareManager.INSTANCE.onActivityStarted(shareData, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns only when a handler exists and rejects the code; with no handler the comparison
        // is false and processing continues.
        if (platformShare?.isRequestCodeValid(requestCode) == false) {
            return
        }

        // A recreated instance finishes here instead of forwarding the result.
        if (finishIfRecreated()) {
            return
        }

        (shareData as BaseItem).attributes["result_from_landing"] = 1

        platformShare?.onActivityResult(this, resultCode, data, requestCode)
    }

    fun finishIfRecreated(): Boolean {
        if (isRecreated) {
            DelegatingEventLogger.INSTANCE.onException(Exception("share activity is recreate"))
            finish()
            return true
        }
        return false
    }

    override fun finish() {
        super.finish()
        if (isRecreated) {
            return
        }
        // getPendingShare reads shareData, which throws if loadShareData never set it; the catch
        // logs that instead.
        try {
            // A share still pending when the activity ends was never reported, so it is logged as
            // both an event and an error.
            ShareManager.INSTANCE.getPendingShare(shareData)?.let {
                DelegatingEventLogger.INSTANCE.onEvent("rd_fail_report_share_result", JSONObject())
                DelegatingEventLogger.INSTANCE.onError(Exception("fail report rt share result"))
            }
        } catch (e: Exception) {
            DelegatingEventLogger.INSTANCE.onException(Exception("fail get share context: $e"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.i18n.share.view.PollenActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // A non-null saved state means the system recreated the activity, and the share is then
        // not restarted.
        isRecreated = savedInstanceState != null

        if (finishIfRecreated()) {
            // The exit trace is repeated on this early return so that the entry trace stays
            // paired.
            ActivityAgent.onTrace("com.ss.i18n.share.view.PollenActivity", "onCreate", false)
            return
        }

        launch {
            try {
                // Runs both steps in a child scope, so an exception from them, or from any
                // coroutine they start in it, is rethrown here and caught below.
                coroutineScope {
                    loadShareData()
                    startSharing()
                }
            } catch (e: Exception) {
                // Once shareData is set, the failure goes to ShareManager for that item; otherwise
                // only the exception is logged.
                if (::shareData.isInitialized) {
                    ShareManager.INSTANCE.notifyFail(shareData, e)
                } else {
                    DelegatingEventLogger.INSTANCE.onException(e)
                }
                finish()
            }
        }
        ActivityAgent.onTrace("com.ss.i18n.share.view.PollenActivity", "onCreate", false)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            // Replaces the stored intent so that getIntent returns the new one while the handler
            // prepares.
            setIntent(intent)
            platformShare?.onPrepare(this)
        } catch (e: Exception) {
            DelegatingEventLogger.INSTANCE.onEvent("rd_fail_invoke_new_intent_method", JSONObject().apply {
                put("error", e.message)
            })
            // Any failure while preparing is logged with its message and ends the activity.
            finish()
        }
    }

    /**
     * Sends uncaught coroutine exceptions to the event logger; it is installed in the activity's
     * coroutine context.
     */
    private class ExceptionReporter :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            DelegatingEventLogger.INSTANCE.onException(exception)
        }
    }

    @Override
    override fun onResume() {
        ActivityAgent.onTrace("com.ss.i18n.share.view.PollenActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.ss.i18n.share.view.PollenActivity", "onResume", false);
    }

    @Override
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.i18n.share.view.PollenActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    companion object {
        private const val EXTRA_SHARE_DATA = "share_data"

        /**
         * Starts [PollenActivity] to share [item]; a new task is requested when [context] is not an activity.
         */
        fun start(context: Context, item: Item) {
            val intent = Intent()
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Stored under the same key that loadShareData reads back as a parcelable.
            intent.putExtra(EXTRA_SHARE_DATA, item)
            intent.setClass(context, PollenActivity::class.java)
            context.startActivity(intent)
        }
    }
}
