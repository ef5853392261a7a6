/*
 * Empty class that declares no fields or methods to call.
 */
package app.abr;

public class AbrHelper {
}
