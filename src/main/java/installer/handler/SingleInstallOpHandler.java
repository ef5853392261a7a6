/*
 * Adds to FeatureInstallHandler a session id that ResultCallback sets and InstallStatusListener
 * reads when cancelling.
 */
package installer.handler;

import app.install.handler.FeatureInstallHandler;

public class SingleInstallOpHandler extends FeatureInstallHandler {
    public Integer sessionId;

    @Override
    public String toString() {
        return "SingleInstallOpHandler";
    }


}
