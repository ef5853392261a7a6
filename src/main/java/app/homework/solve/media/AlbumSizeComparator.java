/*
 * Sorts image albums by how many images each holds, with the largest album first.
 */
package app.homework.solve.media;

import app.homework.solve.media.model.ImageAlbum;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class AlbumSizeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // The second album's count is passed first, which gives descending order; both arguments
        // must be ImageAlbum or the cast throws.
        return ComparisonsKt.compareValues(Integer.valueOf(((ImageAlbum) second).images.size()), Integer.valueOf(((ImageAlbum) first).images.size()));
    }
}
