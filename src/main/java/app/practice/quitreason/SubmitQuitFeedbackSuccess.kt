package app.practice.quitreason

import com.welsato.h.practice.proto.PB_Practice.SubmitQuizQuitFeedbackResp
import k2.a.q.d

// The feedback response is not used
internal val SubmitQuitFeedbackSuccess = d<SubmitQuizQuitFeedbackResp> {
}
