/*
 * Stand-in for the push SDK's received push message, under the renamed package the code uses (app.sdk.pushkit.PushMessage).
 * Push delivery is not part of this build.
 */
package app.sdk.pushkit;

/** One push message: the link it opens and the id of the rule that sent it. */
public class PushMessage {
    public String openUrl;
    public long ruleId;
}
