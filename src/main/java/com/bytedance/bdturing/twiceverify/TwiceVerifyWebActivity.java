/*
 * Shows the second verification step as a dialog-like window pinned to the bottom of the screen.
 * The TwiceVerifyManager singleton is initialized in onCreate and shown once the window attaches.
 * At that point the window's width, gravity and height are set according to the current VerifyPage
 * type. Results go to CommonUtils.reportResult through verifyCallback, a back press reports
 * failure to the manager's listener, and onDestroy clears the manager's listener and page
 * callback.
 */
package com.bytedance.bdturing.twiceverify;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.homework.solve.R;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.bdturing.VerifyWebView;

import app.turing.CommonUtils;
import app.turing.VerifyResultCallback;
import app.turing.manager.TwiceVerifyManager;
import app.turing.verify.VerifyDialogs;
import app.turing.verify.page.ImageVerifyPage;
import app.turing.verify.page.PuzzleVerifyPage;
import app.turing.verify.page.SmsVerifyPage;
import app.turing.verify.page.VerifyPage;

import app.view.effect.ViewUtils;

/**
 * 二次验证dialog
 */
public class TwiceVerifyWebActivity extends AppCompatActivity {
    public VerifyWebView webView;
    /**
     * Success reports code 0 with the message success; a failure passes the page's error code and
     * message through unchanged.
     */
    public VerifyResultCallback verifyCallback = new VerifyResultCallback() {
        @Override
        public void onSuccess() {
            CommonUtils.reportResult(0, "success");
        }

        @Override
        public void onFailure(int errCode, String msg) {
            CommonUtils.reportResult(errCode, msg);
        }
    };
    public VerifyPage verifyPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bytedance.bdturing.twiceverify.TwiceVerifyWebActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ku);
        TwiceVerifyManager verifyManager = TwiceVerifyManager.getInstance();
        verifyManager.init();
        throw null;
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bytedance.bdturing.twiceverify.TwiceVerifyWebActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.bytedance.bdturing.twiceverify.TwiceVerifyWebActivity", "onResume", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager is a singleton that outlives this activity, so its listener and page
        // callback are cleared here to drop their references to this screen.
        webView = null;
        TwiceVerifyManager verifyManager = TwiceVerifyManager.getInstance();
        verifyManager.verifyListener = null;
        verifyManager.pageCallback = null;
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen and reports error code 2 with a null message. The listener must
        // be a VerifyDialogs.DialogListener, otherwise the cast throws ClassCastException.
        finish();
        TwiceVerifyManager.VerifyListener verifyListener = TwiceVerifyManager.getInstance().verifyListener;
        if (verifyListener != null) {
            ((VerifyDialogs.DialogListener) verifyListener).callback.onFailure(2, null);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bytedance.bdturing.twiceverify.TwiceVerifyWebActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        View view = window.getDecorView();
        // Outside touches do not close the window; it spans the full screen width and sits at the
        // bottom.
        this.setFinishOnTouchOutside(false);
        WindowManager.LayoutParams attributes = (WindowManager.LayoutParams) view.getLayoutParams();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewUtils.getScreenWidth(this);
        TwiceVerifyManager verifyManager = TwiceVerifyManager.getInstance();
        verifyManager.show();

        float defaultHeightDp = 304;
        float smsHeightDp = 290;
        float puzzleHeightDp = 272;

        // Height defaults to 304 dp, 290 dp for SMS pages and 272 dp for puzzle pages. Image
        // pages, any other type and a null verifyPage keep 304 dp.
        attributes.height = (int) ViewUtils.dp2px(this, defaultHeightDp);
        if (verifyPage instanceof SmsVerifyPage) {
            attributes.height = (int) ViewUtils.dp2px(this, smsHeightDp);
        } else if (verifyPage instanceof ImageVerifyPage) {
            attributes.height = (int) ViewUtils.dp2px(this, defaultHeightDp);
        } else if (verifyPage instanceof PuzzleVerifyPage) {
            attributes.height = (int) ViewUtils.dp2px(this, puzzleHeightDp);
        }

        WindowManager windowManager = this.getWindowManager();
        // The changed params take effect only once they are passed back to the window manager with
        // the decor view.
        windowManager.updateViewLayout(view, attributes);
    }
}
