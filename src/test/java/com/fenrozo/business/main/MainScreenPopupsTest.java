package com.fenrozo.business.main;

import static app.homework.solve.LocalBackend.shownText;
import static app.homework.solve.LocalBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import account.session.AccountStore;
import app.homework.solve.R;
import app.ui.dialog.UpdateDialogHandler;
import app.service.registry.ServiceRegistry;
import com.fenrozo.business.main.tab.BottomTabLayout;
import com.fenrozo.commonbusiness.context.scheme.SchemeActivity;
import com.fenrozo.commonbusiness.service.main.IMainService;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen of a logged-in user: its tab links after the Me tab was shown, the quick-action notification's
 * buttons, the force-update dialog and the notification prompt say and do what their code does.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenPopupsTest {

    private static ActivityController<MainActivity> launchMain() {
        Application application = RuntimeEnvironment.getApplication();
        AccountStore.INSTANCE.setLoginSteps(100);
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static int tabIndex(BottomTabLayout tabs, String title) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (shownText(tabs.getChildAt(i), title) != null) {
                return i;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void tabLinkWorksAfterTheMeTab() {
        ActivityController<MainActivity> controller = launchMain();
        MainActivity main = controller.get();
        BottomTabLayout tabs = main.findViewById(R.id.a3z);
        tap(shownText(tabs, main.getString(R.string.oe)));

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("fullmarks2714://home/home_main?tab=learning")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(tabIndex(tabs, main.getString(R.string.od)), tabs.getCurrentItem());
    }

    @Test
    public void notificationButtonsOpenWhatTheySay() {
        Application application = RuntimeEnvironment.getApplication();
        launchMain();
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        View buttons = notification.contentView.apply(application, new FrameLayout(application));
        FrameLayout window = new FrameLayout(application);
        window.addView(buttons);
        Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(window);
        while (shadowOf(application).getNextStartedActivity() != null) {
            // the screens the launch opened
        }

        tap(shownText(buttons, "Text search"));
        Intent entry = shadowOf(application).getNextStartedActivity();
        assertEquals(SchemeActivity.class.getName(), entry.getComponent().getClassName());
        Robolectric.buildActivity(SchemeActivity.class, entry).setup();
        assertEquals("com.fenrozo.business.search.SearchActivity",
                shadowOf(application).getNextStartedActivity().getComponent().getClassName());

        tap(shownText(buttons, "Photo search"));
        entry = shadowOf(application).getNextStartedActivity();
        Robolectric.buildActivity(SchemeActivity.class, entry).setup();
        assertEquals("com.fenrozo.business.submit.SubmitMainActivity",
                shadowOf(application).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forceUpdateDialogSaysSoAndOpensTheStore() {
        Application application = RuntimeEnvironment.getApplication();
        MainActivity main = launchMain().get();
        // As the popup manager shows the update request queued for the main screen.
        new UpdateDialogHandler().show(main);
        shadowOf(Looper.getMainLooper()).idle();

        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(shownText(content, application.getString(R.string.layout_update_message)));
        while (shadowOf(application).getNextStartedActivity() != null) {
            // the screens the launch opened
        }
        tap(shownText(content, "Update"));
        assertEquals("market://details?id=" + application.getPackageName(),
                shadowOf(application).getNextStartedActivity().getDataString());
    }

    @Test
    public void notificationPromptTurnsOnInSettings() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        IMainService service = ServiceRegistry.getService(IMainService.class);
        service.todaySearchNumAddition();
        service.todaySearchNumAddition();
        MainActivity main = launchMain().get();

        DialogFragment prompt = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                prompt = (DialogFragment) fragment;
            }
        }
        assertNotNull(prompt);
        View content = prompt.getDialog().getWindow().getDecorView();
        assertNotNull(shownText(content, "Not now"));
        while (shadowOf(application).getNextStartedActivity() != null) {
            // the screens the launch opened
        }
        tap(shownText(content, "Turn on"));
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(application).getNextStartedActivity().getAction());
    }
}
