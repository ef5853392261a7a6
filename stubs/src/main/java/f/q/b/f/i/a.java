/*
 * Stand-in for the maker's account SDK verification initializer interface, under the short name the code uses (f.q.b.f.i.a).
 */
package f.q.b.f.i;

import android.content.Context;

/** Sets up the verification (captcha) service for the account SDK; implemented by the app. */
public interface a {
    /** Whether verification is ready. */
    boolean a();

    /** Sets it up; true when done. */
    boolean a(Context context);

    /** Listener of one verification. */
    interface a_2 {
    }
}
