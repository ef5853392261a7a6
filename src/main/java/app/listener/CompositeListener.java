/*
 * Fans each ExecutionListener callback out to a list of listeners, so one listener object can
 * stand for several. Every override walks the list in insertion order, skips null entries, and
 * forwards the same task, status and error unchanged. A listener that throws stops delivery to the
 * listeners after it. The list is a CopyOnWriteArrayList, so listeners may be added or removed
 * during a callback, and that iteration sees the list as it was when it began.
 */
package app.listener;

import app.core.task.CropBounds;
import app.core.task.TaskStatus;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/*******************************************************************************
 * 一个任务状态回调代理，可以组装多个代理在里面
 ******************************************************************************/
public final class CompositeListener extends ExecutionListener {

    /**
     * The field is public and mutable, so callers may add listeners after construction. Duplicates
     * are kept and are notified once per entry.
     */
    public List<ExecutionListener> listeners = new CopyOnWriteArrayList<>();

    public CompositeListener(ExecutionListener... listeners) {
        // A null varargs array leaves the list empty. Null elements inside the array are stored
        // and are skipped at dispatch.
        if (listeners == null) {
            return;
        }
        this.listeners.addAll(Arrays.asList(listeners));
    }

    @Override
    public <T> void onStart(CropBounds<T> task, TaskStatus status) {
        for (ExecutionListener l : this.listeners) {
            if (l == null) {
                continue;
            }
            l.onStart(task, status);
        }
    }

    @Override
    public <T> void onStartError(CropBounds<T> task, TaskStatus status, Throwable e) {
        for (ExecutionListener l : this.listeners) {
            if (l == null) {
                continue;
            }
            l.onStartError(task, status, e);
        }
    }

    @Override
    public <T> void onComplete(CropBounds<T> task, TaskStatus status) {
        for (ExecutionListener l : this.listeners) {
            if (l == null) {
                continue;
            }
            l.onComplete(task, status);
        }
    }

    @Override
    public <T> void onCompleteError(CropBounds<T> task, TaskStatus status, Throwable e) {
        for (ExecutionListener l : this.listeners) {
            if (l == null) {
                continue;
            }
            l.onCompleteError(task, status, e);
        }
    }

    @Override
    public <T> void onFailure(CropBounds<T> task, TaskStatus status) {
        for (ExecutionListener l : this.listeners) {
            if (l == null) {
                continue;
            }
            l.onFailure(task, status);
        }
    }

    @Override
    public <T> void onFailureError(CropBounds<T> task, TaskStatus status, Throwable e) {
        for (ExecutionListener l : this.listeners) {
            if (l == null) {
                continue;
            }
            l.onFailureError(task, status, e);
        }
    }

}
