/*
 * Checks that tapping a row of the search history sets that entry as the current query. The test
 * seeds two queries into the screen's view model and lays out the history list by hand. It then
 * taps the second row and reads the query back from the same view model.
 */
package com.fenrozo.business.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;
import app.homework.solve.Screen;
import app.search.TextSearchViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Tapping a search history entry searches for it again.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void historyEntrySearchesAgain() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The provider is keyed to the activity, so it returns the activity-scoped instance rather
        // than a fresh one.
        TextSearchViewModel viewModel = new ViewModelProvider(activity).get(TextSearchViewModel.class);
        viewModel.addToHistory("newton laws");
        viewModel.addToHistory("photosynthesis");
        activity.showSearchHistory();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.lk);
        // The list is measured and laid out by hand at 1080x1920 so that it creates its row views.
        // Without this, getChildAt(1) has no row to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Newest first: the second row is the older query.
        Screen.tap(list.getChildAt(1));

        // The tapped row's text must have become the view model's current query.
        assertEquals("newton laws", viewModel.getCurrentQuery().getValue());
    }
}
