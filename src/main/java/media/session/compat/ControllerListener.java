/*
 * Declares an empty interface; implementers take on no methods.
 */
package media.session.compat;

public interface ControllerListener {
}
