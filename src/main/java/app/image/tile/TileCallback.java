package app.image.tile;

/**
 * 加载失败回调
 */
public interface TileCallback {
}
