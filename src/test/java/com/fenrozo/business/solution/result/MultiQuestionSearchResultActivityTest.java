package com.fenrozo.business.solution.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import app.homework.solve.R;
import app.search.result2.OriginalImageState;
import app.search.result2.QuestionImageObserver;

import com.fenrozo.business.solution.widget.PagerBottomSheetBehavior;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Once the question photo's size is known, the results sheet is sized from the screen: the photo keeps its share of
 * the height, the sheet peeks with the rest and opens half way.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiQuestionSearchResultActivityTest {

    @Test
    public void sheetIsSizedFromThePhoto() {
        MultiQuestionSearchResultActivity activity =
                Robolectric.buildActivity(MultiQuestionSearchResultActivity.class).setup().visible().get();
        new QuestionImageObserver(activity).onChanged(new OriginalImageState("u", "p", 1000, 800));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertTrue(activity.containerHeight > 0);
        PagerBottomSheetBehavior<LinearLayout> sheet = PagerBottomSheetBehavior.from((LinearLayout) activity.findViewById(R.id.r3));
        assertEquals(activity.containerHeight - activity.peekHeight, sheet.getPeekHeight());
        assertEquals(6, sheet.getState());
    }
}
