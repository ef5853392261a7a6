package app.region;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The tiles waiting to be decoded, taken by the decoder threads in the order they were queued.
 */
public final class TileQueue<E> extends LinkedBlockingQueue<E> {
}
