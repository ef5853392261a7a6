/*
 * Reports a failed Play Core task for a SingleInstallOpHandler. It stores failure data built from
 * the exception in the shared InstallContext and adds a StateFlags entry. It then dispatches the
 * result to the continuation it holds.
 */
package installer.handler;

import app.install.handler.AbstractInstallHandler;
import app.install.state.StateFlags;
import app.install.state.context.InstallContext;
import com.google.android.play.core.tasks.OnFailureListener;
import kotlin.coroutines.Continuation;

public final class FailureListener implements OnFailureListener {
    public final SingleInstallOpHandler handler;
    public final InstallContext session;
    public final Continuation continuation;

    @Override
    public final void onFailure(Exception exception) {
        AbstractInstallHandler installHandler = this.handler;
        InstallContext context = this.session;
        context.putData(AbstractInstallHandler.buildFailResData$default(installHandler, context, exception, null, 0, 0L, 28, null));
        // Uses StateFlags(0, true, 1), unlike the 19 or 21 flags the other handlers put after a
        // failure.
        context.putData(new StateFlags(0, true, 1));
        installHandler.dispatchResult(context, this.continuation);
    }

    public FailureListener(SingleInstallOpHandler handler, InstallContext session, Continuation continuation) {
        this.handler = handler;
        this.session = session;
        this.continuation = continuation;
    }



}
