package app.sampler.api;

/**
 * Where the CPU sampler reads its samples from.
 */
public interface MonitorConfig {
}
