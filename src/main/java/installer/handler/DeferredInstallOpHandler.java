/*
 * Requests a deferred install of the context's features through Play Core. The constructor sets
 * its SplitInstallOperation as deferred with opType 1. handleInstall checks
 * InstallSupport.isInstallAllowed for the package before anything else. Only when the package is
 * allowed does it run the base handler and call deferredInstall with ctx.installFeatures. The
 * success listener, the failure listener and the refusal path all put result data and the same
 * StateFlags into the context, then finish with dispatchResult.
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

public final class DeferredInstallOpHandler extends AbstractInstallHandler {
    public DeferredInstallOpHandler() {
        SplitInstallOperation operation = new SplitInstallOperation();
        operation.deferred = true;
        operation.opType = 1;
        this.config = operation;
    }

    @Override
    public void handleInstall(
            final InstallContext ctx,
            final Continuation<? super SplitInstallSessionState> continuation
    ) {
        // A refused package returns early with a "Not Allow Install" failure, so
        // super.handleInstall never runs for it.
        if (!InstallSupport.isInstallAllowed(ctx.packageName)) {
            ctx.putData(buildFailResData$default(this, ctx, new Exception("Not Allow Install"),
                    null, 0, 0L, 28, null));
            ctx.putData(new StateFlags(19, false, 2));
            dispatchResult(ctx, continuation);
            return;
        }
        super.handleInstall(ctx, continuation);
        // deferredInstall only schedules the modules for a later install, so success here means
        // the request was accepted, not that the modules are present.
        Task<Void> task = SplitInstallManagerFactory.create(ctx.context).deferredInstall(ctx.installFeatures);
        task.addOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                ctx.putData(buildSuccessResData$default(DeferredInstallOpHandler.this, ctx, 0, 0, 6, null));
                ctx.putData(new StateFlags(19, false, 2));
                dispatchResult(ctx, continuation);
            }
        });
        OnFailureListener failureListener = new OnFailureListener() {
            @Override
            public final void onFailure(Exception exception) {
                ctx.putData(buildFailResData$default(DeferredInstallOpHandler.this, ctx, exception, null, 0, 0L, 28, null));
                ctx.putData(new StateFlags(19, false, 2));
                dispatchResult(ctx, continuation);
            }
        };
        // Failure callbacks are delivered on the main thread, while the success listener uses the
        // Task's default executor.
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);

    }

    @Override
    public String toString() {
        return "DeferredInstallOpHandler";
    }



}
