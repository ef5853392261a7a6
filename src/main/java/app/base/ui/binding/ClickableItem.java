/*
 * Renders a status layout with a message, image nx and a retry view whose clicks run the onClick
 * function given at construction. render fills the text, applies the image, and installs on view
 * a_a a listener wrapped by EventReporter.createClickListener. a_a is also the id that
 * getRetryViewId reports.
 */
package app.base.ui.binding;

import android.view.View;
import android.widget.TextView;

import tracking.report.EventReporter;
import app.homework.solve.R;

import loadstatus.view.BaseStatusRenderer;
import loadstatus.view.StatusBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClickableItem extends BaseStatusRenderer {
    public final Function0<Unit> onClick;
    
    @Override
    public int getLayoutId() {
        return R.layout.bm;
    }
    
    @Override
    public int getRetryViewId() {
        return R.id.a_a;
    }
    
    @Override
    public void render(StatusBinder $this$bindView, String text) {
        // Empty text keeps whatever text the layout already holds; a null text would throw here.
        if (text.length() > 0) {
            TextView message = (TextView) $this$bindView.view.findViewById(R.id.text);
            message.setText(text);
        }
        
        $this$bindView.applyImage(R.id.nx);
        TextView textResume = (TextView) $this$bindView.findView(R.id.a_a);
        final class ClickHandler extends Lambda implements Function1 {
            ClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object view) {
                this.invoke((View) view);
                return Unit.INSTANCE;
            }
            
            public final void invoke(View it) {
                // The clicked view is ignored; every click on a_a simply runs the stored onClick.
                ClickableItem.this.onClick.invoke();
            }

        }
        
        Function1 listener = new ClickHandler();
        textResume.setOnClickListener(EventReporter.createClickListener(listener));
    }
    
    public ClickableItem(Function0<Unit> onClick) {
        this.onClick = onClick;
    }
}
