/*
 * Stand-in for Play Core's feature-delivery session state (SplitInstallSessionState), under the
 * names the code uses. Play Core is not served here.
 */
package com.vendor.platform.feature.delivery.session;

import java.util.List;

/** The state of one feature-module install session. */
public abstract class SessionState {
    /** The modules the session installs. */
    public abstract List<String> getModuleNames();
}
