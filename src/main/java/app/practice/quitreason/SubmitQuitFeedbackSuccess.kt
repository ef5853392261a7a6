package app.practice.quitreason

import com.welsato.h.practice.proto.`PB_Practice$SubmitQuizQuitFeedbackResp` as SubmitQuizQuitFeedbackResp
import io.reactivex.functions.Consumer

// The feedback response is not used
val SubmitQuitFeedbackSuccess = Consumer<SubmitQuizQuitFeedbackResp> {
}
