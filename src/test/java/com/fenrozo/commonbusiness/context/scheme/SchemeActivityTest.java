package com.fenrozo.commonbusiness.context.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An app-scheme link from outside, with no screen of the app open yet, opens the home screen first and then the
 * screen of its route, and the entry screen closes. A web link on the app's host opens the screen of the route its
 * path names.
 */
@RunWith(RobolectricTestRunner.class)
public class SchemeActivityTest {

    @Test
    public void appLinkOpensHomeThenItsScreen() {
        Application application = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fullmarks2714://common/browser_activity?url=x"));
        SchemeActivity entry = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();

        // Robolectric hands back the started screens newest first.
        Intent page = shadowOf(application).getNextStartedActivity();
        assertEquals("com.fenrozo.business.web.page.WebViewPageActivity", page.getComponent().getClassName());
        assertEquals("{\"native\":\"\"}", page.getStringExtra("key_from_source"));
        Intent home = shadowOf(application).getNextStartedActivity();
        assertEquals("com.fenrozo.business.main.MainActivity", home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertNull(shadowOf(application).getNextStartedActivity());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void webLinkOnTheAppHostOpensTheScreenOfItsPath() {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://z.main-host.example/common/browser_activity?url=https%3A%2F%2Fx.primary-site.example%2Fa"));
        Robolectric.buildActivity(SchemeActivity.class, link).setup();

        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.fenrozo.business.web.page.WebViewPageActivity", page.getComponent().getClassName());
        assertEquals("https://x.primary-site.example/a", page.getStringExtra("url"));
    }
}
