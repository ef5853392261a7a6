package unnamed

import java.lang.reflect.Constructor

// Creates a new throwable from the given constructor that wraps the passed one; null if creation fails.
class ThrowableFactory(
    val failureCode: Int,
    val quizModule: Any
) : Function1<Throwable, Throwable?> {

    override fun invoke(ex: Throwable): Throwable? {
        // Codes outside 0..3 throw NullPointerException before any constructor is tried.
        if (failureCode !in 0..3) throw NullPointerException()
        val constructor = quizModule as Constructor<*>
        // Reflection failures, cast failures or an initCause rejection all yield null instead of
        // throwing.
        return runCatching {
            when (failureCode) {
                0 -> constructor.newInstance(ex.message, ex) as Throwable
                1 -> constructor.newInstance(ex) as Throwable
                // Codes 2 and 3 use constructors without a cause parameter, so the cause is
                // attached afterwards.
                2 -> (constructor.newInstance(ex.message) as Throwable).also { it.initCause(ex) }
                else -> (constructor.newInstance() as Throwable).also { it.initCause(ex) }
            }
        }.getOrNull()
    }
}
