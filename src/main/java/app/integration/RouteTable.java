/*
 * Pairs each route key with a fully qualified activity class name written as a string, making one
 * router call per route in a fixed order. The class holds no state and cannot be instantiated, so
 * register is its only entry point. Because the targets are plain strings, the compiler does not
 * catch a renamed or moved activity, and its entry here must be changed by hand.
 */
package app.integration;

/**
 * The app's route table: each route key ("//host/path") the code opens and the screen that handles
 * it. SmartRouterInit registers it with the router at start. Keys that only the scheme handlers
 * take (AppSchemeHandler) hand on to one of these.
 */
public final class RouteTable {
    /**
     * Private, so the table is used only through the static register method.
     */
    private RouteTable() {
    }

    /** Registers every route with the router. */
    public static void register(f.b.d0.d router) {
        // The main screen is registered first. No key appears twice in this method, so no key here
        // is paired with two screens.
        router.a("//home/home_main", "com.fenrozo.business.main.MainActivity");
        // The trailing digit is part of the key, and callers must use the key exactly as written.
        router.a("//home/recent_watched1", "com.fenrozo.business.home.view.MelviViaActivity");
        router.a("//login/mobile", "com.fenrozo.business.account.login.page.LoginActivity");
        router.a("//account/about", "com.fenrozo.business.account.about.AboutActivity");
        router.a("//account/about_simple_url", "com.fenrozo.business.web.page.AboutUrlBrowserActivity");
        router.a("//account/personal", "com.fenrozo.business.account.userinfo.page.PersonalActivity");
        router.a("//account/select_language", "com.fenrozo.business.account.userinfo.page.SelectLanguageActivity");
        router.a("//account/select_other_class", "com.fenrozo.business.account.userinfo.page.SelectOtherClassActivity");
        // This key uses the tutor host although its screen lives in the account user-info package;
        // callers open the key, not the package.
        router.a("//tutor/subscribe_invitation",
                "com.fenrozo.business.account.userinfo.page.SubscribeInvitationCodeVerifyActivity");
        router.a("//profile/settings", "com.fenrozo.business.profile.settings.ProfileSettingsActivity");
        router.a("//board_grade/selector", "com.fenrozo.business.practice.common.select.ZenriLioSelectActivity");
        router.a("//book_collection/scan", "com.fenrozo.business.bookcollection.ScanBookActivity");
        // Unlike the other keys, this one has a host and no path part.
        router.a("//bookmark", "com.fenrozo.business.bookmark.activity.BookmarkActivity");
        router.a("//common/browser_activity", "com.fenrozo.business.web.page.WebViewPageActivity");
        router.a("//help_center/main", "com.fenrozo.business.web.page.HelpCenterActivity");
        // The debug panel is registered here with no condition on the build type.
        router.a("//debug/debug", "com.fenrozo.business.main.debug.DebugPanelActivity");
        router.a("//document/pdf_chapter", "com.fenrozo.business.document.chapter.PdfChapterActivity");
        router.a("//document/pdf_detail", "com.fenrozo.business.document.detail.DocumentDetailActivity");
        router.a("//library/book", "com.fenrozo.business.library.book.view.BookHomeActivity");
        router.a("//library/chapter", "com.fenrozo.business.library.chapter.view.ChapterMainActivity");
        router.a("//library/gallery", "com.fenrozo.business.library.gallery.views.BooksGalleryActivity");
        router.a("//msg_center/list", "com.fenrozo.business.msgcenter.list.page.MsgListActivity");
        router.a("//msg_center/msg_detail", "com.fenrozo.business.msgcenter.detail.MsgDetailActivity");
        // The practice host carries the most routes, eleven, from entry and quiz through result,
        // explanation, history and the mock and similar tests.
        router.a("//practice/entry", "com.fenrozo.business.practice.entry.PracticeHomeActivity");
        router.a("//practice/daily_quiz_entry", "com.fenrozo.business.practice.dailyquiz.DailyQuizEntryActivity");
        router.a("//practice/online", "com.fenrozo.business.practice.quiz.testing.QuizTestingActivity");
        router.a("//practice/result", "com.fenrozo.business.practice.quiz.result.QuizResultActivity");
        router.a("//practice/explanation", "com.fenrozo.business.practice.quiz.explanation.QuizExplanationActivity");
        router.a("//practice/history", "com.fenrozo.business.practice.history.PracticeHistoryActivity");
        router.a("//practice/explanation_single",
                "com.fenrozo.business.practice.quiz.mark.MarkedPracticeExplanationActivity");
        router.a("//practice/mock_test", "com.fenrozo.business.practice.mocktest.testing.MockTestingActivity");
        router.a("//practice/mock_similar", "com.fenrozo.business.practice.similar.testing.SimilarTestingActivity");
        router.a("//practice/mock_similar_explanation",
                "com.fenrozo.business.practice.similar.explanation.SimilarExplanationActivity");
        router.a("//practice/mock_similar_result", "com.fenrozo.business.practice.similar.result.SimilarResultActivity");
        router.a("//preview/image", "com.fenrozo.business.preview.ImagePreviewActivity");
        router.a("//question/search", "com.fenrozo.business.search.SearchActivity");
        // This key uses the search host while its screen sits in the solution package, as do the
        // multi-question and no-result screens below under the solution host.
        router.a("//search/result", "com.fenrozo.business.solution.result.SearchResultActivity");
        router.a("//solution/detail", "com.fenrozo.business.solution.view.SolutionDetailActivity");
        router.a("//solution/detail_multi_question",
                "com.fenrozo.business.solution.result.MultiQuestionSearchResultActivity");
        router.a("//solution/search_no_result", "com.fenrozo.business.solution.result.SolutionNoAnswerActivity");
        router.a("//submit/main", "com.fenrozo.business.submit.SubmitMainActivity");
        router.a("//ugc/question_and_answer", "com.fenrozo.business.ugc.me.QuestionAndAnswerActivity");
    }
}
