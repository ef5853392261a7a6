/*
 * Robolectric tests of the chapter exercise screens, run against one RpcServer that answers
 * scanBookExercise with a fixed page of two exercises. Each test registers that answer, opens a
 * screen and runs the looper until the page's text shows. It then checks which catalog ids the
 * requests carried and what a tap starts. The first test opens the exercise list directly and taps
 * an exercise to start its solution screen. The second goes through the chapter route and switches
 * exercise tabs.
 */
package app.exercise.list;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.Screen.find;
import static app.homework.solve.Screen.tap;
import static app.homework.solve.Screen.texts;
import static app.solution.SolutionItems.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.bookcatalog.BookEntity;
import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.router.RouteBuilder;
import app.util.AppUtils;

import com.fenrozo.business.library.chapter.view.ChapterMainActivity;
import com.fenrozo.business.solution.view.SolutionChapterExerciseActivity;
import com.fenrozo.business.solution.view.SolutionDetailActivity;
import com.welsato.h.library.proto.PB_Library$ScanBookExerciseReq;
import com.welsato.h.library.proto.PB_Library$ScanBookExerciseResp;
import com.welsato.h.model_library.proto.Model_Library$Catalog;
import com.welsato.h.model_library.proto.Model_Library$Textbook;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import masterclass.video.model.RelatedItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * D08/E05: a chapter's exercise list shows the exercises the server pages in, each opening its solution.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseListTest {

    /**
     * This field is static, so both tests share one server, and its recorded requests and answers
     * carry over from one test to the next.
     */
    private static RpcServer rpc;

    @BeforeClass
    public static void startBackend() {
        // Started once per class; start() points the app's RPC client at the server through a
        // system property.
        rpc = RpcServer.start();
    }

    /**
     * The response has a success base response and two items. The tests wait for the second item's
     * question and tap the first's.
     */
    private static PB_Library$ScanBookExerciseResp page() {
        PB_Library$ScanBookExerciseResp page = new PB_Library$ScanBookExerciseResp();
        page.baseResp = RpcServer.ok();
        page.items = Arrays.asList(item(11L, "Exercise 1.1 Q1", "Add 3 and 4", "7", null),
                item(12L, "Exercise 1.1 Q2", "Subtract 2 from 9", "7", "v12"));
        page.newCursor = 2;
        return page;
    }

    @Test
    public void chapterExercisesListAndOpen() {
        // The answer is registered before the screen opens so that its first request finds it; a
        // method with no answer gets a 404.
        rpc.answer("scanBookExercise", page());
        Application application = RuntimeEnvironment.getApplication();
        // Of these values, the test later expects "Numbers" on screen and 41 as the catalogId the
        // request sends.
        RelatedItem chapter = new RelatedItem("", "Numbers", 2L, null, 40L, 41L, 6, 102, 1, "Chapter 1");
        Intent intent = new Intent(application, SolutionChapterExerciseActivity.class).putExtra("key_solution_chapter_item", chapter);
        // visible() attaches the window; find and texts skip views that are not visible.
        Activity activity = Robolectric.buildActivity(SolutionChapterExerciseActivity.class, intent).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        // The assertion message is the screen's texts at the time of failure. idleUntil runs the
        // main looper for up to 15 s, because the answer arrives on another thread.
        assertTrue(String.valueOf(texts(root)), idleUntil(() -> find(root, "Subtract 2 from 9") != null));
        // The last scanBookExercise request is decoded; it must carry the chapter item's 41.
        assertEquals(41L, rpc.request("scanBookExercise", PB_Library$ScanBookExerciseReq.class).catalogId);
        // The book's name heads the chapter card beside the book's icon, not the toolbar.
        assertEquals(activity.findViewById(R.id.na).getParent(), find(root, "Numbers").getParent());

        // tap climbs to the nearest clickable parent, clicks it and idles the main looper.
        tap(root, "Add 3 and 4");
        // The exercise screen was built directly, not started, so the first started intent
        // recorded is the one the tap produced.
        Intent detail = shadowOf(application).getNextStartedActivity();
        assertEquals(SolutionDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /**
     * Builds a catalog whose itemCount is always 2, with the given catalogs as its exercises.
     */
    private static Model_Library$Catalog catalog(long id, String name, Model_Library$Catalog... exercises) {
        Model_Library$Catalog catalog = new Model_Library$Catalog();
        catalog.catalogId = id;
        catalog.name = name;
        catalog.itemCount = 2;
        catalog.exercises = Arrays.asList(exercises);
        return catalog;
    }

    /** The catalogs whose exercises the app asked for. */
    private static Set<Long> catalogsAsked() {
        Set<Long> asked = new HashSet<>();
        // Every recorded scanBookExercise body is decoded, including requests from the other test
        // in this class.
        for (PB_Library$ScanBookExerciseReq request : rpc.requests("scanBookExercise", PB_Library$ScanBookExerciseReq.class)) {
            asked.add(request.catalogId);
        }
        return asked;
    }

    /**
     * The chapter screen should show one tab per exercise catalog and fetch a tab's exercises when
     * it is picked.
     */
    @Test
    public void chapterPageHasATabPerExercise() {
        rpc.answer("scanBookExercise", page());
        Application application = RuntimeEnvironment.getApplication();
        Model_Library$Textbook textbook = new Model_Library$Textbook();
        textbook.bookId = 7L;
        textbook.name = "Maths 6";
        textbook.subject = 102;
        textbook.grade = 6;
        // The book has one chapter, 40, with exercises 41 and 42, whose names should appear as
        // tabs.
        textbook.chapters = Arrays.asList(catalog(40L, "Chapter 1 Numbers", catalog(41L, "Exercise 1.1"), catalog(42L, "Exercise 1.2")));
        // The textbook is converted the way the app does it; the chapter extra is the first
        // catalog of the resulting book.
        BookEntity book = AppUtils.toTextbookEntity(textbook);
        // As the book page opens a chapter (ChapterListViewModel.openCatalog).
        RouteBuilder route = RouteBuilder.createHolder(application, "//library/chapter");
        route.intent.putExtra("bundle_key_book_entity", book);
        route.intent.putExtra("bundle_key_catalog_entity", book.catalogs.get(0));
        // Robolectric only records the start of an activity. Screen.next then builds and shows the
        // ChapterMainActivity that was started.
        route.open();
        Activity activity = Screen.next(ChapterMainActivity.class);
        View root = activity.getWindow().getDecorView();
        // The first tab's list fills from page(), the same answer for any catalog.
        assertTrue(String.valueOf(texts(root)), idleUntil(() -> find(root, "Subtract 2 from 9") != null));
        assertTrue(texts(root).containsAll(Arrays.asList("Exercise 1.1", "Exercise 1.2")));

        // Picking the second tab should send a request for catalog 42; catalog 41 is expected
        // among the requests as well.
        tap(root, "Exercise 1.2");
        assertTrue(idleUntil(() -> catalogsAsked().contains(42L)));
        assertTrue(catalogsAsked().contains(41L));
    }
}
