/*
 * Shows a screenshot preview above a bottom panel of share channels, in a dialog that fills the
 * screen and anchors its content at the bottom. onCreate inflates the layout, finds the views,
 * builds a SharePresenter from params and gives it to a horizontal channel list. It also posts a
 * ScreenshotDialogRevealTask to the panel. dismiss() slides the panel down and leaves the actual
 * close to ScreenshotDialogAnimationListener, while dismissWithoutAnimation closes at once.
 * showLoading creates one loading dialog and reuses it. hideLoading waits 240 ms, the slide-out
 * duration, while this dialog is still showing. loadScreenshot sizes the preview from the image
 * ratio and the space left above the panel, so it needs the panel laid out.
 */
package com.fenrozo.business.share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import com.bytedance.common.utility.Logger;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrozo.common.uistandard.dialog.BaseDialog;
import com.fenrozo.commonbusiness.service.share.IShareChannelProvider;
import com.fenrozo.commonbusiness.service.share.IShareDataProvider;

import kotlin.jvm.internal.Intrinsics;
import app.feed.presenter.ShareChannelAdapter;
import app.share2.ShareDialogData;
import app.share.channel.DialogHost;
import app.share.channel.SharePresenter;
import app.share.dialog.DismissScreenshotDialogAction;
import app.share.dialog.ScreenshotDialogAnimationListener;
import app.share.dialog.ScreenshotDialogRevealTask;
import app.screenshot.observer.ShareFileData;
import app.base.BaseApplication;
import app.util.DisplayHelper;
import app.anim.bezier.BezierInterpolator;
import app.ui.decoration.DividerDecoration;
import com.outline.text.builder.LogBuilder;
import app.view.effect.ViewUtils;
import tracking.page.EventParams;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;

import java.io.File;
import java.lang.ref.WeakReference;

public final class ShareScreenshotDialog<T> extends BaseDialog implements DialogHost {
    /**
     * Source of the share data, title, channel and content providers, log params and callback that
     * onCreate and loadScreenshot read.
     */
    public final ShareDialogData<T> params;
    /**
     * Null until the first showLoading call creates it; hideLoading tolerates null.
     */
    public Dialog loadingDialog;
    /**
     * The view fields stay null until onCreate runs; slideIn, dismiss and loadScreenshot
     * dereference them without checks.
     */
    public LinearLayout panelLayout;
    public TextView actionView;
    public RecyclerView recyclerView;
    public SimpleDraweeView screenshotView;

    /**
     * Shared cubic Bézier easing for both the 300 ms slide-in and the 240 ms slide-out.
     */
    public static final BezierInterpolator slideInterpolator = new BezierInterpolator(0.15, 0.12,
        0.0, 1.0);

    public ShareScreenshotDialog(Context context, ShareDialogData<T> params) {
        super(context, R.style.fn);
        this.params = params;
    }

    @Override
    public Dialog getDialog() {
        // The DialogHost contract is satisfied by returning this dialog itself.
        return this;
    }

    @Override
    public void hideLoading() {
        if (isShowing()) {
            // let the panel's dismiss animation finish before the loading dialog goes
            BaseApplication.Companion.getMainHandler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    Dialog dialog = ShareScreenshotDialog.this.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, 240L);
        } else {
            // Not showing, so there is no animation to wait for and the loading dialog is
            // dismissed at once.
            Dialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void showLoading() {
        // Created once and reused, so repeated calls show the same instance rather than stacking
        // dialogs.
        if (this.loadingDialog == null) {
            this.loadingDialog = new ShareLoadingDialog(this.getContext());
        }

        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Calls BaseDialog's dismiss directly, skipping the slide-out override below.
     */
    public final void dismissWithoutAnimation() {
        super.dismiss();
    }

    /**
     * Requires onCreate to have run, since panelLayout is dereferenced. The
     * panel animates back to translationY 0 from wherever it was offset.
     */
    public final void slideIn() {
        ViewUtils.setVisibility(this.panelLayout, View.VISIBLE);
        this.panelLayout.animate().translationY(0.0F).setDuration(300L).setInterpolator(slideInterpolator).start();
    }

    /**
     * Does not close the window itself. It translates the panel down by its own height over 240 ms
     * and hands completion to ScreenshotDialogAnimationListener. It throws if called before
     * onCreate.
     */
    @Override
    public void dismiss() {
        ViewUtils.setVisibility(this.panelLayout, View.VISIBLE);
        this.panelLayout.animate().translationY(this.panelLayout.getHeight()).setDuration(240L)
                .setInterpolator(slideInterpolator).setListener(new ScreenshotDialogAnimationListener(this)).start();
    }

    /**
     * Acts only when shareData is a ShareFileData with a non-empty path and positive width and
     * height. Otherwise the preview keeps its layout size and gets no image.
     */
    public final void loadScreenshot() {
        T shareData = params.shareData;
        ShareFileData shareFileData = (ShareFileData) (!(shareData instanceof ShareFileData) ? null : shareData);
        if (shareFileData != null) {
            File file = shareFileData.imageFile;
            String path = (file != null ? file.getAbsolutePath() : null);
            Integer width = shareFileData.width;
            Integer height = shareFileData.height;
            if (path != null && path.length() != 0 && width != null && width > 0 && height != null && height > 0) {
                Uri uri = Uri.fromFile(new File(path));
                int screenWidth = DisplayHelper.getScreenWidth(BaseApplication.Companion.getInstance());
                int screenHeight = DisplayHelper.getScreenHeight(BaseApplication.Companion.getInstance());
                int panelHeight = panelLayout.getHeight();
                // height left for the screenshot above the panel, minus a margin on both sides
                int leftHeight = screenHeight - panelHeight
                        - (int) (LogBuilder.displayMetrics(BaseApplication.Companion).density * 24 + 0.5F) * 2;
                int viewHeight = this.screenshotView.getHeight();
                int imageHeight;
                // Example: a 2000 px screen, a 600 px panel and density 3 give a margin of
                // (int)(72.5) = 72. That makes leftHeight 2000 - 600 - 144 = 1256. A view of 800
                // px fits, so imageHeight is 800. A zero-height view, or one taller than the
                // space, falls back to leftHeight.
                if (viewHeight > 0 && leftHeight > 0 && viewHeight < leftHeight) {
                    imageHeight = viewHeight;
                } else {
                    imageHeight = leftHeight;
                }
                // The multiplication comes before the division, so integer truncation loses under
                // one pixel. A 1080x2340 image at height 800 gives 1080*800/2340 = 369.
                int imageWidth = width * imageHeight / height;
                // When the kept view height makes the image narrower than half the screen, the
                // width is recomputed from leftHeight while the height stays at viewHeight.
                // Continuing the example on a 1080 px screen, 369 < 540, so the width becomes
                // 1080*1256/2340 = 579.
                if (imageWidth < screenWidth / 2 && imageHeight == viewHeight) {
                    imageWidth = width * leftHeight / height;
                }

                Logger.i("ShareScreenshotDialog",
                        LogBuilder.builder("screenshot sh=", screenHeight, ", ph=", panelHeight, ", lf=").append(leftHeight)
                        .append(", ").append("ImageView width=").append(imageWidth).append(", height=")
                        .append(imageHeight).append(", before=").append(viewHeight).toString());
                // The size is written into the existing params object. If the view has none, its
                // size is left unchanged but the image is still set.
                ViewGroup.LayoutParams layoutParams = this.screenshotView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = imageWidth;
                    layoutParams.height = imageHeight;
                }
                // SimpleDraweeView loads the local file URI; the caller-context argument is passed
                // as null.
                this.screenshotView.setImageURI(uri, null);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.io);
        // A tap outside the content cancels the dialog, which still goes through the animated
        // dismiss override.
        this.setCanceledOnTouchOutside(true);
        // The window fills the screen and content
        // is anchored at the bottom.
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            }

            if (attributes != null) {
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            }

            // Writes the attributes back, because editing the returned object alone does not reach
            // the window.
            window.setAttributes(attributes);
        }

        this.screenshotView = (SimpleDraweeView) this.findViewById(R.id.a05);
        this.panelLayout = (LinearLayout) this.findViewById(R.id.a15);
        this.recyclerView = (RecyclerView) this.findViewById(R.id.a14);
        this.actionView = (TextView) this.findViewById(R.id.dn);
        // The action view's click is wrapped by EventReporter.wrapClick around
        // DismissScreenshotDialogAction.
        this.actionView.setOnClickListener(EventReporter.wrapClick(new DismissScreenshotDialogAction(this)));
        // View.post defers the reveal task instead of running it inside onCreate, where the panel
        // has not been laid out and its height is still 0.
        this.panelLayout.post(new ScreenshotDialogRevealTask(this));
        // The title header is shown only for a non-empty title and hidden with GONE otherwise, so
        // it takes no space.
        CharSequence title = this.params.getShareTitle();
        if (title != null && title.length() > 0) {
            TextView textView = (TextView) this.findViewById(R.id.a7j);
            if (textView != null) {
                textView.setText(title);
            }

            TextView titleView = (TextView) this.findViewById(R.id.a7j);
            if (titleView != null) {
                titleView.setVisibility(View.VISIBLE);
            }
        } else {
            TextView textView = (TextView) this.findViewById(R.id.a7j);
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }

        ShareDialogData<T> params = this.params;
        T shareData = params.shareData;
        IShareChannelProvider<T> channelProvider = params.getShareChannelProvider();
        IShareDataProvider<T> dataProvider = this.params.getShareContentProvider();
        EventParams logParams = this.params.getShareLogParams();
        WeakReference<TrackHandler> trackHandlerRef = this.params.getTrackHandlerWeakRef();
        // The presenter receives this dialog as its DialogHost, together with every provider and
        // callback from params.
        SharePresenter<T> presenter = new SharePresenter<>(this, shareData, channelProvider, dataProvider, logParams,
                trackHandlerRef, this.params.shareCallback);
        ShareChannelAdapter adapter = new ShareChannelAdapter(presenter, null, 2);
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Not reversed: channels scroll sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        Context context = recyclerView.getContext();
        // A null context throws a NullPointerException before the divider decoration is added.
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        recyclerView.addItemDecoration(new DividerDecoration(context, 0, 16.0F, 24.0F, 24.0F, 16.0F, 0, null, null, 384));
    }
}
