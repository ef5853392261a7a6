/*
 * A Result whose subclasses do their work by implementing execute.
 */
package app.bridge.jsbridge.result;

public abstract class Task extends Result {
    public abstract void execute();
}
