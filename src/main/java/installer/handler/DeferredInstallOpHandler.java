package installer.handler;

import app.dynamic.install.InstallSupport;
import splitinstall.listener.SplitInstallOperation;
import splitinstall.listener.SplitInstallSessionState;
import app.install.handler.AbstractInstallHandler;
import app.install.state.StateFlags;
import app.install.state.context.InstallContext;
import f.g.y0.h.j;
import f.j.a.e.a.i.r;

/**
 * Requests deferred installation of ctx.installFeatures.
 */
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
            final l2.s.d<? super SplitInstallSessionState> continuation
    ) {
        // Disallowed packages fail before super.handleInstall runs, but still dispatch a result so
        // the caller is not left waiting.
        if (!InstallSupport.isInstallAllowed(ctx.packageName)) {
            ctx.putData(buildFailResData$default(this, ctx, new Exception("Not Allow Install"),
                    null, 0, 0L, 28, null));
            ctx.putData(new StateFlags(19, false, 2));
            dispatchResult(ctx, continuation);
            return;
        }
        super.handleInstall(ctx, continuation);
        r<Void> task = j.b(ctx.context).b(ctx.installFeatures);
        // Both outcomes record result data, then StateFlags 19, then dispatch, the same order as
        // the cancel handler.
        task.a(new f.j.a.e.a.i.c() {
            @Override
            public void b(Object result) {
                ctx.putData(buildSuccessResData$default(DeferredInstallOpHandler.this, ctx, 0, 0, 6, null));
                ctx.putData(new StateFlags(19, false, 2));
                dispatchResult(ctx, continuation);
            }
        });
        f.j.a.e.a.i.b failureListener = new f.j.a.e.a.i.b() {
            @Override
            public final void a(Exception exception) {
                ctx.putData(buildFailResData$default(DeferredInstallOpHandler.this, ctx, exception, null, 0, 0L, 28, null));
                ctx.putData(new StateFlags(19, false, 2));
                dispatchResult(ctx, continuation);
            }
        };
        task.a(f.j.a.e.a.i.e.a, failureListener);

    }

    @Override
    public String toString() {
        return "DeferredInstallOpHandler";
    }



}
