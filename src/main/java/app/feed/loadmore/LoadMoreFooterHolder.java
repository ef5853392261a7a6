/*
 * Draws the load-more row at one end of a paging list as hidden, loading, error, retry or no more.
 * The adapter calls one of these methods on each bind or state change. Each visible look sets the
 * height, padding, visibility, spinner, retry layout, message and click handler itself, so nothing
 * is left over from the previous look. In the error and retry looks, a tap on the row first puts
 * the paging view back into loading for this holder's load type, then asks the retry listener to
 * load again.
 */
package app.feed.loadmore;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.base.BaseApplication;
import app.homework.solve.R;

import com.fenrozo.common.uistandard.loading.CommonLoadingView;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public class LoadMoreFooterHolder extends LoadMoreHolder {

    public TextView messageView;
    public CommonLoadingView loadingView;
    public LinearLayout retryLayout;
    public PagingRecyclerView pagingView;
    public PagingRecyclerView.OnPagingListener retryListener;
    /**
     * Row height in pixels for every visible look: 44 dp, rounded in the constructor.
     */
    public int itemHeight;

    public int footerPadding;

    public LoadMoreFooterHolder(View itemView,
                                int viewType,
                                PagingRecyclerView pagingRecyclerView,
                                PagingRecyclerView.OnPagingListener retryListener) {
        super(itemView, viewType);
        this.pagingView = pagingRecyclerView;
        this.retryListener = retryListener;

        messageView = itemView.findViewById(R.id.aae);
        loadingView = itemView.findViewById(R.id.sq);
        retryLayout = itemView.findViewById(R.id.rt);


        LinearLayout root = itemView.findViewById(R.id.z3);

        // If the params are null or not of the staggered-grid type, nothing changes. In a
        // staggered grid the row must span all columns so it sits alone across the list.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            // Set as full span
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }

        // Converts dp to px with rounding. At density 2.75, 44 × 2.75 = 121, plus 0.5 is 121.5,
        // which casts to 121. The padding is 8 × 2.75 = 22, giving 22.5 and then 22.
        itemHeight = (int) (44 * itemView.getContext().getResources().getDisplayMetrics().density + 0.5f);
        footerPadding = (int) (8 * itemView.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Does nothing while the view has no layout params. It calls setLayoutParams only when the
     * height really changes, so binding the same look again requests no new layout.
     */
    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        if (lp.height != height) {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }

    @Override
    public void hide() {
        // Sets the height to zero as well as GONE, so the row takes no space in the list.
        setViewHeight(itemView, 0);
        itemView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        setViewHeight(itemView, itemHeight);
        applyBottomPadding();
        itemView.setVisibility(View.VISIBLE);
        loadingView.setLoading(true);
        retryLayout.setVisibility(View.GONE);
        messageView.setText("");
        // The loading look takes no taps, so any handler left from an error or retry look is
        // cleared.
        itemView.setOnClickListener(null);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        setViewHeight(itemView, itemHeight);
        applyBottomPadding();
        itemView.setVisibility(View.VISIBLE);
        loadingView.setLoading(false);
        retryLayout.setVisibility(View.VISIBLE);
        messageView.setText("");
        // A tap switches the paging view to loading first, so the row changes at once; the
        // listener, if set, then starts the new load.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagingView.showLoading(loadType);
                if (retryListener != null) {
                    retryListener.onPaging(pagingView, loadType);
                }
            }
        });
    }

    @Override
    public void showNoMore() {
        setViewHeight(itemView, itemHeight);
        applyBottomPadding();
        itemView.setVisibility(View.VISIBLE);
        loadingView.setLoading(false);
        retryLayout.setVisibility(View.GONE);
        messageView.setText(BaseApplication.Companion.getInstance().getString(R.string.j5));
        itemView.setOnClickListener(null);
    }

    @Override
    public void showRetry() {
        setViewHeight(itemView, itemHeight);
        applyBottomPadding();
        itemView.setVisibility(View.VISIBLE);
        loadingView.setLoading(false);
        // Unlike the error look, the retry layout stays hidden here; only the tap handler offers
        // the retry.
        retryLayout.setVisibility(View.GONE);
        messageView.setText("");
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagingView.showLoading(loadType);
                if (retryListener != null) {
                    retryListener.onPaging(pagingView, loadType);
                }
            }
        });
    }

    public final void applyBottomPadding() {
        itemView.setPadding(0, 0, 0, footerPadding);
    }
}
