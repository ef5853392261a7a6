/*
 * Shows a PDF as a vertical scrolling list with one adapter item per page. The constructor builds
 * the RecyclerView, its adapter, its layout manager and its divider once. loadPdf opens the
 * document through a PdfPageLoader, adds the list to the layout on the first load, and fills the
 * adapter with one PdfPageViewItem per page, all sharing that loader. It then registers this
 * layout with the host lifecycle, so that onDestroy releases the loader.
 */
package com.fenrozo.business.document.widget;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import tracking.report.EventReporter;
import app.base.BaseApplication;
import app.ui.decoration.DividerDecoration;
import app.pdf.view.PdfPageLoader;
import app.feed.presenter.MutableListAdapter;
import app.feed.presenter.UpdateType;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PdfLayout extends FrameLayout implements LifecycleObserver {
    public final MutableListAdapter adapter;
    public final RecyclerView recyclerView;
    /**
     * Set by loadPdf; every page item built from a load holds this same instance, so releasing it
     * affects all of those pages.
     */
    public PdfPageLoader pdfParser;

    public PdfLayout(Context context) {
        // Mask 14 sets bits 2, 4 and 8, so the delegating constructor uses null attrs and zero for
        // both style arguments.
        this(context, null, 0, 0, 14, null);
    }

    public PdfLayout(Context context, AttributeSet attributeSet) {
        // Mask 12 keeps the given attrs and defaults only the two style values to zero.
        this(context, attributeSet, 0, 0, 12, null);
    }

    public PdfLayout(Context context, AttributeSet attributeSet, int i) {
        this(context, attributeSet, i, 0, 8, null);
    }

    public PdfLayout(final Context context, AttributeSet attrs, int i, int i2) {
        super(context, attrs, i, i2);
        this.recyclerView = new RecyclerView(context);
        this.adapter = new MutableListAdapter(null, 1);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new PagingLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        RecyclerView recyclerView = this.recyclerView;
        // The divider color is resolved through the application instance rather than through this
        // view's context.
        recyclerView.addItemDecoration(new DividerDecoration(context, 1, 12.0f, 12.0f, 12.0f, 0.0f, ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.jd), null, null, 384));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        // Runs when the host lifecycle, which loadPdf registers this observer with, reaches
        // ON_DESTROY.
        this.pdfParser.release();
        Logger.i("PdfLayout", "pdfParser.realease()");
    }

    public final void loadPdf(Uri uri) {
        // The previous document is released before a new one is opened, so a reload does not leave
        // the old loader holding its resources.
        if (this.pdfParser != null) {
            this.pdfParser.release();
        }
        this.pdfParser = new PdfPageLoader(uri);
        // The renderer has to be opened here, before its page count is read below.
        this.pdfParser.openRenderer();
        // The list is attached only once and fills the layout in both directions, because -1 is
        // MATCH_PARENT.
        if (this.recyclerView.getParent() == null) {
            addView(this.recyclerView, -1, -1);
        }
        PdfRenderer pdfRenderer = this.pdfParser.renderer;
        // If the renderer is still null after opening, the count is 0 and the adapter ends up with
        // an empty list.
        int count = pdfRenderer != null ? pdfRenderer.getPageCount() : 0;
        Logger.i("PdfLayout", String.valueOf(count));
        ArrayList list = new ArrayList();
        for (int i = 0; i < count; i++) {
            // Each item carries its zero-based page index and the shared loader; for example, a
            // 3-page file yields items 0, 1 and 2.
            list.add(new PdfPageViewItem(i, this.pdfParser));
        }
        // FullUpdate swaps in the whole new list, so pages from an earlier document are not kept.
        this.adapter.updateList(list, UpdateType.FullUpdate);
        // The lifecycle owner is looked up from this view's context on every load; if none is
        // found, nothing is registered and onDestroy is never triggered.
        LifecycleOwner lifecycleOwner = EventReporter.getLifecycleOwner(getContext());
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        }
    }

    public /* synthetic */ PdfLayout(Context context, AttributeSet attributeSet, int i, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit of the mask replaces its argument with a default: bit 2 turns attrs into
        // null, and bits 4 and 8 turn the two style ints into 0.
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? 0 : i, (i3 & 8) != 0 ? 0 : i2);
    }
}
