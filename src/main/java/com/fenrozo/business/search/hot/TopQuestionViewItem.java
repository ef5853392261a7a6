/*
 * A list row model for a question entry built on BaseSolutionItem. It maps its own fields onto the
 * base accessors: key becomes the title, bookmarked becomes the highlighted flag, and extra
 * becomes the popup config. A row is the same item as another only when equals holds on the whole
 * object. Its content counts as unchanged when the titles match. The constructor applies a default
 * mask to bookmarked and extra before storing them, and PRESENTER_CREATOR pairs the layout with
 * TopQuestionViewHolder.
 */
package com.fenrozo.business.search.hot;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import app.search.hot.TopQuestionViewHolder;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;
import app.feed.card.BaseSolutionItem;
import app.feed.card.PopupConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TopQuestionViewItem extends BaseSolutionItem {
    /**
     * Passed to the superclass constructor and also returned by getTitle, so it drives the content
     * comparison.
     */
    public final String key;
    public final int index;
    public final String subject;
    public final String getSubject() {
        return this.subject;
    }

    public final String subtitle;
    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String source;
    public final String getSource() {
        return this.source;
    }

    public final Boolean bookmarked;
    public final PopupConfig extra;
    public final Function1<Boolean, Unit> onClick;
    /**
     * This is the only callback that is not final; it is set after construction through
     * setOnAction and is null until then.
     */
    public Function0<Unit> onAction;
    public final int getIndex() {
        return this.index;
    }

    public final Function1<Boolean, Unit> getOnClick() {
        return this.onClick;
    }

    public final Function0<Unit> getOnAction() {
        return this.onAction;
    }

    public final void setOnAction(Function0<Unit> onAction) {
        this.onAction = onAction;
    }

    @Override
    public PopupConfig getPopupConfig() {
        return this.extra;
    }

    @Override
    public String getTitle() {
        return this.key;
    }

    @Override
    public Boolean getHighlighted() {
        return this.bookmarked;
    }

    @Override
    public boolean isItemSame(Object newItem) {
        Object sameTypeItem = !(newItem instanceof TopQuestionViewItem) ? null : newItem;
        boolean same;
        if (sameTypeItem != null) {
            // Compares the whole item with equals rather than a key field.
            same = Intrinsics.areEqual(sameTypeItem, this);
        } else {
            same = false;
        }
        return same;
    }

    @Override
    public boolean isContentSame(Object newItem) {
        TopQuestionViewItem newItem1 = !(newItem instanceof TopQuestionViewItem) ? null : (TopQuestionViewItem) newItem;
        boolean same;
        if (newItem1 != null) {
            // Content is judged by the title (key) alone, compared null-safely. A row with title
            // "a" matches another "a" even when subtitle, subject, source or bookmarked differ, so
            // those changes alone do not count as a content change.
            Object sameTitleItem = !Intrinsics.areEqual(newItem1.getTitle(), this.getTitle())
                    ? null : newItem1;
            if (sameTitleItem != null) {
                same = true;
                return same;
            }
        }

        same = false;
        return same;
    }

    public TopQuestionViewItem(String key, int index, String subtitle, String subject, String source, Boolean bookmarked, PopupConfig extra, Function1 onClick,
                               int defaultsMask) {
        // The superclass receives only the key; the remaining arguments are fixed values.
        super(key,null,null,false,false,null,62);
        // Kotlin default-argument mask: 0x20 defaults bookmarked to false, 0x40 defaults extra to null.
        bookmarked = (defaultsMask & 0x20) != 0 ? Boolean.valueOf(false) : bookmarked;
        extra = (defaultsMask & 0x40) != 0 ? null : extra;

        // With defaultsMask 0x60, both defaults apply: bookmarked becomes false and extra becomes
        // null, whatever was passed. With 0, the arguments are kept as given.
        this.key = key;
        this.index = index;
        this.subtitle = subtitle;
        this.subject = subject;
        this.source = source;
        this.bookmarked = bookmarked;
        this.extra = extra;
        this.onClick = (Function1)onClick;
    }

    public static final ItemDelegate<TopQuestionViewItem> PRESENTER_CREATOR = new ItemDelegate<TopQuestionViewItem>() {
        @Override
        public int getCount() {
            // Returns the layout resource id for this row type, despite the method's name.
            return R.layout.db;
        }

        @Override
        public BaseViewHolder2<TopQuestionViewItem> createViewHolder(View view) {
            return new TopQuestionViewHolder(view);
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }
    };

}
