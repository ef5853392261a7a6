package com.toolkit.launch.task.config;

/**
 * How a task's process flags are matched against the name of a process other than the main one:
 * the name contains the flag, or ends with it (case ignored).
 */
public enum ContainPolicy {
    CONTAIN,
    ENDWITH
}
