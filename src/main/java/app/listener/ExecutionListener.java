/*
 * Base class for task callbacks. Each stage (start, complete, failure) is paired with an error
 * variant that also receives a Throwable. Every method is an empty default, so a subclass
 * overrides only the stages it needs, and CompositeListener can forward all six.
 */
package app.listener;

import app.core.task.CropBounds;
import app.core.task.TaskStatus;

/*******************************************************************************
 * 任务执行状态的简单监听接口适配类
 ******************************************************************************/
public abstract class ExecutionListener {

    public <T> void onStart(CropBounds<T> task, TaskStatus status) {
    }

    public <T> void onStartError(CropBounds<T> task, TaskStatus status, Throwable e) {
    }

    public <T> void onComplete(CropBounds<T> task, TaskStatus status) {
    }

    public <T> void onCompleteError(CropBounds<T> task, TaskStatus status, Throwable e) {
    }

    public <T> void onFailure(CropBounds<T> task, TaskStatus status) {
    }

    public <T> void onFailureError(CropBounds<T> task, TaskStatus status, Throwable e) {
    }

}
