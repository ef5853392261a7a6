/*
 * Stand-in for the maker's account SDK API implementation, under the short name the code uses (f.b.f0.a.g.b).
 * It is the account SDK's API implementation passport.impl.AccountApiImpl under its short name, so it
 * extends that class. Its requests are answered by the account service stand-in (passport.impl.AccountService).
 */
package f.b.f0.a.g;

import android.content.Context;

/** The account API; a_10 is the application context. */
public class b extends passport.impl.AccountApiImpl implements f.b.f0.a.e.e {
    public final Context a_10;

    public b(Context context) {
        super(context);
        this.a_10 = context;
    }

    /** Sends an SMS code to mobile (captcha, code type, unbind flag, ticket, ...); see f.b.f0.a.i.b.e.sendCode. */
    public void a(String mobile, String captcha, int codeType, int unbindExist, String ticket, int autoRead,
                  int checkRegister, f.b.f0.a.i.b.g.e callback) {
        f.b.f0.a.i.b.e.sendCode(a_10, mobile, callback).b();
    }
}
