/*
 * Exercises the library screens end to end under Robolectric, with one RpcServer started for the
 * class. Each test registers canned replies by method name before it opens a screen. Screens are
 * reached through Screen.launch, through RouteBuilder paths with intent extras, or through taps.
 * Each test then idles until an expected text shows, taps through, and checks either the started
 * intent's class and extras or, for the selector, the request the client sent. The ok and
 * class9Tree helpers supply the base response and the grade, board and subject tree that the
 * gallery and the selector read.
 */
package com.fenrozo.business.library;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.Screen.find;
import static app.homework.solve.Screen.next;
import static app.homework.solve.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import account.session.AccountStore;
import app.board.grade.ZenriLioPage;
import app.bookcatalog.BoardTree;
import app.bookcatalog.BookEntity;
import app.bookcatalog.CatalogEntity;
import app.bookcatalog.GradeTree;
import app.bookcatalog.SubjectTree;
import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.library.popular.PopularBookBoardPresenter;
import app.registry.ObjectRegistry;
import app.router.RouteBuilder;

import com.fenrozo.business.document.chapter.PdfChapterActivity;
import com.fenrozo.business.library.book.view.BookHomeActivity;
import com.fenrozo.business.library.gallery.views.BooksGalleryActivity;
import com.fenrozo.business.practice.common.select.ZenriLioSelectActivity;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.library.proto.PB_Library$ChangeIndexSubjectBookReq;
import com.welsato.h.library.proto.PB_Library$ChangeIndexSubjectBookResp;
import com.welsato.h.library.proto.PB_Library$GetIndexPopularBooksResp;
import com.welsato.h.library.proto.PB_Library$ScanPopularBooksResp;
import com.welsato.h.model_library.proto.Model_Library$LibraryBoardTree;
import com.welsato.h.model_library.proto.Model_Library$LibraryGradeTree;
import com.welsato.h.model_library.proto.Model_Library$LibrarySubjectTree;
import com.welsato.h.model_library.proto.Model_Library$Textbook;
import com.welsato.h.model_pdf.proto.Model_PDF$JalraVia;
import com.welsato.h.model_pdf.proto.Model_PDF$PDF;
import com.welsato.h.pdf.proto.PB_PDF$GetJalraViaResp;
import com.welsato.h.pdf.proto.PB_PDF$GetPDFListResp;
import com.welsato.h.pdf.proto.PB_PDF$GroupInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Library screens as a person meets them: the popular-books card on Home, the textbook gallery's PDF groups, the
 * board/class selector, a book's chapters and a PDF group's list, the backend answered by a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {

    private static RpcServer rpc;

    @BeforeClass
    public static void startBackend() {
        rpc = RpcServer.start();
    }

    /**
     * Starts from RpcServer.ok() and sets only the error code: 0 marks success, and the gallery
     * test passes 1 for a failed book list.
     */
    private static PB_Base$BaseResp ok(int code) {
        PB_Base$BaseResp resp = RpcServer.ok();
        resp.error.code = code;
        return resp;
    }

    /**
     * Two grades, 9 and 10, share one board list holding CBSE (1) and ICSE (2), and both boards
     * share one subject list with Maths (102) and no child grades. Because the lists are shared, a
     * change to one is seen by every entry that holds it.
     */
    private static ArrayList<GradeTree> class9Tree() {
        ArrayList<SubjectTree> subjects = new ArrayList<>(Arrays.asList(new SubjectTree(102, "Maths", new ArrayList<>())));
        ArrayList<BoardTree> boards = new ArrayList<>(Arrays.asList(new BoardTree(1, "CBSE", subjects), new BoardTree(2, "ICSE", subjects)));
        return new ArrayList<>(Arrays.asList(new GradeTree(9, "Class 9", boards), new GradeTree(10, "Class 10", boards)));
    }

    @Test
    public void homeCardShowsEachSubjectAndOpensItsBook() {
        Model_Library$Textbook maths = new Model_Library$Textbook();
        maths.bookId = 11;
        maths.name = "Maths Part 1";
        maths.subject = 102;
        maths.grade = 9;
        maths.board = 1;
        maths.itemCount = 30;
        PB_Library$GetIndexPopularBooksResp popular = new PB_Library$GetIndexPopularBooksResp();
        // A LinkedHashMap keeps insertion order, so the reply lists Maths (102) before Physics
        // (104).
        popular.subjectBooks = new LinkedHashMap<>();
        popular.subjectBooks.put(102, maths);
        // Physics has no book chosen yet (id 0): its page offers to add one.
        popular.subjectBooks.put(104, new Model_Library$Textbook());
        Model_Library$LibrarySubjectTree mathsTree = new Model_Library$LibrarySubjectTree();
        mathsTree.subject = 102;
        mathsTree.grades = new ArrayList<>(Arrays.asList(new Model_Library$LibraryGradeTree()));
        mathsTree.grades.get(0).grade = 9;
        mathsTree.grades.get(0).gradeName = "Class 9";
        popular.subjectTrees = new ArrayList<>(Arrays.asList(mathsTree));
        popular.baseResp = ok(0);
        rpc.answer("getIndexPopularBooks", popular);
        AccountStore.INSTANCE.setLoginSteps(100);
        View screen = Screen.launch().getWindow().getDecorView();

        // The home screen fills the card asynchronously, so the test idles until the book name
        // shows; "30 questions" comes from itemCount 30.
        assertTrue(idleUntil(() -> find(screen, "Maths Part 1") != null));
        assertNotNull(find(screen, "Maths"));
        assertNotNull(find(screen, "Physics"));
        assertNotNull(find(screen, "30 questions"));
        tap(screen, "Maths Part 1");

        // The tap only records the start request; getNextStartedActivity takes that intent from
        // the application shadow.
        Intent book = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.fenrozo.business.library.book.view.BookHomeActivity", book.getComponent().getClassName());
        // The book travels as a parcelable BookEntity under this key, carrying id 11 from the
        // reply.
        assertEquals(11L, ((BookEntity) book.getParcelableExtra("bundle_input_text_book_whole_data")).bookId);
        // A subject with a book can change its class and board too.
        View page = find(screen, "Maths Part 1");
        // Climbs from the book name to the view directly inside the ViewPager, which is the Maths
        // page, so the tap below searches only that page for "Change".
        while (!(page.getParent() instanceof ViewPager)) {
            page = (View) page.getParent();
        }
        tap(page, "Change");
        // The selector opened by Change lists the grade names from the subject tree in the reply,
        // here "Class 9".
        assertTrue(Screen.texts(next(ZenriLioSelectActivity.class)).contains("Class 9"));
    }

    @Test
    public void homeCardShowsTheBookOfANewClassAndBoard() {
        // This book has no grade or board set, so both keep their default values.
        Model_Library$Textbook maths = new Model_Library$Textbook();
        maths.bookId = 11;
        maths.name = "Maths Part 1";
        maths.subject = 102;
        PB_Library$GetIndexPopularBooksResp popular = new PB_Library$GetIndexPopularBooksResp();
        popular.subjectBooks = new LinkedHashMap<>();
        popular.subjectBooks.put(102, maths);
        popular.subjectBooks.put(104, new Model_Library$Textbook());
        Model_Library$LibraryBoardTree icse = new Model_Library$LibraryBoardTree();
        icse.board = 2;
        icse.boardName = "ICSE";
        Model_Library$LibraryGradeTree class9 = new Model_Library$LibraryGradeTree();
        class9.grade = 9;
        class9.gradeName = "Class 9";
        // Class 9 offers only ICSE (2) here, so that is the board the selector can show once the
        // class is tapped.
        class9.boards = new ArrayList<>(Arrays.asList(icse));
        Model_Library$LibrarySubjectTree mathsTree = new Model_Library$LibrarySubjectTree();
        mathsTree.subject = 102;
        mathsTree.grades = new ArrayList<>(Arrays.asList(class9));
        popular.subjectTrees = new ArrayList<>(Arrays.asList(mathsTree));
        popular.baseResp = ok(0);
        // The user has no saved class and board for Maths yet.
        rpc.answer("getIndexPopularBooks", popular);
        Model_Library$Textbook icseBook = new Model_Library$Textbook();
        icseBook.bookId = 12;
        icseBook.name = "Maths ICSE 9";
        icseBook.subject = 102;
        icseBook.grade = 9;
        icseBook.board = 2;
        PB_Library$ChangeIndexSubjectBookResp changed = new PB_Library$ChangeIndexSubjectBookResp();
        changed.baseResp = ok(0);
        changed.popularBook = icseBook;
        // The reply to the change request carries the book for grade 9 and board 2, which the card
        // must show after the selector closes.
        rpc.answer("changeIndexSubjectBook", changed);
        AccountStore.INSTANCE.setLoginSteps(100);
        View screen = Screen.launch().getWindow().getDecorView();
        assertTrue(idleUntil(() -> find(screen, "Maths Part 1") != null));
        View page = find(screen, "Maths Part 1");
        while (!(page.getParent() instanceof ViewPager)) {
            page = (View) page.getParent();
        }
        tap(page, "Change");
        Activity selector = next(ZenriLioSelectActivity.class);
        View selectorScreen = selector.getWindow().getDecorView();
        tap(selectorScreen, "Class 9");
        // Boards show only after a class is tapped, so the test waits for ICSE before tapping it.
        assertTrue(idleUntil(() -> find(selectorScreen, "ICSE") != null));
        tap(selectorScreen, "ICSE");
        tap(selectorScreen, selector.getString(R.string.confirm_default));
        // After confirming, the test waits until the selector is finishing before it looks at the
        // home card again.
        assertTrue(idleUntil(selector::isFinishing));

        // The home card must now show the book named in the change reply.
        assertTrue(idleUntil(() -> find(screen, "Maths ICSE 9") != null));
    }

    @Test
    public void galleryListsEveryBookOfTheSubject() {
        PB_Library$ScanPopularBooksResp books = new PB_Library$ScanPopularBooksResp();
        books.baseResp = ok(0);
        books.bookList = new ArrayList<>();
        // Builds two books, ids 31 and 32, named "Maths book 31" and "Maths book 32", each for
        // subject 102, grade 9 and board 1.
        for (long id = 31; id <= 32; id++) {
            Model_Library$Textbook book = new Model_Library$Textbook();
            book.bookId = id;
            book.name = "Maths book " + id;
            book.subject = 102;
            book.grade = 9;
            book.board = 1;
            books.bookList.add(book);
        }
        rpc.answer("scanPopularBooks", books);
        PB_PDF$GetJalraViaResp groups = new PB_PDF$GetJalraViaResp();
        groups.baseResp = ok(0);
        // A successful reply with no groups set, so the gallery gets no PDF groups.
        rpc.answer("getJalraVia", groups);
        // The gallery reads board 1, grade 9 and the tree from these extras, which are put on the
        // holder's intent before open().
        RouteBuilder gallery = RouteBuilder.createHolder(RuntimeEnvironment.getApplication(), "//library/gallery");
        gallery.intent.putExtra("bundle_value_popular_books_all_board", 1);
        gallery.intent.putExtra("bundle_value_popular_books_all_grade", 9);
        gallery.intent.putExtra("bundle_value_popular_books_all_tree", class9Tree());
        gallery.open();
        View screen = next(BooksGalleryActivity.class).getWindow().getDecorView();

        // Both rows fit the list (a full-width cover made each row taller than the screen).
        assertTrue(idleUntil(() -> find(screen, "Maths book 32") != null));
        tap(screen, "Maths book 32");
        Intent book = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The tapped row's book goes out as the BookEntity extra, so its id must be 32, the second
        // book.
        assertEquals(32L, ((BookEntity) book.getParcelableExtra("bundle_input_text_book_whole_data")).bookId);
    }

    @Test
    public void galleryPdfGroupOpensItsPdfs() {
        PB_Library$ScanPopularBooksResp books = new PB_Library$ScanPopularBooksResp();
        // The book list fails; the PDF groups still show.
        books.baseResp = ok(1);
        rpc.answer("scanPopularBooks", books);
        PB_PDF$GetJalraViaResp groups = new PB_PDF$GetJalraViaResp();
        groups.baseResp = ok(0);
        groups.groupInfo = new ArrayList<>();
        // Two groups, one per type: type 1 with group id 77 and type 2 with group id 78, both for
        // subject 102.
        for (int type = 1; type <= 2; type++) {
            Model_PDF$JalraVia jalraVia = new Model_PDF$JalraVia();
            jalraVia.type = type;
            jalraVia.groupId = 76 + type;
            jalraVia.subject = 102;
            PB_PDF$GroupInfo group = new PB_PDF$GroupInfo();
            group.jalraVia = new ArrayList<>(Arrays.asList(jalraVia));
            groups.groupInfo.add(group);
        }
        rpc.answer("getJalraVia", groups);
        RouteBuilder gallery = RouteBuilder.createHolder(RuntimeEnvironment.getApplication(), "//library/gallery");
        gallery.intent.putExtra("bundle_value_popular_books_all_board", 1);
        gallery.intent.putExtra("bundle_value_popular_books_all_grade", 9);
        gallery.intent.putExtra("bundle_value_popular_books_all_tree", class9Tree());
        gallery.open();
        Activity activity = next(BooksGalleryActivity.class);
        View screen = activity.getWindow().getDecorView();

        // The page is ready once the "Previous year papers" label shows; tapping "Sample papers"
        // must then open group 77, the type 1 group.
        assertTrue(idleUntil(() -> find(screen, "Previous year papers") != null));
        tap(screen, "Sample papers");

        Intent pdfs = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.fenrozo.business.document.chapter.PdfChapterActivity", pdfs.getComponent().getClassName());
        // The extra is compared as a Long, because assertEquals on objects would not match an
        // Integer 77 against a stored Long.
        assertEquals(Long.valueOf(77), pdfs.getSerializableExtra("pdf_group_id"));
    }

    @Test
    public void selectorSendsTheTappedClassAndBoard() throws Exception {
        // No popularBook is set in this reply; the test checks only what the client sent.
        PB_Library$ChangeIndexSubjectBookResp changed = new PB_Library$ChangeIndexSubjectBookResp();
        changed.baseResp = ok(0);
        rpc.answer("changeIndexSubjectBook", changed);
        SubjectTree maths = new SubjectTree(102, "Maths", class9Tree());
        // The selector takes its model from ObjectRegistry: the page is stored there, and only the
        // value put returns goes in the intent.
        ZenriLioPage page = new ZenriLioPage(0, 0, maths.gradeTrees, 102, null, new PopularBookBoardPresenter(maths), 16);
        RouteBuilder selector = RouteBuilder.createHolder(RuntimeEnvironment.getApplication(), "//board_grade/selector");
        selector.intent.putExtra("board_class_select_model", ObjectRegistry.put(page));
        selector.open();
        Activity activity = next(ZenriLioSelectActivity.class);
        View screen = activity.getWindow().getDecorView();

        tap(screen, "Class 9");
        assertTrue(idleUntil(() -> find(screen, "ICSE") != null));
        tap(screen, "ICSE");
        tap(screen, activity.getString(R.string.confirm_default));
        assertTrue(idleUntil(activity::isFinishing));

        // Reads the request the client sent: subject 102 from the page, grade 9 from the tapped
        // "Class 9", and board 2, the id class9Tree gives ICSE.
        PB_Library$ChangeIndexSubjectBookReq sent = rpc.request("changeIndexSubjectBook", PB_Library$ChangeIndexSubjectBookReq.class);
        assertEquals(102, sent.subject);
        assertEquals(9, sent.grade);
        assertEquals(2, sent.board);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bookPageLaysOutEveryChapter() {
        ArrayList<CatalogEntity> chapters = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            // Five chapters, ids 1 to 5, named "Chapter 1" to "Chapter 5", with the same values in
            // every other field.
            chapters.add(new CatalogEntity(i, "Chapter " + i, "", 0, 3, new ArrayList<>(), 0));
        }
        RouteBuilder book = RouteBuilder.createHolder(RuntimeEnvironment.getApplication(), "//library/book");
        book.intent.putExtra("bundle_input_text_book_whole_data", new BookEntity(5L, "Maths Part 1", 1, 102, "", 1, 9, chapters, 15, 0, null));
        book.open();
        Activity activity = next(BookHomeActivity.class);
        View screen = activity.getWindow().getDecorView();

        assertTrue(idleUntil(() -> find(screen, "Chapter 1") != null));
        RecyclerView list = activity.findViewById(R.id.zg);
        // All five chapters must be laid out as list children at once, and each must have a
        // nonzero height.
        assertEquals(5, list.getChildCount());
        for (int i = 1; i <= 5; i++) {
            assertTrue(find(list, "Chapter " + i).getHeight() > 0);
        }
    }

    @Test
    public void pdfRowOpensThePdf() {
        PB_PDF$GetPDFListResp list = new PB_PDF$GetPDFListResp();
        list.baseResp = ok(0);
        list.pdfList = new ArrayList<>();
        for (String name : new String[]{"Algebra worksheet", "Geometry worksheet"}) {
            Model_PDF$PDF pdf = new Model_PDF$PDF();
            // Ids follow the list size, so the two PDFs get ids 1 and 2; both sit in group 77, the
            // group passed below.
            pdf.pdfId = list.pdfList.size() + 1;
            pdf.pdfName = name;
            pdf.groupId = 77;
            list.pdfList.add(pdf);
        }
        rpc.answer("getPDFList", list);
        RouteBuilder pdfs = RouteBuilder.createHolder(RuntimeEnvironment.getApplication(), "//document/pdf_chapter");
        // The group id goes in as a Long and the subject as an Integer, boxed explicitly.
        pdfs.intent.putExtra("pdf_group_id", Long.valueOf(77));
        pdfs.intent.putExtra("pdf_title", "Sample papers");
        pdfs.intent.putExtra("subject_id", Integer.valueOf(102));
        pdfs.open();
        Activity activity = next(PdfChapterActivity.class);
        View screen = activity.getWindow().getDecorView();

        assertTrue(idleUntil(() -> find(screen, "Geometry worksheet") != null));
        tap(screen, "Algebra worksheet");

        Intent pdf = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.fenrozo.business.document.detail.DocumentDetailActivity", pdf.getComponent().getClassName());
    }
}
