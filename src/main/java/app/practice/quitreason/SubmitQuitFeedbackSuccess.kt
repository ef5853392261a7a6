package app.practice.quitreason

import com.welsato.h.practice.proto.`PB_Practice$SubmitQuizQuitFeedbackResp` as SubmitQuizQuitFeedbackResp
import io.reactivex.functions.Consumer

// The feedback response is not used
internal val SubmitQuitFeedbackSuccess = Consumer<SubmitQuizQuitFeedbackResp> {
}
