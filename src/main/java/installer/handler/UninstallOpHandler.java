package installer.handler;

import splitinstall.listener.SplitInstallOperation;
import splitinstall.listener.SplitInstallSessionState;
import app.install.handler.AbstractInstallHandler;
import app.install.state.StateFlags;
import app.install.state.context.InstallContext;
import f.g.y0.h.j;
import f.j.a.e.a.i.r;

import java.util.Arrays;

/**
 * Uninstalls the module named by ctx.packageName, passed as a single-element list.
 */
public final class UninstallOpHandler extends AbstractInstallHandler {
    /**
     * opType 2 with uninstall set; unlike DeferredInstallOpHandler, there is no isInstallAllowed
     * check first.
     */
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
            final l2.s.d<? super SplitInstallSessionState> continuation) {

        super.handleInstall(ctx, continuation);
        r<Void> task = j.b(ctx.context).a(
                Arrays.asList(new String[]{ctx.packageName}));
        // Both outcomes record result data, then StateFlags 19, then dispatch exactly once.
        task.a((new f.j.a.e.a.i.c() {
            @Override
            public void b(Object result) {
                ctx.putData(buildSuccessResData$default(UninstallOpHandler.this, ctx, 0, 0, 6, null));
                ctx.putData(new StateFlags(19, false, 2));
                dispatchResult(ctx, continuation);
            }
        }));
        f.j.a.e.a.i.b failureListener = new f.j.a.e.a.i.b() {
            @Override
            public final void a(Exception exception) {
                ctx.putData(buildFailResData$default(UninstallOpHandler.this, ctx, exception, null, 0, 0L, 28, null));
                ctx.putData(new StateFlags(19, false, 2));
                dispatchResult(ctx, continuation);
            }
        };
        task.a(f.j.a.e.a.i.e.a, failureListener);
    }

    @Override
    public String toString() {
        return "UninstallOpHandler";
    }


}
