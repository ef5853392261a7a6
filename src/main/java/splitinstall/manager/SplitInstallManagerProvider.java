package splitinstall.manager;

import android.content.Context;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;

/**
 * Gives the split install manager that the dynamic-feature install and cancel steps talk to.
 */
public final class SplitInstallManagerProvider {

    private SplitInstallManagerProvider() {
    }

    public static SplitInstallManager forContext(Context context) {
        return SplitInstallManagerFactory.create(context);
    }

    public static SplitInstallManager getInstance(Context context) {
        return forContext(context);
    }
}
