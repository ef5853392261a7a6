/*
 * Checks several account pages one at a time by building each activity directly with Robolectric,
 * without logging in or starting a backend. The personal page checks reach sub-pages by tapping
 * rows and then read which fragment the fragment manager holds; the others read visible texts, a
 * started intent, a stored value or a shown toast. Each test builds its own activity, so only
 * store and repository values set before building carry into it.
 */
package com.fenrozo.business.account.userinfo.page;

import static app.homework.solve.RpcServer.idleUntil;
import static app.homework.solve.Screen.find;
import static app.homework.solve.Screen.tap;
import static app.homework.solve.Screen.texts;
import static app.homework.solve.Screen.toasts;
import static app.homework.solve.Screen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import account.session.AccountStore;
import app.account.personal.AccountSecurityFragment;
import app.account.personal.PersonalSelectBoardFragment;
import app.account.personal.PersonalSelectClassFragment;
import app.account.repository.UserRepository;
import app.cache.KevaRepoManager;
import app.homework.solve.R;
import app.main.common.base.UserContext;
import com.fenrozo.business.profile.settings.ProfileSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The personal page's rows say what they open; its name dialog says what it does; the "other class" page
 * offers its classes; the settings page names the language row's choice and tells that the cache was cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest {

    /**
     * Clears the stored mobile and sets class 7 in the in-memory user before the activity is
     * built, so the page reads these values when it is created.
     */
    private static PersonalActivity openPersonalPage() {
        AccountStore.INSTANCE.setMobile("");
        UserRepository.memUser.stuClass = 7; // as loading the logged-in user sets it
        return Robolectric.buildActivity(PersonalActivity.class).setup().visible().get();
    }

    private static Fragment page(PersonalActivity activity) {
        // Fragment commits from a row tap are not run at once; running the pending transactions
        // first makes the lookup see the page the tap opened.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.vp);
    }

    @Test
    public void rowsOpenWhatTheyName() {
        Application application = RuntimeEnvironment.getApplication();
        PersonalActivity activity = openPersonalPage();
        assertTrue(texts(activity).contains("Personal info"));
        tap(activity, "Class");
        assertTrue(page(activity) instanceof PersonalSelectClassFragment);
        // Pops the class page so the next row tap is made on the personal page again.
        activity.getSupportFragmentManager().popBackStackImmediate();

        tap(activity, "Board");
        assertTrue(page(activity) instanceof PersonalSelectBoardFragment);
        activity.getSupportFragmentManager().popBackStackImmediate();

        tap(activity, "Account security");
        assertTrue(page(activity) instanceof AccountSecurityFragment);
        assertTrue(texts(activity).contains("Account security"));
        tap(activity, "Delete account");
        Intent web = shadowOf(application).getNextStartedActivity();
        // The URI is also the failure message, so a wrong target shows in the report.
        assertTrue(web.toUri(0), web.toUri(0).contains("app_user"));
    }

    @Test
    public void blankNameIsRefusedWithAWarning() {
        PersonalActivity activity = openPersonalPage();
        tap(activity, "Name");

        // A name made only of spaces counts as blank and is refused on save.
        type(activity, R.id.mo, "   ");
        tap(activity, "Save");
        assertNotNull(find(activity, "Please enter a name"));
    }

    @Test
    public void otherClassPageOffersTheClasses() {
        Application application = RuntimeEnvironment.getApplication();
        SelectOtherClassActivity activity = Robolectric.buildActivity(SelectOtherClassActivity.class).setup().visible().get();
        tap(activity, "Choose your class");

        assertTrue(texts(activity).contains("Middle school"));
        tap(activity, "College");
        // The chosen class is looked up across the whole window's decor view rather than the
        // activity content alone.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("College"));
        tap(activity, "Submit");
        // College is stored as 4 in the current user's account key-value repo; the -1 default
        // makes a missing value fail the check.
        assertEquals(4, KevaRepoManager.INSTANCE.openRepo(application, UserContext.current + "_account_kv")
                .keva.getInt("account_selected_other_class", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsNameTheLanguagesAndClearTheCache() {
        ProfileSettingsActivity activity = Robolectric.buildActivity(ProfileSettingsActivity.class).setup().visible().get();
        assertTrue(texts(activity).contains("English / हिन्दी"));

        tap(activity, "Clear cache");
        assertTrue(idleUntil(() -> toasts().contains("Cache cleared")));
    }
}
