package accountsdk.platform.facebook;

import app.auth.provider.facebook.FacebookLoginImpl;

/**
 * The Facebook platform the account SDK's service loader is given at start: it provides the
 * Facebook sign-in service (LoginHandleProvider). Facebook sign-in is not available here, so that
 * service answers "not available".
 */
public final class FacebookLoginAdapter {
    public final FacebookLoginImpl service = new FacebookLoginImpl();
}
