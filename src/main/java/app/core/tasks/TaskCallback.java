/*
 * Callback that receives a list of ResultTask objects in one call.
 */
package app.core.tasks;

import java.util.List;

import app.core.tasks.model.ResultTask;

public interface TaskCallback {
    void onTasks(List<ResultTask> list);
}
