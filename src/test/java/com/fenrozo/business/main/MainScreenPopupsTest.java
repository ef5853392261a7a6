/*
 * Drives MainActivity under Robolectric as a logged-in user. launchMain builds the screen from the
 * package's launch intent and drains the main looper, so work posted during start-up, such as the
 * quick-action notification and the notification prompt, exists before any assertion. tabIndex
 * turns a tab title into a child position so that tab selections can be compared by title. The
 * notification test inflates the posted notification's RemoteViews and taps its buttons. It then
 * replays each started SchemeActivity by hand to see where the link leads.
 */
package com.fenrozo.business.main;

import static app.homework.solve.Screen.find;
import static app.homework.solve.Screen.tap;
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
import app.service.registry.ServiceRegistry;
import com.fenrozo.business.main.tab.BottomTabLayout;
import com.fenrozo.commonbusiness.context.scheme.SchemeActivity;
import com.fenrozo.commonbusiness.service.main.IMainService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen of a logged-in user: its tab links after the Me tab was shown, the quick-action notification's
 * buttons and the notification prompt say and do what their code does.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenPopupsTest {

    /**
     * Shared launch path for every test here; a caller that skips the idle step would see none of
     * the posted start-up work.
     */
    private static ActivityController<MainActivity> launchMain() {
        Application application = RuntimeEnvironment.getApplication();
        AccountStore.INSTANCE.setLoginSteps(100);
        // Uses the same intent a launcher would send, so MainActivity takes the normal entry path
        // rather than one built for a test.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // setup() only runs the lifecycle to resumed; runnables posted during that run wait on the
        // main looper until this idle.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Returns the first child whose view tree holds a view with the given text. For example, with
     * four tabs and the title under the third child, it returns 2. If no child matches, the
     * AssertionError names the missing title.
     */
    private static int tabIndex(BottomTabLayout tabs, String title) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (find(tabs.getChildAt(i), title) != null) {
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
        tap(tabs, main.getString(R.string.oe));

        // newIntent hands the link to the already running activity instead of creating a second
        // one, so the tab change must come from its new-intent handling.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("fullmarks2714://home/home_main?tab=learning")));
        // The link's handling may be posted, so the looper is drained before the current tab is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(tabIndex(tabs, main.getString(R.string.od)), tabs.getCurrentItem());
    }

    @Test
    public void notificationButtonsOpenWhatTheySay() {
        Application application = RuntimeEnvironment.getApplication();
        launchMain();
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification that the launch posted with id 1; a launch that posts none makes
        // the next line fail on null.
        Notification notification = shadowOf(manager).getNotification(1);
        // RemoteViews.apply inflates the notification's layout into real views, so its buttons can
        // be found by text and clicked.
        View buttons = notification.contentView.apply(application, new FrameLayout(application));
        FrameLayout window = new FrameLayout(application);
        window.addView(buttons);
        // Gives the inflated buttons a window by making their parent the content of a throwaway
        // activity.
        Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(window);
        shadowOf(application).clearNextStartedActivities(); // the screens the launch opened

        tap(buttons, "Text search");
        // getNextStartedActivity removes the intent it returns, so each later read sees only
        // activities started after this one.
        Intent entry = shadowOf(application).getNextStartedActivity();
        assertEquals(SchemeActivity.class.getName(), entry.getComponent().getClassName());
        // Running SchemeActivity with the captured intent is what produces the final screen; the
        // tap alone only starts SchemeActivity.
        Robolectric.buildActivity(SchemeActivity.class, entry).setup();
        assertEquals("com.fenrozo.business.search.SearchActivity",
                shadowOf(application).getNextStartedActivity().getComponent().getClassName());

        tap(buttons, "Photo search");
        entry = shadowOf(application).getNextStartedActivity();
        Robolectric.buildActivity(SchemeActivity.class, entry).setup();
        assertEquals("com.fenrozo.business.submit.SubmitMainActivity",
                shadowOf(application).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationPromptTurnsOnInSettings() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        IMainService service = ServiceRegistry.getService(IMainService.class);
        // Both calls run before launchMain, so whatever they record is in place when the main
        // screen decides whether to prompt.
        service.todaySearchNumAddition();
        service.todaySearchNumAddition();
        MainActivity main = launchMain().get();

        assertNotNull(find(main, "Not now"));
        shadowOf(application).clearNextStartedActivities(); // the screens the launch opened
        tap(main, "Turn on");
        // This action is the value of Settings.ACTION_APP_NOTIFICATION_SETTINGS, the system page
        // for this app's notification switches.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(application).getNextStartedActivity().getAction());
    }
}
