/*
 * Wraps one subject's video list, the chapter and book ids it belongs to, a selected position and
 * three callbacks as an adapter row, drawn with R.layout.e_ through ConceptHomeSubjectViewHolder.
 * Content is never reported as unchanged, and every change yields a payload. Item identity also
 * demands matching watch progress across the subject's chapter videos.
 */
package com.fenrozo.business.learn.concept.viewitem;

import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.welsato.h.learning_in.proto.PB_Learning_In$SubjectObdaLia;

import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;
import app.concept.home.ConceptHomeSubjectViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ConceptHomeSubjectViewItem extends AdapterItem {
    /**
     * getCount supplies the layout resource id, and createViewHolder binds the given view to a new
     * ConceptHomeSubjectViewHolder.
     */
    public static final ItemDelegate<ConceptHomeSubjectViewItem> PRESENTER_CREATOR = new ItemDelegate<ConceptHomeSubjectViewItem>() {
        @Override
        public int getCount() {
            return R.layout.e_;
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }

        @Override
        public BaseViewHolder2<ConceptHomeSubjectViewItem> createViewHolder(View view) {
            return new ConceptHomeSubjectViewHolder(view);
        }
    };
    public final Integer bookId;
    public final Integer chapterId;
    public final Function1<Boolean, Unit> onCheckedChange;
    public final Function1<PB_Learning_In$ObdaLia, Unit> onVideoClick;
    public final Function2<Boolean, PB_Learning_In$ObdaLia, Unit> onVideoSelected;
    /**
     * The only mutable field, read and written through getSelectedIndex and setSelectedIndex. It
     * starts at 0 because the constructor never sets it.
     */
    public int selectedIndex;
    public final PB_Learning_In$SubjectObdaLia subject;

    @Override
    public boolean isContentSame(Object obj) {
        // Always false, so this row's content counts as changed on every comparison.
        return false;
    }

    @Override
    public boolean isItemSame(Object obj) {
        ConceptHomeSubjectViewItem other = (ConceptHomeSubjectViewItem) (!(obj instanceof ConceptHomeSubjectViewItem) ? null : obj);
        if (other == null || !Intrinsics.areEqual(other, this)) {
            return false;
        }
        List<PB_Learning_In$ObdaLia> otherVideos = other.subject.chapterVideos;
        List<PB_Learning_In$ObdaLia> videos = this.subject.chapterVideos;
        // A null video list on either side means the rows are not the same item, even when
        // equals() held.
        if (otherVideos == null || videos == null) {
            return false;
        }
        // Each video must have the same watch progress as the one at the same position here.
        int index = 0;
        // Walks the other list only, so if this list is longer its extra videos go unchecked. With
        // two videos in the other list and three here, the first two matching, the rows still
        // count as the same item. The reverse, three against two, fails when getOrNull returns
        // null at index 2.
        for (PB_Learning_In$ObdaLia video : otherVideos) {
            PB_Learning_In$ObdaLia current = CollectionsKt.getOrNull(videos, index);
            if (current == null || video.lastWatchAt != current.lastWatchAt) {
                return false;
            }
            index++;
        }
        return true;
    }

    public ConceptHomeSubjectViewItem(PB_Learning_In$SubjectObdaLia subject, Integer chapterId, Integer bookId, Function1<? super PB_Learning_In$ObdaLia, Unit> onVideoClick, Function1<? super Boolean, Unit> onCheckedChange, Function2<? super Boolean, ? super PB_Learning_In$ObdaLia, Unit> onVideoSelected) {
        this.subject = subject;
        this.chapterId = chapterId;
        this.bookId = bookId;
        // Each callback's wildcard is dropped by a cast. A function that takes a supertype of an
        // argument also takes the argument itself.
        this.onVideoClick = (Function1<PB_Learning_In$ObdaLia, Unit>) onVideoClick;
        this.onCheckedChange = (Function1<Boolean, Unit>) onCheckedChange;
        this.onVideoSelected = (Function2<Boolean, PB_Learning_In$ObdaLia, Unit>) onVideoSelected;
    }

    public final Integer getBookId() {
        return this.bookId;
    }

    public final Integer getChapterId() {
        return this.chapterId;
    }

    public final Function1<Boolean, Unit> getOnCheckedChange() {
        return this.onCheckedChange;
    }

    public final Function1<PB_Learning_In$ObdaLia, Unit> getOnVideoClick() {
        return this.onVideoClick;
    }

    public final Function2<Boolean, PB_Learning_In$ObdaLia, Unit> getOnVideoSelected() {
        return this.onVideoSelected;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final PB_Learning_In$SubjectObdaLia getSubject() {
        return this.subject;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public Object getChangePayload(AdapterItem adapterItem) {
        // Returns a new Object even when the other item is of another type or is null.
        return new Object();
    }
}
