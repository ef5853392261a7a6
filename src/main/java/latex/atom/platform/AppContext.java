package latex.atom.platform;

import android.content.Context;
import android.content.res.Configuration;

import app.base.BaseApplication;
import app.callback.ImageFetcher;

import com.bytedance.common.utility.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings the formula views and spans share: the application context, whether formulas are
 * drawn natively or shown as their images, the placeholder color of images still loading, the
 * image fetcher, the font features, the hosts that relative image addresses are resolved against
 * and the listener of render errors.
 */
public final class AppContext {
    private static final String TAG = "LaTeXContext";

    public static final AppContext instance = new AppContext();

    private Context context;
    private Object config;
    private boolean enabled = true;
    private int placeholderColor;
    private ImageFetcher imageFetcher;
    private String fontFeatureSettings = "";
    private Object errorListener;
    private final List<String> uploadReceivers = new ArrayList<>();

    private AppContext() {
    }

    /** Makes sure the context is set (to the application) before formulas are rendered. */
    public void init() {
        initContext(BaseApplication.Companion.getInstance());
    }

    /** Makes sure the context is set before image addresses are resolved. */
    public void load() {
        init();
    }

    /** Keeps the application context of context; later calls change nothing. */
    public synchronized void initContext(Context context) {
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public Context getContext() {
        return this.context;
    }

    public void setConfig(Object config) {
        this.config = config;
    }

    /** Whether formulas are drawn natively; when not, their images are shown. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** True when formulas are not drawn natively and their images are shown instead. */
    public boolean isFree() {
        return !this.enabled;
    }

    /** The color images are filled with until they are loaded. */
    public void setColor(int color) {
        this.placeholderColor = color;
    }

    public int getPlaceholderColor() {
        return this.placeholderColor;
    }

    /** Whether the app shows in night mode. */
    public boolean hasDarkMode() {
        Context context = this.context;
        if (context == null) {
            return false;
        }
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Loads formula images; null when none was set, and then images are not loaded. */
    public ImageFetcher getImageFetcher() {
        return this.imageFetcher;
    }

    /** Font feature settings of formula text views, "" for none. */
    public String fonts() {
        return this.fontFeatureSettings;
    }

    /** Notes in the debug log that a formula text is being rendered. */
    public void log() {
        Logger.d(TAG, "render formula text");
    }

    /** The listener of render errors, or null. */
    public Object callback() {
        return this.errorListener;
    }

    /** Address prefixes a relative image address is tried against, in order; empty when none were set. */
    public synchronized List<String> getUploadReceivers() {
        return new ArrayList<>(this.uploadReceivers);
    }
}
