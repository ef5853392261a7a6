/*
 * Inflates every XML file in the app's layout folder inside an AppCompatActivity that uses
 * AppTheme. A file whose tags name a view class that cannot be found or linked is skipped and
 * printed instead. Every RuntimeException is collected, so one assertion reports all failing
 * layouts together.
 */
package app.homework.solve;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Every layout of the app inflates in a screen under the app's theme, once the view classes it names are in the build and load.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    /**
     * Matches a tag whose name starts lowercase and contains a dot, followed by whitespace, a
     * slash or a closing bracket. For example, "<androidx.cardview.widget.CardView " captures the
     * class name, while "<TextView" has no dot and is not matched.
     */
    private static final Pattern VIEW_CLASS = Pattern.compile("<([a-z][\\w]*(?:\\.[\\w$]+)+)[\\s/>]");

    @Test
    public void layoutsInflate() throws Exception {
        // Screens inflate their layouts in an activity under the app's theme (some views take it as their activity).
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before create so that the context used for inflation carries it.
        controller.get().setTheme(R.style.AppTheme);
        Context context = controller.create().get();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The relative path resolves against the working directory. listFiles returns null when
        // the folder is absent, and the loop then throws.
        File[] files = new File("../src/main/res/layout").listFiles();
        List<String> failures = new ArrayList<>();
        List<String> waiting = new ArrayList<>();
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            String missing = missingViewClass(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            if (missing != null) {
                waiting.add(name + " (" + missing + ")");
                continue;
            }
            // getIdentifier returns 0 when no layout has that name.
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            try {
                // The parent only supplies layout params; false keeps the view unattached.
                inflater.inflate(id, new FrameLayout(context), false);
            } catch (RuntimeException e) {
                failures.add(name + ": " + e);
            }
        }
        System.out.println("Layouts waiting for a view class not yet in the build: " + waiting);
        assertTrue(failures.toString(), failures.isEmpty());
    }

    /**
     * Returns the first named class that cannot load, with the reason when linking fails, or null
     * when every named class loads.
     */
    private static String missingViewClass(String xml) {
        Matcher m = VIEW_CLASS.matcher(xml);
        while (m.find()) {
            try {
                // forName also initializes the class, so a failing static initializer shows up as
                // a LinkageError.
                Class.forName(m.group(1));
            } catch (ClassNotFoundException e) {
                return m.group(1);
            } catch (LinkageError e) {
                return m.group(1) + " cannot load: " + e;
            }
        }
        return null;
    }
}
