/*
 * Replaces static containers inside android.app.QueuedWork through reflection, so that polling its
 * finishers yields nothing. Below Android O the concurrent sPendingWorkFinishers queue is wrapped
 * in a PendingFinisherQueue. From O through Q, sFinishers is wrapped in a PendingFinisherList, and
 * sWork in a SafeWorkList that is shared through CommonUtils.pendingTasks. The QueuedWork handler
 * is stored in CommonUtils.mainHandler and gets a WorkHandlerCallback. SafeWorkList and that
 * callback read these two CommonUtils fields, so they rely on this hook having run. Above Q
 * nothing is changed.
 */
package app.hook.plugin;

import android.app.Application;
import android.os.Handler;

import app.hook.queue.PendingFinisherList;
import app.hook.queue.PendingFinisherQueue;
import app.hook.queue.SafeWorkList;
import app.hook.queue.WorkHandlerCallback;
import app.util3.CommonUtils;
import app.core.fix.hook.common.HookLog;
import app.core.fix.hook.framework.Plugin;
import app.core.fix.hook.framework.PluginState;
import app.core.fix.hook.reflect.MethodUtils;
import app.webview.util.ReflectUtils;
import com.outline.text.builder.LogBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 通过反射替换 android.app.QueuedWork 的内部队列
 */
public class SpPlugin extends Plugin {

    /**
     * Each branch wraps the existing container rather than copying it, so runnables already queued
     * stay in the original object that the wrapper forwards to.
     */
    private void hookQueuedWork() throws Exception {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            long time = System.currentTimeMillis();
            LogBuilder.builder("start hook, time stamp = ").append(time).toString();

            Field finishersField = null;
            ConcurrentLinkedQueue<Runnable> finishers = null;
            try {
                Class<?> workerClazz = Class.forName("android.app.QueuedWork");
                finishersField = workerClazz.getDeclaredField("sPendingWorkFinishers");

                finishersField.setAccessible(true);
                // The field is static, hence the null receiver. The wrapper is installed only when
                // a queue already exists.
                finishers = (ConcurrentLinkedQueue<Runnable>) finishersField.get(null);
                if (finishers != null) {
                    finishersField.set(null, new PendingFinisherQueue<>(finishers));
                }
            } catch (Exception e) {
                // If the read succeeded but a later step threw, the original queue is written back
                // so QueuedWork keeps a working container.
                if (finishers != null) {
                    if (finishersField != null) {
                        try {
                            finishersField.set(null, finishers);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            time = System.currentTimeMillis();
            LogBuilder.builder("end hook, time stamp = ").append(time).toString();
        } else if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.Q) {
            try {
                final Class<?> cls = Class.forName("android.app.QueuedWork");

                // Each missing member returns early, so a partial hook can remain. For example,
                // sFinishers may be wrapped while sWork is untouched.
                Field field = ReflectUtils.findDeclaredField(cls, "sFinishers");
                if (null == field) {
                    return;
                }

                field.setAccessible(true);
                LinkedList<Runnable> finisher = (LinkedList<Runnable>) field.get(null);
                if (finisher != null) {
                    field.set(null, new PendingFinisherList<>(finisher));
                }

                field = ReflectUtils.findDeclaredField(cls, "sWork");
                if (null == field) {
                    return;
                }
                field.setAccessible(true);
                LinkedList<Runnable> pendingWork = (LinkedList<Runnable>) field.get(null);
                if (pendingWork != null) {
                    // The wrapper is kept in CommonUtils so that WorkHandlerCallback drains the
                    // same object QueuedWork adds to.
                    CommonUtils.pendingTasks = new SafeWorkList<>(pendingWork);
                    field.set(null, CommonUtils.pendingTasks);
                }

                // getHandler is static and takes no arguments, so it is invoked with a null
                // receiver.
                Method method = MethodUtils.findMethod(cls, "getHandler", new Class[0]);
                if (null == method) {
                    return;
                }
                method.setAccessible(true);
                CommonUtils.mainHandler = (Handler) method.invoke(null);
                if (null != CommonUtils.mainHandler) {
                    try {
                        Class<?> handlerClass = Class.forName(Handler.class.getName());

                        // Handler.dispatchMessage consults mCallback first. Because
                        // WorkHandlerCallback always returns true, QueuedWork's own handleMessage
                        // is never reached.
                        field = ReflectUtils.findDeclaredField(handlerClass, "mCallback");
                        if (null != field) {
                            field.setAccessible(true);
                            field.set(CommonUtils.mainHandler, new WorkHandlerCallback());
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception ignored) {
            }
            LogBuilder.builder("end hook, time stamp = ").append(System.currentTimeMillis()).toString();
        }
    }

    @Override
    public void start() {
        PluginState state = PluginState.STARTED;
        // Any failure in the hook is swallowed, so start always logs and returns.
        try {
            hookQueuedWork();
        } catch (Exception ignored) {
        }
        HookLog.log("SpPlugin", "start");
    }

    @Override
    public void init(Application application) {
        PluginState state = PluginState.INITIALIZED;
    }

    @Override
    public String getName() {
        return "SpPlugin";
    }
}
