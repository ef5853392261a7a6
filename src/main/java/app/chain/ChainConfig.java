package app.chain;

/**
 * Settings of an interceptor chain; {@link Default} is used when none is given.
 */
public interface ChainConfig {
    /** The default settings. */
    final class Default implements ChainConfig {
    }
}
