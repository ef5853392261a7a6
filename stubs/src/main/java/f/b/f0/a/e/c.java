/*
 * Stand-in for the maker's account SDK API-path helper, under the short name the code uses (f.b.f0.a.e.c).
 */
package f.b.f0.a.e;

/** Request paths of the account API. */
public final class c {
    private static final String SMS_LOGIN = "/passport/mobile/sms_login/";

    private c() {
    }

    /** The path of the SMS-code login request. */
    public static String a() {
        return a(SMS_LOGIN);
    }

    /** The request path for path (paths are used as they are). */
    public static String a(String path) {
        return path;
    }
}
