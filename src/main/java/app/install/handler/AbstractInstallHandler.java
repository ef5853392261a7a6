/*
 * Base for install steps that turn Play split-install progress and results into the app's own
 * session-state objects. These states are passed to listeners, the host logger and a coroutine
 * continuation. Results and routing flags travel through the context's tempData map. A caller
 * stores a SplitInstallSessionState and a StateFlags with InstallContext.putData, then calls
 * dispatchResult, which removes both and acts on the flag bits. onStateUpdate does the same for
 * download progress with a fresh DownloadingSessionState. The build methods fill a success or
 * failure state from the context, and the static $default variants fill in unset arguments from a
 * bit mask.
 */
package app.install.handler;

import app.dynamic.install.InstallSupport;
import app.base.page.ChannelConfig;
import app.install.state.StateFlags;
import app.install.state.context.InstallContext;
import app.util.AppUtils;
import com.google.android.play.core.splitinstall.SplitInstallException;
import splitinstall.listener.DownloadingSessionState;
import splitinstall.listener.ProgressListener;
import splitinstall.listener.SessionStateListener;
import splitinstall.listener.SplitInstallOperation;
import splitinstall.listener.SplitInstallSessionState;

import java.lang.ref.WeakReference;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public abstract class AbstractInstallHandler implements InstallHandler {
    /**
     * Operation description passed into every state this class builds; FeatureInstallHandler sets
     * it in its constructor.
     */
    public SplitInstallOperation config;

    /**
     * Turns a progress update into a DownloadingSessionState and hands it out as the current
     * StateFlags allow.
     */
    public void onStateUpdate(InstallContext context, com.google.android.play.core.splitinstall.SplitInstallSessionState result) {
        DownloadingSessionState sss = new DownloadingSessionState(
                context.packageName, this.config
        );
        com.google.android.play.core.splitinstall.SplitInstallSessionState state = (com.google.android.play.core.splitinstall.SplitInstallSessionState) result;

        sss.errorCode = state.errorCode();
        sss.sessionId = state.sessionId();
        sss.status = state.status();
        // finalStatus takes the same live status here, while the build methods take it as an
        // argument.
        sss.finalStatus = state.status();
        sss.bytesDownloaded = state.bytesDownloaded();
        sss.totalBytesToDownload = state.totalBytesToDownload();

        sss.extraInfo = context.params;
        sss.installFeatures.addAll(context.installFeatures);

        // The key is read as a Boolean from tempData; mask 2 forces the default to false, so a
        // missing or non-Boolean value gives false.
        sss.cancelledByDisallowConfirm = InstallContext.getBoolean(
                context, "IS_CANCEL_BY_DISALLOW_SHOW_CONFIRM_WINDOW", false, 2
        );
        sss.hasRetry = InstallContext.isRetryRequest(context);

        // Removing instead of reading consumes the flags, so each stored StateFlags drives one
        // update; a later update without newly stored flags notifies nobody.
        Object any = context.tempData.remove(StateFlags.class.getName());
        if (!(any instanceof StateFlags)) {
            any = null;
        }
        StateFlags matchedSf = (StateFlags) any;

        if (matchedSf != null) {
            // Bit 8 selects the downloading listener; a StateFlags with forceAll answers true for
            // every bit. The listener is held weakly, so an absent reference or a collected
            // listener is skipped without error.
            if (matchedSf.hasFlag(8)) {
                WeakReference<SessionStateListener> wrf = context.request.sessionStateListener;
                SessionStateListener listener = null;
                if (wrf != null) {
                    listener = wrf.get();
                }
                if (listener != null) {
                    listener.onDownloadingState(sss);
                }
            }
            // Bit 1 together with bit 8 also reports the progress to the host logger and, in debug
            // builds, traces the features and thread.
            if (matchedSf.hasFlag(8) && matchedSf.hasFlag(1)) {
                context.logger.onDownloadProgress(sss);
                if (ChannelConfig.debugEnabled) {
                    AppUtils.logError(
                            "InstallLogTag",
                            "onStateUpdate installFeatureList: \n " + context.installFeatures,
                            null,
                            4
                    );
                    AppUtils.logDynamics(
                            "InstallLogTag",
                            "onStateUpdate \n runThread: " + Thread.currentThread() +
                                    " \n stateData:" + sss
                    );
                }
            }
        }
    }

    /**
     * Fans the stored result out by bit: 2 progress listener, 2 with 1 logger state change, 4
     * session listener, 4 with 1 logger finish, 16 resumes cont with the result. When the result
     * or its flags are missing, cont is resumed with a failure instead. With flags present but bit
     * 16 clear, cont is not resumed here. Example: StateFlags(0, true, 1) sets forceAll, so all
     * five branches run.
     */
    public void dispatchResult(InstallContext context, Continuation<? super SplitInstallSessionState> cont) {
        // The key is the exact class name, matching putData, which keys by
        // data.getClass().getName(); an object of a subclass would sit under its own name and not
        // be found here.
        Object anyRes = context.tempData.remove(SplitInstallSessionState.class.getName());
        if (!(anyRes instanceof SplitInstallSessionState)) {
            anyRes = null;
        }
        SplitInstallSessionState res = (SplitInstallSessionState) anyRes;
        boolean retState = false;
        if (res != null) {
            SplitInstallSessionState resultData = res;

            // Flags are removed only once a result was found; without a result any stored flags
            // stay in tempData.
            Object any = context.tempData.remove(StateFlags.class.getName());
            if (!(any instanceof StateFlags)) {
                any = null;
            }
            StateFlags sd = (StateFlags) any;

            if (sd != null) {
                StateFlags matchedSf;
                matchedSf = sd;

                if (matchedSf.hasFlag(2)) {
                    WeakReference<ProgressListener> wrf = context.request.progressListener;

                    ProgressListener listener = null;
                    if (wrf != null) {
                        listener = wrf.get();
                    }
                    if (listener != null) {
                        listener.onProgress(resultData);
                    }

                }

                if (matchedSf.hasFlag(2) && matchedSf.hasFlag(1)) {
                    if (ChannelConfig.debugEnabled) {
                        AppUtils.logError(
                                "InstallLogTag",
                                "onTaskCreateResult installFeatureList: \n " + context.installFeatures,
                                null,
                                4
                        );
                        AppUtils.logDynamics(
                                "InstallLogTag",
                                "onTaskCreateResult \n runThread: " + Thread.currentThread() +
                                        " \n resultData:" + resultData
                        );
                    }
                    context.logger.onStateChanged(resultData);
                }

                if (matchedSf.hasFlag(4)) {
                    WeakReference<SessionStateListener> wrf = context.request.sessionStateListener;
                    SessionStateListener listener = null;
                    if (wrf != null) {
                        listener = wrf.get();
                    }
                    if (listener != null) {
                        listener.onSessionState(resultData);
                    }
                }

                if (matchedSf.hasFlag(4) && matchedSf.hasFlag(1)) {
                    context.logger.onSessionFinished(resultData);
                    if (ChannelConfig.debugEnabled) {
                        AppUtils.logError(
                                "InstallLogTag",
                                "onTaskFinishResult installFeatureList: \n " + context.installFeatures,
                                null,
                                4
                        );
                        AppUtils.logDynamics(
                                "InstallLogTag",
                                "onTaskFinishResult \n runThread: " + Thread.currentThread() +
                                        " \n resultData:" + resultData
                        );
                    }
                }

                if (matchedSf.hasFlag(16)) {
                    try {
                        // A Kotlin Result success is the bare value, so the state is passed
                        // straight to resumeWith.
                        cont.resumeWith(resultData);
                    } catch (IllegalStateException e) {
                        InstallSupport.INSTANCE.getLogger().onError("safeRunCatchResumeException", e);
                    }
                }

                // Counts as handled even when bit 16 is clear, so the failure resume below is
                // skipped.
                retState = true;
            }
        }
        if (!retState) {
            // A bare Exception marks that no result or no flags were stored; createFailure wraps
            // it as a failed Result.
            Exception e = new Exception();
            try {
                cont.resumeWith(ResultKt.createFailure(e));
            } catch (IllegalStateException e3) {
                InstallSupport.INSTANCE.getLogger().onError("safeRunCatchResumeException", e3);
            }
        }

    }

    /**
     * Only traces entry when ChannelConfig.debugEnabled. FeatureInstallHandler calls it only when it
     * starts a new install.
     */
    @Override
    public void handleInstall(InstallContext context, Continuation<? super SplitInstallSessionState> result) {

        if (ChannelConfig.debugEnabled) {
            AppUtils.logError(
                    this.toString(),
                    "Handle In " + Thread.currentThread(),
                    null,
                    4
            );
        }
    }


    /**
     * 创建并设置成功的状态机数据
     */
    public SplitInstallSessionState buildSuccessResData(
            InstallContext context,
            int sessionId,
            int finalStatus
    ) {
        SplitInstallSessionState ss = SplitInstallSessionState.Factory.createSuccessful(
                context.packageName, this.config);

        // sessionId and finalStatus come from the caller; through buildSuccessResData$default they
        // can default to 0 and -1.
        ss.sessionId = sessionId;
        ss.extraInfo = context.params;

        ss.finalStatus = finalStatus;

        boolean ret2 = InstallContext.getBoolean(
                context, "IS_CANCEL_BY_DISALLOW_SHOW_CONFIRM_WINDOW", false, 2
        );
        ss.cancelledByDisallowConfirm = ret2;
        ss.installFeatures.addAll(context.installFeatures);
        ss.hasRetry = InstallContext.isRetryRequest(context);

        // windowShown is taken from the already-installed marker that FeatureInstallHandler stores
        // before building its success state; when absent it is false.
        ret2 = InstallContext.getBoolean(
                context, "INNER_KEY_FEATURE_ALREADY_INSTALLED", false, 2
        );
        ss.windowShown = ret2;

        return ss;

    }

    /**
     * 创建并设置失败的状态机数据
     */
    public SplitInstallSessionState buildFailResData(
            InstallContext context,
            Exception exception,
            Integer errorCode,
            int finalStatus,
            long totalBytesToDownload
    ) {
        int ret;

        SplitInstallSessionState ss = SplitInstallSessionState.Factory.create(
                context.packageName, this.config
        );

        ss.exception = exception;
        ss.extraInfo = context.params;

        // An explicit errorCode wins. Otherwise the code is a SplitInstallException's error code, or
        // -10001 for any other or a null exception. For example, Exception("Not Allow Install")
        // with a null errorCode gives -10001.
        if (errorCode == null) {
            SplitInstallException installException = exception instanceof SplitInstallException
                    ? (SplitInstallException) exception : null;
            ret = installException != null ? installException.getErrorCode() : -10001;
        } else {
            ret = errorCode;
        }

        ss.errorCode = ret;
        ss.finalStatus = finalStatus;

        boolean cancelled = InstallContext.getBoolean(
                context, "IS_CANCEL_BY_DISALLOW_SHOW_CONFIRM_WINDOW", false, 2
        );

        ss.cancelledByDisallowConfirm = cancelled;
        // Through buildFailResData$default this can be -1L.
        ss.totalBytesToDownload = totalBytesToDownload;

        ss.installFeatures.addAll(context.installFeatures);
        ss.hasRetry = InstallContext.isRetryRequest(context);

        return ss;
    }

    //generated by kotlin
    public static SplitInstallSessionState buildSuccessResData$default(
            AbstractInstallHandler handler, InstallContext context, int sessionId,
            int finalStatus, int flag, Object o
    ) {
        // A non-null final argument marks a super call, which these default forwarders refuse.
        if (o != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: buildSuccessResData"
            );
        }

        // Each mask bit stands for one parameter after the handler, with 1 for context, which is
        // never defaulted; for example, flag 6 sets sessionId 0 and finalStatus -1.
        if ((flag & 2) != 0) {
            sessionId = 0;
        }
        if ((flag & 4) != 0) {
            finalStatus = -1;
        }

        return handler.buildSuccessResData(context, sessionId, finalStatus);
    }

    //generated by kotlin
    public static SplitInstallSessionState buildFailResData$default(
            AbstractInstallHandler handler, InstallContext context,
            Exception exception, Integer errorCode, int finalStatus, long totalBytesToDownload,
            int flag, Object o
    ) {
        if (o != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: buildFailResData"
            );
        }

        // Bits 2, 4, 8 and 16 default exception, errorCode, finalStatus and totalBytesToDownload;
        // flag 28 keeps the exception and gives null, -1 and -1L.
        if ((flag & 2) != 0) {
            exception = null;
        }
        if ((flag & 4) != 0) {
            errorCode = null;
        }
        if ((flag & 8) != 0) {
            finalStatus = -1;
        }
        if ((flag & 16) != 0) {
            totalBytesToDownload = -1L;
        }

        return handler.buildFailResData(
                context, exception, errorCode, finalStatus, totalBytesToDownload
        );
    }

}
