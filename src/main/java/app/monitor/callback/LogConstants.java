/*
 * Holds one public static tag string that any code may set or read.
 */
package app.monitor.callback;

public class LogConstants {

    public static String tag;





}
