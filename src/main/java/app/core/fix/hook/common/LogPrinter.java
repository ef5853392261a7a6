package app.core.fix.hook.common;

/**
 * Where the hook library's log lines go; HookConfig.configure installs one.
 */
public interface LogPrinter {
    void print(String tag, String message);
}
