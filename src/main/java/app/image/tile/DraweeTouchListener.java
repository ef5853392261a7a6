package app.image.tile;

/**
 * Told of touches on the image drawn by a tile image view.
 */
public interface DraweeTouchListener {
}
