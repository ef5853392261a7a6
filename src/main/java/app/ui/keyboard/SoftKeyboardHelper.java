/*
 * Resizes the activity's first content view when the soft keyboard appears or goes away. The
 * constructor registers a global layout listener on that view. The first layout records the view's
 * normal height, and every layout then calls possiblyResizeChildOfContent. That method compares
 * the visible window frame with the root view height: if more than a quarter is covered it shrinks
 * the view to the visible height plus extraPadding, otherwise it restores the recorded height. It
 * requests a new layout only when the visible height has changed.
 */
package app.ui.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.bytedance.common.utility.Logger;

public class SoftKeyboardHelper {
    /**
     * Height of the content view at its first layout. It is restored whenever the keyboard is
     * judged hidden.
     */
    public int contentHeight;
    public boolean isFirstLayout = true;

    public View mChildOfContent;
    /**
     * Visible height at the last resize. It starts at 0, so the first layout always goes through
     * the resize branch.
     */
    public int usableHeightPrevious;
    public FrameLayout.LayoutParams contentLayoutParams;
    /**
     * Added to the shrunk height only. It stays 0 unless set from outside.
     */
    public int extraPadding;

    public static SoftKeyboardHelper create(Activity activity) {
        return new SoftKeyboardHelper(activity);
    }

    public SoftKeyboardHelper(Activity activity) {
        Logger.d("SoftHideKeyBoardUtil", "SoftHideKeyBoardUtil, init");
        // Assumes the content frame has at least one child. getChildAt(0) returns null otherwise,
        // and the listener registration below then throws.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        Logger.d("SoftHideKeyBoardUtil", "SoftHideKeyBoardUtil, mChildOfContent: " + mChildOfContent);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isFirstLayout) {
                    isFirstLayout = false;
                    contentHeight = mChildOfContent.getHeight();
                    Logger.d("SoftHideKeyBoardUtil", "addOnGlobalLayoutListener, isfirst, contentHeight:" + contentHeight);
                }
                possiblyResizeChildOfContent();
            }
        });
        // Kept so that each resize edits the params object the view already uses. The cast matches
        // the FrameLayout parent found above.
        contentLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    public void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Height of the part of the window that is currently visible. It shrinks when something
        // such as the keyboard covers the bottom.
        int usableHeightNow = r.bottom - r.top;
        Logger.d("SoftHideKeyBoardUtil", "possiblyResizeChildOfContent, current usableHeightNow:" + usableHeightNow);
        Logger.d("SoftHideKeyBoardUtil", "possiblyResizeChildOfContent, current usableHeightPrevious:" + usableHeightPrevious);
        // Skipping unchanged heights avoids calling requestLayout on every pass, which would
        // trigger this layout listener again and again.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // The keyboard counts as shown when it hides more than a quarter of the root height.
            // For example, root 2000 and visible 1200 give a difference of 800, which is more than
            // 500, so height becomes 2000 - 800 + extraPadding = 1200 + extraPadding. Visible 1900
            // gives a difference of 100, so contentHeight is restored.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                contentLayoutParams.height = usableHeightSansKeyboard - heightDifference + extraPadding;
                Logger.d("SoftHideKeyBoardUtil", "possiblyResizeChildOfContent, bigger, height" + contentLayoutParams.height);
            } else {
                contentLayoutParams.height = contentHeight;
                Logger.d("SoftHideKeyBoardUtil", "possiblyResizeChildOfContent, not bigger, height" + contentLayoutParams.height);
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
            Logger.d("SoftHideKeyBoardUtil", "possiblyResizeChildOfContent, set usableHeightPrevious:" + usableHeightNow);
        }
    }
}
