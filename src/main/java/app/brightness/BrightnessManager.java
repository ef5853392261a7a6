/*
 * Tracks whether system screen brightness is automatic and tells listeners when brightness-related
 * system settings change. registerObserver subscribes one ContentObserver to three Settings.System
 * entries. Its onChange rereads the mode into mode and, depending on which entry changed, may call
 * dispatchBrightness, which stores the value and hands it to each listener in order.
 * ActivityTracker foreground and background events also dispatch while mode is Auto. All state is
 * static and shared through INSTANCE.
 */
package app.brightness;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import app.base.BaseApplication;
import app.util.ActivityTracker;
import com.bytedance.common.utility.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BrightnessManager implements ActivityTracker.LifecycleCallbacks {
    /**
     * Last value given to dispatchBrightness; starts at -1.0F, the value every dispatch in this
     * class sends.
     */
    public static float currentBrightness = -1.0F;
    /**
     * Set once registration succeeds, so later registerObserver calls skip the resolver.
     */
    public static boolean observing;
    public static final BrightnessManager INSTANCE;
    /**
     * Written by the observer's onChange; onBackground and onForeground dispatch only while it is
     * Auto.
     */
    public static BrightnessMode mode;
    public static List<BrightnessListener> listeners;
    public static final Uri brightnessModeUri;
    public static final Uri brightnessUri;
    public static final Uri autoAdjustUri;
    /**
     * Built in the static block with new Handler(), which binds to the Looper of the thread that
     * first loads this class; a thread without a Looper makes that constructor throw.
     */
    public static final ContentObserver brightnessObserver;

    /**
     * Listeners run synchronously on the caller's thread; one that adds or removes listeners
     * during the loop breaks the iterator.
     */
    public final void dispatchBrightness(float brightness) {
        currentBrightness = brightness;
        Iterator<BrightnessListener> iterator = listeners.iterator();

        while(iterator.hasNext()) {
            iterator.next().onBrightnessChanged(brightness);
        }

    }

    /**
     * The activity is ignored; the result is whatever was last dispatched, or -1.0F before any
     * dispatch.
     */
    public final float getBrightness(Activity activity) {
        return currentBrightness;
    }

    public final void registerObserver() {
        try {
            if (!observing) {
                Logger.d("BrightnessManager", "register BrightnessObserver");
                Context appContext = BaseApplication.Companion.getInstance();
                ContentResolver contentResolver = appContext.getContentResolver();
                // Unregistering first keeps the observer from being registered twice with the
                // resolver.
                contentResolver.unregisterContentObserver(brightnessObserver);
                contentResolver.registerContentObserver(brightnessModeUri, false, brightnessObserver);
                contentResolver.registerContentObserver(brightnessUri, false, brightnessObserver);
                contentResolver.registerContentObserver(autoAdjustUri, false, brightnessObserver);
                observing = true;
            }
        } catch (Throwable e) {
            Logger.d("BrightnessManager", "register BrightnessObserver error! " + e);
        }

        // Runs outside the observing check and the try, so it happens on every call, even when
        // registration failed.
        ActivityTracker.addCallbacks(this);
    }

    public final void addListener(BrightnessListener listener) {
        // Removing first keeps each listener in the list once and moves a re-added one to the end
        // of the dispatch order.
        listeners.remove(listener);
        listeners.add(listener);
    }

    public final void removeListener(BrightnessListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onBackground() {
        // While mode is UNKNOWN or Manual nothing is dispatched.
        if (mode == BrightnessMode.Auto) {
            this.dispatchBrightness(-1.0F);
        }

    }

    @Override
    public void onForeground() {
        if (mode == BrightnessMode.Auto) {
            this.dispatchBrightness(-1.0F);
        }

    }

    static {
        BrightnessManager manager = new BrightnessManager();
        INSTANCE = manager;
        mode = BrightnessMode.UNKNOWN;
        listeners = (new ArrayList<>());
        brightnessModeUri = Settings.System.getUriFor("screen_brightness_mode");
        brightnessUri = Settings.System.getUriFor("screen_brightness");
        autoAdjustUri = Settings.System.getUriFor("screen_auto_brightness_adj");

        brightnessObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                // Without a uri none of the equals checks below match, so this path updates mode
                // and only logs.
                onChange(selfChange, null);
            }

            @Override
            public void onChange(boolean selfChange, Uri uri) {
                // Changes caused by this observer's own writes are ignored.
                if (!selfChange) {
                    Logger.d("BrightnessManager", "BrightnessObserver onChange");
                    boolean isAutoMode = false;
                    Context appContext = BaseApplication.Companion.getInstance();
                    try {

                        // A value of 1 is SCREEN_BRIGHTNESS_MODE_AUTOMATIC; a missing setting
                        // counts as manual.
                        isAutoMode = Settings.System.getInt(appContext.getContentResolver(),"screen_brightness_mode") == 1 ? true : false;
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                        isAutoMode =false;
                    }

                    mode = isAutoMode ? BrightnessMode.Auto : BrightnessMode.Manual;
                    Context context = BaseApplication.Companion.getInstance();
                    ContentResolver contentResolver = context.getContentResolver();
                    try {
                        Settings.System.getInt(contentResolver, "screen_brightness");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String message;
                    // A mode change only logs. A brightness change dispatches in manual mode, an
                    // auto-adjust change dispatches in automatic mode, and anything else falls
                    // through to the last log.
                    if (!brightnessModeUri.equals(uri)) {
                        if (brightnessUri.equals(uri)) {
                            boolean isAutoForBrightness = false;
                            Context brightnessContext = BaseApplication.Companion.getInstance();
                            try {
                                // Reads the setting again instead of using mode; if the setting is
                                // missing this stays false, so the change is treated as manual and
                                // dispatched.
                                isAutoForBrightness = Settings.System.getInt(brightnessContext.getContentResolver(), "screen_brightness_mode") == 1;
                            } catch (Settings.SettingNotFoundException e) {
                                e.printStackTrace();
                            }
                            if (!isAutoForBrightness) {
                                message = " 亮度模式为手动模式 值改变";
                                Logger.d("BrightnessManager", message);
                                INSTANCE.dispatchBrightness(-1.0F);
                                return;
                            }
                        }

                        if (autoAdjustUri.equals(uri)) {
                            boolean isAutoForAdjust = false;
                            Context adjustContext = BaseApplication.Companion.getInstance();
                            try {
                                isAutoForAdjust = Settings.System.getInt(adjustContext.getContentResolver(),"screen_brightness_mode") == 1;
                             } catch (Settings.SettingNotFoundException e) {
                                e.printStackTrace();
                            }
                            // If the setting is missing this stays false, so nothing is dispatched
                            // and the change is only logged.
                            if (isAutoForAdjust) {
                                message = " 亮度模式为自动模式 值改变";
                                Logger.d("BrightnessManager", message);
                                INSTANCE.dispatchBrightness(-1.0F);
                                return;
                            }
                        }

                        message = "亮度调整 其他";
                    } else {
                        message = "亮度模式改变";
                    }

                    Logger.d("BrightnessManager", message);
                }

            }
        };

    }
}
