/*
 * Binds one subject row: a title with an optional two-digit chapter number, a count label, a more
 * button, and a horizontal RecyclerView of chapter cards fed through one MutableListAdapter.
 * bindChapters turns the subject's chapterVideos into ConceptHomeSubViewItem entries and copies
 * the videos into chapterVideos, which VideoPreloadSourceProvider reads by position.
 * SubjectScrollListener saves the horizontal offset into the item when scrolling stops, and
 * scrollAction restores it in onAttach. The two pull listeners share pullOffset to drive the
 * footer, and onDeferredBind releases the preload controller.
 */
package app.concept.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.homework.solve.R;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.fenrozo.business.learn.concept.viewitem.ConceptHomeSubViewItem;
import com.fenrozo.business.learn.concept.viewitem.ConceptHomeSubjectViewItem;
import com.fenrozo.common.uistandard.drag.ViewAllFooter;
import com.fenrozo.common.uistandard.textview.PressTextView;
import com.fenrozo.common.video.preloader.RecyclerViewPreloadController;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingLinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.base.BaseApplication;
import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.MutableListAdapter;
import app.feed.presenter.UpdateType;
import app.keyboard.TouchDelegateHelper;
import app.ui.decoration.DividerDecoration;
import app.util.AppUtils;
import app.view.effect.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.OverScrollBounceEffectDecoratorBase;
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter;

public final class ConceptHomeSubjectViewHolder
        extends BaseViewHolder2 {
    /**
     * Replaced on each bind by a ScrollByAction for the bound item; null until the first bind, so
     * onAttach does nothing before then.
     */
    public Function0<Unit> scrollAction;
    /**
     * One adapter per holder, reused across binds and given new lists through updateList.
     */
    public MutableListAdapter adapter = new MutableListAdapter(null, 1);
    public RecyclerView recyclerView;
    /**
     * Filled in the same loop and order as the adapter list, so index i here is the video of card
     * i.
     */
    public List<PB_Learning_In$ObdaLia> chapterVideos = new ArrayList<>();
    /**
     * Written by SubjectPullProgressListener and compared against the footer width by
     * SubjectPullStateListener.
     */
    public float pullOffset;
    public RecyclerViewPreloadController preloadController;
    /**
     * Kept so a rebind can remove the previous listener; otherwise listeners built for earlier
     * items would keep saving offsets into them.
     */
    private RecyclerView.OnScrollListener subjectScrollListener;


    public View findChild(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        Object cached = this.viewCache.get(viewId);
        if (cached == null) {
            View root = this.itemView;
            if (root == null) {
                return null;
            }

            cached = root.findViewById(viewId);
            this.viewCache.put(viewId, cached);
        }

        return (View) cached;
    }

    @Override
    public void onBindItem(AdapterItem item) {
        ConceptHomeSubjectViewItem item1 = (ConceptHomeSubjectViewItem) item;
        if (item1 != null) {
            recyclerView.setNestedScrollingEnabled(false);
            // Orientation 0 is RecyclerView.HORIZONTAL; a new layout manager is set on every bind.
            recyclerView
                    .setLayoutManager(new PagingLinearLayoutManager(this.recyclerView.getContext(), 0, false));
            // The check keeps repeated binds from stacking dividers on the same RecyclerView.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new DividerDecoration(recyclerView.getContext(),
                        0,10f,0f,0f, 10f,0, null,null, 384));

            }

            recyclerView.setFocusableInTouchMode(false);
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(adapter);
            if (subjectScrollListener != null) {
                recyclerView.removeOnScrollListener(subjectScrollListener);
            }
            subjectScrollListener = new SubjectScrollListener(this, item1);
            recyclerView.addOnScrollListener(subjectScrollListener);

            // Replaced on each bind and run in onAttach.
            scrollAction = new ScrollByAction(this, item1);
            // Enlarges the more button's touch area by 24 on each side when a TouchDelegateHelper
            // ancestor is found.
            TouchDelegateHelper touchHelper = ViewUtils.findAncestor((View) findChild(R.id.ab0), Integer.valueOf(2));
            if (touchHelper != null) {
                touchHelper.expandTouchArea(24.0F, 24.0F, 24.0F, 24.0F);
            }

            (findChild(R.id.ab0)).setOnClickListener(new MoreClickListener(item1));
            // Adds a horizontal bounce to the inner list; its update and state listeners feed
            // pullOffset and the release check.
            OverScrollBounceEffectDecoratorBase pullHelper = new HorizontalOverScrollBounceEffectDecorator(
                    new RecyclerViewOverScrollDecorAdapter((RecyclerView) findChild(R.id.zh)), 1.3F, 1.0F, -1.0F);
            pullHelper.setOverScrollUpdateListener(new SubjectPullProgressListener(this, item1));
            pullHelper.setOverScrollStateListener(new SubjectPullStateListener(this, item1));

            List<PB_Learning_In$ObdaLia> data = item1.getSubject()
                    .chapterVideos;
            if (data != null) {
                // The footer shows only with three or more chapters, and SubjectPullStateListener
                // acts only when it is visible; two videos give GONE.
                if (data.size() >= 3) {
                    ((ViewAllFooter)findChild(R.id.kc)).setVisibility(View.VISIBLE);
                } else {
                    ((ViewAllFooter)findChild(R.id.kc)).setVisibility(View.GONE);
                }

                bindChapters(item1);
            }

            TextView titleView = (TextView)findChild(R.id.a73);
            String title;
            // Chapter id 3 with title "Algebra" gives "03 Algebra"; a null chapter id shows the
            // title alone.
            title = (item1.getChapterId() != null) ? String.format("%02d ", Arrays.copyOf(new Object[]{item1.getChapterId()}, 1)) +  (item1.getSubject()
                    .title) : item1.getSubject().title;
            titleView.setText(title);
            // A null value leaves the label's text from the previous bind of this reused holder.
            Number bookId = item1.getBookId();
            if (bookId != null) {
                int count = bookId.intValue();
                String countText = BaseApplication.Companion.getInstance().getString(R.string.m0, String.valueOf(count));
                ((TextView)findChild(R.id.aad)).setText(countText);
            }

            ((PressTextView) findChild(R.id.ab0)).post(new MaxWidthUpdater(this, item1));
            // Preload info for position i comes from chapterVideos through
            // VideoPreloadSourceProvider.
            preloadController = new RecyclerViewPreloadController((RecyclerView) findChild(R.id.zh),
                    new VideoPreloadSourceProvider(this));
        }

    }

    /**
     * Non-empty payloads refresh only the chapter cards, keeping the title, listeners and layout
     * from the last full bind.
     */
    @Override
    public void onBindItemWithPayloads(AdapterItem item, List payloads) {
        ConceptHomeSubjectViewItem subjectHomeItem = (ConceptHomeSubjectViewItem) item;
        if (payloads.isEmpty()) {
            onBindItem(item);
        } else {
            bindChapters(subjectHomeItem);
        }

    }


    /**
     * Restores the saved horizontal offset each time the holder attaches, using the action from
     * the latest bind.
     */
    @Override
    public void onAttach() {
        super.onAttach();
        Function0 action = this.scrollAction;
        if (action != null) {
            action.invoke();
        }

    }

    @Override
    public void onDeferredBind() {
        RecyclerViewPreloadController controller = preloadController;
        if (controller != null) {
            controller.release();
        }

    }

    public HashMap viewCache;

    public ConceptHomeSubjectViewHolder(View itemView) {
        super(itemView);
        this.recyclerView = itemView.findViewById(R.id.zh);
    }

    /**
     * Returns early when the item or its chapterVideos is null, leaving earlier cards and
     * chapterVideos in place; otherwise both are rebuilt and the adapter gets the new list as a
     * PartUpdate.
     */
    public final void bindChapters(ConceptHomeSubjectViewItem item) {
        if (item != null) {
            Iterable videos = item.getSubject()
                    .chapterVideos;
            if (videos != null) {
                ArrayList list = new ArrayList<>();
                chapterVideos.clear();

                for (PB_Learning_In$ObdaLia obdaLia : (Iterable<PB_Learning_In$ObdaLia>) videos) {
                    chapterVideos.add(obdaLia);
                    // Each card gets its own click and visibility callbacks bound to its video, so
                    // handlers receive that card's video.
                    list.add(new ConceptHomeSubViewItem(
                            AppUtils.toObdaLiaEntity(obdaLia),
                            new ChapterClickAction(obdaLia, list, item, this),
                            new ChapterVisibilityCallback(obdaLia, list, item, this)));
                }

                adapter.updateList(list, UpdateType.PartUpdate);
            }

        }
    }
}
