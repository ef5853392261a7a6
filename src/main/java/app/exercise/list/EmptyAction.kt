/*
 * No-op RxJava Action, passed as the presenter's doFinally callback.
 */
package app.exercise.list

import io.reactivex.functions.Action

object EmptyAction : Action {
    override fun run() { }

}
