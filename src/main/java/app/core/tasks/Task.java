/*
 * Marker interface: a Runnable that adds no members.
 */
package app.core.tasks;

public interface Task extends Runnable {
}
