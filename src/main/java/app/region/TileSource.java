package app.region;

/**
 * Where the tiles of a large picture are decoded from; {@link RegionDecoder} is the one in use.
 */
public abstract class TileSource {
}
