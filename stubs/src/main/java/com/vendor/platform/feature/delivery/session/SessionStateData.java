/*
 * Stand-in for Play Core's concrete session state, under the names the code uses. Play Core is
 * not served here, so no session ever reports; the class only carries the fields callers read.
 */
package com.vendor.platform.feature.delivery.session;

import java.util.ArrayList;
import java.util.List;

/** A session state with its id, status code and module names. */
public class SessionStateData extends SessionState {
    public int sessionId;
    /** Status code; 5 means installed. */
    public int status;
    public final List<String> moduleNames = new ArrayList<>();

    @Override
    public List<String> getModuleNames() {
        return moduleNames;
    }
}
