/*
 * Handles a click on a push notification by opening its openUrl through SchemeActivity, passing
 * the schema, a from-push flag and the rule id as extras. A null message, or one whose openUrl is
 * null or empty, is only logged. Every path returns null.
 */
package push.init;

import android.content.Context;
import android.content.Intent;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.context.scheme.SchemeActivity;

import app.base.BaseApplication;
import app.sdk.pushkit.PushMessage;
import app.sdk.pushkit.callback.ClickEventListener;

import org.json.JSONObject;

public final class PushClickHandler implements ClickEventListener {
    public final BaseApplication app;

    public PushClickHandler(BaseApplication baseApplication) {
        this.app = baseApplication;
    }

    @Override
    public JSONObject onPushClick(Context context, int i, PushMessage pushMessage) {
        Logger.i("PushSdkInitHelper", "click push message");
        if (!(pushMessage == null || pushMessage.openUrl == null)) {
            String schema = pushMessage.openUrl;
            if (schema != null) {
                // An empty openUrl is ignored rather than launching SchemeActivity with nothing to
                // open.
                if ((schema.length() > 0 ? 1 : 0) != 0) {
                    Intent intent = new Intent(this.app, SchemeActivity.class);
                    intent.putExtra("key_schema", schema);
                    intent.putExtra("key_from_push", true);
                    intent.putExtra("key_push_rule_id", pushMessage.ruleId);
                    // Starting an activity from an Application context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.app.startActivity(intent);
                    return null;
                }
            }
        }
        return null;
    }
}
