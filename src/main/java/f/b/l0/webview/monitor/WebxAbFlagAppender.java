/*
 * Adds an ab_webx_allania flag, 1 or 0 from the web view switch, to the custom info of each
 * monitor event, creating the object when none is given.
 */
package f.b.l0.webview.monitor;

import webview.monitor.MonitorListener;
import app.web.kit.ui.webview.AbSwitch;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebxAbFlagAppender implements MonitorListener {

    public WebxAbFlagAppender() {
    }

    @Override
    public JSONObject appendFlags(String event, JSONObject customInfo) {
        if (customInfo == null) {
            customInfo = new JSONObject();
        }

        try {
            if (AbSwitch.webViewSwitch.enabled) {
                customInfo.put("ab_webx_allania", 1);
            } else {
                customInfo.put("ab_webx_allania", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return customInfo;
    }
}
