/*
 * Wraps a data adapter and adds an optional load-more row at position 0 and another at the end.
 * When the header is on, data position p appears at list position p + 1. An observer forwards the
 * wrapped adapter's change notifications with the same shift. View types, creation, binding and
 * holder callbacks are split between the two extra rows and the wrapped adapter. Each extra row
 * keeps a state code, and type 1 means header or top while 2 means footer or bottom. The scroll
 * listener calls onScrollEdgeReached, which moves an edge from retry to loading and asks
 * loadMoreListener to page; the caller then reports the result through the set…State methods.
 */
package app.feed.loadmore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PagingWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public boolean hasHeader;
    /**
     * The footer is on by default and starts in retry state, so the first time the list rests at
     * its bottom a load is requested.
     */
    public boolean hasFooter = true;
    public int headerState;      // 0 idle, 1 retry, 2 loading, 3 no more, 4 error
    public int footerState = 1;      // 0 idle, 1 retry, 2 loading, 3 no more, 4 error

    /**
     * Kept from onCreateViewHolder so state changes can redraw the rows directly. They stay null
     * until the list creates each row, which is why the setters check for null.
     */
    public LoadMoreHolder headerHolder;
    public LoadMoreHolder footerHolder;
    public PagingRecyclerView.OnPagingListener loadMoreListener;
    public PagingRecyclerView pagingView;

    public Context context;
    // The wrapped data adapter.
    public RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;

    /**
     * Repeats every notification from the wrapped adapter on this adapter, shifted by one when a
     * header exists. For example, an insert at 0 becomes an insert at 1.
     */
    public RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            int adjPos = hasHeader ? positionStart + 1 : positionStart;
            PagingWrapperAdapter.this.notifyItemRangeChanged(adjPos, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            int adjPos = hasHeader ? positionStart + 1 : positionStart;
            PagingWrapperAdapter.this.notifyItemRangeInserted(adjPos, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            int adjPos = hasHeader ? positionStart + 1 : positionStart;
            PagingWrapperAdapter.this.notifyItemRangeRemoved(adjPos, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int from = fromPosition;
            int to = toPosition;

            if (hasHeader) {
                from++;
                to++;
            }
            PagingWrapperAdapter.this.notifyItemMoved(from, to);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            int adjPos = hasHeader ? positionStart + 1 : positionStart;
            PagingWrapperAdapter.this.notifyItemRangeChanged(adjPos, itemCount, payload);
        }

        /**
         * Called when the wrapped data set is changed as a whole.
         */
        @Override
        public void onChanged() {
            PagingWrapperAdapter.this.notifyDataSetChanged();
        }
    };

    public PagingWrapperAdapter(Context context, PagingRecyclerView pagingView, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        // Fails at once on a null adapter, because counting, binding and creation all delegate to
        // it.
        if (null == adapter) {
            throw new IllegalArgumentException("Construct parameter adapter must not be null!");
        }
        this.context = context;
        this.pagingView = pagingView;
        this.wrappedAdapter = adapter;
        // Without this registration the wrapper would never hear of data changes, and RecyclerView
        // would keep stale positions and counts.
        this.wrappedAdapter.registerAdapterDataObserver(dataObserver);
    }

    @Override
    public int getItemViewType(int position) {
        // Reserved view types for the header and footer rows.
        if (isHeaderPosition(position)) {
            return 1235234534;
        }
        if (isFooterPosition(position)) {
            return 2135123453;
        } else {
            int adjPosition = hasHeader ? position - 1 : position;
            return wrappedAdapter.getItemViewType(adjPosition);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (isHeaderPosition(position)) {
            // State 3 shows no more, 4 shows the error, 1 shows retry, and 2 or any other non-zero
            // value shows loading. State 0 or a disabled row hides it.
            if (hasHeader && headerState != 0) {
                if (headerState == 3) {
                    headerHolder.showNoMore();
                } else if (headerState == 4) {
                    headerHolder.showError();
                } else if (headerState == 1) {
                    headerHolder.showRetry();
                } else {
                    headerHolder.showLoading();
                }
            } else {
                headerHolder.hide();
            }
        } else if (isFooterPosition(position)) {
            if (hasFooter && footerState != 0) {
                if (footerState == 3) {
                    footerHolder.showNoMore();
                } else if (footerState == 4) {
                    footerHolder.showError();
                } else if (footerState == 1) {
                    footerHolder.showRetry();
                } else {
                    footerHolder.showLoading();
                }
            } else {
                footerHolder.hide();
            }
        } else {
            // With a header, list position 5 maps to data position 4.
            int adjPosition = hasHeader ? position - 1 : position;
            wrappedAdapter.onBindViewHolder(holder, adjPosition, payloads);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Passes an empty payload list, so both bind entry points reach data rows through the
        // wrapped adapter's payload variant.
        this.onBindViewHolder(holder, position, new ArrayList<Object>());
    }

    @Override
    public int getItemCount() {
        // For example, 20 data rows plus a header and a footer give 22, and the footer then sits
        // at 21.
        int count = wrappedAdapter.getItemCount();
        if (hasHeader) {
            count++;
        }

        if (hasFooter) {
            count++;
        }
        return count;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The wrapped adapter did not create the load-more holders, so their recycle, attach and
        // detach events are not passed on.
        if (!(holder instanceof LoadMoreHolder)) {
            wrappedAdapter.onViewRecycled(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (!LoadMoreHolder.class.isInstance(holder)) {
            if (wrappedAdapter != null) {
                wrappedAdapter.onViewAttachedToWindow(holder);
            }
        }
    }


    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof LoadMoreHolder)) {
            wrappedAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        if (viewType == 1235234534) {
            // Stored before returning so later state changes reach this holder; creating the row
            // again replaces the reference.
            headerHolder = pagingView.createHeaderHolder(inflater, parent, 1, loadMoreListener);
            return headerHolder;
        } else if (viewType == 2135123453) {
            footerHolder = pagingView.createFooterHolder(inflater, parent, 2, loadMoreListener);
            return footerHolder;
        } else {
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Starts a load only for an edge in retry state: the edge becomes loading, its holder shows
     * the spinner, and the listener is called. In any other state, or with the row disabled, it
     * returns early, so repeated idle events during a load request nothing.
     */
    public void onScrollEdgeReached(PagingRecyclerView pagingView, int type) {
        if (type == 1) {
            if (hasHeader && headerState == 1) {
                headerState = 2;
                if (null != headerHolder) {
                    headerHolder.showLoading();
                }
            } else {
                return;
            }
        } else if (type == 2) {
            if (hasFooter && footerState == 1) {
                footerState = 2;
                if (null != footerHolder) {
                    footerHolder.showLoading();
                }
            } else {
                return;
            }
        }
        if (null != loadMoreListener) {
            loadMoreListener.onPaging(pagingView, type);
        }
    }

    public boolean isFooterPosition(int position) {
        // Uses the full count, so the footer index already accounts for a header.
        return hasFooter && position == getItemCount() - 1;
    }

    public boolean isHeaderPosition(int position) {
        return hasHeader && position == 0;
    }

    /**
     * Each setter follows the same pattern: store the code for type 1 or 2, ignore any other type,
     * then redraw the holder if it exists. Error leaves the edge waiting for a tap, because
     * scrolling only acts on state 1.
     */
    public void setErrorState(int type) {
        LoadMoreHolder holder = null;

        if (type == 1) {
            headerState = 4;
            holder = headerHolder;
        } else if (type == 2) {
            footerState = 4;
            holder = footerHolder;
        } else {
            return;
        }
        if (null != holder) {
            holder.showError();
        }
    }

    /**
     * Idle hides the row, and the edge stays quiet on scroll until setRetryState is called.
     */
    public void setIdleState(int type) {
        LoadMoreHolder holder = null;

        if (type == 1) {
            headerState = 0;
            holder = headerHolder;
        } else if (type == 2) {
            footerState = 0;
            holder = footerHolder;
        } else {
            return;
        }
        if (null != holder) {
            holder.hide();
        }
    }

    public void setLoadingState(int type) {
        LoadMoreHolder holder = null;

        if (type == 1) {
            headerState = 2;
            holder = headerHolder;
        } else if (type == 2) {
            footerState = 2;
            holder = footerHolder;
        } else {
            return;
        }
        if (null != holder) {
            holder.showLoading();
        }
    }

    public void setNoMoreState(int type) {
        LoadMoreHolder holder = null;

        if (type == 1) {
            headerState = 3;
            holder = headerHolder;
        } else if (type == 2) {
            footerState = 3;
            holder = footerHolder;
        } else {
            return;
        }
        if (null != holder) {
            holder.showNoMore();
        }
    }

    /**
     * Re-arms the edge, so the next time the list rests there a load starts.
     */
    public void setRetryState(int type) {
        LoadMoreHolder holder = null;

        if (type == 1) {
            headerState = 1;
            holder = headerHolder;
        } else if (type == 2) {
            footerState = 1;
            holder = footerHolder;
        } else {
            return;
        }
        if (null != holder) {
            holder.showRetry();
        }
    }
}
