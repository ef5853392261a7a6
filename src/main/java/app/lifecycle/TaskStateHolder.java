/*
 * Carries the task state string for one report and shares a single converter that maps true to 1
 * and false to 0, which InstallEventReporter uses for its flag fields.
 */
package app.lifecycle;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TaskStateHolder {

    public static final TaskStateHolder.BoolToInt converter = new TaskStateHolder.BoolToInt(null);
    public String taskState;

    public TaskStateHolder(String taskState) {
        super();
        this.taskState = taskState;
    }

    public static final class BoolToInt {
        public final int toInt(boolean bool) {
            return bool ? 1 : 0;
        }

        public BoolToInt(DefaultConstructorMarker marker) {
        }
    }
}
