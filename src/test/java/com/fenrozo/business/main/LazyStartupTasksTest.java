package com.fenrozo.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import app.core.tasks.StartupTaskRegistry;
import app.push.persistent.PersistentConnManager;
import app.video.preload.VideoPreloadDataLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start-up tasks handed on in a batch (the app-info check and the lazy tasks) run after the launch phases, once
 * the main thread is free: e.g. the brightness task starts watching the system brightness and the websocket task sets
 * up the push channel with the device's ids, and the video engine starts.
 */
@RunWith(RobolectricTestRunner.class)
public class LazyStartupTasksTest {

    @Test
    public void batchRunsAfterTheLaunchPhases() {
        Application application = RuntimeEnvironment.getApplication();
        Uri brightness = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        assertEquals(9, StartupTaskRegistry.pendingTasks.size());
        assertTrue(shadowOf(application.getContentResolver()).getContentObservers(brightness).isEmpty());
        PersistentConnManager.wsUrl = ""; // statics: an earlier test's start may have set them
        VideoPreloadDataLoader.dataLoaderListener = null;

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, shadowOf(application.getContentResolver()).getContentObservers(brightness).size());
        assertTrue(PersistentConnManager.wsUrl.startsWith("wss://"));
        // A12: the channel carries the ids the device registration keeps.
        assertEquals(f.q.b.h.c.b.r(), PersistentConnManager.connection.params.get("device_id"));
        assertEquals(f.q.b.h.c.b.o(), PersistentConnManager.connection.params.get("install_id"));
        // N03: the video engine starts and its data loader reports to the app.
        assertNotNull(VideoPreloadDataLoader.dataLoaderListener);
    }
}
