/*
 * Tests the book page under Robolectric with a local RpcServer started for the class. One test
 * builds the page with no intent, idles the main looper, taps the toolbar's arrow and expects the
 * page to finish. The other opens the page through the //library/book route with a Textbook
 * converted by AppUtils.toTextbookEntity and waits for the chapter list. It then checks the texts,
 * the type picture and the recent strip's hidden view, taps a chapter and reads the started
 * intent.
 */
package com.fenrozo.business.library.book.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.bookcatalog.CatalogEntity;
import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.router.RouteBuilder;
import app.util.AppUtils;

import com.fenrozo.business.library.chapter.view.ChapterMainActivity;
import com.welsato.h.model_library.proto.Model_Library$Catalog;
import com.welsato.h.model_library.proto.Model_Library$Textbook;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The book page: its toolbar arrow closes it; a book shows its type's picture and lists its chapters, and a chapter
 * opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class BookHomeActivityTest {

    @BeforeClass
    public static void startBackend() {
        // The server reference is not kept: these tests register no replies and only need the
        // server running.
        RpcServer.start();
    }

    @Test
    public void toolbarArrowClosesTheBook() {
        BookHomeActivity activity = Robolectric.buildActivity(BookHomeActivity.class).setup().get();
        // Runs anything still queued on the main looper from setup before the tap.
        shadowOf(Looper.getMainLooper()).idle();

        Screen.tap(activity.findViewById(R.id.a5l).findViewById(R.id.q1));

        assertTrue(activity.isFinishing());
    }

    /**
     * Each chapter reports two items and an empty exercise list; only the id and the name differ.
     */
    private static Model_Library$Catalog chapter(long id, String name) {
        Model_Library$Catalog catalog = new Model_Library$Catalog();
        catalog.catalogId = id;
        catalog.name = name;
        catalog.itemCount = 2;
        catalog.exercises = Arrays.asList();
        return catalog;
    }

    @Test
    public void bookWithoutCoverShowsItsTypePictureAndChapters() {
        Application application = RuntimeEnvironment.getApplication();
        // The server gave this book no cover.
        Model_Library$Textbook textbook = new Model_Library$Textbook();
        textbook.bookId = 7L;
        textbook.name = "Maths 6";
        textbook.type = 7;
        textbook.subject = 102;
        textbook.grade = 6;
        textbook.itemCount = 40;
        // The expected texts derive from these fields: grade 6 and subject 102 give "Class 6
        // Maths", itemCount 40 gives "40 questions", and the two chapters give "2 chapters".
        textbook.chapters = Arrays.asList(chapter(40L, "Numbers"), chapter(50L, "Shapes"));
        // As a book list opens a book.
        RouteBuilder route = RouteBuilder.createHolder(application, "//library/book");
        // The proto is converted to the BookEntity parcelable that the page reads under this key.
        route.intent.putExtra("bundle_input_text_book_whole_data", AppUtils.toTextbookEntity(textbook));
        route.open();
        BookHomeActivity activity = Screen.next(BookHomeActivity.class);
        View root = activity.getWindow().getDecorView();

        assertTrue(RpcServer.idleUntil(() -> Screen.find(root, "Shapes") != null));
        List<String> texts = Screen.texts(root);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Maths 6", "Class 6 Maths", "40 questions", "2 chapters", "Numbers")));
        // The library's picture for type 7, and the recent strip took the loaded book (it hides its "view all").
        assertEquals(R.drawable.tq, shadowOf(((ImageView) activity.findViewById(R.id.nl)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, activity.findViewById(R.id.ab0).getVisibility());
        Screen.tap(root, "Shapes");
        Intent opened = shadowOf(application).getNextStartedActivity();
        assertEquals(ChapterMainActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped chapter goes out as a CatalogEntity extra, so its id is 50, the id of
        // "Shapes".
        assertEquals(50L, ((CatalogEntity) opened.getParcelableExtra("bundle_key_catalog_entity")).catalogId);
    }
}
