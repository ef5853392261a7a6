package app.homework.solve.media;

import app.homework.solve.media.model.ImageAlbum;

import java.util.Comparator;

public final class AlbumSizeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return k2.a.t.a.a(Integer.valueOf(((ImageAlbum) second).images.size()), Integer.valueOf(((ImageAlbum) first).images.size()));
    }
}
