/*
 * Selectable chapter row with an id, title, checked flag and click callback, drawn by a
 * ChapterViewHolder. Identity is the id and content is the id plus checked, so the title and
 * onClick never enter either comparison.
 */
package com.fenrozo.business.document.chapter;

import android.view.View;

import app.homework.solve.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.document.chapter.ChapterViewHolder;

public final class PdfChapterViewItem extends AdapterItem {
    public final Long itemId;
    public final boolean checked;
    public final String title;
    public final Function0<Unit> onClick;
    public static final ItemDelegate<PdfChapterViewItem> PRESENTER_CREATOR;

    @Override
    public boolean isItemSame(Object item) {
        if (item != null) {
            // areEqual uses equals, so boxed ids match by value: two distinct Long objects holding
            // 128 are the same item, and two null ids also match.
            return item instanceof PdfChapterViewItem && Intrinsics.areEqual((Object) ((PdfChapterViewItem) item).itemId, (Object) this.itemId);
        } else {
            return false;
        }
    }


    @Override
    public boolean isContentSame(Object item) {
        if (item != null) {
            // The cast runs only after isItemSame has confirmed the type, thanks to the
            // short-circuit &&.
            return this.isItemSame(item) && ((PdfChapterViewItem) item).checked == this.checked;
        } else {
            return false;
        }
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final String getTitle() {
        return this.title;
    }


    public PdfChapterViewItem(final Long itemId, boolean checked, final String title, final Function0<Unit> onClick) {
        super();
        this.itemId = itemId;
        this.checked = checked;
        this.title = title;
        this.onClick = onClick;
    }

    static {
        // view holder creator and layout id for this item type
        PRESENTER_CREATOR = ItemDelegate.factory.create(
                view -> new ChapterViewHolder((View) view),
                () -> R.layout.ca
        );
    }
}
