/*
 * Tracks share requests from launch to a final result and sends each stage out to listeners.
 * startShare stores a ShareConfig under the item's id. Each notify method then looks it up through
 * dispatchCallback, builds an argument map, and on the main thread calls the global listeners
 * followed by that share's own handlers. Success, cancel and fail remove the stored entry, so they
 * must come after startShare and they end the share; a later callback for the same id finds
 * nothing and only reports EMPTY_SHARE_CONTEXT. Start and launch leave the entry in place.
 */
package app.share.event;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.common.utility.Logger;
import com.ss.i18n.share.view.PollenActivity;

import app.share.ShareResultListener;
import app.service.registry.ServiceRegistry;
import app.share.error.ShareErrorCode;
import app.share.error.ShareException;
import app.share.platform.SharePlatformProvider;

import pollen.channel.ShareChannel2;
import pollen.channel.ShareContent;
import pollen.log.PollenLog;
import pollen.model.BaseItem;
import pollen.model.Item;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as a global repository of {@link ShareResultListener listeners}.
 */
public final class ShareManager {
    public static final ShareManager INSTANCE = new ShareManager();

    /**
     * Listeners notified of every share, before the per-share handlers; each entry is cast to
     * ShareResultListener when it is called.
     */
    public static final List<ShareContent> listeners = new ArrayList<>();
    /**
     * Active shares keyed by item id; a second share with the same id replaces the earlier config.
     */
    public static final Map<Integer, ShareConfig> pendingShares = new LinkedHashMap<>();
    /**
     * Bound to the main looper, so posted callbacks run there in the order they were posted.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Handles the actual share.
    public final void startShare(final Item item, final Context context, final ShareConfig config) {
        runOnMainThread(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The entry must exist before notifyStart, since dispatchCallback drops any
                // callback whose id has no config.
                pendingShares.put(item.getId(), config);
                // Already on the main thread here, so the start listeners run inline, before any
                // fail callback below.
                notifyStart(item);

                if (!isPlatformSupported(item.getShareChannel(), context)) {
                    PollenLog.instance.log("PollenManager", "startShare", //NORES
                            "unSupport shareType please implement " + item.getShareChannel() + " sdk", null); //NORES
                    // With no provider able to handle the channel, the share ends here as a
                    // failure and its entry is removed; the activity is never started.
                    notifyFail(item, new Exception("un support platform type " + item.getShareChannel())); //NORES
                } else {
                    PollenActivity.Companion.start(context, item);
                }
                return Unit.INSTANCE;
            }
        });
    }

    // Handles the start of share activity.
    public final void onActivityStarted(final Item item, final PollenActivity activity) {
        // Launch listeners get the PollenActivity passed in; the pending entry is kept for the
        // later result.
        dispatchCallback(item, new Function2<ShareConfig, Map<String, Object>, Unit>() {
            @Override
            public Unit invoke(ShareConfig state, Map<String, Object> args) {
                for (Object l : listeners) {
                    ((ShareResultListener) l).onShareLaunch(args, state.shareInfo, item, activity);
                }

                // Then the listeners registered for this share.
                if (state.handlers != null) {
                    for (Object l : state.handlers) {
                        ((ShareResultListener) l).onShareLaunch(args, state.shareInfo, item, activity);
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    // Handles success callbacks.
    public final void notifySuccess(final Item item) {
        dispatchCallback(item, new Function2<ShareConfig, Map<String, Object>, Unit>() {
           @Override
           public Unit invoke(ShareConfig state, Map<String, Object> args) {
               // Set before any listener runs, so both global and per-share listeners see the
               // result in args.
               putResult(args, "success", null); //NORES
               for (Object l : listeners) {
                   ((ShareResultListener) l).onShareSuccess(args, state.shareInfo, item);
               }

                // Then the listeners registered for this share.
                if (state.handlers != null) {
                    for (Object l : state.handlers) {
                        ((ShareResultListener) l).onShareSuccess(args, state.shareInfo, item);
                    }
                }

               // Removed only after all listeners have run; a later result for this id is dropped
               // by dispatchCallback.
               pendingShares.remove(item.getId());
               return Unit.INSTANCE;
           }
        });
    }

    // Handles canceled callbacks.
    public final void notifyCancel(final Item item, final Exception exception) {
        // Logged on the calling thread, even when no pending share exists for the item.
        String tag = "Pollen:" + "PollenManager" + ':' + "internalNotifyShareCancel"; //NORES
        if (exception != null) {
            Logger.e(tag, "", exception);
        } else {
            Logger.e(tag, "");
        }

        dispatchCallback(item, new Function2<ShareConfig, Map<String, Object>, Unit>() {
            @Override
            public Unit invoke(ShareConfig state, Map<String, Object> args) {
                // A null exception records only the result; otherwise its text is added as the
                // error message, and listeners still receive the exception itself, which may be
                // null.
                putResult(args, "cancel", getErrorMessage(exception)); //NORES
                for (Object l : listeners) {
                    ((ShareResultListener) l).onShareError(args, exception, state.shareInfo, item);
                }

                // Then the listeners registered for this share.
                if (state.handlers != null) {
                    for (Object l : state.handlers) {
                        ((ShareResultListener) l).onShareError(args, exception, state.shareInfo, item);
                    }
                }

                pendingShares.remove(item.getId());
                return Unit.INSTANCE;
            }
        });
    }

    // Handles fail share callbacks.
    public final void notifyFail(final Item item, final Exception exception) {
        String tag = "Pollen:" + "PollenManager" + ':' + "internalNotifyShareFail"; //NORES
        if (exception != null) {
            Logger.e(tag, "", exception);
        } else {
            Logger.e(tag, "");
        }

        dispatchCallback(item, new Function2<ShareConfig, Map<String, Object>, Unit>() {
            @Override
            public Unit invoke(ShareConfig state, Map<String, Object> args) {
                // Same shape as the cancel path, but listeners get onShareFail and args carry the
                // fail result.
                putResult(args, "fail", getErrorMessage(exception)); //NORES
                for (Object l : listeners) {
                    ((ShareResultListener) l).onShareFail(args, exception, state.shareInfo, item);
                }

                // Then the listeners registered for this share.
                if (state.handlers != null) {
                    for (Object l : state.handlers) {
                        ((ShareResultListener) l).onShareFail(args, exception, state.shareInfo, item);
                    }
                }

                pendingShares.remove(item.getId());
                return Unit.INSTANCE;
            }
        });
    }

    // Handles start share action callbacks.
    public final void notifyStart(final Item item) {
        // Runs without putResult and keeps the pending entry, so the same config serves the launch
        // and final callbacks.
        dispatchCallback(item, new Function2<ShareConfig, Map<String, Object>, Unit>() {
            @Override
            public Unit invoke(ShareConfig state, Map<String, Object> args) {
                for (Object l : listeners) {
                    ((ShareResultListener) l).onShareStart(args, state.shareInfo, item);
                }

                // Then the listeners registered for this share.
                if (state.handlers != null) {
                    for (Object l : state.handlers) {
                        ((ShareResultListener) l).onShareStart(args, state.shareInfo, item);
                    }
                }

                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Asks each registered SharePlatformProvider in iteration order and stops at the first that
     * accepts the channel; priority is not consulted, and with no providers the result is false.
     */
    public final boolean isPlatformSupported(final ShareChannel2 shareChannel, final Context context) {
        for (Iterator platforms =
             ServiceRegistry.serviceIterator(SharePlatformProvider.class); platforms.hasNext();) {
            if (((SharePlatformProvider) platforms.next()).canHandle(shareChannel, context)) {
                return true;
            }
        }

        return false;
    }

    public final String getErrorMessage(final Exception e) {
        // A null exception gives null. Coroutine cancellations get fixed text. Anything else uses
        // toString, e.g. new Exception("x") gives "java.lang.Exception: x".
        if (e == null) {
            return null;
        }
        return (e instanceof CancellationException) ? "coroutine job is cancel" :  e.toString(); //NORES
    }

    /**
     * For example, putResult(args, "fail", "") stores only result=fail, while msg "x" also stores
     * share_error_msg=x; keys already copied from extras or attributes are overwritten.
     */
    public final void putResult(Map<String, Object> args, final String result, final String msg) {
        args.put("result", result); //NORES
        if (msg != null && msg.length() != 0) { // Only record a non-empty error message
            args.put("share_error_msg", msg); //NORES
        }
    }

    public final void dispatchCallback(final Item item, final Function2<? super ShareConfig, ? super Map<String, Object>, Unit> callback) {
        // Looked up on the calling thread, before any switch to the main thread.
        final ShareConfig config = pendingShares.get(item.getId());
        if (config == null) {
            // A missing entry, whether never started or already finished, is reported and the
            // callback never runs.
            DelegatingEventLogger.INSTANCE.onError(new ShareException(ShareErrorCode.EMPTY_SHARE_CONTEXT.message));
            return;
        }

        final Map<String, Object> args = new LinkedHashMap<>();
        // Extras go in first, so an item attribute with the same key wins; building a fresh map
        // for each callback keeps putResult from altering the stored extras.
        args.putAll(config.extras);
        args.putAll(((BaseItem)item).attributes);

        runOnMainThread(new Function0<Unit>(){
            @Override
            public Unit invoke() {
                // A listener that throws stops the remaining listeners of this callback, including
                // the entry removal in the terminal callbacks, and the exception goes to the
                // delegate logger.
                try {
                    callback.invoke(config, args);
                } catch (Exception e) {
                    DelegatingEventLogger.INSTANCE.onException(e);
                }

                return Unit.INSTANCE;
            }});
    }

    public final void runOnMainThread(final Function0<Unit> action) {
        try {
            // A thread without a looper gives null here, which areEqual treats as not the main
            // looper, so the action is posted.
            if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                // Posted actions run later, so a caller off the main thread returns before
                // listeners are notified.
                mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            action.invoke();
                        } catch (Exception e) {
                            DelegatingEventLogger.INSTANCE.onException(e);
                        }
                    }});
            } else {
                // On the main thread the action runs synchronously, which keeps callbacks in call
                // order.
                action.invoke();
            }
        } catch (Exception e) {
            DelegatingEventLogger.INSTANCE.onException(e);
        }
    }

    /**
     * Returns null if the item was never started, or once its success, cancel or fail callback has
     * run.
     */
    public final ShareConfig getPendingShare(Item item) {
        return pendingShares.get(item.getId());
    }
}
