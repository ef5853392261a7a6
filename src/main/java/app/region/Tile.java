package app.region;

import androidx.core.util.Pools;

/**
 * One tile of a large picture: its bounds in source pixels, the sample size it is decoded at and
 * whether it was queued ahead of being visible. Tiles are pooled: take them with
 * {@link #obtain}, give them back with {@code pool.release}. Two tiles are equal when bounds and
 * sample size match.
 */
public final class Tile {
    public static final Pools.SynchronizedPool<Tile> pool = new Pools.SynchronizedPool<>(64);

    public int left;
    public int top;
    public int right;
    public int bottom;
    public int sampleSize;
    public boolean prefetch;

    private Tile() {
    }

    public static Tile obtain(int left, int top, int right, int bottom, int sampleSize, boolean prefetch) {
        Tile tile = pool.acquire();
        if (tile == null) {
            tile = new Tile();
        }
        tile.left = left;
        tile.top = top;
        tile.right = right;
        tile.bottom = bottom;
        tile.sampleSize = sampleSize;
        tile.prefetch = prefetch;
        return tile;
    }

    /** A separate tile with the same values. */
    public static Tile copy(Tile tile) {
        return obtain(tile.left, tile.top, tile.right, tile.bottom, tile.sampleSize, tile.prefetch);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Tile)) {
            return false;
        }
        Tile tile = (Tile) other;
        return left == tile.left && top == tile.top && right == tile.right && bottom == tile.bottom && sampleSize == tile.sampleSize;
    }

    @Override
    public int hashCode() {
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        result = 31 * result + sampleSize;
        return result;
    }

    @Override
    public String toString() {
        return "Tile(" + left + ", " + top + ", " + right + ", " + bottom + ", sampleSize=" + sampleSize + ", prefetch=" + prefetch + ")";
    }
}
