package app.practice.quitreason

import io.reactivex.functions.Consumer

// Submit errors are ignored
val SubmitQuitFeedbackError = Consumer<Throwable> {
}
