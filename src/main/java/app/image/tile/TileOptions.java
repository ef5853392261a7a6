/*
 * Empty options class with no fields or methods, carrying no settings.
 */
package app.image.tile;

public class TileOptions {
}
