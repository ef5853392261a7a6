/*
 * Holds one global instance, INSTANCE. Its configure call pushes a log printer and a level into
 * HookLog's static fields, and a null argument leaves the current value in place.
 */
package app.hook;

import app.core.fix.hook.common.HookLog;
import app.core.fix.hook.common.LogPrinter;

import java.util.HashMap;

/*******************************************************************************
 * Hook库的全局配置类
 ******************************************************************************/
public enum HookConfig {

    INSTANCE;

    public LogPrinter logger;

    static {
        new HashMap<>();
    }

    /**
     * Basic configuration of plug-in
     */
    public void configure(LogPrinter printer, HookLog.Level level) {
        if (printer != null) {
            HookLog.printer = printer;
        }
        if (level != null) {
            HookLog.level = level;
            // Only DEBUG turns debugFlag on. A later call with another level does not turn it off.
            if (level == HookLog.Level.DEBUG) {
                HookLog.debugFlag = true;
            }
        }
    }
}
