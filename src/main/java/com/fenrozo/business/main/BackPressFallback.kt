package com.fenrozo.business.main

import com.bytedance.common.utility.Logger

/**
 * What Back on the main screen does when the home screen cannot be started: it is logged and the
 * main screen stays as it is.
 */
object BackPressFallback {
    @JvmStatic
    fun handle() {
        Logger.w("MainActivity", "onBackPressed: the home screen could not be started")
    }
}
