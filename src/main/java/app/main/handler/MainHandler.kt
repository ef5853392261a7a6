/*
 * Builds an Android Handler for a given Looper, optionally asynchronous so its messages are not
 * held back by sync barriers. On API 28 and up it calls Handler.createAsync by reflection. Below
 * that it reflects the hidden three-argument constructor and falls back to a plain Handler when
 * that constructor is absent. Initialising the object wraps one main-looper handler as a coroutine
 * dispatcher named Main.
 */
package app.main.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandler {
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                ).invoke(null, looper) as Handler
            } else {
                try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    constructor.newInstance(
                        looper,
                        null,
                        true
                    )
                } catch (ignored: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
    }

    init {
        // Built once when this object is initialised; a failure is ignored and the result is not kept.
        runCatching {
            createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher("Main")
        }.getOrNull()
    }
}
