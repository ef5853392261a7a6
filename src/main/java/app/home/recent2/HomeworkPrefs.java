/*
 * Holds a process-wide enabled flag in a static field, false by default, plus a singleton
 * instance.
 */
package app.home.recent2;

public final class HomeworkPrefs {
    public static boolean enabled;
    public static final HomeworkPrefs INSTANCE = new HomeworkPrefs();
}
