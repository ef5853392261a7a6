package com.fenrozo.business.library.book.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.homework.solve.R;
import app.homework.solve.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The book page's toolbar arrow closes the book screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BookHomeActivityTest {

    @Test
    public void toolbarArrowClosesTheBook() {
        BookHomeActivity activity = Robolectric.buildActivity(BookHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Screen.tap(activity.findViewById(R.id.a5l).findViewById(R.id.q1));

        assertTrue(activity.isFinishing());
    }
}
