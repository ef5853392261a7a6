/*
 * Builds a bare AppCompatActivity with the app theme and creates cards on it. The test changes the
 * board in the shared in-memory user before posting account events on the default EventBus, and
 * checks visibility right after each post. In the finally block the saved board is put back and
 * each created card is unregistered, so later tests see the original user and no card keeps
 * listening.
 */
package com.fenrozo.business.library.information.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.account.event.GradeChangedEvent;
import app.account.repository.UserRepository;
import app.events.account.UserDataChangedEvent;
import app.homework.solve.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The textbook page's card asking for board and class listens to the user-data and grade events the account code
 * posts, and hides once the user has a board (the class always has a value).
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseInformationCardTest {

    @Test
    public void hidesOnceBoardIsSet() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.create().get();
        // Saved because memUser is a static field that other tests also read.
        Integer board = UserRepository.memUser.stuBoard;
        ExerciseInformationCard first = new ExerciseInformationCard(activity);
        ExerciseInformationCard second = null;
        try {
            UserRepository.memUser.stuBoard = 0;
            EventBus.getDefault().post(new UserDataChangedEvent());
            // This is checked right after the post, so it relies on the card handling the event
            // before post returns; board 0 leaves the card shown.
            assertEquals(View.VISIBLE, first.getVisibility());

            UserRepository.memUser.stuBoard = 2;
            EventBus.getDefault().post(new GradeChangedEvent());
            assertEquals(View.GONE, first.getVisibility());

            // A card created after the board is set must also stay hidden on the next event.
            second = new ExerciseInformationCard(activity);
            EventBus.getDefault().post(new UserDataChangedEvent());
            assertEquals(View.GONE, second.getVisibility());
        } finally {
            UserRepository.memUser.stuBoard = board;
            first.unregister();
            if (second != null) {
                second.unregister();
            }
        }
    }
}
