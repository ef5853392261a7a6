/*
 * Renders a status layout with image nx, a message, and a retry view a6p inside container z3.
 * render sets the message only when it is non-empty. It then applies either nonzero margin: the
 * top margin goes on the image, the bottom margin on the retry view. Either margin makes the
 * container wrap its content. The image is applied last.
 */
package app.base.ui.binding;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.homework.solve.R;

import loadstatus.view.BaseStatusRenderer;
import loadstatus.view.StatusBinder;

public final class TextSpacedItem extends BaseStatusRenderer {
    public final int topMargin;
    public final int bottomMargin;
    
    @Override
    public int getLayoutId() {
        return R.layout.bk;
    }
    
    @Override
    public int getRetryViewId() {
        return R.id.a6p;
    }
    
    @Override
    public void render(StatusBinder $this$bindView, String text) {
        // Empty text keeps the layout's own message; a null text would throw here.
        if (text.length() > 0) {
            TextView message = (TextView) $this$bindView.view.findViewById(R.id.text);
            message.setText(text);
        }
        
        ImageView image = (ImageView) $this$bindView.findView(R.id.nx);
        // a6p is both the retry view reported by getRetryViewId and the view that receives the
        // bottom margin.
        TextView text2 = (TextView) $this$bindView.findView(R.id.a6p);
        LinearLayout parent = (LinearLayout) $this$bindView.findView(R.id.z3);
        // A margin of 0 leaves the container height and that child untouched. TextSpacedItem(0,
        // 20) makes the container wrap content and gives a6p bottomMargin 20, while the image
        // keeps the layout's margin.
        if (this.topMargin != 0) {
            ViewGroup.LayoutParams $this$updateLayoutParams = parent.getLayoutParams();
            ViewGroup.LayoutParams lp = $this$updateLayoutParams;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            parent.setLayoutParams(lp);
            ViewGroup.LayoutParams $this$updateLayoutParams$iv = image.getLayoutParams();
            LinearLayout.LayoutParams lp$iv = $this$updateLayoutParams$iv instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) $this$updateLayoutParams$iv : null;
            if (lp$iv != null) {
                LinearLayout.LayoutParams $this$apply = lp$iv;
                $this$apply.topMargin = this.topMargin;
            }
            
            if (lp$iv != null) {
                LinearLayout.LayoutParams it = lp$iv;
                image.setLayoutParams(it);
            }
        }
        
        if (this.bottomMargin != 0) {
            ViewGroup.LayoutParams $this$updateLayoutParams = parent.getLayoutParams();
            ViewGroup.LayoutParams lp = $this$updateLayoutParams;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            parent.setLayoutParams(lp);
            // The bottom margin targets the retry view, not the message as in SpacedItem.
            ViewGroup.LayoutParams $this$updateLayoutParams$iv = text2.getLayoutParams();
            LinearLayout.LayoutParams lp$iv = $this$updateLayoutParams$iv instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) $this$updateLayoutParams$iv : null;
            if (lp$iv != null) {
                LinearLayout.LayoutParams $this$apply = lp$iv;
                $this$apply.bottomMargin = this.bottomMargin;
            }
            
            if (lp$iv != null) {
                LinearLayout.LayoutParams it = lp$iv;
                text2.setLayoutParams(it);
            }
        }
        
        $this$bindView.applyImage(R.id.nx);
    }
    
    public TextSpacedItem(int topMargin, int bottomMargin) {
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }
}
