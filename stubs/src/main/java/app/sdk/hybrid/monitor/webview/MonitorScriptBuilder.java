/*
 * Stand-in for the hybrid web-view monitor SDK's script builder, under the renamed package the code uses
 * (app.sdk.hybrid.monitor.webview.MonitorScriptBuilder).
 */
package app.sdk.hybrid.monitor.webview;

import android.content.Context;

/** Builds the monitor script injected into a page. */
public final class MonitorScriptBuilder {
    private MonitorScriptBuilder() {
    }

    /**
     * The script to evaluate: the page's monitor config script, run only when the page has not set up its own
     * monitor yet unless override is set. The monitor SDK's own script is not part of this build.
     */
    public static String build(Context context, String sdkName, String configScript, boolean override) {
        String script = configScript == null ? "" : configScript;
        if (override) {
            return script;
        }
        return "if (typeof SlardarHybrid !== 'undefined') {" + script + "}";
    }
}
