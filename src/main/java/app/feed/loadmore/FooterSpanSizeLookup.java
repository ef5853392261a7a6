package app.feed.loadmore;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Provide a fullspan span size lookup for header and footer rows.
 * It need be combined with the wrapped adapter's span size lookup.
 */
public class FooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public int footerSpanSize;
    public GridLayoutManager.SpanSizeLookup innerSpanLookup;
    public PagingWrapperAdapter adapter;

    public FooterSpanSizeLookup(PagingWrapperAdapter adapter, int footerSpanSize,
                                GridLayoutManager.SpanSizeLookup innerSpanLookup) {
        this.adapter = adapter;
        this.footerSpanSize = footerSpanSize;
        this.innerSpanLookup = innerSpanLookup;
    }

    @Override
    public int getSpanSize(int position) {
        // Load-more rows get footerSpanSize; data rows are looked up with wrapped positions, so
        // innerSpanLookup must not be null.
        if (adapter.isHeaderPosition(position) || adapter.isFooterPosition(position)) {
            return footerSpanSize;
        }
        int adjPosition = adapter.hasHeader ? position - 1 : position;
        return innerSpanLookup.getSpanSize(adjPosition);
    }
}
