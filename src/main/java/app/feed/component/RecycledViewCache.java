/*
 * RecyclerView view pool subclass that adds public fields for a sparse holder array, a size and a
 * limit, but no methods.
 */
package app.feed.component;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

public final class RecycledViewCache extends RecyclerView.RecycledViewPool {
    public SparseArray<RecyclerView.ViewHolder> holders;
    public int size;
    public int limit;
}
