/*
 * Describes one PDF page as an adapter item: the page's zero-based index plus the PdfPageLoader
 * that serves it, both exposed through getters. Its delegate builds a PdfPageViewHolder from the
 * layout R.layout.cf.
 */
package com.fenrozo.business.document.widget;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import app.pdf.view.PdfPageLoader;
import app.pdf.view.PdfPageViewHolder;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;

public final class PdfPageViewItem extends AdapterItem {
    public static final ItemDelegate<PdfPageViewItem> PRESENTER_CREATOR = new ItemDelegate<PdfPageViewItem>() {
        @Override
        public BaseViewHolder2<PdfPageViewItem> createViewHolder(View view) {
            return new PdfPageViewHolder(view);
        }

        @Override
        public int getCount() {
            // Returns the layout resource id for a page row, not a count.
            return R.layout.cf;
        }

        @Override
        public View createView(ViewGroup viewGroup) {
            return null;
        }
    };
    public final int pageIndex;
    public final PdfPageLoader pdfParser;

    public PdfPageViewItem(int pageIndex, PdfPageLoader pdfPageLoader) {
        this.pageIndex = pageIndex;
        this.pdfParser = pdfPageLoader;
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final PdfPageLoader getPdfParser() {
        return this.pdfParser;
    }

    @Override
    public boolean isItemSame(Object obj) {
        // Always reports false, so no two page items are treated as the same, even when index and
        // loader are equal.
        return false;
    }
}
