/*
 * Opens route keys through RouteBuilder holders and checks which screen each one starts. Each key
 * must make open return true, and the next activity Robolectric recorded as started must be the
 * class the route table maps it to. The open helper pairs one open with reading one recorded
 * start, so each check uses the start its own open produced.
 */
package app.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.router.RouteBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opening a route key through the router starts the screen the route table names. */
@RunWith(RobolectricTestRunner.class)
public class RouteTableTest {

    @Test
    public void routeKeyStartsItsScreen() {
        Application application = RuntimeEnvironment.getApplication();

        assertEquals("com.fenrozo.business.main.MainActivity", open(application, "//home/home_main?tab=ugc").getComponent().getClassName());

        // Extras put on the holder's intent before open reach the started screen, as the
        // force_login_ui check below shows.
        RouteBuilder login = RouteBuilder.createHolder(application, "//login/mobile");
        login.intent.putExtra("force_login_ui", true);
        assertTrue(login.open());
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals("com.fenrozo.business.account.login.page.LoginActivity", started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("force_login_ui", false));

        // A full URL with the app's scheme resolves just as the short // form does.
        assertEquals("com.fenrozo.business.web.page.WebViewPageActivity",
                open(application, "fullmarks2714://common/browser_activity?url=x").getComponent().getClassName());

        // For a key the table lacks, open returns false.
        assertFalse(RouteBuilder.createHolder(application, "//no/such_route").open());
    }

    /**
     * Asserts that open succeeded, then pops the next recorded start, so callers get the intent
     * this open produced.
     */
    private static Intent open(Application application, String url) {
        assertTrue(RouteBuilder.createHolder(application, url).open());
        return shadowOf(application).getNextStartedActivity();
    }
}
