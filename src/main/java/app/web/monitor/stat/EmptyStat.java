/*
 * A class with no fields or methods.
 */
package app.web.monitor.stat;

public class EmptyStat {
}
