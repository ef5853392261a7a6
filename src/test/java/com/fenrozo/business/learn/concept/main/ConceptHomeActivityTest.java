package com.fenrozo.business.learn.concept.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.flexbox.FlexboxLayout;

import app.homework.solve.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The concept videos' home shows one tag per subject its caller hands on.
 */
@RunWith(RobolectricTestRunner.class)
public class ConceptHomeActivityTest {

    @Test
    public void showsTheSubjectsItWasOpenedWith() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ConceptHomeActivity.Launcher.start(caller, 7, new ArrayList<>(Arrays.asList("Maths", "Science")));
        Intent intent = shadowOf(caller).getNextStartedActivity();

        ConceptHomeActivity activity = Robolectric.buildActivity(ConceptHomeActivity.class, intent).setup().get();

        assertEquals(2, ((FlexboxLayout) activity.findViewById(R.id.flex_subject_tags)).getChildCount());
    }
}
