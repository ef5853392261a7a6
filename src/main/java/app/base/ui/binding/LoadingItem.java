/*
 * Renders a status layout holding a CommonLoadingView, with retry disabled. render optionally
 * centres that view horizontally and gives it equal top and bottom margins, then switches it to
 * loading. The margin comes from either constructor; the two-argument form can force it to 0
 * through a flag bit.
 */
package app.base.ui.binding;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.homework.solve.R;

import com.fenrozo.common.uistandard.loading.CommonLoadingView;

import loadstatus.view.BaseStatusRenderer;
import loadstatus.view.StatusBinder;

public final class LoadingItem extends BaseStatusRenderer {
    public final int margin;
    
    @Override
    public int getLayoutId() {
        return R.layout.bl;
    }
    
    @Override
    public boolean isRetryEnabled() {
        return false;
    }
    
    @Override
    public void render(StatusBinder $this$bindView, String text) {
        // When the layout has no st view, render changes nothing at all.
        CommonLoadingView loading = (CommonLoadingView) $this$bindView.findView(R.id.st);
        if (loading != null) {
            // A margin of 0 keeps the layout's own gravity and margins. For margin 24 the view
            // becomes CENTER_HORIZONTAL with topMargin 24 and bottomMargin 24. Params that are not
            // FrameLayout.LayoutParams are left alone, and only setLoading runs.
            if (this.margin != 0) {
                ViewGroup.LayoutParams $this$updateLayoutParams = loading.getLayoutParams();
                FrameLayout.LayoutParams lp = $this$updateLayoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) $this$updateLayoutParams : null;
                if (lp != null) {
                    FrameLayout.LayoutParams $this$apply = lp;
                    $this$apply.gravity = Gravity.CENTER_HORIZONTAL;
                }
                
                if (lp != null) {
                    FrameLayout.LayoutParams $this$apply = lp;
                    $this$apply.topMargin = this.margin;
                }
                
                if (lp != null) {
                    FrameLayout.LayoutParams $this$apply = lp;
                    $this$apply.bottomMargin = this.margin;
                }
                
                if (lp != null) {
                    FrameLayout.LayoutParams it = lp;
                    // Assigning the params back is what makes the view apply the changed fields.
                    loading.setLayoutParams(it);
                }
            }
            
            loading.setLoading(true);
        }
        
    }
    
    // Bit 0 of m set means no margin was given, so it defaults to 0.
    public LoadingItem(int margin, int m) {
        // For example, (40, 1) gives margin 0, while (40, 0) or (40, 2) keep 40.
        margin = (m & 1) != 0 ? 0 : margin;
        this.margin = margin;
    }
    
    public LoadingItem(int margin) {
        this.margin = margin;
    }
}
