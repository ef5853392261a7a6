/*
 * Stand-in for the maker's captcha/risk SDK WebView (com.bytedance.bdturing.VerifyWebView).
 */
package com.bytedance.bdturing;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The WebView the verification page runs in. */
public class VerifyWebView extends WebView {
    public VerifyWebView(Context context) {
        super(context);
    }

    public VerifyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
