package accountsdk.platform.google;

import app.auth.provider.google.GoogleLoginImpl;

/**
 * The Google platform, for a web client id, the account SDK's service loader is given at start:
 * it provides the Google sign-in service (GoogleLoginHandleProvider), which hands back this
 * device's Google account.
 */
public final class GoogleLoginAdapter {
    public final String clientId;
    public final GoogleLoginImpl service = new GoogleLoginImpl();

    public GoogleLoginAdapter(String clientId) {
        this.clientId = clientId;
    }
}
