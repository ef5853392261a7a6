package app.base.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.event.EventReporter;
import app.homework.solve.R;

import loadstatus.view.BaseStatusRenderer;
import loadstatus.view.StatusBinder;

import l2.o;
import l2.v.b.l;
import l2.v.c.k;

/**
 * Renderer whose retry view (a_a) runs onClick when tapped.
 */
public final class ClickableItem extends BaseStatusRenderer {
    public final l2.v.b.a<o> onClick;
    
    @Override
    public int getLayoutRes() {
        return R.layout.bm;
    }
    
    @Override
    public int getRetryViewId() {
        return R.id.a_a;
    }
    
    @Override
    public void bindView(StatusBinder $this$bindView, String text) {
        // Empty text keeps the layout's own message.
        if (text.length() > 0) {
            TextView message = (TextView) $this$bindView.rootView.findViewById(R.id.text);
            message.setText((CharSequence) text);
        }
        
        $this$bindView.applyImage(R.id.nx);
        TextView textResume = (TextView) $this$bindView.findView(R.id.a_a);
        // Adapts the no-argument onClick to the one-argument listener that EventReporter wraps.
        // The clicked view is ignored.
        final class ClickHandler extends k implements l {
            ClickHandler() {
                super(1);
            }

            @Override
            public Object a(Object view) {
                this.invoke((View) view);
                return o.a;
            }
            
            public final void invoke(View it) {
                ClickableItem.this.onClick.invoke();
            }

        }
        
        l listener = new ClickHandler();
        // Each bind sets a new listener, replacing the one set on the previous bind.
        textResume.setOnClickListener(EventReporter.createClickListener(listener));
    }
    
    public ClickableItem(l2.v.b.a<o> onClick) {
        this.onClick = onClick;
    }
}
