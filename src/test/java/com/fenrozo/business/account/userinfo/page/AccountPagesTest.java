package com.fenrozo.business.account.userinfo.page;

import static app.homework.solve.LocalBackend.idleUntil;
import static app.homework.solve.LocalBackend.shownText;
import static app.homework.solve.LocalBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import account.session.AccountStore;
import app.account.personal.AccountSecurityFragment;
import app.account.personal.PersonalSelectBoardFragment;
import app.account.personal.PersonalSelectClassFragment;
import app.account.repository.UserRepository;
import app.cache.KevaRepoManager;
import app.homework.solve.R;
import app.main.common.base.UserContext;
import com.fenrozo.business.account.login.page.BindingPhoneActivity;
import com.fenrozo.business.profile.settings.ProfileSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The personal page's rows say what they open; its phone and name dialogs say what they do; the "other class" page
 * offers its classes; the settings page names the language row's choice and tells that the cache was cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest {

    private static PersonalActivity openPersonalPage(String mobile) {
        AccountStore.INSTANCE.setMobile(mobile);
        UserRepository.memUser.stuClass = 7; // as loading the logged-in user sets it
        return Robolectric.buildActivity(PersonalActivity.class).setup().visible().get();
    }

    private static View root(FragmentActivity activity) {
        return activity.getWindow().getDecorView();
    }

    private static View shownDialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError("no dialog shown");
    }

    private static Fragment page(PersonalActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.vp);
    }

    @Test
    public void rowsOpenWhatTheyName() {
        Application application = RuntimeEnvironment.getApplication();
        PersonalActivity activity = openPersonalPage("");
        tap(shownText(root(activity), "Class"));
        assertTrue(page(activity) instanceof PersonalSelectClassFragment);
        activity.getSupportFragmentManager().popBackStackImmediate();

        tap(shownText(root(activity), "Board"));
        assertTrue(page(activity) instanceof PersonalSelectBoardFragment);
        activity.getSupportFragmentManager().popBackStackImmediate();

        tap(shownText(root(activity), "Account security"));
        assertTrue(page(activity) instanceof AccountSecurityFragment);
        tap(shownText(root(activity), "Delete account"));
        Intent web = shadowOf(application).getNextStartedActivity();
        assertTrue(web.toUri(0), web.toUri(0).contains("app_user"));
    }

    @Test
    public void changePhoneDialogOffersTheChange() {
        Application application = RuntimeEnvironment.getApplication();
        PersonalActivity activity = openPersonalPage("919876543210");
        tap(shownText(root(activity), "Phone number"));

        View dialog = shownDialog(activity);
        assertNotNull(shownText(dialog, "Change the phone number bound to your account?"));
        tap(shownText(dialog, "Change number"));
        Intent next = shadowOf(application).getNextStartedActivity();
        assertEquals(BindingPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("verify_phone", next.getStringExtra("key_mode"));
    }

    @Test
    public void blankNameIsRefusedWithAWarning() {
        PersonalActivity activity = openPersonalPage("");
        tap(shownText(root(activity), "Name"));

        View dialog = shownDialog(activity);
        ((EditText) dialog.findViewById(R.id.mo)).setText("   ");
        tap(shownText(dialog, "Save"));
        assertNotNull(shownText(shownDialog(activity), "Please enter a name"));
    }

    @Test
    public void otherClassPageOffersTheClasses() {
        Application application = RuntimeEnvironment.getApplication();
        SelectOtherClassActivity activity = Robolectric.buildActivity(SelectOtherClassActivity.class).setup().visible().get();
        tap(shownText(root(activity), "Choose your class"));

        View dialog = shownDialog(activity);
        assertNotNull(shownText(dialog, "Middle school"));
        tap(shownText(dialog, "College"));
        assertNotNull(shownText(root(activity), "College"));
        tap(shownText(root(activity), "Submit"));
        assertEquals(4, KevaRepoManager.INSTANCE.openRepo(application, UserContext.current + "_account_kv")
                .keva.getInt("account_selected_other_class", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsNameTheLanguagesAndClearTheCache() {
        ProfileSettingsActivity activity = Robolectric.buildActivity(ProfileSettingsActivity.class).setup().visible().get();
        assertNotNull(shownText(root(activity), "English / हिन्दी"));

        tap(shownText(root(activity), "Clear cache"));
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals("Cache cleared", toast.getText().toString());
    }
}
