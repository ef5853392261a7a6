package app.install.handler;

import app.install.state.context.InstallContext;
import splitinstall.listener.SplitInstallSessionState;

import l2.s.d;

/**
 * One install step acting on an InstallContext; result receives the outcome.
 */
public interface InstallHandler {
    void handleInstall(
            InstallContext $this$handleInstall,
            d<? super SplitInstallSessionState> result
    );
}
