/*
 * Bottom share sheet that lists share channels in a horizontal row and slides its panel in and
 * out. onCreate sizes the window, binds the cancel button, shows or hides the title, and builds a
 * SharePresenter from the ShareDialogData so that a ShareChannelAdapter can render the channels.
 * The dialog also serves as the presenter's DialogHost, offering a lazily created
 * ShareLoadingDialog through showLoading and hideLoading. The overridden dismiss only animates the
 * panel down, while dismissDialog reaches the base dismissal directly.
 */
package com.fenrozo.business.share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import com.fenrozo.common.uistandard.dialog.BaseDialog;

import tracking.report.EventReporter;
import app.share.channel.DialogHost;
import app.share.channel.SharePresenter;
import app.share.dialog.DismissDialogAction;
import app.share.dialog.ShareDialogAnimationListener;
import app.share.dialog.ShareDialogRevealTask;
import app.feed.presenter.ShareChannelAdapter;
import app.share2.ShareDialogData;
import app.base.BaseApplication;
import app.anim.bezier.BezierInterpolator;
import app.ui.decoration.DividerDecoration;
import app.view.effect.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ShareDialog<T> extends BaseDialog implements DialogHost {
    /**
     * Cubic Bezier easing with control points (0.15, 0.12) and (0, 1), shared by the slide-in and
     * slide-out animations.
     */
    public static final BezierInterpolator slideInterpolator = new BezierInterpolator(0.15d, 0.12d, 0.0d, 1.0d);
    public LinearLayout panel;
    public RecyclerView channelList;
    public TextView cancelButton;
    /**
     * Created on the first showLoading and reused after that.
     */
    public Dialog loadingDialog;
    public final ShareDialogData<T> params;

    public ShareDialog(Context context, ShareDialogData<T> params) {
        super(context, R.style.fn);
        this.params = params;
    }

    @Override
    public void showLoading() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new ShareLoadingDialog(getContext());
        }
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // When the sheet is no longer showing, the loading dialog closes at once. The delayed path
        // reads loadingDialog when it runs, not when it is posted.
        if (isShowing()) {
            // Let the panel's slide-out animation finish before the loading dialog goes away
            BaseApplication.getMainHandler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    Dialog dialog = ShareDialog.this.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, 240);
            return;
        }
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public Dialog getDialog() {
        return this;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.im);
        // Dialog cancellation ends in dismiss(), so an outside touch also runs the slide-out
        // override below.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // A full-width sheet at the bottom.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            if (attributes != null) {
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            // The changed attributes take effect only once they are set back on the window.
            window.setAttributes(attributes);
        }
        this.panel = (LinearLayout) findViewById(R.id.a15);
        this.channelList = (RecyclerView) findViewById(R.id.a14);
        this.cancelButton = (TextView) findViewById(R.id.dn);
        this.cancelButton.setOnClickListener(EventReporter.wrapClickListener(new DismissDialogAction(this)));
        // Posted to the panel so that the reveal runs after layout.
        this.panel.post(new ShareDialogRevealTask(this));
        CharSequence shareTitle = this.params.getShareTitle();
        // A null or empty title hides the title view. Otherwise it is shown.
        if (!(shareTitle != null && shareTitle.length() > 0)) {
            shareTitle = null;
        }
        if (shareTitle != null) {
            TextView textView = (TextView) findViewById(R.id.a7j);
            if (textView != null) {
                textView.setText(shareTitle);
            }
            TextView textView2 = (TextView) findViewById(R.id.a7j);
            if (textView2 != null) {
                textView2.setVisibility(View.VISIBLE);
            }
        } else {
            TextView textView3 = (TextView) findViewById(R.id.a7j);
            if (textView3 != null) {
                textView3.setVisibility(View.GONE);
            }
        }
        ShareDialogData<T> shareDialogData = this.params;
        // The presenter gets this dialog as its host, plus the share data, the providers, the log
        // params, the weak track handler and the callback.
        SharePresenter sharePresenter = new SharePresenter(this, shareDialogData.shareData, shareDialogData.getShareChannelProvider(), this.params.getShareContentProvider(), this.params.getShareLogParams(), this.params.getTrackHandlerWeakRef(), this.params.shareCallback);
        ShareChannelAdapter shareChannelAdapter = new ShareChannelAdapter(sharePresenter, null, 2);
        RecyclerView recyclerView = this.channelList;
        recyclerView.setAdapter(shareChannelAdapter);
        // The channel row's size does not depend on its adapter contents.
        recyclerView.setHasFixedSize(true);
        Context context = recyclerView.getContext();
        // Channels scroll sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        Context context2 = recyclerView.getContext();
        if (context2 != null) {
            recyclerView.addItemDecoration(new DividerDecoration(context2, 0, 16.0f, 24.0f, 24.0f, 16.0f, 0, null, null, 384));
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Makes the panel visible and animates it to its resting place, translationY 0, over 300 ms.
     */
    public final void slideIn() {
        ViewUtils.setVisibility(this.panel, View.VISIBLE);
        this.panel.animate().translationY(0.0f).setDuration(300).setInterpolator(slideInterpolator).start();
    }

    @Override
    public void dismiss() {
        ViewUtils.setVisibility(this.panel, View.VISIBLE);
        // Slides the panel down by its own height over 240 ms; a 600 px panel ends at translationY
        // 600, below the window. This method never closes the window itself. dismissIfShowing and
        // outside touches come here too.
        this.panel.animate().translationY(this.panel.getHeight()).setDuration(240).setInterpolator(slideInterpolator).setListener(new ShareDialogAnimationListener(this)).start();
    }

    public final void dismissDialog() {
        // Skips the animated override and closes the window at once.
        super.dismiss();
    }

    public final void dismissIfShowing(boolean shouldDismiss) {
        // Both must hold: a false flag or a hidden sheet leaves everything as it is.
        if (isShowing() && shouldDismiss) {
            dismiss();
        }
    }
}
