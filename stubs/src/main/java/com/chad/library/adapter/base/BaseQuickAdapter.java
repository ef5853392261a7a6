/*
 * Stand-in for BaseRecyclerViewAdapterHelper (not served by any registry here): com.chad.library.adapter.base.BaseQuickAdapter.
 * A RecyclerView adapter over a data list: one item layout, convert() binds an item, and item or
 * registered child-view clicks go to the listeners. No header or footer support (hasHeaderLayout()
 * is false).
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Adapter of items T shown with one layout in holders VH. */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private final int layoutResId;
    private List<T> data;
    private final Set<Integer> childClickViewIds = new LinkedHashSet<>();
    private Context context;
    public OnItemClickListener mOnItemClickListener;
    public OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data != null ? data : new ArrayList<>();
    }

    /** Binds one item to its holder. */
    protected abstract void convert(VH holder, T item);

    public List<T> getData() {
        return data;
    }

    /** Replaces the data with a copy of the list and redraws. */
    public void setList(Collection<? extends T> list) {
        data = list != null ? new ArrayList<>(list) : new ArrayList<>();
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    public boolean hasHeaderLayout() {
        return false;
    }

    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        VH holder = (VH) new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder, data.get(position));
        // Ids may be registered in convert(), so each bind (re)sets the listeners of every registered id.
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child != null) {
                child.setOnClickListener(v -> {
                    int at = holder.getAdapterPosition();
                    if (at != RecyclerView.NO_POSITION && mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onItemChildClick(this, v, at);
                    }
                });
            }
        }
    }
}
