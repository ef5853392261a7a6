package app.log;

/**
 * What the application tells the log and report services about itself.
 */
public interface AppContext {
    String getType();

    String getDeviceId();
}
