/*
 * Static gateway that maps each backend call to a path and a pair of request and response types.
 * Every public method hands its request to the private call helper, which joins PATH_PREFIX and
 * the call's name into a path such as "/h/in/checkVersion". It wraps that path, the request,
 * Observable.class and the response class in a Request and passes them, together with
 * Pb_In_Service.class, to RpcSdk.invoke. The class holds no mutable state and its methods need no
 * call order among themselves. Each returns whatever invoke yields, cast to an Observable of the
 * response type.
 */
package com.welsato.h.service.proto;

import com.welsato.h.activity_in.proto.PB_Activity_In$FollowTeacherByInviteCodeReq;
import com.welsato.h.activity_in.proto.PB_Activity_In$FollowTeacherByInviteCodeResp;
import com.welsato.h.activity_in.proto.PB_Activity_In$GetHomeworkQaEntryReq;
import com.welsato.h.activity_in.proto.PB_Activity_In$GetHomeworkQaEntryResp;
import com.welsato.h.activity_in.proto.PB_Activity_In$GetTeacherInfoReq;
import com.welsato.h.activity_in.proto.PB_Activity_In$GetTeacherInfoResp;
import com.welsato.h.activity_in.proto.PB_Activity_In$JudgeUserJoinActivityReq;
import com.welsato.h.activity_in.proto.PB_Activity_In$JudgeUserJoinActivityResp;
import com.welsato.h.activity_in.proto.PB_Activity_In$ListResourceReq;
import com.welsato.h.activity_in.proto.PB_Activity_In$ListResourceResp;
import com.welsato.h.auth.proto.PB_Auth$AuthReq;
import com.welsato.h.auth.proto.PB_Auth$AuthResp;
import com.welsato.h.bookmark.proto.PB_Bookmark$AddItemBookmarkReq;
import com.welsato.h.bookmark.proto.PB_Bookmark$AddItemBookmarkResp;
import com.welsato.h.bookmark.proto.PB_Bookmark$DelItemBookmarkReq;
import com.welsato.h.bookmark.proto.PB_Bookmark$DelItemBookmarkResp;
import com.welsato.h.bookmark.proto.PB_Bookmark$GetBookMarkItemSubjectsReq;
import com.welsato.h.bookmark.proto.PB_Bookmark$GetBookMarkItemSubjectsResp;
import com.welsato.h.bookmark.proto.PB_Bookmark$GetBookmarkItemReq;
import com.welsato.h.bookmark.proto.PB_Bookmark$GetBookmarkItemResp;
import com.welsato.h.demand.proto.PB_Demand$ListDemandBookOptionsReq;
import com.welsato.h.demand.proto.PB_Demand$ListDemandBookOptionsResp;
import com.welsato.h.feedback.proto.PB_Feedback$ItemActionReq;
import com.welsato.h.feedback.proto.PB_Feedback$ItemActionResp;
import com.welsato.h.feedback.proto.PB_Feedback$ItemFeedBackReq;
import com.welsato.h.feedback.proto.PB_Feedback$ItemFeedBackResp;
import com.welsato.h.feedback.proto.PB_Feedback$ItemVideoActionReq;
import com.welsato.h.feedback.proto.PB_Feedback$ItemVideoActionResp;
import com.welsato.h.formula_handler.proto.PB_Formula$FormulaSolveReq;
import com.welsato.h.formula_handler.proto.PB_Formula$FormulaSolveResp;
import com.welsato.h.item.proto.PB_Item$GetHotItemListReq;
import com.welsato.h.item.proto.PB_Item$GetHotItemListResp;
import com.welsato.h.item.proto.PB_Item$GetItemDetailReq;
import com.welsato.h.item.proto.PB_Item$GetItemDetailResp;
import com.welsato.h.item.proto.PB_Item$LoadItemSearchReq;
import com.welsato.h.item.proto.PB_Item$LoadItemSearchResp;
import com.welsato.h.item.proto.PB_Item$SubmitItemSearchReq;
import com.welsato.h.item.proto.PB_Item$SubmitItemSearchResp;
import com.welsato.h.item.proto.PB_Item$SubmitPageSearchReq;
import com.welsato.h.item.proto.PB_Item$SubmitPageSearchResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$CorrectQuizCommReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$CorrectQuizCommResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetLearningFeedReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetObdaLiaInfoReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetObdaLiaInfoResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetLearningFeedResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetMasterClassesHomePageReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetMasterClassesHomePageResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetMasterVideoDetailReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetMasterVideoDetailResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetObdaLiaWatchHistoryReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetObdaLiaWatchHistoryResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$ListObdaLiaReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$ListObdaLiaResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$ListSubjectObdaLiaReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$ListSubjectObdaLiaResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$MGetVideoInfoReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$MGetVideoInfoResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$QueryNextChapterQuizReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$QueryNextChapterQuizResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$QueryNextObdaLiaReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$QueryNextObdaLiaResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$ReworkCorrectQuizCommReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$ReworkCorrectQuizCommResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$StartQuizCommReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$StartQuizCommResp;
import com.welsato.h.library.proto.PB_Library$ChangeAllBooksSelectReq;
import com.welsato.h.library.proto.PB_Library$ChangeAllBooksSelectResp;
import com.welsato.h.library.proto.PB_Library$ChangeIndexSubjectBookReq;
import com.welsato.h.library.proto.PB_Library$ChangeIndexSubjectBookResp;
import com.welsato.h.library.proto.PB_Library$DeleteUserHistoryReq;
import com.welsato.h.library.proto.PB_Library$DeleteUserHistoryResp;
import com.welsato.h.library.proto.PB_Library$GetIndexPopularBooksReq;
import com.welsato.h.library.proto.PB_Library$GetIndexPopularBooksResp;
import com.welsato.h.library.proto.PB_Library$GetSubjectBookReq;
import com.welsato.h.library.proto.PB_Library$GetSubjectBookResp;
import com.welsato.h.library.proto.PB_Library$LoadImageSearchHistoryReq;
import com.welsato.h.library.proto.PB_Library$LoadImageSearchHistoryResp;
import com.welsato.h.library.proto.PB_Library$ReportVideoProgressReq;
import com.welsato.h.library.proto.PB_Library$ReportVideoProgressResp;
import com.welsato.h.library.proto.PB_Library$ReportWatchHistoryReq;
import com.welsato.h.library.proto.PB_Library$ReportWatchHistoryResp;
import com.welsato.h.library.proto.PB_Library$ScanBookExerciseReq;
import com.welsato.h.library.proto.PB_Library$ScanBookExerciseResp;
import com.welsato.h.library.proto.PB_Library$ScanPopularBooksReq;
import com.welsato.h.library.proto.PB_Library$ScanPopularBooksResp;
import com.welsato.h.library.proto.PB_Library$ScanWatchHistoryReq;
import com.welsato.h.library.proto.PB_Library$ScanWatchHistoryResp;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$MGetMockExamSubjectReq;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$MGetMockExamSubjectResp;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$UserLoadResultAndItemMockExamReq;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$UserLoadResultAndItemMockExamResp;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$UserRetakeMockExamItemSimilarItemReq;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$UserRetakeMockExamItemSimilarItemResp;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$UserRetakeMockExamSimilarItemReq;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$UserRetakeMockExamSimilarItemResp;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$UserSubmitMockExamReq;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$UserSubmitMockExamResp;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$UserTakeMockExamReq;
import com.welsato.h.mock_exam.proto.PB_Mock_Exam$UserTakeMockExamResp;
import com.welsato.h.ops.proto.PB_Ops$CheckVersionReq;
import com.welsato.h.ops.proto.PB_Ops$CheckVersionResp;
import com.welsato.h.ops.proto.PB_Ops$InStartupReq;
import com.welsato.h.ops.proto.PB_Ops$InStartupResp;
import com.welsato.h.pdf.proto.PB_PDF$GetJalraViaReq;
import com.welsato.h.pdf.proto.PB_PDF$GetJalraViaResp;
import com.welsato.h.pdf.proto.PB_PDF$GetPDFListReq;
import com.welsato.h.pdf.proto.PB_PDF$GetPDFListResp;
import com.welsato.h.pdf.proto.PB_PDF$ReadNewPDFReq;
import com.welsato.h.pdf.proto.PB_PDF$ReadNewPDFResp;
import com.welsato.h.popup.proto.PB_Popup$ReportPopupShowReq;
import com.welsato.h.popup.proto.PB_Popup$ReportPopupShowResp;
import com.welsato.h.practice.proto.PB_Practice$CorrectDailyQuizReq;
import com.welsato.h.practice.proto.PB_Practice$CorrectDailyQuizResp;
import com.welsato.h.practice.proto.PB_Practice$CorrectPracticeReq;
import com.welsato.h.practice.proto.PB_Practice$CorrectPracticeResp;
import com.welsato.h.practice.proto.PB_Practice$CorrectWrongReworkPracticeReq;
import com.welsato.h.practice.proto.PB_Practice$CorrectWrongReworkPracticeResp;
import com.welsato.h.practice.proto.PB_Practice$GenPracticeReq;
import com.welsato.h.practice.proto.PB_Practice$GenPracticeResp;
import com.welsato.h.practice.proto.PB_Practice$GetDailyQuizHistoryDetailReq;
import com.welsato.h.practice.proto.PB_Practice$GetDailyQuizHistoryDetailResp;
import com.welsato.h.practice.proto.PB_Practice$GetDailyQuizHistoryReq;
import com.welsato.h.practice.proto.PB_Practice$GetDailyQuizHistoryResp;
import com.welsato.h.practice.proto.PB_Practice$GetDailyQuizListReq;
import com.welsato.h.practice.proto.PB_Practice$GetDailyQuizListResp;
import com.welsato.h.practice.proto.PB_Practice$GetDailyQuizReq;
import com.welsato.h.practice.proto.PB_Practice$GetDailyQuizResp;
import com.welsato.h.practice.proto.PB_Practice$GetPracticeBookReq;
import com.welsato.h.practice.proto.PB_Practice$GetPracticeBookResp;
import com.welsato.h.practice.proto.PB_Practice$GetPracticeReq;
import com.welsato.h.practice.proto.PB_Practice$GetPracticeResp;
import com.welsato.h.practice.proto.PB_Practice$GetQuizQuitReasonListReq;
import com.welsato.h.practice.proto.PB_Practice$GetQuizQuitReasonListResp;
import com.welsato.h.practice.proto.PB_Practice$GetQuizSubjectsByGradeReq;
import com.welsato.h.practice.proto.PB_Practice$GetQuizSubjectsByGradeResp;
import com.welsato.h.practice.proto.PB_Practice$PracticeHistoryItemListReq;
import com.welsato.h.practice.proto.PB_Practice$PracticeHistoryItemListResp;
import com.welsato.h.practice.proto.PB_Practice$PracticeHistorySubjectReq;
import com.welsato.h.practice.proto.PB_Practice$PracticeHistorySubjectResp;
import com.welsato.h.practice.proto.PB_Practice$ReworkCorrectDailyQuizReq;
import com.welsato.h.practice.proto.PB_Practice$ReworkCorrectDailyQuizResp;
import com.welsato.h.practice.proto.PB_Practice$SubmitQuizQuitFeedbackReq;
import com.welsato.h.practice.proto.PB_Practice$SubmitQuizQuitFeedbackResp;
import com.welsato.h.share.proto.PB_Share$ExchangeUrlReq;
import com.welsato.h.share.proto.PB_Share$ExchangeUrlResp;
import com.welsato.h.share.proto.PB_Share$ReportOnelinkReq;
import com.welsato.h.share.proto.PB_Share$ReportOnelinkResp;
import com.welsato.h.share.proto.PB_Share$ShareCommReq;
import com.welsato.h.share.proto.PB_Share$ShareCommResp;
import com.welsato.h.share.proto.PB_Share$SharePDFReq;
import com.welsato.h.share.proto.PB_Share$SharePDFResp;
import com.welsato.h.ss_settings.proto.PB_SS_Settings$GetSSConfigReq;
import com.welsato.h.ss_settings.proto.PB_SS_Settings$GetSSConfigResp;
import com.welsato.h.ssugc.proto.PB_SSUGC$GetAskQuestionHintReq;
import com.welsato.h.ssugc.proto.PB_SSUGC$GetAskQuestionHintResp;
import com.welsato.h.ssugc.proto.PB_SSUGC$GetQuestionThreadReq;
import com.welsato.h.ssugc.proto.PB_SSUGC$GetQuestionThreadResp;
import com.welsato.h.ssugc.proto.PB_SSUGC$GetSSUserLevelInfoReq;
import com.welsato.h.ssugc.proto.PB_SSUGC$GetSSUserLevelInfoResp;
import com.welsato.h.ssugc.proto.PB_SSUGC$GetUgcBannerReq;
import com.welsato.h.ssugc.proto.PB_SSUGC$GetUgcBannerResp;
import com.welsato.h.ssugc.proto.PB_SSUGC$IndexPublicQuestionRefreshReq;
import com.welsato.h.ssugc.proto.PB_SSUGC$IndexPublicQuestionRefreshResp;
import com.welsato.h.ssugc.proto.PB_SSUGC$IndexPublicQuestionReq;
import com.welsato.h.ssugc.proto.PB_SSUGC$IndexPublicQuestionResp;
import com.welsato.h.ssugc.proto.PB_SSUGC$QueryMyAnswerReq;
import com.welsato.h.ssugc.proto.PB_SSUGC$QueryMyAnswerResp;
import com.welsato.h.ssugc.proto.PB_SSUGC$QueryMyQuestionReq;
import com.welsato.h.ssugc.proto.PB_SSUGC$QueryMyQuestionResp;
import com.welsato.h.ssugc.proto.PB_SSUGC$QueryPointReq;
import com.welsato.h.ssugc.proto.PB_SSUGC$QueryPointResp;
import com.welsato.h.ssugc.proto.PB_SSUGC$SubmitQuestionReq;
import com.welsato.h.ssugc.proto.PB_SSUGC$SubmitQuestionResp;
import com.welsato.h.text_search.proto.PB_Text_Search$TextSearchReq;
import com.welsato.h.text_search.proto.PB_Text_Search$TextSearchResp;
import com.welsato.h.user.proto.PB_User$LoadUserReq;
import com.welsato.h.user.proto.PB_User$LoadUserResp;
import com.welsato.h.user.proto.PB_User$SaveUserReq;
import com.welsato.h.user.proto.PB_User$SaveUserResp;
import com.welsato.h.user.proto.PB_User$UserCheckInReq;
import com.welsato.h.user.proto.PB_User$UserCheckInResp;
import com.welsato.h.user.proto.PB_User$UserCheckOutReq;
import com.welsato.h.user.proto.PB_User$UserCheckOutResp;
import com.welsato.h.video.proto.PB_Video$GetVideoModelByVIDReq;
import com.welsato.h.video.proto.PB_Video$GetVideoModelByVIDResp;
import com.welsato.h_in.message.proto.PB_H_In_Message$DeleteMessageReq;
import com.welsato.h_in.message.proto.PB_H_In_Message$DeleteMessageResp;
import com.welsato.h_in.message.proto.PB_H_In_Message$GetMessageReq;
import com.welsato.h_in.message.proto.PB_H_In_Message$GetMessageResp;
import com.welsato.h_in.message.proto.PB_H_In_Message$ReportCursorReq;
import com.welsato.h_in.message.proto.PB_H_In_Message$ReportCursorResp;
import com.welsato.h_in.message.proto.PB_H_In_Message$ReportReadMessageReq;
import com.welsato.h_in.message.proto.PB_H_In_Message$ReportReadMessageResp;
import com.welsato.h_in.message.proto.PB_H_In_Message$ScanMessageReq;
import com.welsato.h_in.message.proto.PB_H_In_Message$ScanMessageResp;

import com.sdk.rpc.Request;

import common.sdk.rpc.RpcSdk;

import io.reactivex.Observable;

/**
 * The backend service the app calls. Each call POSTs its request message, protobuf-encoded, to
 * the RPC client's base URL + "/h/in/" + the call's name (for example "/h/in/checkVersion") and
 * answers an Observable that runs the call on subscription and emits the decoded response once.
 */
public final class Pb_In_Service {

    /** The path every call's name is appended to. */
    public static final String PATH_PREFIX = "/h/in/";

    /**
     * Private and never called, so the class cannot be instantiated from outside and is used only
     * through its static methods.
     */
    private Pb_In_Service() {
    }

    /**
     * Sends to /h/in/addItemBookmark with the PB_Bookmark AddItemBookmark pair;
     * delItemBookmarkRxJava is its counterpart in the same family.
     */
    public static Observable<PB_Bookmark$AddItemBookmarkResp> addItemBookmarkRxJava(PB_Bookmark$AddItemBookmarkReq request) {
        return call("addItemBookmark", request, PB_Bookmark$AddItemBookmarkResp.class);
    }

    /**
     * Builds /h/in/changeAllBooksSelect and uses PB_Library types, the same family as
     * changeIndexSubjectBook and getSubjectBook.
     */
    public static Observable<PB_Library$ChangeAllBooksSelectResp> changeAllBooksSelectRxJava(PB_Library$ChangeAllBooksSelectReq request) {
        return call("changeAllBooksSelect", request, PB_Library$ChangeAllBooksSelectResp.class);
    }

    /**
     * The path /h/in/changeIndexSubjectBook matches the PB_Library type names word for word.
     */
    public static Observable<PB_Library$ChangeIndexSubjectBookResp> changeIndexSubjectBookRxJava(PB_Library$ChangeIndexSubjectBookReq request) {
        return call("changeIndexSubjectBook", request, PB_Library$ChangeIndexSubjectBookResp.class);
    }

    /**
     * Takes the request that carries only the base request and yields a CheckVersionResp whose
     * code and lastestVersion fields hold the answer; the path is /h/in/checkVersion.
     */
    public static Observable<PB_Ops$CheckVersionResp> checkVersionRxJava(PB_Ops$CheckVersionReq request) {
        return call("checkVersion", request, PB_Ops$CheckVersionResp.class);
    }

    /**
     * The path name clientStartup differs from the InStartup type names; the request carries
     * gradeId and board, and the response brings bannerAds and popupInfo.
     */
    public static Observable<PB_Ops$InStartupResp> clientStartupRxJava(PB_Ops$InStartupReq request) {
        return call("clientStartup", request, PB_Ops$InStartupResp.class);
    }

    /**
     * The path is /h/in/correctDailyQuiz, and its types come from PB_Practice, like those of the
     * other daily quiz calls.
     */
    public static Observable<PB_Practice$CorrectDailyQuizResp> correctDailyQuizRxJava(PB_Practice$CorrectDailyQuizReq request) {
        return call("correctDailyQuiz", request, PB_Practice$CorrectDailyQuizResp.class);
    }

    /**
     * Builds /h/in/correctPractice with PB_Practice's CorrectPractice pair.
     */
    public static Observable<PB_Practice$CorrectPracticeResp> correctPracticeRxJava(PB_Practice$CorrectPracticeReq request) {
        return call("correctPractice", request, PB_Practice$CorrectPracticeResp.class);
    }

    /**
     * Uses the PB_Learning_In CorrectQuizComm pair, not the PB_Practice types that correctPractice
     * and correctDailyQuiz use.
     */
    public static Observable<PB_Learning_In$CorrectQuizCommResp> correctQuizCommRxJava(PB_Learning_In$CorrectQuizCommReq request) {
        return call("correctQuizComm", request, PB_Learning_In$CorrectQuizCommResp.class);
    }

    /**
     * The path /h/in/correctWrongReworkPractice and both PB_Practice type names match exactly.
     */
    public static Observable<PB_Practice$CorrectWrongReworkPracticeResp> correctWrongReworkPracticeRxJava(PB_Practice$CorrectWrongReworkPracticeReq request) {
        return call("correctWrongReworkPractice", request, PB_Practice$CorrectWrongReworkPracticeResp.class);
    }

    /**
     * The path dailyQuizHistory drops the Get prefix that the GetDailyQuizHistory types carry; the
     * detail call uses its own Detail pair.
     */
    public static Observable<PB_Practice$GetDailyQuizHistoryResp> dailyQuizHistoryRxJava(PB_Practice$GetDailyQuizHistoryReq request) {
        return call("dailyQuizHistory", request, PB_Practice$GetDailyQuizHistoryResp.class);
    }

    /**
     * Builds /h/in/dailyQuizList for the GetDailyQuizList pair; as in dailyQuizHistory, the path
     * leaves out Get.
     */
    public static Observable<PB_Practice$GetDailyQuizListResp> dailyQuizListRxJava(PB_Practice$GetDailyQuizListReq request) {
        return call("dailyQuizList", request, PB_Practice$GetDailyQuizListResp.class);
    }

    /**
     * The path dailyQuizRework maps to the ReworkCorrectDailyQuiz types, so a search by either
     * name alone misses the other.
     */
    public static Observable<PB_Practice$ReworkCorrectDailyQuizResp> dailyQuizReworkRxJava(PB_Practice$ReworkCorrectDailyQuizReq request) {
        return call("dailyQuizRework", request, PB_Practice$ReworkCorrectDailyQuizResp.class);
    }

    /**
     * Builds /h/in/delItemBookmark and mirrors addItemBookmarkRxJava with the DelItemBookmark
     * pair.
     */
    public static Observable<PB_Bookmark$DelItemBookmarkResp> delItemBookmarkRxJava(PB_Bookmark$DelItemBookmarkReq request) {
        return call("delItemBookmark", request, PB_Bookmark$DelItemBookmarkResp.class);
    }

    /**
     * The path says deleteCursor while the types are PB_H_In_Message's DeleteMessage pair; the
     * path comes from the string literal, so editing it changes the endpoint.
     */
    public static Observable<PB_H_In_Message$DeleteMessageResp> deleteCursorRxJava(PB_H_In_Message$DeleteMessageReq request) {
        return call("deleteCursor", request, PB_H_In_Message$DeleteMessageResp.class);
    }

    /**
     * Builds /h/in/deleteUserHistory with the PB_Library DeleteUserHistory pair.
     */
    public static Observable<PB_Library$DeleteUserHistoryResp> deleteUserHistoryRxJava(PB_Library$DeleteUserHistoryReq request) {
        return call("deleteUserHistory", request, PB_Library$DeleteUserHistoryResp.class);
    }

    /**
     * Builds /h/in/exchangeUrl; its PB_Share types belong to the same family as reportOnelink,
     * shareCommon and sharePDF.
     */
    public static Observable<PB_Share$ExchangeUrlResp> exchangeUrlRxJava(PB_Share$ExchangeUrlReq request) {
        return call("exchangeUrl", request, PB_Share$ExchangeUrlResp.class);
    }

    /**
     * Builds /h/in/followTeacherByInviteCode with PB_Activity_In types, like getTeacherInfo and
     * listResource.
     */
    public static Observable<PB_Activity_In$FollowTeacherByInviteCodeResp> followTeacherByInviteCodeRxJava(PB_Activity_In$FollowTeacherByInviteCodeReq request) {
        return call("followTeacherByInviteCode", request, PB_Activity_In$FollowTeacherByInviteCodeResp.class);
    }

    /**
     * Builds /h/in/genPractice with the GenPractice pair; getPracticeRxJava uses a separate
     * GetPractice pair.
     */
    public static Observable<PB_Practice$GenPracticeResp> genPracticeRxJava(PB_Practice$GenPracticeReq request) {
        return call("genPractice", request, PB_Practice$GenPracticeResp.class);
    }

    /**
     * Builds /h/in/getAskQuestionHint with PB_SSUGC types, the family used by the question calls
     * below.
     */
    public static Observable<PB_SSUGC$GetAskQuestionHintResp> getAskQuestionHintRxJava(PB_SSUGC$GetAskQuestionHintReq request) {
        return call("getAskQuestionHint", request, PB_SSUGC$GetAskQuestionHintResp.class);
    }

    /**
     * The path keeps the capital M of BookMark, as the type names do, while the add and delete
     * calls write Bookmark.
     */
    public static Observable<PB_Bookmark$GetBookMarkItemSubjectsResp> getBookMarkItemSubjectsRxJava(PB_Bookmark$GetBookMarkItemSubjectsReq request) {
        return call("getBookMarkItemSubjects", request, PB_Bookmark$GetBookMarkItemSubjectsResp.class);
    }

    /**
     * Unlike dailyQuizHistory, this path keeps its get prefix and becomes
     * /h/in/getDailyQuizHistoryDetail.
     */
    public static Observable<PB_Practice$GetDailyQuizHistoryDetailResp> getDailyQuizHistoryDetailRxJava(PB_Practice$GetDailyQuizHistoryDetailReq request) {
        return call("getDailyQuizHistoryDetail", request, PB_Practice$GetDailyQuizHistoryDetailResp.class);
    }

    /**
     * Builds /h/in/getHomeworkQaEntry with the PB_Activity_In GetHomeworkQaEntry pair.
     */
    public static Observable<PB_Activity_In$GetHomeworkQaEntryResp> getHomeworkQaEntryRxJava(PB_Activity_In$GetHomeworkQaEntryReq request) {
        return call("getHomeworkQaEntry", request, PB_Activity_In$GetHomeworkQaEntryResp.class);
    }

    /**
     * Builds /h/in/getHotItemList with the PB_Item GetHotItemList pair.
     */
    public static Observable<PB_Item$GetHotItemListResp> getHotItemListRxJava(PB_Item$GetHotItemListReq request) {
        return call("getHotItemList", request, PB_Item$GetHotItemListResp.class);
    }

    /**
     * Builds /h/in/getIndexPopularBooks; scanPopularBooksRxJava reaches a different path with its
     * own ScanPopularBooks pair.
     */
    public static Observable<PB_Library$GetIndexPopularBooksResp> getIndexPopularBooksRxJava(PB_Library$GetIndexPopularBooksReq request) {
        return call("getIndexPopularBooks", request, PB_Library$GetIndexPopularBooksResp.class);
    }

    /**
     * The path is the short getItem while the types are GetItemDetailReq and GetItemDetailResp.
     */
    public static Observable<PB_Item$GetItemDetailResp> getItemRxJava(PB_Item$GetItemDetailReq request) {
        return call("getItem", request, PB_Item$GetItemDetailResp.class);
    }

    /**
     * The path is getItemWithShiftedSteps, but the types are PB_Bookmark's GetBookmarkItem pair,
     * not PB_Item's.
     */
    public static Observable<PB_Bookmark$GetBookmarkItemResp> getItemWithShiftedStepsRxJava(PB_Bookmark$GetBookmarkItemReq request) {
        return call("getItemWithShiftedSteps", request, PB_Bookmark$GetBookmarkItemResp.class);
    }

    /**
     * Builds /h/in/getJalraVia with PB_PDF types, the family that getPDFList and readNewPDF also
     * use.
     */
    public static Observable<PB_PDF$GetJalraViaResp> getJalraViaRxJava(PB_PDF$GetJalraViaReq request) {
        return call("getJalraVia", request, PB_PDF$GetJalraViaResp.class);
    }

    /**
     * Builds /h/in/getLearningFeed with the PB_Learning_In GetLearningFeed pair.
     */
    public static Observable<PB_Learning_In$GetLearningFeedResp> getLearningFeedRxJava(PB_Learning_In$GetLearningFeedReq request) {
        return call("getLearningFeed", request, PB_Learning_In$GetLearningFeedResp.class);
    }

    /**
     * Builds /h/in/getMasterClassesHomePage; getMasterVideoDetailRxJava is the other call whose
     * types are named Master.
     */
    public static Observable<PB_Learning_In$GetMasterClassesHomePageResp> getMasterClassesHomePageRxJava(PB_Learning_In$GetMasterClassesHomePageReq request) {
        return call("getMasterClassesHomePage", request, PB_Learning_In$GetMasterClassesHomePageResp.class);
    }

    /**
     * Builds /h/in/getMasterVideoDetail with the PB_Learning_In GetMasterVideoDetail pair.
     */
    public static Observable<PB_Learning_In$GetMasterVideoDetailResp> getMasterVideoDetailRxJava(PB_Learning_In$GetMasterVideoDetailReq request) {
        return call("getMasterVideoDetail", request, PB_Learning_In$GetMasterVideoDetailResp.class);
    }

    /**
     * Builds /h/in/getMessage; its PB_H_In_Message types come from the com.welsato.h_in package
     * rather than com.welsato.h.
     */
    public static Observable<PB_H_In_Message$GetMessageResp> getMessageRxJava(PB_H_In_Message$GetMessageReq request) {
        return call("getMessage", request, PB_H_In_Message$GetMessageResp.class);
    }

    /**
     * Builds /h/in/getObdaLiaInfo with the PB_Learning_In GetObdaLiaInfo pair.
     */
    public static Observable<PB_Learning_In$GetObdaLiaInfoResp> getObdaLiaInfoRxJava(PB_Learning_In$GetObdaLiaInfoReq request) {
        return call("getObdaLiaInfo", request, PB_Learning_In$GetObdaLiaInfoResp.class);
    }

    /**
     * Builds /h/in/getObdaLiaWatchHistory with PB_Learning_In types, separate from the PB_Library
     * watch history calls.
     */
    public static Observable<PB_Learning_In$GetObdaLiaWatchHistoryResp> getObdaLiaWatchHistoryRxJava(PB_Learning_In$GetObdaLiaWatchHistoryReq request) {
        return call("getObdaLiaWatchHistory", request, PB_Learning_In$GetObdaLiaWatchHistoryResp.class);
    }

    /**
     * The path keeps PDF in capitals, giving /h/in/getPDFList.
     */
    public static Observable<PB_PDF$GetPDFListResp> getPDFListRxJava(PB_PDF$GetPDFListReq request) {
        return call("getPDFList", request, PB_PDF$GetPDFListResp.class);
    }

    /**
     * Builds /h/in/getPractice with the GetPractice pair; genPracticeRxJava uses GenPractice
     * types.
     */
    public static Observable<PB_Practice$GetPracticeResp> getPracticeRxJava(PB_Practice$GetPracticeReq request) {
        return call("getPractice", request, PB_Practice$GetPracticeResp.class);
    }

    /**
     * Builds /h/in/getPracticeBook with the PB_Practice GetPracticeBook pair.
     */
    public static Observable<PB_Practice$GetPracticeBookResp> getPracticeBookRxJava(PB_Practice$GetPracticeBookReq request) {
        return call("getPracticeBook", request, PB_Practice$GetPracticeBookResp.class);
    }

    /**
     * The path adds get in front of the PracticeHistoryItemList type names, which have no Get
     * prefix of their own.
     */
    public static Observable<PB_Practice$PracticeHistoryItemListResp> getPracticeHistoryItemListRxJava(PB_Practice$PracticeHistoryItemListReq request) {
        return call("getPracticeHistoryItemList", request, PB_Practice$PracticeHistoryItemListResp.class);
    }

    /**
     * As with the item list call, the path gains a get that the PracticeHistorySubject types lack.
     */
    public static Observable<PB_Practice$PracticeHistorySubjectResp> getPracticeHistorySubjectRxJava(PB_Practice$PracticeHistorySubjectReq request) {
        return call("getPracticeHistorySubject", request, PB_Practice$PracticeHistorySubjectResp.class);
    }

    /**
     * Builds /h/in/getQuestionThread with the PB_SSUGC GetQuestionThread pair.
     */
    public static Observable<PB_SSUGC$GetQuestionThreadResp> getQuestionThreadRxJava(PB_SSUGC$GetQuestionThreadReq request) {
        return call("getQuestionThread", request, PB_SSUGC$GetQuestionThreadResp.class);
    }

    /**
     * Builds /h/in/getQuizQuitReasonList; its types are in the same PB_Practice family as
     * submitQuizQuitFeedbackRxJava's.
     */
    public static Observable<PB_Practice$GetQuizQuitReasonListResp> getQuizQuitReasonListRxJava(PB_Practice$GetQuizQuitReasonListReq request) {
        return call("getQuizQuitReasonList", request, PB_Practice$GetQuizQuitReasonListResp.class);
    }

    /**
     * Builds /h/in/getQuizSubjectsByGrade with the PB_Practice GetQuizSubjectsByGrade pair.
     */
    public static Observable<PB_Practice$GetQuizSubjectsByGradeResp> getQuizSubjectsByGradeRxJava(PB_Practice$GetQuizSubjectsByGradeReq request) {
        return call("getQuizSubjectsByGrade", request, PB_Practice$GetQuizSubjectsByGradeResp.class);
    }

    /**
     * Builds /h/in/getSSConfig, and it is the only call here typed from PB_SS_Settings.
     */
    public static Observable<PB_SS_Settings$GetSSConfigResp> getSSConfigRxJava(PB_SS_Settings$GetSSConfigReq request) {
        return call("getSSConfig", request, PB_SS_Settings$GetSSConfigResp.class);
    }

    /**
     * Builds /h/in/getSSUserLevelInfo; despite the SS prefix, its types come from PB_SSUGC, not
     * PB_SS_Settings.
     */
    public static Observable<PB_SSUGC$GetSSUserLevelInfoResp> getSSUserLevelInfoRxJava(PB_SSUGC$GetSSUserLevelInfoReq request) {
        return call("getSSUserLevelInfo", request, PB_SSUGC$GetSSUserLevelInfoResp.class);
    }

    /**
     * Builds /h/in/getSubjectBook with the PB_Library GetSubjectBook pair.
     */
    public static Observable<PB_Library$GetSubjectBookResp> getSubjectBookRxJava(PB_Library$GetSubjectBookReq request) {
        return call("getSubjectBook", request, PB_Library$GetSubjectBookResp.class);
    }

    /**
     * The path says getSubjectObdaLia while the types are named ListSubjectObdaLia;
     * listObdaLiaRxJava uses the ListObdaLia pair instead.
     */
    public static Observable<PB_Learning_In$ListSubjectObdaLiaResp> getSubjectObdaLiaRxJava(PB_Learning_In$ListSubjectObdaLiaReq request) {
        return call("getSubjectObdaLia", request, PB_Learning_In$ListSubjectObdaLiaResp.class);
    }

    /**
     * Builds /h/in/getTeacherInfo with the PB_Activity_In GetTeacherInfo pair.
     */
    public static Observable<PB_Activity_In$GetTeacherInfoResp> getTeacherInfoRxJava(PB_Activity_In$GetTeacherInfoReq request) {
        return call("getTeacherInfo", request, PB_Activity_In$GetTeacherInfoResp.class);
    }

    /**
     * Builds /h/in/getUgcBanner with the PB_SSUGC GetUgcBanner pair.
     */
    public static Observable<PB_SSUGC$GetUgcBannerResp> getUgcBannerRxJava(PB_SSUGC$GetUgcBannerReq request) {
        return call("getUgcBanner", request, PB_SSUGC$GetUgcBannerResp.class);
    }

    /**
     * Builds /h/in/getVideoModelByVID, and it is the only call here typed from PB_Video.
     */
    public static Observable<PB_Video$GetVideoModelByVIDResp> getVideoModelByVIDRxJava(PB_Video$GetVideoModelByVIDReq request) {
        return call("getVideoModelByVID", request, PB_Video$GetVideoModelByVIDResp.class);
    }

    /**
     * Builds /h/in/indexPublicQuestion; the refresh call below differs only by its suffix and its
     * own Refresh pair.
     */
    public static Observable<PB_SSUGC$IndexPublicQuestionResp> indexPublicQuestionRxJava(PB_SSUGC$IndexPublicQuestionReq request) {
        return call("indexPublicQuestion", request, PB_SSUGC$IndexPublicQuestionResp.class);
    }

    /**
     * Builds /h/in/indexPublicQuestionRefresh with the IndexPublicQuestionRefresh pair, distinct
     * from the plain indexPublicQuestion types.
     */
    public static Observable<PB_SSUGC$IndexPublicQuestionRefreshResp> indexPublicQuestionRefreshRxJava(PB_SSUGC$IndexPublicQuestionRefreshReq request) {
        return call("indexPublicQuestionRefresh", request, PB_SSUGC$IndexPublicQuestionRefreshResp.class);
    }

    /**
     * The path keeps the capital B of FeedBack, giving /h/in/itemFeedBack with the PB_Feedback
     * ItemFeedBack pair.
     */
    public static Observable<PB_Feedback$ItemFeedBackResp> itemFeedBackRxJava(PB_Feedback$ItemFeedBackReq request) {
        return call("itemFeedBack", request, PB_Feedback$ItemFeedBackResp.class);
    }

    /**
     * The path and method read itemkAction, with a k, while the types are ItemActionReq and
     * ItemActionResp; the path comes from the string literal alone, so editing the string changes
     * the endpoint.
     */
    public static Observable<PB_Feedback$ItemActionResp> itemkActionRxJava(PB_Feedback$ItemActionReq request) {
        return call("itemkAction", request, PB_Feedback$ItemActionResp.class);
    }

    /**
     * Like itemkActionRxJava, this path keeps the k in itemkVideoAction while the types are the
     * ItemVideoAction pair.
     */
    public static Observable<PB_Feedback$ItemVideoActionResp> itemkVideoActionRxJava(PB_Feedback$ItemVideoActionReq request) {
        return call("itemkVideoAction", request, PB_Feedback$ItemVideoActionResp.class);
    }

    /**
     * The path judgeJoinIncentive maps to the JudgeUserJoinActivity types from PB_Activity_In.
     */
    public static Observable<PB_Activity_In$JudgeUserJoinActivityResp> judgeJoinIncentiveRxJava(PB_Activity_In$JudgeUserJoinActivityReq request) {
        return call("judgeJoinIncentive", request, PB_Activity_In$JudgeUserJoinActivityResp.class);
    }

    /**
     * Builds /h/in/listDemandBookOptions, and it is the only call here typed from PB_Demand.
     */
    public static Observable<PB_Demand$ListDemandBookOptionsResp> listDemandBookOptionsRxJava(PB_Demand$ListDemandBookOptionsReq request) {
        return call("listDemandBookOptions", request, PB_Demand$ListDemandBookOptionsResp.class);
    }

    /**
     * Builds /h/in/listObdaLia with the PB_Learning_In ListObdaLia pair.
     */
    public static Observable<PB_Learning_In$ListObdaLiaResp> listObdaLiaRxJava(PB_Learning_In$ListObdaLiaReq request) {
        return call("listObdaLia", request, PB_Learning_In$ListObdaLiaResp.class);
    }

    /**
     * Builds /h/in/listResource with the PB_Activity_In ListResource pair.
     */
    public static Observable<PB_Activity_In$ListResourceResp> listResourceRxJava(PB_Activity_In$ListResourceReq request) {
        return call("listResource", request, PB_Activity_In$ListResourceResp.class);
    }

    /**
     * The path loadDailyQuiz maps to the GetDailyQuiz types, so load and Get name the same call.
     */
    public static Observable<PB_Practice$GetDailyQuizResp> loadDailyQuizRxJava(PB_Practice$GetDailyQuizReq request) {
        return call("loadDailyQuiz", request, PB_Practice$GetDailyQuizResp.class);
    }

    /**
     * Builds /h/in/loadImageSearchHistory with the PB_Library LoadImageSearchHistory pair.
     */
    public static Observable<PB_Library$LoadImageSearchHistoryResp> loadImageSearchHistoryRxJava(PB_Library$LoadImageSearchHistoryReq request) {
        return call("loadImageSearchHistory", request, PB_Library$LoadImageSearchHistoryResp.class);
    }

    /**
     * Builds /h/in/loadItemSearch; submitItemSearchRxJava reaches a different path with its own
     * SubmitItemSearch pair.
     */
    public static Observable<PB_Item$LoadItemSearchResp> loadItemSearchRxJava(PB_Item$LoadItemSearchReq request) {
        return call("loadItemSearch", request, PB_Item$LoadItemSearchResp.class);
    }

    /**
     * Builds /h/in/loadUser with the PB_User LoadUser pair; saveUserRxJava uses the matching
     * SaveUser pair.
     */
    public static Observable<PB_User$LoadUserResp> loadUserRxJava(PB_User$LoadUserReq request) {
        return call("loadUser", request, PB_User$LoadUserResp.class);
    }

    /**
     * Builds /h/in/mGetMockExamSubject; the path keeps the lower-case m prefix exactly as written.
     */
    public static Observable<PB_Mock_Exam$MGetMockExamSubjectResp> mGetMockExamSubjectRxJava(PB_Mock_Exam$MGetMockExamSubjectReq request) {
        return call("mGetMockExamSubject", request, PB_Mock_Exam$MGetMockExamSubjectResp.class);
    }

    /**
     * Builds /h/in/mGetVideoInfo with PB_Learning_In types, not PB_Video, despite the name.
     */
    public static Observable<PB_Learning_In$MGetVideoInfoResp> mGetVideoInfoRxJava(PB_Learning_In$MGetVideoInfoReq request) {
        return call("mGetVideoInfo", request, PB_Learning_In$MGetVideoInfoResp.class);
    }

    /**
     * Builds /h/in/queryMyAnswer with the PB_SSUGC QueryMyAnswer pair.
     */
    public static Observable<PB_SSUGC$QueryMyAnswerResp> queryMyAnswerRxJava(PB_SSUGC$QueryMyAnswerReq request) {
        return call("queryMyAnswer", request, PB_SSUGC$QueryMyAnswerResp.class);
    }

    /**
     * Builds /h/in/queryMyQuestion with the PB_SSUGC QueryMyQuestion pair.
     */
    public static Observable<PB_SSUGC$QueryMyQuestionResp> queryMyQuestionRxJava(PB_SSUGC$QueryMyQuestionReq request) {
        return call("queryMyQuestion", request, PB_SSUGC$QueryMyQuestionResp.class);
    }

    /**
     * Builds /h/in/queryNextChapterQuiz with the PB_Learning_In QueryNextChapterQuiz pair.
     */
    public static Observable<PB_Learning_In$QueryNextChapterQuizResp> queryNextChapterQuizRxJava(PB_Learning_In$QueryNextChapterQuizReq request) {
        return call("queryNextChapterQuiz", request, PB_Learning_In$QueryNextChapterQuizResp.class);
    }

    /**
     * Builds /h/in/queryNextObdaLia with the PB_Learning_In QueryNextObdaLia pair.
     */
    public static Observable<PB_Learning_In$QueryNextObdaLiaResp> queryNextObdaLiaRxJava(PB_Learning_In$QueryNextObdaLiaReq request) {
        return call("queryNextObdaLia", request, PB_Learning_In$QueryNextObdaLiaResp.class);
    }

    /**
     * Builds /h/in/queryPoint with the PB_SSUGC QueryPoint pair.
     */
    public static Observable<PB_SSUGC$QueryPointResp> queryPointRxJava(PB_SSUGC$QueryPointReq request) {
        return call("queryPoint", request, PB_SSUGC$QueryPointResp.class);
    }

    /**
     * Builds /h/in/readNewPDF with the PB_PDF ReadNewPDF pair; PDF stays in capitals in the path.
     */
    public static Observable<PB_PDF$ReadNewPDFResp> readNewPDFRxJava(PB_PDF$ReadNewPDFReq request) {
        return call("readNewPDF", request, PB_PDF$ReadNewPDFResp.class);
    }

    /**
     * Builds /h/in/reportCursor with the ReportCursor pair, while deleteCursor uses the
     * DeleteMessage types.
     */
    public static Observable<PB_H_In_Message$ReportCursorResp> reportCursorRxJava(PB_H_In_Message$ReportCursorReq request) {
        return call("reportCursor", request, PB_H_In_Message$ReportCursorResp.class);
    }

    /**
     * Builds /h/in/reportOnelink; the lower-case l in Onelink matches the PB_Share type names.
     */
    public static Observable<PB_Share$ReportOnelinkResp> reportOnelinkRxJava(PB_Share$ReportOnelinkReq request) {
        return call("reportOnelink", request, PB_Share$ReportOnelinkResp.class);
    }

    /**
     * Builds /h/in/reportPopupShow, and it is the only call here typed from PB_Popup.
     */
    public static Observable<PB_Popup$ReportPopupShowResp> reportPopupShowRxJava(PB_Popup$ReportPopupShowReq request) {
        return call("reportPopupShow", request, PB_Popup$ReportPopupShowResp.class);
    }

    /**
     * Builds /h/in/reportReadMessage with the PB_H_In_Message ReportReadMessage pair.
     */
    public static Observable<PB_H_In_Message$ReportReadMessageResp> reportReadMessageRxJava(PB_H_In_Message$ReportReadMessageReq request) {
        return call("reportReadMessage", request, PB_H_In_Message$ReportReadMessageResp.class);
    }

    /**
     * Builds /h/in/reportVideoProgress with the PB_Library ReportVideoProgress pair.
     */
    public static Observable<PB_Library$ReportVideoProgressResp> reportVideoProgressRxJava(PB_Library$ReportVideoProgressReq request) {
        return call("reportVideoProgress", request, PB_Library$ReportVideoProgressResp.class);
    }

    /**
     * Builds /h/in/reportWatchHistory with the PB_Library ReportWatchHistory pair.
     */
    public static Observable<PB_Library$ReportWatchHistoryResp> reportWatchHistoryRxJava(PB_Library$ReportWatchHistoryReq request) {
        return call("reportWatchHistory", request, PB_Library$ReportWatchHistoryResp.class);
    }

    /**
     * Builds /h/in/reworkCorrectQuizComm with PB_Learning_In types; dailyQuizReworkRxJava is the
     * PB_Practice counterpart.
     */
    public static Observable<PB_Learning_In$ReworkCorrectQuizCommResp> reworkCorrectQuizCommRxJava(PB_Learning_In$ReworkCorrectQuizCommReq request) {
        return call("reworkCorrectQuizComm", request, PB_Learning_In$ReworkCorrectQuizCommResp.class);
    }

    /**
     * Builds /h/in/saveUser with the PB_User SaveUser pair.
     */
    public static Observable<PB_User$SaveUserResp> saveUserRxJava(PB_User$SaveUserReq request) {
        return call("saveUser", request, PB_User$SaveUserResp.class);
    }

    /**
     * Builds /h/in/scanBookExercise with the PB_Library ScanBookExercise pair.
     */
    public static Observable<PB_Library$ScanBookExerciseResp> scanBookExerciseRxJava(PB_Library$ScanBookExerciseReq request) {
        return call("scanBookExercise", request, PB_Library$ScanBookExerciseResp.class);
    }

    /**
     * Builds /h/in/scanMessage with the PB_H_In_Message ScanMessage pair.
     */
    public static Observable<PB_H_In_Message$ScanMessageResp> scanMessageRxJava(PB_H_In_Message$ScanMessageReq request) {
        return call("scanMessage", request, PB_H_In_Message$ScanMessageResp.class);
    }

    /**
     * Builds /h/in/scanPopularBooks with the PB_Library ScanPopularBooks pair.
     */
    public static Observable<PB_Library$ScanPopularBooksResp> scanPopularBooksRxJava(PB_Library$ScanPopularBooksReq request) {
        return call("scanPopularBooks", request, PB_Library$ScanPopularBooksResp.class);
    }

    /**
     * The path scanWatchHistoryWithShiftedSteps maps to the plain ScanWatchHistory types, with no
     * ShiftedSteps in their names.
     */
    public static Observable<PB_Library$ScanWatchHistoryResp> scanWatchHistoryWithShiftedStepsRxJava(PB_Library$ScanWatchHistoryReq request) {
        return call("scanWatchHistoryWithShiftedSteps", request, PB_Library$ScanWatchHistoryResp.class);
    }

    /**
     * The path says shareCommon while the types are the shorter ShareComm pair from PB_Share.
     */
    public static Observable<PB_Share$ShareCommResp> shareCommonRxJava(PB_Share$ShareCommReq request) {
        return call("shareCommon", request, PB_Share$ShareCommResp.class);
    }

    /**
     * Builds /h/in/sharePDF with the PB_Share SharePDF pair.
     */
    public static Observable<PB_Share$SharePDFResp> sharePDFRxJava(PB_Share$SharePDFReq request) {
        return call("sharePDF", request, PB_Share$SharePDFResp.class);
    }

    /**
     * The path solveWithShiftedSteps maps to the FormulaSolve types from the formula_handler
     * package.
     */
    public static Observable<PB_Formula$FormulaSolveResp> solveWithShiftedStepsRxJava(PB_Formula$FormulaSolveReq request) {
        return call("solveWithShiftedSteps", request, PB_Formula$FormulaSolveResp.class);
    }

    /**
     * Builds /h/in/startQuizComm with the PB_Learning_In StartQuizComm pair.
     */
    public static Observable<PB_Learning_In$StartQuizCommResp> startQuizCommRxJava(PB_Learning_In$StartQuizCommReq request) {
        return call("startQuizComm", request, PB_Learning_In$StartQuizCommResp.class);
    }

    /**
     * Builds /h/in/submitItemSearch; submitPageSearchRxJava differs by its Page pair.
     */
    public static Observable<PB_Item$SubmitItemSearchResp> submitItemSearchRxJava(PB_Item$SubmitItemSearchReq request) {
        return call("submitItemSearch", request, PB_Item$SubmitItemSearchResp.class);
    }

    /**
     * Builds /h/in/submitPageSearch with the PB_Item SubmitPageSearch pair.
     */
    public static Observable<PB_Item$SubmitPageSearchResp> submitPageSearchRxJava(PB_Item$SubmitPageSearchReq request) {
        return call("submitPageSearch", request, PB_Item$SubmitPageSearchResp.class);
    }

    /**
     * Builds /h/in/submitQuestion with the PB_SSUGC SubmitQuestion pair.
     */
    public static Observable<PB_SSUGC$SubmitQuestionResp> submitQuestionRxJava(PB_SSUGC$SubmitQuestionReq request) {
        return call("submitQuestion", request, PB_SSUGC$SubmitQuestionResp.class);
    }

    /**
     * Builds /h/in/submitQuizQuitFeedback with the PB_Practice SubmitQuizQuitFeedback pair.
     */
    public static Observable<PB_Practice$SubmitQuizQuitFeedbackResp> submitQuizQuitFeedbackRxJava(PB_Practice$SubmitQuizQuitFeedbackReq request) {
        return call("submitQuizQuitFeedback", request, PB_Practice$SubmitQuizQuitFeedbackResp.class);
    }

    /**
     * Builds /h/in/textSearch, and it is the only call here typed from PB_Text_Search.
     */
    public static Observable<PB_Text_Search$TextSearchResp> textSearchRxJava(PB_Text_Search$TextSearchReq request) {
        return call("textSearch", request, PB_Text_Search$TextSearchResp.class);
    }

    /**
     * The path says uploadAuth while the types are the plain AuthReq and AuthResp from PB_Auth.
     */
    public static Observable<PB_Auth$AuthResp> uploadAuthRxJava(PB_Auth$AuthReq request) {
        return call("uploadAuth", request, PB_Auth$AuthResp.class);
    }

    /**
     * Builds /h/in/userCheckIn with the PB_User UserCheckIn pair; userCheckOutRxJava is its
     * counterpart.
     */
    public static Observable<PB_User$UserCheckInResp> userCheckInRxJava(PB_User$UserCheckInReq request) {
        return call("userCheckIn", request, PB_User$UserCheckInResp.class);
    }

    /**
     * Builds /h/in/userCheckOut with the PB_User UserCheckOut pair.
     */
    public static Observable<PB_User$UserCheckOutResp> userCheckOutRxJava(PB_User$UserCheckOutReq request) {
        return call("userCheckOut", request, PB_User$UserCheckOutResp.class);
    }

    /**
     * Builds /h/in/userLoadResultAndItemMockExam with the PB_Mock_Exam pair of the same name.
     */
    public static Observable<PB_Mock_Exam$UserLoadResultAndItemMockExamResp> userLoadResultAndItemMockExamRxJava(PB_Mock_Exam$UserLoadResultAndItemMockExamReq request) {
        return call("userLoadResultAndItemMockExam", request, PB_Mock_Exam$UserLoadResultAndItemMockExamResp.class);
    }

    /**
     * Differs from the next call only by the inner Item, giving
     * /h/in/userRetakeMockExamItemSimilarItem with its own pair.
     */
    public static Observable<PB_Mock_Exam$UserRetakeMockExamItemSimilarItemResp> userRetakeMockExamItemSimilarItemRxJava(PB_Mock_Exam$UserRetakeMockExamItemSimilarItemReq request) {
        return call("userRetakeMockExamItemSimilarItem", request, PB_Mock_Exam$UserRetakeMockExamItemSimilarItemResp.class);
    }

    /**
     * Builds /h/in/userRetakeMockExamSimilarItem; mixing up its types with the ItemSimilarItem
     * pair still compiles only if both the request and the response are swapped together.
     */
    public static Observable<PB_Mock_Exam$UserRetakeMockExamSimilarItemResp> userRetakeMockExamSimilarItemRxJava(PB_Mock_Exam$UserRetakeMockExamSimilarItemReq request) {
        return call("userRetakeMockExamSimilarItem", request, PB_Mock_Exam$UserRetakeMockExamSimilarItemResp.class);
    }

    /**
     * Builds /h/in/userSubmitMockExam with the PB_Mock_Exam UserSubmitMockExam pair.
     */
    public static Observable<PB_Mock_Exam$UserSubmitMockExamResp> userSubmitMockExamRxJava(PB_Mock_Exam$UserSubmitMockExamReq request) {
        return call("userSubmitMockExam", request, PB_Mock_Exam$UserSubmitMockExamResp.class);
    }

    /**
     * Builds /h/in/userTakeMockExam with the PB_Mock_Exam UserTakeMockExam pair.
     */
    public static Observable<PB_Mock_Exam$UserTakeMockExamResp> userTakeMockExamRxJava(PB_Mock_Exam$UserTakeMockExamReq request) {
        return call("userTakeMockExam", request, PB_Mock_Exam$UserTakeMockExamResp.class);
    }

    /**
     * The cast to Observable<T> is unchecked: because generics are erased, nothing here checks at
     * run time that emitted items are of type T, so a response class that does not match T
     * surfaces as a ClassCastException only where a subscriber uses an item as T.
     */
    @SuppressWarnings("unchecked")
    private static <T> Observable<T> call(String name, Object request, Class<T> responseClass) {
        // The path is built by plain concatenation with no encoding or case change, so name must
        // not begin with a slash: "/h/in/" + "getItem" gives "/h/in/getItem", while "/getItem"
        // would give "/h/in//getItem". The request is handed over as is, with no null check here.
        return (Observable<T>) RpcSdk.invoke(Pb_In_Service.class, new Request(PATH_PREFIX + name, request, Observable.class, responseClass));
    }
}
