package com.toolkit.launch.task.type;

/**
 * A start-up phase, in the order the program passes them: the application's attachBaseContext
 * and onCreate before and after their super calls, then the splash and main screens' onCreate and
 * onResume. Each phase is bounded in the task graph by the markers NAME_START and NAME_END.
 */
public enum TaskType {
    APP_ATTACHBASE2SUPER,
    APP_SUPER2ATTACHBASEEND,
    APP_ONCREATE2SUPER,
    APP_SUPER2ONCREATEEND,
    SPLASH_ONCREATE2SUPER,
    SPLASH_SUPER2ONCREATEEND,
    SPLASH_ONRESUME2SUPER,
    SPLASH_SUPER2ONRESUMEEND,
    MAIN_ONCREATE2SUPER,
    MAIN_SUPER2ONCREATEEND,
    MAIN_ONRESUME2SUPER,
    MAIN_SUPER2ONRESUMEEND;

    /** Name of the marker that opens this phase. */
    public final String getStartMarker() {
        return name() + "_START";
    }

    /** Name of the marker that closes this phase. */
    public final String getEndMarker() {
        return name() + "_END";
    }

    /** Whether the name is the start or end marker of a phase rather than a task. */
    public static boolean isMarker(String name) {
        for (TaskType type : values()) {
            if (type.getStartMarker().equals(name) || type.getEndMarker().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
