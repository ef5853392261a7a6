package app.main.base.log.tag;

/**
 * Log tags named after the class that logs.
 */
public final class LogTag {
    private LogTag() {
    }

    /** The simple name of the calling class (its outer class for a nested one). */
    public static String get() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length < 2) {
            return "LogTag";
        }
        String name = stack[1].getClassName();
        name = name.substring(name.lastIndexOf('.') + 1);
        int nested = name.indexOf('$');
        return nested > 0 ? name.substring(0, nested) : name;
    }
}
