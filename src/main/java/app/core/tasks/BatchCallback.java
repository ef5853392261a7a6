/*
 * Callback that receives a list of PendingTask objects in one call.
 */
package app.core.tasks;

import java.util.List;

import app.core.tasks.model.PendingTask;

public interface BatchCallback {
    void onBatch(List<PendingTask> list);
}
