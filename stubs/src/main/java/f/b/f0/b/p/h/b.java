/*
 * Stand-in for the maker's JS-bridge SDK web bridge context, under the short name the code uses (f.b.f0.b.p.h.b).
 */
package f.b.f0.b.p.h;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Bridge context of a WebView call: a() is the activity hosting the page. */
public class b implements f.b.f0.b.q.d {
    private final WeakReference<Activity> activity;

    public b(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public Activity a() {
        return activity.get();
    }

    /** Hands the result of an async call back to the page; this stand-in has no page channel, so it drops it. */
    public void a(f.b.f0.b.q.b result) {
    }
}
