package monitor.sdk;

/**
 * The SDK monitor client the web monitor reports through; while none is set, web monitoring stays
 * off.
 */
public class SdkMonitorConfig {
}
