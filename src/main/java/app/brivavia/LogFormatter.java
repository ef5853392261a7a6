package app.brivavia;

public class LogFormatter {
    /**
     * Example: tag "A" and message "b" format as "<A>b".
     */
    public static void formatLog(String tag, String message) {
        String.format("<%s>%s", tag, message);
    }
}
