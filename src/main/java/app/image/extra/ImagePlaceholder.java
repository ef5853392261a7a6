/*
 * Empty final class with no fields, methods or declared constructors.
 */
package app.image.extra;

public final class ImagePlaceholder {
}
