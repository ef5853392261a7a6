/*
 * Install step that asks the Play split-install manager for the requested feature modules. It
 * stops early when install is not allowed or every module is already present. In both early cases
 * it stores a built result and an all-bits StateFlags in tempData, then calls dispatchResult,
 * which resumes the continuation with that result. Otherwise it starts an install session for the
 * requested features and hands the continuation to success and failure listeners on the returned
 * task.
 */
package app.install.handler;

import app.dynamic.install.InstallSupport;
import app.install.state.StateFlags;
import app.install.state.context.InstallContext;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;
import installer.handler.FailureListener;
import installer.handler.InstallStatusListener;
import installer.handler.ResultCallback;
import installer.handler.SingleInstallOpHandler;
import splitinstall.listener.SplitInstallOperation;
import splitinstall.listener.SplitInstallSessionState;
import splitinstall.manager.SplitInstallManagerProvider;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.coroutines.Continuation;

public abstract class FeatureInstallHandler extends AbstractInstallHandler {
    public FeatureInstallHandler() {
        SplitInstallOperation it = new SplitInstallOperation();

        // Marks the operation as an install with op type 0; this object goes into every state the
        // handler builds.
        it.install = true;
        it.opType = 0;
        this.config = it;
    }

    @Override
    public void handleInstall(
            InstallContext context,
            Continuation<? super SplitInstallSessionState> cont
    ) {
        StateFlags sd;


        if (!InstallSupport.isInstallAllowed(context.packageName)) {
            // Flag 28 defaults errorCode, finalStatus and totalBytesToDownload, so the state
            // carries error code -10001, finalStatus -1 and total -1.
            SplitInstallSessionState res = buildFailResData$default(
                    this,
                    context,
                    new Exception("Not Allow Install"),
                    null, 0, 0L, 28, null);

            context.putData(res);
            // Mask 1 zeroes the bits but forceAll is true, so dispatchResult notifies all
            // listeners and the logger and resumes cont with this failed state.
            sd = new StateFlags(0, true, 1);
        } else {
            Iterable<String> features = context.installFeatures;
            final Set<String> installedModules = InstallSupport.getInstalledModules();
            // true when at least one requested feature is not installed yet
            boolean anyMissing;
            check:
            {
                // An empty feature list counts as nothing missing and takes the already-installed
                // path.
                if (features instanceof Collection && ((Collection<String>) features).isEmpty()) {
                    anyMissing = false;
                } else {
                    Iterator<String> iterator = features.iterator();
                    // Walks until a feature absent from installedModules; for example, features
                    // [a, b] with only a installed stops at b and sets anyMissing.
                    do {
                        if (!iterator.hasNext()) {
                            anyMissing = false;
                            break check;
                        }
                    } while (installedModules.contains(iterator.next()));
                    anyMissing = true;
                }
            }
            if (anyMissing) {
                super.handleInstall(context, cont);
                // Subclasses that reach this branch must also implement SingleInstallOpHandler, or
                // this cast throws ClassCastException.
                SingleInstallOpHandler handler = (SingleInstallOpHandler) this;
                InstallStatusListener statusListener = new InstallStatusListener(handler, context, cont);
                final SplitInstallRequest.Builder requires = SplitInstallRequest.newBuilder();
                // Every requested feature is added, including ones already installed.
                for (String it : context.installFeatures) {
                    requires.addModule(it);
                }

                SplitInstallRequest request = requires.build();
                // The task's result is the Play session id for this install request.
                Task<Integer> task = SplitInstallManagerProvider.forContext(context.context).startInstall(request);

                task.addOnSuccessListener(new ResultCallback(handler, statusListener,
                        context, cont));
                FailureListener failureListener = new FailureListener(handler, context,
                        cont);
                // Failure callbacks are posted to the main-thread executor.
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
                // Returns without dispatchResult; the task listeners now hold cont.
                return;

            }

            // Read back by buildSuccessResData into windowShown.
            context.tempData.put("INNER_KEY_FEATURE_ALREADY_INSTALLED", true);
            // Flag 6 gives sessionId 0 and finalStatus -1, since the defaults replace the 0 and 0
            // passed.
            SplitInstallSessionState res = buildSuccessResData$default(this, context, 0, 0, 6, null);

            context.putData(res);
            sd = new StateFlags(0, true, 1);
        }

        context.putData(sd);
        this.dispatchResult(context, cont);
    }
}
