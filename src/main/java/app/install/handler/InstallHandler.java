/*
 * Contract for one install step that takes an InstallContext and reports its
 * SplitInstallSessionState through a coroutine continuation.
 */
package app.install.handler;

import app.install.state.context.InstallContext;
import splitinstall.listener.SplitInstallSessionState;

import kotlin.coroutines.Continuation;

public interface InstallHandler {
    void handleInstall(
            InstallContext context,
            Continuation<? super SplitInstallSessionState> result
    );
}
