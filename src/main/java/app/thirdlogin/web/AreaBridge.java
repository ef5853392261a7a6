/*
 * Supplies a JavaScript-callable getArea that returns a JSON string of safe-area margins: the
 * status bar height in dp on top and 0 for the other three sides.
 */
package app.thirdlogin.web;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.bytedance.common.utility.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseApplication;
import app.view.effect.ViewUtils;

public final class AreaBridge {

  @JavascriptInterface
  public final String getArea() throws JSONException {
    Logger.d("web-CommonJsAreaData", "text, testArea");
    JSONObject res = new JSONObject();
    int height = ViewUtils.getStatusBarHeight(BaseApplication.Companion.getInstance());
    Context context = BaseApplication.Companion.getInstance();
    // Rounds px to dp by adding 0.5 before truncating, so 63 px at density 2.625 gives 24.0 + 0.5,
    // truncated to 24; with no application context the top margin is 0.
    int heightDp = context != null
        ? (int) ((((float) height) / context.getResources().getDisplayMetrics().density) + 0.5f)
        : 0;

    Logger.i("web-CommonJsAreaData", "onGotSafetyArea, height:" + height + ", heightDp:" + heightDp);

    res.put("marginTop", heightDp);
    res.put("marginBottom", 0);
    res.put("marginLeft", 0);
    res.put("marginRight", 0);
    return res.toString();
  }
}
