/*
 * ClickableSpan subclass, so its text gets ClickableSpan's default link styling.
 */
package app.span;

import android.text.style.ClickableSpan;
import android.view.View;

import app.link.LinkListener;

public final class LinkSpan extends ClickableSpan {
    public final void setListener(LinkListener listener) {
    }

    @Override
    public void onClick(View view) {
    }
}
