package app.exposure.service;

/**
 * The impression settings the impression config service hands out.
 */
public final class ImpressionConfig {
}
