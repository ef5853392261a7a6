package app.homework.solve.base;

import android.os.Bundle;

import app.base.page.BaseActivity;

/**
 * Base page of the image selectors: reads its config from the intent before the page is built,
 * applies the status bar style of that config, and adds the selector fragment on a fresh start
 * (a recreated page gets its fragment back from the fragment manager).
 */
public abstract class BaseSelectorActivity extends BaseActivity {

    /** Reads the selector config from the intent. */
    public abstract void parseConfig();

    public abstract void applyStatusBarStyle();

    /** Adds the fragment that shows the images. */
    public abstract void addImageFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        parseConfig();
        super.onCreate(savedInstanceState);
        applyStatusBarStyle();
        if (savedInstanceState == null) {
            addImageFragment();
        }
    }
}
