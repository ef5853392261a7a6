package app.practice.quitreason

import io.reactivex.functions.Consumer

// Submit errors are ignored
internal val SubmitQuitFeedbackError = Consumer<Throwable> {
}
