package com.fenrozo.common.uistandard.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.presenter.AdapterItem;
import app.feed.presenter.MutableListAdapter;

import homework.main.common.ui.placeholder.PlaceHolderAction;
import homework.main.common.ui.placeholder.PlaceHolderInfo;
import homework.main.common.ui.placeholder.PlaceHolderView;

import java.util.List;

/**
 * A horizontal list that ends in a "view all" footer: pulling the list left past its last item
 * drags the footer in, and letting go once the footer is fully shown runs the drag callback.
 * While there is nothing to show it shows a row of placeholder cards instead.
 */
public class DragViewAllLayout extends FrameLayout {

    public final RecyclerView recyclerView;
    public final MutableListAdapter adapter;
    public final ViewAllFooter footer;
    public final android.widget.LinearLayout placeHolderRow;
    public PlaceHolderAction dragLayoutCallback;
    public boolean footerEnabled;
    public final int touchSlop;
    public float downX;
    public float dragOffset;
    public boolean dragging;

    public DragViewAllLayout(Context context) {
        this(context, null);
    }

    public DragViewAllLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapter = new MutableListAdapter();
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer = new ViewAllFooter(context);
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        placeHolderRow = new android.widget.LinearLayout(context);
        placeHolderRow.setVisibility(GONE);
        addView(placeHolderRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    /** Run when the footer is pulled fully into view and let go. */
    public final void setDragLayoutCallback(PlaceHolderAction callback) {
        this.dragLayoutCallback = callback;
    }

    /** Shows the items; showFooter turns the pull-to-view-all footer on. */
    public final void submitItems(List<? extends AdapterItem> items, boolean showFooter) {
        placeHolderRow.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
        footerEnabled = showFooter;
        adapter.submitList(items);
    }

    /** Shows info.count placeholder cards of the given size and corner instead of the list. */
    public final void showPlaceHolder(PlaceHolderInfo info) {
        recyclerView.setVisibility(GONE);
        footer.setVisibility(GONE);
        placeHolderRow.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int gap = (int) (8 * density + 0.5f);
        for (int i = 0; i < info.count; i++) {
            PlaceHolderView card = new PlaceHolderView(getContext());
            android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(info.width, info.height);
            if (i > 0) {
                lp.leftMargin = gap;
            }
            placeHolderRow.addView(card, lp);
            card.setCorner(info.corner);
        }
        placeHolderRow.setVisibility(VISIBLE);
    }

    /** The footer waits just beyond the right edge until a drag pulls it in. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        footer.layout(width, 0, width + footer.getMeasuredWidth(), footer.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Only a pull to the left once the list cannot scroll further right starts a drag.
                if (footerEnabled && dx < -touchSlop && !recyclerView.canScrollHorizontally(1)) {
                    dragging = true;
                    downX = ev.getX();
                    footer.setVisibility(VISIBLE);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger travel, so the pull feels resisted.
                dragOffset = Math.min(0f, (ev.getX() - downX) / 2);
                recyclerView.setTranslationX(Math.max(-footer.getMeasuredWidth(), dragOffset));
                footer.onDrag(dragOffset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = dragOffset <= -footer.getMeasuredWidth();
                dragging = false;
                dragOffset = 0f;
                recyclerView.animate().translationX(0f).start();
                footer.onDrag(0f);
                if (release && ev.getActionMasked() == MotionEvent.ACTION_UP && dragLayoutCallback != null) {
                    dragLayoutCallback.perform();
                }
                return true;
            default:
                return true;
        }
    }
}
