/*
 * Holds one pager entry: a title and subtitle, the adapter for its list, a click listener, an
 * optional callback taking a Boolean, and an optional tag list. The chapter-quiz module holder
 * fills it with a subject label, a book name, the chapter adapter and a book click listener,
 * leaving the callback and tags null.
 */
package learn.maintab.select;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectItem {
    public final String title;
    public final String subtitle;
    public final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;
    public final View.OnClickListener clickListener;
    public final Function1<Boolean, Unit> callback;
    public final List<String> tags;

    public SelectItem(String title, String subtitle, RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, View.OnClickListener clickListener, Function1<? super Boolean, Unit> callback, List<String> tagList) {
        this.title = title;
        this.subtitle = subtitle;
        this.adapter = adapter;
        this.clickListener = clickListener;
        // The unchecked cast narrows the wildcard type; a function that accepts a supertype of
        // Boolean also accepts a Boolean.
        this.callback = (Function1<Boolean, Unit>) callback;
        this.tags = tagList;
    }
}
