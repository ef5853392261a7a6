package app.apm.tree;

/**
 * Decides which entries a too-long trace list loses.
 */
public interface TrimStrategy {
}
