/*
 * Measures how tall a piece of markup text will be once laid out. A LatexTagHandler turns the text
 * into spans, a StaticLayout lays them out at a fixed width, and the layout's pixel height is
 * returned. measureTextHeight fixes the size at 15 sp and the width at screen width minus 56 dp,
 * taking the context and screen values from the application instance.
 */
package app.feed.card;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.base.BaseApplication;
import app.html.sizing.DpiMode;
import app.html.sizing.LatexTagHandler;
import app.outline.StringBuilders;
import app.view.effect.ViewUtils;

public final class TextMeasurer {
    public static final TextMeasurer INSTANCE = new TextMeasurer();

    static {
        new TextPaint();
    }

    public final int measureLayoutHeight(Context context, String text, float textSize, int imageProcessType, int width) {
        LatexTagHandler latexTagHandler = new LatexTagHandler(context, textSize, imageProcessType, width, 0, null, null);
        latexTagHandler.dpiMode = DpiMode.DPI_HIGHER;
        // The conversion runs after dpiMode is set, so the spans are built in DPI_HIGHER mode.
        Spanned span = latexTagHandler.toSpannable(text);
        latexTagHandler.paint.setColor(Color.BLACK);
        // API 23 and above use StaticLayout.Builder, and older releases use the constructor. Both
        // wrap at the handler's maxWidth with a line spacing multiplier and extra of 1.0.
        StaticLayout staticLayout = Build.VERSION.SDK_INT >= 23 ? StaticLayout.Builder.obtain(span, 0, span.length(), latexTagHandler.paint, latexTagHandler.maxWidth).setLineSpacing(1.0f, 1.0f).build() : new StaticLayout(span, latexTagHandler.paint, latexTagHandler.maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f, false);
        return staticLayout.getHeight();
    }

    public final int measureTextHeight(String text) {
        // On a 1080 px wide screen with density 3, the width passed is 1080 - 168 = 912 px; image
        // process type 0 is passed through.
        return INSTANCE.measureLayoutHeight(BaseApplication.Companion.getInstance(), text, ViewUtils.spToPx(BaseApplication.Companion.getInstance(), 15), 0, ViewUtils.getScreenWidth(BaseApplication.Companion.getInstance()) - ((int) ((StringBuilders.displayMetrics(BaseApplication.Companion).density * 56) + 0.5f)));
    }
}
