package lib.formula.render.text.view.html;

import android.text.Html;
import android.text.Spanned;

/**
 * Turns formula text that holds HTML markup or entities (such as {@code &lt;}) into styled text.
 */
public final class LatexParser {
    private LatexParser() {
    }

    /** The styled text of html; tagHandler (may be null) handles tags Html does not know. */
    public static Spanned htmlToString(String html, Html.TagHandler tagHandler) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY, null, tagHandler);
    }
}
