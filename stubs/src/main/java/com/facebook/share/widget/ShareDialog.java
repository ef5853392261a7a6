/*
 * Stand-in for the Facebook SDK's share dialog (com.facebook.share.widget.ShareDialog).
 * Facebook sharing is not available here: only the automatic mode "can show", and showing answers the
 * registered callback with onCancel (on the main thread).
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

/** The Facebook share dialog. */
public final class ShareDialog extends FacebookDialogBase<ShareContent, Sharer.Result> implements Sharer {
    /** How the dialog is shown. */
    public enum Mode {
        AUTOMATIC, NATIVE, WEB, FEED
    }

    /** Whether the last show let the dialog pick the mode. */
    public boolean isAutomaticMode;

    private final Activity activity;
    private volatile FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    /** Sets the callback of the next shares (null removes it). */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    /** Whether content can be shown in mode (only the automatic mode, here). */
    public boolean canShow(ShareContent content, Mode mode) {
        return content != null && mode == Mode.AUTOMATIC;
    }

    public void show(ShareContent content) {
        show(content, Mode.AUTOMATIC);
    }

    public void show(ShareContent content, Mode mode) {
        isAutomaticMode = mode == Mode.AUTOMATIC;
        show(content, isAutomaticMode ? BASE_AUTOMATIC_MODE : (Object) mode);
    }

    /** Shows content in mode (a Mode, or BASE_AUTOMATIC_MODE): answers the callback with onCancel. */
    public void show(ShareContent content, Object mode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FacebookCallback<Sharer.Result> current = callback;
                if (current != null) {
                    current.onCancel();
                }
            }
        });
    }
}
