package app.foreground;

/**
 * 代表进程重要程度的枚举，通过 cgroup 文件进行判断
 */
public enum ProcessImportance {
    /**
     * 当前正在交互的前台应用
     */
    TOP_APP,
    /**
     * 前台
     */
    FOREGROUND,
    /**
     * 后台
     */
    BACKGROUND,
    /**
     * 未知
     */
    UNKNOWN,
}
