package com.fenrozo.business.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.base.BaseApplication;
import app.core.tasks.LiveDataObserver;
import app.core.tasks.StartupTaskRegistry;
import app.core.tasks.model.ResultTask;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program starts through LegendApplication (the manifest's application) and runs the
 * application's start-up phases through the collected, ordered tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class LegendApplicationTest {

    @Test
    public void startsThroughLegendApplicationAndRunsItsStartupPhases() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof LegendApplication);
        assertSame(application, BaseApplication.Companion.getInstance());

        // Every task waits only for names listed before it.
        List<ResultTask> ordered = StartupTaskRegistry.getOrderedTasks();
        assertFalse(ordered.isEmpty());
        Set<String> before = new HashSet<>();
        for (ResultTask task : ordered) {
            assertTrue(task.name, before.containsAll(task.dependencies));
            before.add(task.name);
        }

        // attachBaseContext and onCreate ran their four phases to the end.
        Map<String, ResultTask> tasks = LiveDataObserver.instance.tasksByName;
        for (String end : new String[] {"APP_ATTACHBASE2SUPER_END", "APP_SUPER2ATTACHBASEEND_END",
                "APP_ONCREATE2SUPER_END", "APP_SUPER2ONCREATEEND_END"}) {
            assertTrue(end, tasks.get(end).done);
        }
        // The splash screen's phases are its own: not run by the application.
        ResultTask splash = tasks.get("SPLASH_ONCREATE2SUPER_START");
        assertTrue(splash == null || !splash.done);
    }
}
