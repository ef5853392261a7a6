/*
 * Stand-in for the maker's video player UI SDK per-screen context (com.ss.android.videoshop.context.VideoContext).
 */
package com.ss.android.videoshop.context;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/** One per context (screen): which video view is the current one, and screen-level video switches. */
public class VideoContext {
    private static final Map<Context, VideoContext> contexts = new WeakHashMap<>();

    private WeakReference<View> currentView = new WeakReference<>(null);
    private boolean keepScreenOn;
    private boolean fullScreenEnabled = true;

    /** The context of the given screen, created on first use. */
    public static synchronized VideoContext a(Context context) {
        VideoContext videoContext = contexts.get(context);
        if (videoContext == null) {
            videoContext = new VideoContext();
            contexts.put(context, videoContext);
        }
        return videoContext;
    }

    /** Whether the view is this screen's current video view. */
    public boolean b(View view) {
        return view != null && currentView.get() == view;
    }

    /** Makes view this screen's current video view (a player does so when it starts playing). */
    public void setCurrentView(View view) {
        currentView = new WeakReference<>(view);
        if (view != null && keepScreenOn) {
            view.setKeepScreenOn(true);
        }
    }

    /** Sets whether the screen is kept on while the video shows. */
    public void h(boolean keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
        View view = currentView.get();
        if (view != null) {
            view.setKeepScreenOn(keepScreenOn);
        }
    }

    /** Whether full-screen playback is allowed on this screen. */
    public boolean y() {
        return fullScreenEnabled;
    }
}
