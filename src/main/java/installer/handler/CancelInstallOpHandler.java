/*
 * Cancels the current split-install session of a package through Play Core. The constructor marks
 * its SplitInstallOperation as a deferred cancel with opType 3. handleInstall first runs the base
 * handler, then looks up the session id kept in InstallSupport.GlobalConfig for ctx.packageName
 * and asks the SplitInstallManager to cancel it. On task success, task failure, or a missing id,
 * the code puts result data and the same StateFlags into the context. Each of these three paths
 * then ends in one dispatchResult call.
 */
package installer.handler;

import app.dynamic.install.InstallSupport;
import splitinstall.listener.SplitInstallOperation;
import splitinstall.listener.SplitInstallSessionState;
import app.install.handler.AbstractInstallHandler;
import app.install.state.StateFlags;
import app.install.state.context.InstallContext;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.TaskExecutors;
import kotlin.coroutines.Continuation;

public final class CancelInstallOpHandler extends AbstractInstallHandler {
    public CancelInstallOpHandler() {
        SplitInstallOperation operation = new SplitInstallOperation();
        operation.deferred = true;
        operation.cancel = true;
        operation.opType = 3;
        this.config = operation;
    }

    @Override
    public void handleInstall(
            final InstallContext ctx,
            final Continuation<? super SplitInstallSessionState> continuation
    ) {
        super.handleInstall(ctx, continuation);
        // A null id means no session is known for this package, and the else branch reports
        // failure without contacting Play Core.
        Number sessionId = InstallSupport.GlobalConfig.getSessionId(ctx.packageName);
        if (sessionId != null) {
            Task<Void> task = SplitInstallManagerFactory.create(ctx.context).cancelInstall(sessionId.intValue());
            // The success listener is added without an executor, while the failure listener below
            // runs on TaskExecutors.MAIN_THREAD.
            task.addOnSuccessListener(new OnSuccessListener() {
                @Override
                public void onSuccess(Object result) {
                    ctx.putData(buildSuccessResData$default(CancelInstallOpHandler.this, ctx, 0, 0, 6, null));
                    ctx.putData(new StateFlags(19, false, 2));
                    dispatchResult(ctx, continuation);
                }
            });
            OnFailureListener failureListener = new OnFailureListener() {
                @Override
                public final void onFailure(Exception exception) {
                    ctx.putData(buildFailResData$default(CancelInstallOpHandler.this, ctx, exception, null, 0, 0L, 28, null));
                    ctx.putData(new StateFlags(19, false, 2));
                    dispatchResult(ctx, continuation);
                }
            };
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
        } else {
            // The failure message is the package name followed by " cancel session Id is null".
            ctx.putData(
                    buildFailResData$default(this, ctx,
                            new Exception(new StringBuilder()
                                    .append(ctx.packageName)
                                    .append(" cancel session Id is null").toString()),
                            null, 0, 0L, 28, null
                    )
            );
            ctx.putData(new StateFlags(19, false, 2));
            dispatchResult(ctx, continuation);
        }
    }

    @Override
    public String toString() {
        return "CancelInstallOpHandler";
    }


}
