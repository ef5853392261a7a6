/*
 * Casts both arguments to BookmarkItemEntity, so any other element type throws ClassCastException.
 * Passing b before a to compareValues puts an order of 9 ahead of an order of 4.
 */
package app.bookmark.repository;

import app.bookmark.db.BookmarkItemEntity;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * Sorts bookmark items by descending order value.
 */
public final class OrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(Long.valueOf(((BookmarkItemEntity) b).order), Long.valueOf(((BookmarkItemEntity) a).order));
    }
}
