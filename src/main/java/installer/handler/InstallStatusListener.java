/*
 * Receives session state updates for one module and turns them into actions for its
 * SingleInstallOpHandler. onStateUpdate marks the context and forwards each non-null state to the
 * handler. When Play Core asks for user confirmation, it either cancels the session or launches
 * the confirmation flow. Once the state is final, it builds success or failure data and stores it
 * in the shared InstallContext with StateFlags. It then resumes the held continuation through
 * dispatchResult. The module name it reports is the context's package name, captured in the
 * constructor.
 */
package installer.handler;

import android.app.Activity;
import android.content.IntentSender;

import app.base.page.ChannelConfig;
import app.dynamic.install.InstallSupport;
import splitinstall.listener.CompletionListener;
import splitinstall.listener.dispatch.ModuleNamed;
import app.install.state.StateFlags;
import app.install.state.context.InstallContext;
import app.util.AppUtils;

import java.lang.ref.WeakReference;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import kotlin.coroutines.Continuation;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;

/**
 * Forwards the session state updates of one module to its {@link SingleInstallOpHandler}.
 */
public final class InstallStatusListener implements ModuleNamed {

    /**
     * Holds the package name from the session, not a numeric install session id, and getModuleName
     * returns it.
     */
    public final String sessionId;

    public final SingleInstallOpHandler handler;
    public final InstallContext session;
    public final Continuation continuation;

    @Override
    public String getModuleName() {
        return sessionId;
    }

    public InstallStatusListener(
            SingleInstallOpHandler handler,
            InstallContext session,
            Continuation continuation
    ) {
        this.handler = handler;
        this.session = session;
        this.continuation = continuation;
        this.sessionId = session.packageName;
    }

    @Override
    public void onStateUpdate(Object status) {
        SplitInstallSessionState sessionState = (SplitInstallSessionState) status;
        // A null update is ignored entirely: no flags are put and nothing is dispatched.
        if (sessionState != null) {
            // Every non-null update puts this flag before the handler sees the state, including
            // the final one.
            session.putData(new StateFlags(9, false, 2));
            this.handler.onStateUpdate(session, sessionState);
            if (AppUtils.requiresUserConfirmation(sessionState)) {
                // Confirmation is shown only when the request set requiresConfirmation and isWindowShowable
                // returns false.
                boolean mayShowConfirmWindow = session.request.requiresConfirmation && !InstallContext.isWindowShowable(session);
                // When the flag is false, the session is cancelled, or left alone if the handler
                // has no id yet. The method then returns, so the final-status check below is
                // skipped for this update.
                if (!mayShowConfirmWindow) {
                    Number sessionId = this.handler.sessionId;
                    if (sessionId != null) {
                        int id = sessionId.intValue();
                        // The tempData marker records that this cancel came from the
                        // confirm-window check, and it is set only when an id exists.
                        session.tempData.put("IS_CANCEL_BY_DISALLOW_SHOW_CONFIRM_WINDOW", true);
                        // The returned cancel task gets no listeners.
                        SplitInstallManagerFactory.create(session.context).cancelInstall(id);
                        if (ChannelConfig.debugEnabled) {
                            AppUtils.logError("SingleInstallOpHandler",
                                    new StringBuilder().append("cancel request ")
                                            .append(session.installFeatures)
                                            .append(" sessionId: ")
                                            .append(this.handler.sessionId)
                                            .append(" because Not allow show confirm window")
                                            .toString(), null, 4);
                        }
                    }
                    return;
                } else {
                    if (AppUtils.requiresUserConfirmation(sessionState)) {
                        // The completion listener is reached through a weak reference, so it is
                        // called only if it is still reachable.
                        WeakReference<CompletionListener> listenerRef = session.request.completionListener;
                        CompletionListener listener = listenerRef != null ? listenerRef.get() : null;
                        if (listener != null) {
                            listener.onComplete();
                        }
                        try {
                            Activity activity = null;
                            WeakReference<Activity> activityRef = session.request.activityRef;
                            if (activityRef != null) {
                                activity = activityRef.get();
                            }
                            // With a live Activity, the launcher starts the confirmation dialog
                            // for result with the request code; otherwise the resolution intent is
                            // started from the global context.
                            if (activity != null) {
                                InstallSupport.GlobalConfig.getLauncher()
                                        .startConfirmationDialogForResult(sessionState, activity, session.request.getRequestCode());
                                if (ChannelConfig.debugEnabled) {
                                    AppUtils.logDynamics("tryShowPermissionDialog",
                                            new StringBuilder()
                                                    .append("use Activity ")
                                                    .append(activity)
                                                    .append(" start result ")
                                                    .append(session.request.getRequestCode())
                                                    .toString());
                                }
                            } else {
                                // Starting an intent sender from a non-Activity Context delivers
                                // no result back, unlike the Activity path.
                                InstallSupport.GlobalConfig.getContext().startIntentSender(
                                        sessionState.resolutionIntent().getIntentSender(), null, 0, 0, 0);
                            }
                        } catch (IntentSender.SendIntentException e) {
                            InstallSupport.GlobalConfig.getLogger().onError("DFProgressDispatcher REQUIRES_USER_CONFIRMATION", e);
                        }
                    }
                }
            }

            // Reached by confirmation updates that were not cancelled as well as by every other
            // non-null state.
            if (AppUtils.isFinalStatus(sessionState)) {
                SplitInstallSessionState finalState = (SplitInstallSessionState) sessionState;
                int installStatus = finalState.status();
                StateFlags stateFlags = null;
                boolean installed;
                // only status 5 counts as a successful install
                switch (installStatus) {
                    case 5:
                        installed = true;
                        break;
                    default:
                        installed = false;
                }
                // Success data carries the Play Core session id and status. Failure data carries
                // the error code, the status and the total bytes to download, with a message built
                // from the error code and the status.
                if (installed) {
                    session.putData(handler.buildSuccessResData(session, finalState.sessionId(), finalState.status()));
                    stateFlags = new StateFlags(21, false, 2);
                } else {
                    session.putData(
                            handler.buildFailResData(session,
                                    new Exception(
                                            new StringBuilder()
                                            .append("Install Failed: ")
                                            .append(finalState.errorCode())
                                            .append(", current status: ")
                                            .append(finalState.status())
                                            .toString()
                                    ),
                                    Integer.valueOf(finalState.errorCode()),
                                    finalState.status(),
                                    finalState.totalBytesToDownload()
                            )
                    );
                    // Both outcomes put the same StateFlags, so only the result data tells success
                    // from failure.
                    stateFlags = new StateFlags(21, false, 2);
                }
                session.putData(stateFlags);
                // dispatchResult runs on every final update this listener receives, using the
                // continuation captured at construction.
                handler.dispatchResult(session, continuation);
            }
        }

    }

}
