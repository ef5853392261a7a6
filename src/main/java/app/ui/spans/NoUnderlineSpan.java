/*
 * URL span that draws its text with no underline and uses the selected flag to pick its colour.
 * SpanTouchHandler sets that flag during a press. Clicking only logs the URL.
 */
package app.ui.spans;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.base.BaseApplication;
import app.homework.solve.R;

import com.bytedance.common.utility.Logger;

public class NoUnderlineSpan extends URLSpan {
    public boolean selected;

    public NoUnderlineSpan(String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        Logger.e("NoUnderlineSpannable on click " + getURL());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Both branches resolve the same application context; only the colour resource differs, b6
        // when selected and b0 otherwise.
        ds.setColor(ContextCompat.getColor(this.selected ? BaseApplication.Companion.getInstance() : BaseApplication.Companion.getInstance(), this.selected ? R.color.b6 : R.color.b0));
        ds.setUnderlineText(false);
    }
}
