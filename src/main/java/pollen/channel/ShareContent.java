/*
 * Declares an empty interface with no methods for implementers to supply.
 */
package pollen.channel;

public interface ShareContent {
}
