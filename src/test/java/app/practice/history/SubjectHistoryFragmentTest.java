/*
 * Hosts SubjectHistoryFragment in a bare AppCompatActivity and pushes one practice into its view
 * model's list state. It then checks the first row's question count, and that tapping the row
 * stores the practice's id as the view model's chapter practice id. The list is measured and laid
 * out by hand at 1080 by 1920 so that rows are bound before getChildAt reads them.
 */
package app.practice.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;
import app.homework.solve.Screen;

import com.welsato.h.model_practice.proto.Model_Practice$Practice;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeItem;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A subject's practice history lists each finished practice as a row; tapping a row opens that practice.
 */
@RunWith(RobolectricTestRunner.class)
public class SubjectHistoryFragmentTest {

    @Test
    public void rowShowsPracticeAndTapOpensIt() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup creates the activity, because AppCompat views need an
        // AppCompat theme when they inflate.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        SubjectHistoryFragment fragment = new SubjectHistoryFragment();
        Bundle arguments = new Bundle();
        // commitNow attaches the fragment at once, so its view and view model exist for the steps
        // below.
        arguments.putInt("quiz_subject_id", 1);
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        Model_Practice$Practice practice = new Model_Practice$Practice();
        practice.id = 42L;
        practice.examId = 7L;
        // Three items give the count text 3 questions checked on the row; the id 42 is what the
        // tap must store.
        practice.items = Arrays.asList(new Model_Practice$PracticeItem(), new Model_Practice$PracticeItem(),
                new Model_Practice$PracticeItem());
        fragment.viewModel.getListState().setValue(Collections.singletonList(practice));
        // LiveData delivers to observers on the main looper; idling lets the adapter receive the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = fragment.getView().findViewById(R.id.zk);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View row = list.getChildAt(0);
        assertEquals("3 questions", ((TextView) row.findViewById(R.id.practice_history_count)).getText().toString());
        Screen.tap(row);
        assertEquals(Long.valueOf(42L), fragment.viewModel.getChapterPracticeId());
    }
}
