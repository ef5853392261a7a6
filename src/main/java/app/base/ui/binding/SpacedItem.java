/*
 * Renders a non-retryable status layout with image nx and a message inside container z3. render
 * sets the text, then applies either margin that is nonzero: the top margin goes on the image, the
 * bottom margin on the message. Either margin also makes the container wrap its content. The image
 * is applied last through applyImage.
 */
package app.base.ui.binding;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.homework.solve.R;

import loadstatus.view.BaseStatusRenderer;
import loadstatus.view.StatusBinder;

public final class SpacedItem extends BaseStatusRenderer {
    public final int topMargin;
    public final int bottomMargin;
    
    @Override
    public int getLayoutId() {
        return R.layout.bj;
    }
    
    @Override
    public boolean isRetryEnabled() {
        return false;
    }
    
    @Override
    public void render(StatusBinder $this$bindView, String text) {
        ImageView image = (ImageView) $this$bindView.findView(R.id.nx);
        TextView message = (TextView) $this$bindView.findView(R.id.text);
        // The text is set without an empty check, unlike ClickableItem, so an empty string clears
        // the layout's text.
        message.setText(text);
        LinearLayout parent = (LinearLayout) $this$bindView.findView(R.id.z3);
        // A margin of 0 leaves both the container height and that child's margin as the layout
        // defines them. With both at 0 only the text and the image change.
        if (this.topMargin != 0) {
            ViewGroup.LayoutParams $this$updateLayoutParams = parent.getLayoutParams();
            ViewGroup.LayoutParams lp = $this$updateLayoutParams;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            parent.setLayoutParams(lp);
            ViewGroup.LayoutParams $this$updateLayoutParams$iv = image.getLayoutParams();
            LinearLayout.LayoutParams lp$iv = $this$updateLayoutParams$iv instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) $this$updateLayoutParams$iv : null;
            
            if (lp$iv != null) {
                LinearLayout.LayoutParams $this$apply = lp$iv;
                // SpacedItem(16, 32) gives the image topMargin 16 and the message bottomMargin 32.
                // A child whose params are not LinearLayout.LayoutParams keeps its margin.
                $this$apply.topMargin = this.topMargin;
            }
            
            if (lp$iv != null) {
                LinearLayout.LayoutParams it = lp$iv;
                image.setLayoutParams(it);
            }
        }
        
        if (this.bottomMargin != 0) {
            // This repeats the container change from the top branch, so SpacedItem(0, 32) still
            // gets a wrap-content container.
            ViewGroup.LayoutParams $this$updateLayoutParams = parent.getLayoutParams();
            ViewGroup.LayoutParams lp = $this$updateLayoutParams;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            parent.setLayoutParams(lp);
            ViewGroup.LayoutParams $this$updateLayoutParams$iv = message.getLayoutParams();
            LinearLayout.LayoutParams lp$iv = $this$updateLayoutParams$iv instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) $this$updateLayoutParams$iv : null;
            if (lp$iv != null) {
                LinearLayout.LayoutParams $this$apply = lp$iv;
                $this$apply.bottomMargin = this.bottomMargin;
            }
            
            if (lp$iv != null) {
                LinearLayout.LayoutParams it = lp$iv;
                message.setLayoutParams(it);
            }
        }
        
        // applyImage runs after all layout params have been reassigned.
        $this$bindView.applyImage(R.id.nx);
    }
    
    public SpacedItem(int topMargin, int bottomMargin) {
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }
}
