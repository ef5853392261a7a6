package app.homework.solve;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program as the manifest declares it: the application, then the launcher activity, and prints the
 * visible texts of the screen it shows (the one it hands on to when it closes at once, such as the login screen
 * for a new user): the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgramTest {

    @Test
    public void startsApplicationAndLauncher() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        assertNotNull(application);
        System.out.println("Application: " + application.getClass().getName());
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        if (launch == null) {
            System.out.println("No launcher activity is declared yet.");
            return;
        }
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Launcher: " + activity.getClass().getName());
        Activity shown = activity;
        Intent next = org.robolectric.Shadows.shadowOf(application).getNextStartedActivity();
        if (next != null) {
            System.out.println("It opened: " + next.getComponent());
            if (activity.isFinishing()) {
                shown = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
        }
        System.out.println("Screen texts:");
        for (String text : Screen.texts(shown.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
