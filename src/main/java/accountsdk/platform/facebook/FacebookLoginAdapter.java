package accountsdk.platform.facebook;

import app.auth.provider.facebook.FacebookLoginImpl;

/**
 * The Facebook platform the account SDK's service loader is given at start: it provides the
 * Facebook sign-in service (LoginHandleProvider), which hands back this device's Facebook account.
 */
public final class FacebookLoginAdapter {
    public final FacebookLoginImpl service = new FacebookLoginImpl();
}
