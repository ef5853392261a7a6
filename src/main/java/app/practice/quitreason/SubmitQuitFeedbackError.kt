package app.practice.quitreason

import k2.a.q.d

// Submit errors are ignored
internal val SubmitQuitFeedbackError = d<Throwable> {
}
