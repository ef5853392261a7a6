/*
 * Requests a deferred uninstall of one module through Play Core. The constructor flags its
 * SplitInstallOperation as deferred and uninstall with opType 2. handleInstall runs the base
 * handler, then calls deferredUninstall with a list holding only ctx.packageName, so the package
 * name serves as the module name. Both task outcomes put result data and StateFlags into the
 * context before dispatchResult.
 */
package installer.handler;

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

import java.util.Arrays;
import kotlin.coroutines.Continuation;

public final class UninstallOpHandler extends AbstractInstallHandler {
    public UninstallOpHandler() {
        SplitInstallOperation operation = new SplitInstallOperation();
        operation.deferred = true;
        operation.uninstall = true;
        operation.opType = 2;
        this.config = operation;
    }

    @Override
    public void handleInstall(
            final InstallContext ctx,
            final Continuation<? super SplitInstallSessionState> continuation) {

        super.handleInstall(ctx, continuation);
        // Unlike the install and cancel handlers, this does not check
        // InstallSupport.isInstallAllowed or a stored session id before calling Play Core.
        Task<Void> task = SplitInstallManagerFactory.create(ctx.context).deferredUninstall(
                Arrays.asList(new String[]{ctx.packageName}));
        task.addOnSuccessListener((new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                ctx.putData(buildSuccessResData$default(UninstallOpHandler.this, ctx, 0, 0, 6, null));
                ctx.putData(new StateFlags(19, false, 2));
                dispatchResult(ctx, continuation);
            }
        }));
        OnFailureListener failureListener = new OnFailureListener() {
            @Override
            public final void onFailure(Exception exception) {
                // Both listeners put the same StateFlags, so only the result data tells the two
                // outcomes apart.
                ctx.putData(buildFailResData$default(UninstallOpHandler.this, ctx, exception, null, 0, 0L, 28, null));
                ctx.putData(new StateFlags(19, false, 2));
                dispatchResult(ctx, continuation);
            }
        };
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
    }

    @Override
    public String toString() {
        return "UninstallOpHandler";
    }


}
