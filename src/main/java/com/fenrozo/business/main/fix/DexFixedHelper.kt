package com.fenrozo.business.main.fix

import com.bytedance.common.utility.Logger

/**
 * Start-up corrections of the main screen. A launcher start that lands in a task where the main
 * screen is not the root (some launchers and installers start a second task) is logged here
 * before the screen closes and the existing task is shown.
 */
object DexFixedHelper {
    private const val TAG = "DexFixedHelper"

    @JvmStatic
    fun handleNotTaskRoot() {
        Logger.i(TAG, "launcher start outside the task root; the existing task is shown")
    }
}
