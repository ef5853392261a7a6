package com.fenrozo.business.profile.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import account.session.AccountStore;
import app.homework.solve.Screen;
import app.router.RouteBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * E10: the settings row "Upload a book" sends a logged-out user to login, and opens the book upload form for a
 * logged-in one.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadBookTest {

    private static Intent tapped(View root, String text) {
        Screen.tap(root, text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps closer than half a second count once
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void uploadBookOpensTheFormOnceLoggedIn() {
        Application application = RuntimeEnvironment.getApplication();
        // The Me tab's settings row.
        RouteBuilder.createHolder(application, "//profile/settings").open();
        View root = Screen.next(ProfileSettingsActivity.class).getWindow().getDecorView();

        assertEquals("com.fenrozo.business.account.login.page.LoginActivity",
                tapped(root, "Upload a book").getComponent().getClassName());

        AccountStore.INSTANCE.setLogin(true); // as the login screens store a signed-in user
        AccountStore.INSTANCE.setSessionKey("session-1");
        AccountStore.INSTANCE.setUserId(42L);
        Intent form = tapped(root, "Upload a book");
        assertEquals("com.fenrozo.business.web.page.WebViewPageActivity", form.getComponent().getClassName());
        assertEquals("https://x.cyrerio.com/tutor/upload-books", form.getStringExtra("url"));
    }
}
