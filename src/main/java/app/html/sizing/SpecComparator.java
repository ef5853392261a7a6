package app.html.sizing;

import java.util.Comparator;

/**
 * Orders snapshot specs by width, smallest first, so the first one wide enough can be picked.
 */
public final class SpecComparator<T> implements Comparator<SnapshotSpec> {
    @Override
    public int compare(SnapshotSpec first, SnapshotSpec second) {
        return Integer.compare(first.width, second.width);
    }
}
