/*
 * Draws a large image as a grid of region tiles decoded on background threads, keeping only the
 * tiles that cover the current viewport. On each draw, the current Viewport is read once and tiles
 * that left it are evicted from the primary and secondary layers. The visible grid is then built
 * at the viewport's sample size and each tile is drawn from primaryLayer or the LRU cache, or
 * covered with secondary-layer placeholders. Missing tiles, at most four per frame, are queued
 * into pendingTiles. TileDecoder loops take from that queue, decode through decodeTile, and post
 * visible results to the main thread for insertion into primaryLayer, while invisible results are
 * cached or recycled. inFlight stops duplicate queuing, queueFrozen pauses decoding, released
 * shuts work down, and recycleTile either pools a bitmap for inBitmap reuse or recycles it.
 */
package app.region;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;

import androidx.collection.ArrayMap;
import androidx.collection.LruCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * State is shared between the main thread, which runs draw and the posted runnables that change
 * primaryLayer and secondaryLayer, and TileDecoder threads, which use pendingTiles, inFlight,
 * tileCache, bitmapPool and the volatile flags.
 */
public final class TileDrawable extends Drawable {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * decodeLoop uses this to hand each decoded visible tile to the main looper through postAsync.
     */
    public final AsyncHandler mainExecutor = new AsyncHandler(Looper.getMainLooper());
    public final Matrix inverseMatrix = new Matrix();
    public final Matrix scaleMatrix = new Matrix();
    public final RectF tileBounds = new RectF();
    /**
     * Read by computeCacheSize and estimateBitmapBytes, which size the cache from twice this width
     * and height, capped at the intrinsic size.
     */
    public final RectF viewBounds = new RectF();
    /**
     * Set only for a non-zero rotation: rotates about the origin, then translates so the rotated
     * image starts at (0,0); draw concatenates it before any tile is drawn.
     */
    public final Matrix rotationMatrix = new Matrix();
    /**
     * Carries the alpha and color filter set through setAlpha and setColorFilter, and is used for
     * every tile bitmap.
     */
    public final Paint bitmapPaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    public final Paint tileOverlayPaint = new Paint();
    public final Paint placeholderPaint = new Paint();
    /**
     * Scratch objects reused on every draw so a frame allocates no Rect or Matrix; they are only
     * safe because draw runs on one thread.
     */
    public final Rect tileRect = new Rect();
    public final Matrix tileMatrix = new Matrix();
    /**
     * 其实不是真正的瓦片大小 只是一个“假定”的值 实际渲染由sampleSize * tileSize决定
     */
    public int tileSize = -1;
    /**
     * 当前的可见区域 缓存当前区域的副本
     */
    public final AtomicReference<Viewport> viewport = new AtomicReference<>();
    /**
     * The list is copied, and only element 0 is read for the image size; each TileDecoder is given
     * its own source.
     */
    public final List<TileSource> sources;
    /**
     * Filled by draw and queueInvisibleTiles, drained by TileDecoder.take(); each queued Tile is a
     * pool object that the taker must release or hand on.
     */
    public final BlockingQueue<Tile> pendingTiles = new TileQueue<>();
    /**
     * 是否缓存离开可见区域的tile 默认false
     */
    public boolean prefetchNearby = false;
    /**
     * 是否准备所有图片区域
     * 会消耗巨大的内存和cpu
     */
    public boolean prefetchAll = false;
    /**
     * 是否重用bitmap 默认false
     */
    public boolean bitmapReuse = false;
    /**
     * Unrotated image size in source pixels; all tile coordinates use this space, and
     * getIntrinsicWidth/Height swap the two values for quarter turns.
     */
    public final int sourceWidth;
    public final int sourceHeight;
    public final int rotation;
    /**
     * 是否有旋转变换矩阵
     */
    public final boolean rotated;
    /**
     * primaryLayer holds bitmaps at the viewport's sample size keyed by Tile; secondaryLayer holds
     * tiles at another sample size, drawn only as placeholders until every visible primary tile
     * exists.
     */
    public TileLayer primaryLayer = null;
    public TileLayer secondaryLayer = null;
    public LruCache<Tile, Bitmap> tileCache = null;
    /**
     * inBitmap
     */
    public final BitmapPool<Bitmap> bitmapPool = new BitmapPool<>(10);
    /**
     * Used as inPreferredConfig for decoding and as the config of new pool bitmaps in decodeTile.
     */
    public Bitmap.Config bitmapConfig = null;
    /**
     * 正在解码中的tile 避免重复拉起
     */
    public final Set<Tile> inFlight = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public final ExecutorService executor;
    public boolean debug;
    /**
     * Read by decoder threads; once set, decoded bitmaps are recycled instead of shown, and each
     * decoder recycles its region decoder when its loop ends.
     */
    public volatile boolean released = false;
    /**
     * 是否冻结渲染队列
     */
    public volatile boolean queueFrozen = false;
    public List<Future<?>> pendingFutures;
    public final ScaleStats scaleStats = new ScaleStats();
    /**
     * A single instance is posted by every decoder thread, so repeated posts reuse one object.
     */
    public Runnable invalidateTask = new Runnable() {
        @Override
        public void run() {
            invalidateSelf();
        }
    };
    public TextPaint debugTextPaint = new TextPaint();
    public Rect debugTextBounds = new Rect();

    /**
     * Throws ClassCastException if the first source is not a RegionDecoder.
     */
    public TileDrawable(List<TileSource> sources, int rotation, Bitmap.Config bitmapConfig, ExecutorService executor) {
        this.sources = new ArrayList<>(sources);
        // The first source must be a RegionDecoder, and its size is taken as the image size.
        sourceWidth = ((RegionDecoder) this.sources.get(0)).decoder.getWidth();
        sourceHeight = ((RegionDecoder) this.sources.get(0)).decoder.getHeight();
        this.rotation = rotation;
        this.bitmapConfig = bitmapConfig;
        this.executor = executor;
        // Debug-only colors with alpha 0x36, so image content stays visible beneath them.
        backgroundPaint.setColor(0x36ffff00);
        tileOverlayPaint.setColor(0x36ff0000);
        placeholderPaint.setColor(0x360000ff);
        // Example: rotation 90 on a 400x300 image maps (0,0,400,300) to (-300,0,0,400);
        // translating by +300 gives (0,0,300,400), matching getIntrinsicWidth 300 and
        // getIntrinsicHeight 400.
        if (this.rotation != 0) {
            rotationMatrix.setRotate(this.rotation);
            RectF bounds = new RectF(0, 0, sourceWidth, sourceHeight);
            rotationMatrix.mapRect(bounds, bounds);
            rotationMatrix.postTranslate(-bounds.left, -bounds.top);
            rotated = true;
        } else {
            rotated = false;
        }
    }

    /**
     * trimToSize(-1) evicts every entry, and each one passes through the cache's entryRemoved with
     * evicted set; TileCache sends these to recycleTile.
     */
    public void clearTileCache() {
        if (tileCache != null) {
            tileCache.trimToSize(-1);
        }
    }

    /**
     * Drains until acquire returns null and recycles each bitmap, so nothing stays pooled
     * afterwards.
     */
    public void clearBitmapPool() {
        Bitmap bitmap;
        while ((bitmap = bitmapPool.acquire()) != null) {
            bitmap.recycle();
        }
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
        invalidateSelf();
    }

    public void setBitmapReuse(boolean bitmapReuse) {
        if (this.bitmapReuse == bitmapReuse) {
            return;
        }
        this.bitmapReuse = bitmapReuse;
        // When reuse is turned off, pooled bitmaps could never be used again, so they are recycled
        // at once.
        if (!this.bitmapReuse) {
            clearBitmapPool();
        }
    }

    public void setPrefetchNearby(boolean prefetchNearby) {
        if (this.prefetchNearby == prefetchNearby) {
            return;
        }
        this.prefetchNearby = prefetchNearby;
        // The cache capacity depends on this flag through computeCacheSize, so it is resized in
        // place.
        if (tileCache != null) {
            tileCache.resize(computeCacheSize());
        }
    }

    /**
     * Returns a tile count, not bytes. Example with prefetchNearby, a 1080x1920 view, a 4000x3000
     * image and tileSize 512: bWidth=min(4000,2160)=2160 and bHeight=min(3000,3840)=3000, so
     * round(4.22)+1=5 by round(5.86)+1=7 gives 35. With both flags off it returns 1, because
     * LruCache rejects sizes of zero or less.
     */
    public final int computeCacheSize() {
        if (!prefetchNearby && !prefetchAll) {
            return 1;
        }
        float bWidth;
        float bHeight;
        if (prefetchAll) {
            bWidth = getIntrinsicWidth();
            bHeight = getIntrinsicHeight();
        } else {
            bWidth = Math.min(getIntrinsicWidth(), viewBounds.width() * 2);
            bHeight = Math.min(getIntrinsicHeight(), viewBounds.height() * 2);
        }
        // The divisor is tileSize alone, not tileSize times a sample size, so the count fits tiles
        // at sample size 1.
        int wCount = Math.round(bWidth / tileSize) + 1;
        int hCount = Math.round(bHeight / tileSize) + 1;
        return wCount * hCount;
    }

    public void setPrefetchAll(boolean prefetchAll) {
        if (this.prefetchAll == prefetchAll) {
            return;
        }
        this.prefetchAll = prefetchAll;
        if (tileCache != null) {
            tileCache.resize(computeCacheSize());
        }
    }

    /**
     * 发生oom后清理bitmap池 并在主线程清理secondaryLayer和缓存
     */
    public final void resetOnMainThread() {
        // Drains the pool at once on the calling thread, often a decoder. The posted task drains
        // it again because trimToSize evictions and clearSecondaryLayer go through recycleTile and
        // can refill the pool.
        clearBitmapPool();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                //清理缓存
                clearSecondaryLayer();
                if (tileCache != null) {
                    tileCache.trimToSize(-1);
                }
                //清理bitmap缓存池
                clearBitmapPool();
            }
        });
    }

    /**
     * Recycles every entry by index and then drops the whole layer, so the map is never changed
     * while it is walked.
     */
    public void clearSecondaryLayer() {
        if (secondaryLayer != null) {
            for (int i = 0; i < secondaryLayer.tiles.size(); i++) {
                recycleTile(secondaryLayer.tiles.keyAt(i), secondaryLayer.tiles.valueAt(i));
            }
            secondaryLayer = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The rotation wraps all drawing and is undone before draw returns; tile coordinates stay
        // in unrotated source pixels.
        if (rotated) {
            canvas.save();
            canvas.concat(rotationMatrix);
        }
        //背景
        if (debug) {
            canvas.drawRect(0, 0, sourceWidth, sourceHeight, backgroundPaint);
        }
        //获取当前缩放大小和区域
        Viewport currentViewport = viewport.get();
        int viewportSampleSize = currentViewport.sampleSize;
        int viewportLeft = currentViewport.left;
        int viewportTop = currentViewport.top;
        int viewportRight = currentViewport.right;
        int viewportBottom = currentViewport.bottom;
        //记录该缩放大小开始填充的时间
        if (debug) {
            long now = System.currentTimeMillis();
            // Only the first frame seen at a sample size records a start time; later frames keep
            // it so the fill cost covers the whole fill.
            if (scaleStats.scaleRecords.get(viewportSampleSize) == null) {
                ScaleStats.ScaleRecord record = scaleStats.new ScaleRecord(now);
                scaleStats.scaleRecords.put(viewportSampleSize, record);
            }
        }
        //移除与可见区域不相交或者缩放大小不一致的图片
        if (primaryLayer != null && primaryLayer.tiles.size() > 0) {
            Iterator<Map.Entry<Tile, Bitmap>> entries = primaryLayer.tiles.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<Tile, Bitmap> entry = entries.next();
                final Tile key = entry.getKey();
                final Bitmap value = entry.getValue();
                // Edges that only touch count as outside (<= and >=), the same rule isTileVisible
                // uses; a tile at any other sample size is dropped even if it is on screen.
                if (key.right <= viewportLeft || key.bottom <= viewportTop || key.left >= viewportRight || key.top >= viewportBottom || key.sampleSize != viewportSampleSize) {
                    // With prefetch on, the bitmap moves to tileCache under a copied key and the
                    // layer's key goes back to the pool; otherwise it is recycled or pooled.
                    if (prefetchNearby || prefetchAll) {
                        tileCache.put(Tile.copy(key), value);
                        Tile.pool.release(key);
                    } else {
                        recycleTile(key, value);
                    }
                    entries.remove();
                }
            }
        }
        //移除secondaryLayer中与可见区域不相交的图片
        if (secondaryLayer != null && secondaryLayer.tiles.size() > 0) {
            Iterator<Map.Entry<Tile, Bitmap>> entries = secondaryLayer.tiles.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<Tile, Bitmap> entry = entries.next();
                final Tile key = entry.getKey();
                final Bitmap value = entry.getValue();
                // The secondary layer is tested for position only, since its tiles are expected at
                // a different sample size.
                if (key.right <= viewportLeft || key.bottom <= viewportTop || key.left >= viewportRight || key.top >= viewportBottom) {
                    recycleTile(key, value);
                    entries.remove();
                }
            }
        }
        //构造当前可见区域的所有tile
        Map<Tile, Bitmap> tiles = primaryLayer.tiles;
        // A tile at sample size s covers tileSize*s source pixels but is decoded to about tileSize
        // pixels square; for example 256 at s=4 spans 1024 source pixels.
        final int tileSize = this.tileSize * viewportSampleSize;
        // Length is columns times rows. Example: a viewport of 0..1000 by 0..700 with a 512 step
        // gives ceil(1.95)=2 by ceil(1.37)=2, which is 4 tiles at x 0,512 and y 0,512, matching
        // the loops; the last row and column can reach past the viewport.
        final Tile[] allTiles = new Tile[(int) Math.ceil((viewportRight - viewportLeft) / (float) tileSize) * (int) Math.ceil((viewportBottom - viewportTop) / (float) tileSize)];
        int index = 0;
        for (int tileY = viewportTop; tileY < viewportBottom; tileY += tileSize) {
            for (int tileX = viewportLeft; tileX < viewportRight; tileX += tileSize) {
                allTiles[index++] = Tile.obtain(tileX, tileY, tileX + tileSize, tileY + tileSize, viewportSampleSize, false);
            }
        }
        //逐个tile渲染
        //限制每次绘制加入解码队列的tile数量
        final int MAX_PENDING_TILE_COUNT = 4;
        int pendingTileCount = MAX_PENDING_TILE_COUNT;
        int count = 0;
        int reuseCount = 0;
        boolean anyMissing = false;
        //遍历当前渲染的tile
        for (final Tile tile : allTiles) {
            final int left = tile.left;
            final int top = tile.top;
            final int right = tile.right;
            final int bottom = tile.bottom;
            // The order is primary layer, then tileCache.remove, which hands the cached bitmap's
            // ownership to the primary layer under a copied key; if both miss, a placeholder is
            // drawn.
            Bitmap tileBitmap = tiles.get(tile);
            //先从当前层中拿
            if (tileBitmap == null) {
                //接着从lru cache中拿
                tileBitmap = tileCache.remove(tile);
                if (tileBitmap != null) {
                    tiles.put(Tile.copy(tile), tileBitmap);
                }
            }
            //渲染tile
            if (tileBitmap != null) {
                // Translating to the tile origin and pre-scaling by sampleSize stretches the
                // down-sampled bitmap back over its tileSize*sampleSize source area.
                tileMatrix.reset();
                tileMatrix.postTranslate(tile.left, tile.top);
                tileMatrix.preScale(tile.sampleSize, tile.sampleSize);
                canvas.drawBitmap(tileBitmap, tileMatrix, bitmapPaint);
            }
            //用secondaryLayer中的tile作为占位图
            else {
                int reuseTileCount = 0;
                if (secondaryLayer != null) {
                    int secondarySampleSize = secondaryLayer.sampleSize;
                    int secondaryTileSize = this.tileSize * secondarySampleSize;
                    // Integer division rounds down to the secondary grid. Example: tileSize 256
                    // and secondary sample 4 give a step of 1024, so left 1536 starts the scan at
                    // 1024, the secondary tile that covers it.
                    int secondaryTileStartX = left / secondaryTileSize * secondaryTileSize;
                    int secondaryTileStartY = top / secondaryTileSize * secondaryTileSize;
                    canvas.save();
                    // The clip keeps coarser placeholder tiles from painting outside the missing
                    // tile's rectangle.
                    canvas.clipRect(left, top, right, bottom);
                    for (int y = secondaryTileStartY; y < bottom; y += secondaryTileSize) {
                        for (int x = secondaryTileStartX; x < right; x += secondaryTileSize) {
                            Tile secondaryTile = Tile.obtain(x, y, x + secondaryTileSize, y + secondaryTileSize, secondarySampleSize, false);
                            Bitmap secondaryTileBitmap = secondaryLayer.tiles.get(secondaryTile);
                            if (secondaryTileBitmap != null) {
                                tileMatrix.reset();
                                tileMatrix.postTranslate(secondaryTile.left, secondaryTile.top);
                                tileMatrix.preScale(secondaryTile.sampleSize, secondaryTile.sampleSize);
                                canvas.drawBitmap(secondaryTileBitmap, tileMatrix, bitmapPaint);
                                reuseTileCount++;
                            }
                            // Each probe tile exists only for the map lookup and is returned to
                            // the pool at once.
                            Tile.pool.release(secondaryTile);
                        }
                    }
                    canvas.restore();
                }
                reuseCount += reuseTileCount;
                anyMissing = true;
                //不在解码中的tile压入解码队列
                if (pendingTileCount > 0 && !inFlight.contains(tile)) {
                    if (!queueFrozen) {
                        // A separate Tile is queued because the loop variable goes back to the
                        // pool at the end of this iteration.
                        pendingTiles.add(Tile.obtain(left, top, right, bottom, viewportSampleSize, false));
                        String msg = "add Tile to queue for fill visible area, current size " + pendingTiles.size();
                    }
                    pendingTileCount--;
                }
                //调试绘制填补块
                if (debug) {
                    tileMatrix.reset();
                    tileMatrix.postTranslate(left, top);
                    tileMatrix.preScale(viewportSampleSize, viewportSampleSize);
                    tileRect.set(0, 0, right - left, bottom - top);
                    canvas.save();
                    canvas.concat(tileMatrix);
                    canvas.drawRect(tileRect, tileOverlayPaint);
                    canvas.restore();
                }
            }
            //绘制tile编号
            if (debug) {
                int tileLeft = tile.left;
                int tileTop = tile.top;
                int tileSampleSize = tile.sampleSize;
                debugTextPaint.setColor(Color.RED);
                debugTextPaint.setTextSize(170);
                String tileText = String.valueOf(count);
                debugTextPaint.getTextBounds(tileText, 0, tileText.length(), debugTextBounds);
                // Centres the tile's index in its tileSize*sampleSize area by offsetting with the
                // text bounds' centre.
                canvas.drawText(tileText, this.tileSize * tileSampleSize / 2 + tileLeft - debugTextBounds.centerX(), this.tileSize * tileSampleSize / 2 + tileTop - debugTextBounds.centerY(), debugTextPaint);
            }
            count++;
            // Grid tiles are pool objects for this frame only; the primary layer and cache keep
            // their own copies.
            Tile.pool.release(tile);
        }
        String reuseMsg = "reuse " + reuseCount + " previous tiles to fill visible area";
        // The placeholder layer is dropped only when no visible tile is missing, including tiles
        // still being decoded.
        if (pendingTileCount == MAX_PENDING_TILE_COUNT && !anyMissing) {
            //清除secondaryLayer
            clearSecondaryLayer();
        }
        // Prioritize the tiles and prefetch area, but use any leftovers for the rest of the image
        // 预取整张图
        int tilesAdded = 0;
        // Prefetch runs only when this frame queued no visible tile. The four strips cover the
        // image outside the viewport without overlap: the top strip full width, the left and right
        // strips below it, and the bottom strip between them. All four share one budget of four
        // tiles.
        if (pendingTileCount == MAX_PENDING_TILE_COUNT && prefetchAll) {
            // top strip
            tilesAdded += queueInvisibleTiles(0, 0, sourceWidth, viewportTop, viewportSampleSize, MAX_PENDING_TILE_COUNT - tilesAdded);
            // left strip
            tilesAdded += queueInvisibleTiles(0, viewportTop, viewportLeft, sourceHeight, viewportSampleSize, MAX_PENDING_TILE_COUNT - tilesAdded);
            // right strip
            tilesAdded += queueInvisibleTiles(viewportRight, viewportTop, sourceWidth, sourceHeight, viewportSampleSize, MAX_PENDING_TILE_COUNT - tilesAdded);
            // bottom strip
            tilesAdded += queueInvisibleTiles(viewportLeft, viewportBottom, viewportRight, sourceHeight, viewportSampleSize, MAX_PENDING_TILE_COUNT - tilesAdded);
        }
        if (rotated) {
            canvas.restore();
        }
        //解码cost
        if (pendingTileCount == MAX_PENDING_TILE_COUNT && debug) {
            long now = System.currentTimeMillis();
            ScaleStats.ScaleRecord record = scaleStats.scaleRecords.get(viewportSampleSize);
            if (record != null && record.endTime == 0) {
                record.endTime = now;
            }
            //遍历scale记录 逐个摘要
            for (Integer tempScale : scaleStats.scaleRecords.keySet()) {
                ScaleStats.ScaleRecord tempScaleRecord = scaleStats.scaleRecords.get(tempScale);
                // Each sample size's fill cost is reported only once, guarded by logged.
                if (tempScaleRecord.endTime != 0 && !tempScaleRecord.logged) {
                    String msg = "performance scale " + tempScale + " fill cost " + (tempScaleRecord.endTime - tempScaleRecord.startTime);
                    tempScaleRecord.logged = true;
                }
            }
        }
        //当前统计
        if (debug) {
            int tileCount = primaryLayer.tiles.size();
            int secondaryTileCount = secondaryLayer != null ? secondaryLayer.tiles.size() : 0;
            int cacheTiles = tileCache != null ? tileCache.size() : 0;
            int inBitmapTiles = bitmapPool.count.get();
            int totalTiles = tileCount + secondaryTileCount + cacheTiles + inBitmapTiles;
            // The memory figure assumes 4 bytes per pixel and tileSize square per tile, whatever
            // the real config or edge size.
            int totalTileBytes = totalTiles * this.tileSize * this.tileSize * 4;
            int totalKbs = totalTileBytes / 1024;
            int totalMbs = totalKbs / 1024;
            String msg = "current tile count visible " + tileCount + " visibleDifferentScaleTileCount " + secondaryTileCount + " lruCache " + cacheTiles + " inBitmap pool " + inBitmapTiles + " total " + totalTiles + " heap " + totalMbs + " mb";
        }
    }

    /**
     * Only mutable bitmaps exactly tileSize square, the shape decodeTile asks for, are offered to
     * the pool; any other bitmap, or one the pool refuses, is recycled. The key always goes back
     * to Tile.pool, so callers must not use it afterwards.
     */
    public void recycleTile(Tile key, Bitmap value) {
        boolean recycled = false;
        //尝试重用图片
        if (bitmapReuse && value.isMutable() && value.getWidth() == tileSize && value.getHeight() == tileSize) {
            String msg = "inBitmap try to recycle invisible Bitmap to pool " + value.toString() + " tile " + key.toString();
            //pool满了或者其他表现错误 就彻底释放掉
            if (bitmapPool.release(value)) {
                recycled = true;
                String successMsg = "inBitmap recycle invisible Bitmap to pool success " + value.toString() + " tile " + key.toString();
            }
        }
        if (!recycled) {
            value.recycle();
        }
        Tile.pool.release(key);
    }

    /**
     * Called from decoder threads for tiles that stopped being visible; they are kept only when
     * they match the current sample size and some prefetch mode is on.
     */
    public void cacheTile(Tile key, Bitmap value) {
        if (key.sampleSize != viewport.get().sampleSize || (!prefetchNearby && !prefetchAll)) {
            recycleTile(key, value);
        } else {
            tileCache.put(Tile.copy(key), value);
            Tile.pool.release(key);
        }
    }

    public Bitmap decodeTile(TileSource source, Tile tile, Rect regionRect, BitmapFactory.Options decodeOptions) {
        String msg = "decode Tile " + tile.toString();
        //先检查缓存中是否存在该tile 存在则直接返回 不存在则重新加载
        if (tileCache != null) {
            // remove rather than get: the returned bitmap belongs to the caller, and the cache's
            // entryRemoved does nothing for removals.
            Bitmap cached = tileCache.remove(tile);
            if (cached != null) {
                return cached;
            }
        }
        //扩展tile边界后 一部分在正确边界范围内一部分在边界范围外 因此需要避免边界外的部分
        int tileRight = Math.min(sourceWidth, tile.right);
        int tileBottom = Math.min(sourceHeight, tile.bottom);
        regionRect.set(tile.left, tile.top, tileRight, tileBottom);
        decodeOptions.inSampleSize = tile.sampleSize;
        decodeOptions.inPreferredConfig = bitmapConfig;
        boolean inBitmapEnabled = false;
        // The Options object is reused by its TileDecoder, so reuse settings from the last decode
        // are reset first.
        decodeOptions.inMutable = false;
        decodeOptions.inBitmap = null;
        // Reuse applies only when the clamped region is exactly tileSize square; since the grid
        // step is tileSize*sampleSize, that holds only for full tiles at sample size 1.
        if (bitmapReuse && regionRect.width() == tileSize && regionRect.height() == tileSize) {
            //开启inBitmap 那么该Bitmap应该是可变的 否则无意义
            Bitmap inBitmap = bitmapPool.acquire();
            if (inBitmap != null) {
                String inBitmapMsg = "inBitmap acquire " + inBitmap.toString() + " tile " + tile.toString();
                // Prevent accidental reuse of old content
                inBitmap.eraseColor(0);
            } else {
                // The pool was empty, so a new tileSize-square bitmap is created; on
                // OutOfMemoryError it stays null and the pool and caches are cleared.
                try {
                    inBitmap = Bitmap.createBitmap(tileSize, tileSize, decodeOptions.inPreferredConfig);
                    if (inBitmap != null) {
                        String inBitmapCreateMsg = "inBitmap create new Bitmap " + inBitmap.toString() + " tile " + tile.toString();
                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    resetOnMainThread();
                }
            }
            decodeOptions.inBitmap = inBitmap;
            if (decodeOptions.inBitmap != null) {
                decodeOptions.inMutable = true;
            }
            // Marked enabled even with no bitmap obtained, so a failed decode below still gets one
            // retry.
            inBitmapEnabled = true;
        }
        Bitmap bitmap = null;
        try {
            bitmap = ((RegionDecoder) source).decoder.decodeRegion(regionRect, decodeOptions);
        } catch (OutOfMemoryError e) {
            //如果发生了oom 尝试释放inBitmap等资源
            e.printStackTrace();
            resetOnMainThread();
        }
        if (bitmap != null) {
            String msgSuccess = "decode Tile success " + bitmap.toString() + " tile " + tile.toString();
            if (inBitmapEnabled) {
                Bitmap inBitmap = decodeOptions.inBitmap;
                // If the decoder returned a different bitmap, the unused candidate is recycled
                // rather than pooled.
                if (inBitmap != null && bitmap != inBitmap) {
                    inBitmap.recycle();
                    decodeOptions.inBitmap = null;
                }
            }
        } else {
            String msgFail = "decode Tile failed  tile " + tile.toString();
            // When a decode with reuse settings returned null, it is retried once without
            // inBitmap.
            if (inBitmapEnabled) {
                String reuseFail = "decode Tile failed, retry without inBitmap  tile " + tile.toString();
                Bitmap inBitmap = decodeOptions.inBitmap;
                if (inBitmap != null) {
                    inBitmap.recycle();
                    decodeOptions.inBitmap = null;
                }
                try {
                    bitmap = ((RegionDecoder) source).decoder.decodeRegion(regionRect, decodeOptions);
                } catch (OutOfMemoryError e) {
                    //如果发生了oom 尝试释放inBitmap等资源
                    e.printStackTrace();
                    resetOnMainThread();
                }
                String msgInner;
                if (bitmap != null) {
                    msgInner = "decode Tile failed, retry without inBitmap success " + bitmap.toString() + " tile " + tile.toString();
                } else {
                    msgInner = "decode Tile failed, retry without inBitmap failed  tile " + tile.toString();
                }
            }
        }
        // May return null; decodeLoop then releases the tile and shows nothing.
        return bitmap;
    }

    /**
     * Returns how many tiles it queued, never more than max. Tiles are marked prefetch, and ones
     * already in tileCache are skipped with get, so the cached entries stay.
     */
    public final int queueInvisibleTiles(int startX, int startY, int endX, int endY, int sampleSize, int max) {
        if (max <= 0) {
            return 0;
        }
        if (startX >= endX) {
            return 0;
        }
        if (startY >= endY) {
            return 0;
        }
        int count = 0;
        final int tileSize = this.tileSize * sampleSize;
        for (int tileY = startY; tileY < endY; tileY += tileSize) {
            for (int tileX = startX; tileX < endX; tileX += tileSize) {
                if (count >= max) {
                    return count;
                }
                if (tileX < tileX + tileSize && tileY < tileY + tileSize) {
                    final Tile tile = Tile.obtain(tileX, tileY, tileX + tileSize, tileY + tileSize, sampleSize, true);
                    Bitmap cached = tileCache.get(tile);
                    if (cached != null) {
                        Tile.pool.release(tile);
                    } else {
                        pendingTiles.add(tile);
                        String msg = "add Tile to queue for fill invisible area prefetch, current size " + pendingTiles.size();
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Visible means the same sample size and an overlap of more than touching edges with the
     * viewport, matching draw's eviction test.
     */
    public static boolean isTileVisible(Viewport currentViewport, Tile next) {
        int viewportLeft = currentViewport.left;
        int viewportTop = currentViewport.top;
        int viewportRight = currentViewport.right;
        int viewportBottom = currentViewport.bottom;
        final int viewportSampleSize = currentViewport.sampleSize;
        if (next.sampleSize != viewportSampleSize) {
            return false;
        }
        if (next.right <= viewportLeft || next.bottom <= viewportTop || next.left >= viewportRight || next.top >= viewportBottom) {
            return false;
        }
        return true;
    }

    /**
     * figure out how big the total cache size should be. the goal is to try and cache two screens worth
     * of bitmaps.
     *
     * @return estimate (in bytes) of how big the tile cache should be
     */
    public final long estimateBitmapBytes(int factor, int componentSpace) {
        final float boundedWidth = Math.min(getIntrinsicWidth(), viewBounds.width() * 2);
        final float boundedHeight = Math.min(getIntrinsicHeight(), viewBounds.height() * 2);

        int estimateTileCountX = (int) Math.ceil(boundedWidth / factor);
        int estimateTileCountY = (int) Math.ceil(boundedHeight / factor);

        estimateTileCountX += 1;
        estimateTileCountY += 1;

        // factor*factor is the pixel count of one tile. Example: a 1080x1920 view, a 4000x3000
        // image, factor 512 and 4 bytes give 6 by 7 tiles, so 262144*42*4 = 44040192 bytes.
        final int realTileWidth = factor * factor;
        return realTileWidth * estimateTileCountX * estimateTileCountY * componentSpace;
    }

    @Override
    public int getAlpha() {
        return bitmapPaint.getAlpha();
    }

    @Override
    public int getIntrinsicHeight() {
        // Width and height swap for every rotation except 0 and 180.
        return rotation == 0 || rotation == 180 ? sourceHeight : sourceWidth;
    }

    @Override
    public int getIntrinsicWidth() {
        return rotation == 0 || rotation == 180 ? sourceWidth : sourceHeight;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void setAlpha(int alpha) {
        // Invalidates only on a real change, so repeated equal values trigger no redraw.
        if (alpha != bitmapPaint.getAlpha()) {
            bitmapPaint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        bitmapPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    /**
     * Inner so that evicted entries can go through recycleTile and reach the bitmap pool.
     */
    public class TileCache extends LruCache<Tile, Bitmap> {
        public TileCache(int size) {
            super(size);
        }

        @Override
        public void entryRemoved(boolean evicted, Tile key, Bitmap oldValue, Bitmap newValue) {
            // Eviction pools or recycles the bitmap and returns the key to the pool; replacing a
            // key recycles the old bitmap; an explicit remove leaves the bitmap to the caller.
            if (evicted) {
                recycleTile(key, oldValue);
            } else {
                if (oldValue != null && newValue != null) {
                    oldValue.recycle();
                }
            }
        }
    }

    /**
     * Each instance has its own scratch Rect and Options, which decodeTile changes, so one
     * instance must run on only one thread at a time.
     */
    public class TileDecoder implements Runnable {
        public final Rect regionRect = new Rect();
        public final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        public final TileSource source;

        public TileDecoder(TileSource source) {
            this.source = source;
        }

        @Override
        public void run() {
            try {
                decodeLoop();
            } catch (Throwable t) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        throw new RuntimeException(t);
                    }
                });
            }
            // The region decoder is recycled only after the loop has exited and released is set.
            if (released) {
                ((RegionDecoder) source).decoder.recycle();
            }
        }

        public final void decodeLoop() {
            //每轮最多向主线程提交的可见tile数量 用完或队列清空时刷新一次
            int remaining = 4;
            // The loop ends only on interrupt; restoring the flag in the catch lets this check end
            // it.
            while (!Thread.currentThread().isInterrupted()) {
                Tile next;
                try {
                    next = pendingTiles.take();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    continue;
                }
                // While frozen, each taken tile is discarded without being decoded.
                if (queueFrozen) {
                    continue;
                }
                //当前的缩放系数
                final Viewport currentViewport = viewport.get();
                //预取的tile只解码当前sampleSize的 可见区域的tile只解码仍然可见的
                if ((!next.prefetch || next.sampleSize == currentViewport.sampleSize) && (next.prefetch || isTileVisible(currentViewport, next))) {
                    // Marked before decoding so draw frames during the decode do not queue the
                    // tile again.
                    inFlight.add(Tile.copy(next));
                    final Tile tile = next;
                    Bitmap decoded = decodeTile(source, tile, regionRect, decodeOptions);
                    // Both the release path and the failure path take the tile out of inFlight and
                    // return it to the pool.
                    if (released && decoded != null) {
                        decoded.recycle();
                        decoded = null;
                        inFlight.remove(tile);
                        Tile.pool.release(tile);
                    } else if (decoded == null) {
                        inFlight.remove(tile);
                        Tile.pool.release(tile);
                    }
                    if (decoded != null) {
                        inFlight.remove(tile);
                        // Visibility is checked again against a fresh viewport, since it may have
                        // changed during the decode.
                        if (!isTileVisible(viewport.get(), tile)) {
                            cacheTile(tile, decoded);
                        } else {
                            //放入到主线程中使用
                            //相同sampleSize的tile才会被显示
                            inFlight.add(Tile.copy(tile));
                            final Bitmap decoded2 = decoded;
                            mainExecutor.postAsync(new Runnable() {
                                @Override
                                public void run() {
                                    inFlight.remove(tile);
                                    if (released) {
                                        Tile.pool.release(tile);
                                        decoded2.recycle();
                                    } else {
                                        // The bitmap is accepted only if the layer still has this
                                        // sample size and the slot is empty; the tile itself
                                        // becomes the map key. Otherwise it is pooled or recycled.
                                        if (primaryLayer != null && primaryLayer.sampleSize == tile.sampleSize && primaryLayer.tiles.get(tile) == null) {
                                            primaryLayer.tiles.put(tile, decoded2);
                                            return;
                                        }
                                        recycleTile(tile, decoded2);
                                    }
                                }
                            });
                            String msg = "put Tile to tileMap" + tile.toString();
                            remaining--;
                        }
                    }
                    // Redraws are batched: one invalidate is posted after four visible tiles, or
                    // whenever the queue is empty. For example, a single queued tile posts one
                    // invalidate at once.
                    if (remaining > 0 && !pendingTiles.isEmpty()) {
                        continue;
                    }
                    //主线程中检测invalidateSelf
                    mainHandler.post(invalidateTask);
                    remaining = 4;
                } else {
                    //释放tile对象
                    Tile.pool.release(next);
                }
            }
        }
    }

    /**
     * Debug-only timing per sample size, filled by draw.
     */
    public class ScaleStats {
        public ArrayMap<Integer, ScaleRecord> scaleRecords = new ArrayMap<>();

        public class ScaleRecord {
            /**
             * endTime stays 0 until a frame at this sample size queues no visible tile.
             */
            public long endTime;
            public boolean logged;
            public final long startTime;

            public ScaleRecord(long startTime) {
                this.startTime = startTime;
            }
        }
    }
}
