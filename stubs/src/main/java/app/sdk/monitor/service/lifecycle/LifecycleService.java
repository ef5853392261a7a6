/*
 * Stand-in for the APM SDK's app lifecycle service type, under the renamed package the code uses
 * (app.sdk.monitor.service.lifecycle.LifecycleService).
 */
package app.sdk.monitor.service.lifecycle;

/** The service that knows whether the app is in front; AppLifecycleObserver is the one in use. */
public interface LifecycleService {
}
