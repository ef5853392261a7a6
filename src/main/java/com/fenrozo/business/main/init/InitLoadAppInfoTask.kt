/*
 * Runs as a startup task inside a traced section: it gets the PopupManager instance, then zips the
 * login service's user-data stream with the version-check stream through CheckVersionCombiner,
 * which is given this task. The task is also a CoroutineScope on the immediate main dispatcher,
 * backed by its own Job.
 */
package com.fenrozo.business.main.init

import app.base.BaseApplication
import app.lib.startup.task.base.Task as BaseTask
import app.init.tasks.CheckVersionCombiner
import app.init.tasks.ErrorLogConsumer
import app.init.tasks.IgnoreResultConsumer
import app.popup.manager.PopupManager
import app.service.registry.ServiceRegistry
import app.ui.dialog.AppUpdateHelper
import app.ui.trace.InitTraceUtil
import com.bytedance.common.utility.Logger
import com.fenrozo.commonbusiness.service.account.ILoginService
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext

class InitLoadAppInfoTask : BaseTask(), CoroutineScope {
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main.immediate + job

    /**
     * coroutineScope waits for the async child to finish before returning its Deferred, so await
     * returns at once with "pop_type_check_tutor"; the local job is that Deferred, not the Job
     * field.
     */
    suspend fun checkAdDialog(): String {
        var popType = ""
        val job = coroutineScope {
            async {
                popType = "pop_type_check_tutor"
                popType
            }
        }
        return job.await()
    }

    override fun run() {
        InitTraceUtil.INSTANCE.traceSection("InitLoadAppInfoTask") {
            Logger.i("InitLoadAppInfo", "InitLoadAppInfo start ")
            Logger.d("dialog_priority", "InitLoadAppInfo start")
            PopupManager.companion.getInstance(BaseApplication.instance)
            val appCtx = BaseApplication.instance
            // zip pairs the nth item of each stream through the combiner; results go to
            // IgnoreResultConsumer and errors go to ErrorLogConsumer.
            Observable.zip(
                ServiceRegistry.getService(ILoginService::class.java).initUserData(appCtx),
                AppUpdateHelper.INSTANCE.checkVersion(),
                CheckVersionCombiner(this),
            )
                .subscribe(IgnoreResultConsumer.INSTANCE, ErrorLogConsumer.INSTANCE)
        }
    }
}
