/*
 * Declares one method that supplies a MemoryConfig to its callers.
 */
package app.memory.config;

public interface MemoryConfigProvider {
    MemoryConfig getConfig();
}
