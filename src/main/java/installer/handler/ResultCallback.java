/*
 * Handles a successful install request for a SingleInstallOpHandler. The task result is taken as
 * the session id. That id is stored on the handler and used to register the state listener before
 * success data and StateFlags are dispatched.
 */
package installer.handler;

import app.dynamic.install.InstallSupport;
import splitinstall.listener.dispatch.ModuleNamed;
import app.install.handler.AbstractInstallHandler;
import app.install.state.StateFlags;
import app.install.state.context.InstallContext;
import com.google.android.play.core.tasks.OnSuccessListener;
import kotlin.coroutines.Continuation;

public final class ResultCallback<ResultT> implements OnSuccessListener {

    public final SingleInstallOpHandler handler;
    public final ModuleNamed listener;
    public final InstallContext session;
    public final Continuation continuation;

    @Override
    public void onSuccess(Object result) {
        Integer id = (Integer) result;
        // Storing the id on the handler lets InstallStatusListener cancel this session later by
        // that id.
        this.handler.sessionId = id;
        // Keys the state listener by the new session id in the global config.
        InstallSupport.GlobalConfig.registerListener(id.intValue(), this.listener);
        AbstractInstallHandler installHandler = this.handler;
        InstallContext context = this.session;
        context.putData(AbstractInstallHandler.buildSuccessResData$default(installHandler, context, id.intValue(), 0, 4, null));
        context.putData(new StateFlags(3, false, 2));
        installHandler.dispatchResult(context, this.continuation);
    }


    public ResultCallback(SingleInstallOpHandler handler,  ModuleNamed listener, InstallContext session,
                   Continuation continuation) {
        this.handler = handler;
        this.listener = listener;
        this.session = session;
        this.continuation = continuation;
    }

}
