/*
 * Puts the tag in angle brackets before the message: tag "net" and message "ok" give "<net>ok".
 */
package app.brivavia;

public class LogFormatter {
    public static String formatLog(String tag, String message) {
        return String.format("<%s>%s", tag, message);
    }
}
