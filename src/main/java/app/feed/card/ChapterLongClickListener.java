/*
 * Handles a long press on a card item by showing the holder's popup layout as a full-width window
 * near the touch point. While the popup is open, the item shows the selected drawable and the
 * listener's visibility LiveData is false. The dismiss listener puts back the highlight drawable
 * and sets the LiveData to true again. The vertical position uses the holder's lastTouchEvent when
 * one is stored. Every path returns true, so the long press is always consumed.
 */
package app.feed.card;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import app.base.BaseApplication;
import app.bookmark.list.ItemActionCallback;
import app.outline.StringBuilders;
import app.util.DisplayHelper;

import com.fenrozo.commonbusiness.feed.common.ObdaLiaViewItem;

public final class ChapterLongClickListener implements View.OnLongClickListener {
    public final ObdaLiaViewHolder owner;

    public ChapterLongClickListener(ObdaLiaViewHolder obdaLiaViewHolder) {
        this.owner = obdaLiaViewHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        // A null item, or one with no popup config or listener, skips this gate and the popup
        // opens anyway.
        ObdaLiaViewItem item = (ObdaLiaViewItem) this.owner.item;
        if (item != null) {
            PopupConfig popupConfig = item.getPopupConfig();
            if (popupConfig != null) {
                PopupListener listener = popupConfig.listener;
                // The long click is consumed without showing the popup.
                if (listener != null && !((ItemActionCallback) listener).isNotTabAll()) {
                    return true;
                }
            }
        }
        // Set to false before the window is created; only the dismiss listener below sets it back
        // to true.
        ObdaLiaViewItem currentItem = (ObdaLiaViewItem) this.owner.item;
        if (currentItem != null) {
            PopupConfig popupConfig = currentItem.getPopupConfig();
            if (popupConfig != null) {
                PopupListener listener = popupConfig.listener;
                if (listener != null) {
                    ((ItemActionCallback) listener).getVisibleLiveData().setValue(Boolean.valueOf(false));
                }
            }
        }
        ObdaLiaViewHolder holder = this.owner;
        Drawable selectedDrawable = holder.selectedDrawable;
        if (selectedDrawable != null) {
            holder.applyHighlight(selectedDrawable);
        }
        // Popup goes above the last touch point, else near the middle of the screen.
        int y = DisplayHelper.getScreenHeight(this.owner.context) / 2 - (int) (StringBuilders.displayMetrics(BaseApplication.Companion).density * 22 + 0.5F);
        MotionEvent lastTouchEvent = this.owner.lastTouchEvent;
        if (lastTouchEvent != null) {
            y = (int) lastTouchEvent.getY() - (int) (StringBuilders.displayMetrics(BaseApplication.Companion).density * 44 + 0.5F);
        }
        ObdaLiaViewHolder popupHolder = this.owner;
        // Each long press makes a new window and replaces the holder's reference. -1 and -2 are
        // MATCH_PARENT width and WRAP_CONTENT height.
        popupHolder.popupWindow = new PopupWindow(popupHolder.popupLayout, -1, -2);
        PopupWindow popupWindow = this.owner.popupWindow;
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public final void onDismiss() {
                    // Reads owner.item at dismiss time, so it updates whatever item the holder
                    // shows then.
                    ObdaLiaViewHolder dismissedHolder = ChapterLongClickListener.this.owner;
                    Drawable defaultDrawable = dismissedHolder.highlightDrawable;
                    if (defaultDrawable != null) {
                        dismissedHolder.applyHighlight(defaultDrawable);
                    }
                    ObdaLiaViewItem dismissedItem = (ObdaLiaViewItem) ChapterLongClickListener.this.owner.item;
                    if (dismissedItem != null) {
                        PopupConfig popupConfig = dismissedItem.getPopupConfig();
                        if (popupConfig != null) {
                            PopupListener listener = popupConfig.listener;
                            if (listener != null) {
                                ((ItemActionCallback) listener).getVisibleLiveData().setValue(Boolean.valueOf(true));
                            }
                        }
                    }
                }
            });
        }
        PopupWindow outsideTouchWindow = this.owner.popupWindow;
        if (outsideTouchWindow != null) {
            outsideTouchWindow.setOutsideTouchable(true);
        }
        PopupWindow focusWindow = this.owner.popupWindow;
        if (focusWindow != null) {
            focusWindow.setFocusable(true);
        }
        ObdaLiaViewHolder anchorHolder = this.owner;
        PopupWindow shownWindow = anchorHolder.popupWindow;
        if (shownWindow != null) {
            // Gravity 0 with x 0 places the window at the left edge, y pixels from the top of the
            // window that the anchor view belongs to.
            shownWindow.showAtLocation(anchorHolder.itemView, 0, 0, y);
        }
        return true;
    }
}
