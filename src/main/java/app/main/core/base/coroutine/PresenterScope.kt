package app.main.core.base.coroutine

import com.fenrozo.commonbusiness.context.mvp.AbsMvpPresenter
import kotlinx.coroutines.CoroutineScope

/**
 * The presenter's coroutine scope: on the main thread and cancelled when the presenter is
 * destroyed.
 */
val AbsMvpPresenter<*>.scope: CoroutineScope
    get() = getMvpScope()
