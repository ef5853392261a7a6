package app.chain;

/**
 * The owner a chain is built for; interceptors can reach it through {@link RealChain#parent}.
 */
public interface ChainParent {
}
