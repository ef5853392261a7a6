/*
 * Holds mutable static retry and concurrency limits, each defaulting to three.
 */
package device.util;

public class RetryConfig {
    public static int maxRetries = 3;
    public static int maxConcurrent = 3;
    public static int maxRetryDelay = 3;
}
