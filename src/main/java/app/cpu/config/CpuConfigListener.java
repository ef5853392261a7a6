/*
 * Declares an empty interface, so implementers take on no methods.
 */
package app.cpu.config;

public interface CpuConfigListener {
}
