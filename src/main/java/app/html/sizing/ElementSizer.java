/*
 * Turns an HTML element's attributes into an ElementSpec holding pixel sizes, with the rules
 * picked by ElementKind. The constructor measures a line height and an x-height from the shared
 * Paint once. toPixels uses those for "ex" values, uses the paint's text size for "em" and "%",
 * and sends plain and "px" numbers through dpToPx. parseElement reads different attribute names
 * for each kind and converts each value with toPixels. For chips and snapshots it then rescales
 * the result against maxWidth and the text size, and for snapshots it also picks one of several
 * listed resolutions and rewrites the element key to match.
 */
package app.html.sizing;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;

import app.view.effect.ViewUtils;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ElementSizer {
    public final Context context;
    public final Paint paint;
    public final DpiMode dpiMode;
    /**
     * Pixel height of a two-character sample drawn with paint, measured once in the constructor;
     * later changes to the paint's text size do not update it.
     */
    public int lineHeight;
    /**
     * Pixel height of "x" in paint; toPixels uses it with lineHeight to size "ex" values.
     */
    public int xHeight;

    public ElementSizer(Context context, Paint paint, DpiMode dpiMode) {
        this.context = context;
        this.paint = paint;
        this.dpiMode = dpiMode;
        Rect rect = new Rect();
        this.paint.getTextBounds("测）", 0, 2, rect);
        this.lineHeight = rect.height();
        rect.setEmpty();
        this.paint.getTextBounds("x", 0, 1, rect);
        this.xHeight = rect.height();
    }

    /**
     * Each branch starts from a fresh ElementSpec whose key is srcKey, so an absent attribute
     * leaves that size at zero; maxWidth only matters for CHIP and SNAPSHOT.
     */
    public final ElementSpec parseElement(HashMap<String, String> attrs, int maxWidth, ElementKind type, String srcKey) {
        String fsStr;
        switch (type) {
            case COMMON:
                ElementSpec elem = new ElementSpec(0, 0, 0, 0, 0, 0, 0, 0.0f, null, 511);
                elem.elementKey = srcKey;
                String it = attrs.get("width");
                if (it != null) {
                    elem.width = toPixels(this.context, paint, it);
                }
                it = attrs.get("height");
                if (it != null) {
                    elem.height = toPixels(this.context, paint, it);
                }
                return elem;
            case LATEX:
                ElementSpec elem2 = new ElementSpec(0, 0, 0, 0, 0, 0, 0, 0.0f, null, 511);
                elem2.elementKey = srcKey;
                String style = attrs.get("style");
                if (style != null && style.length() != 0) {
                    // Spaces are stripped and the style is split on ';', so "width: 12px;
                    // height:3ex" gives "width:12px" and "height:3ex"; each whole part goes to
                    // toPixels, which reads the number between ':' and the unit; unknown
                    // properties are ignored and a repeated one keeps its last value.
                    List<String> parts = StringsKt.split(StringsKt.replace(style, " ", "", false), new String[]{";"}, false, 0);
                    for (String part : parts) {
                        if (StringsKt.startsWith(part, "width", false)) {
                            elem2.width = toPixels(this.context, paint, part);
                        } else if (StringsKt.startsWith(part, "height", false)) {
                            elem2.height = toPixels(this.context, paint, part);
                        } else if (StringsKt.startsWith(part, "vertical-align", false)) {
                            elem2.verticalAlign = toPixels(this.context, paint, part);
                        } else if (StringsKt.startsWith(part, "margin-top", false)) {
                            elem2.marginTop = toPixels(this.context, paint, part);
                        } else if (StringsKt.startsWith(part, "margin-bottom", false)) {
                            elem2.marginBottom = toPixels(this.context, paint, part);
                        }
                    }
                }
                return elem2;
            case SLICE:
                ElementSpec elem3 = new ElementSpec(0, 0, 0, 0, 0, 0, 0, 0.0f, null, 511);
                elem3.elementKey = srcKey;
                String coordinate = attrs.get("coordinate_width");
                if (coordinate != null) {
                    elem3.width = toPixels(this.context, paint, coordinate);
                }
                coordinate = attrs.get("coordinate_height");
                if (coordinate != null) {
                    elem3.height = toPixels(this.context, paint, coordinate);
                }
                return elem3;
            case CHIP:
                ElementSpec elem4 = new ElementSpec(0, 0, 0, 0, 0, 0, 0, 0.0f, null, 511);
                elem4.elementKey = srcKey;
                String coordinateWidth = attrs.get("coordinate_width");
                if (coordinateWidth != null) {
                    elem4.width = toPixels(this.context, paint, coordinateWidth);
                }
                String coordinateHeight = attrs.get("coordinate_height");
                if (coordinateHeight != null) {
                    elem4.height = toPixels(this.context, paint, coordinateHeight);
                }
                float scale = 1.0f;
                float p = 1.0f;
                // Shrinks the box to fit maxWidth and keeps its proportions, e.g. width 600 and
                // height 400 with maxWidth 300 give p = 0.5 and a 300 by 200 box.
                if (elem4.width > maxWidth) {
                    p = (float) maxWidth / elem4.width;
                }
                elem4.width = (int) (elem4.width * p);
                elem4.height = (int) (elem4.height * p);
                // font_size falls back to "16", which toPixels treats as a plain dp number, and is
                // multiplied by p so the font shrinks along with the box.
                int fontSize = (int) (p * toPixels(this.context, paint, attrs.get("font_size") != null ? attrs.get("font_size") : "16"));
                // A second shrink applies only when the scaled font is larger than the paint's
                // text size, e.g. 16 px against 14 gives scale 0.875 and turns 300 by 200 into 262
                // by 175; a zero font size is skipped, which avoids dividing by zero.
                if (fontSize != 0 && fontSize > paint.getTextSize()) {
                    scale = paint.getTextSize() / fontSize;
                }
                elem4.width = (int) (elem4.width * scale);
                elem4.height = (int) (elem4.height * scale);
                return elem4;
            case SNAPSHOT:
                ElementSpec elem5 = new ElementSpec(0, 0, 0, 0, 0, 0, 0, 0.0f, null, 511);
                elem5.elementKey = srcKey;
                String dataSpec = attrs.get("data-spec");
                // Without data-spec only the key is set and both sizes stay zero.
                if (dataSpec == null || dataSpec.length() == 0) {
                    return elem5;
                }
                // Example: maxWidth 1080 at density 3 is 360 dp; with equal text size and font
                // size baseScale is 1, so baseMaxWidthDp is 360.
                float maxWidthDp = maxWidth / this.context.getResources().getDisplayMetrics().density;
                int fontSize2 = toPixels(this.context, paint, attrs.get("font_size") != null ? attrs.get("font_size") : "16");
                float baseScale = paint.getTextSize() / fontSize2;
                int baseMaxWidthDp = (int) (((int) maxWidthDp) / baseScale);
                List<String> spec = StringsKt.split(dataSpec, new String[]{","}, false, 0);
                // Each entry is split on '-' and its first two fields become a SnapshotSpec, the
                // second parsed as a width; an entry that fails to parse is dropped instead of
                // failing the whole element.
                if (this.dpiMode == DpiMode.DPI_HIGHER) {
                    List specList = new ArrayList();
                    for (String entry : spec) {
                        try {
                            List<String> fields = StringsKt.split(entry, new String[]{"-"}, false, 0);
                            specList.add(new SnapshotSpec(fields.get(0), Integer.parseInt(fields.get(1)), entry));
                        } catch (Exception e) {
                            // entries that don't parse are skipped
                        }
                    }
                    if (specList.size() > 1) {
                        SpecComparator comparator = new SpecComparator<>();
                        if (specList.size() > 1) {
                            Collections.sort(specList, comparator);
                        }
                    }
                    Iterator iterator = specList.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            fsStr = "";
                            break;
                        }
                        SnapshotSpec candidate = (SnapshotSpec) iterator.next();
                        // The first spec in comparator order whose width is at least
                        // baseMaxWidthDp is chosen; if none is, fsStr stays empty and the method
                        // returns the bare element below.
                        if (baseMaxWidthDp <= candidate.width) {
                            fsStr = candidate.spec;
                            break;
                        }
                    }
                } else if (baseMaxWidthDp < 768) {
                    if (baseMaxWidthDp < 534) {
                        if (baseMaxWidthDp < 411) {
                            if (baseMaxWidthDp >= 375) {
                                fsStr = this.dpiMode == DpiMode.DPI_HIGHER ? "411" : "375";
                            } else if (baseMaxWidthDp >= 320) {
                                fsStr = this.dpiMode == DpiMode.DPI_HIGHER ? "375" : "320";
                            } else {
                                fsStr = this.dpiMode == DpiMode.DPI_HIGHER ? "375" : "320";
                            }
                        } else {
                            fsStr = this.dpiMode == DpiMode.DPI_HIGHER ? "534" : "411";
                        }
                    } else {
                        fsStr = this.dpiMode == DpiMode.DPI_HIGHER ? "768" : "534";
                    }
                } else {
                    fsStr = "768";
                }
                if (fsStr.length() == 0) {
                    return elem5;
                }
                String dpi = fsStr;
                String elementKey = "";
                // The first entry that starts with the chosen text is used, and it is read as
                // dpi-width-height with the sizes in dp.
                for (String entry : spec) {
                    if (StringsKt.startsWith(entry, dpi, false)) {
                        List<String> values = StringsKt.split(entry, new String[]{"-"}, false, 0);
                        elem5.dpi = Integer.parseInt(values.get(0));
                        // Sizes go from dp to pixels and follow the font scale, e.g. entry
                        // "320-300-200" at density 3 with baseScale 1 gives 900 by 600.
                        elem5.width = (int) (this.context.getResources().getDisplayMetrics().density * baseScale * Integer.parseInt(values.get(1)));
                        elem5.height = (int) (this.context.getResources().getDisplayMetrics().density * baseScale * Integer.parseInt(values.get(2)));
                        elem5.fontScale = baseScale;
                        // the key keeps all dash-separated parts but the last, followed by the chosen dpi
                        List<String> keyParts = StringsKt.split(srcKey, new String[]{"-"}, false, 0);
                        // Example: srcKey "img-a-320.png" with dpi 375 becomes "img-a-375.png".
                        int index = 0;
                        for (String keyPart : keyParts) {
                            int nextIndex = index + 1;
                            // Kotlin's indexed-loop guard, which throws once the counter overflows
                            // to a negative value.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            if (index != keyParts.size() - 1) {
                                elementKey = elementKey + keyPart + "-";
                            }
                            index = nextIndex;
                        }
                        elem5.elementKey = elementKey + elem5.dpi + ".png";
                        return elem5;
                    }
                }
                return elem5;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Float.parseFloat throws NumberFormatException on text that isn't a number; the parsed value
     * is handed to ViewUtils.dip2Px.
     */
    public final float dpToPx(Context context, String pxString) {
        return ViewUtils.dip2Px(context, Float.parseFloat(pxString));
    }

    /**
     * Units are matched anywhere in the string and tested in the order em or %, ex, then px, and
     * any other string is parsed as a bare number; the result is truncated toward zero.
     */
    public final int toPixels(Context context, Paint p, String pxString) {
        float px;
        if (StringsKt.contains((CharSequence) pxString, (CharSequence) "em", false) || StringsKt.contains((CharSequence) pxString, (CharSequence) "%", false)) {
            // The number is ignored here, so any em or % value is twice the text size, e.g. 80 for
            // a text size of 40.
            px = p.getTextSize() * 2;
        } else if (StringsKt.contains((CharSequence) pxString, (CharSequence) "ex", false)) {
            // A bare value such as "1.5ex" goes through dpToPx like a px value and does not use
            // the x-height.
            if (new Regex("^\\d+(\\.\\d+)?ex$").matches(pxString)) {
                px = dpToPx(this.context, pxString.substring(0, pxString.length() - 2));
            } else {
                int index = StringsKt.indexOf((CharSequence) pxString, ":", 0, false);
                int aIndex = StringsKt.indexOf((CharSequence) pxString, "ex", 0, false);
                // xHeight times this scale equals lineHeight, so a "name:Nex" value comes to N / 2
                // * lineHeight * 0.8; "height:2ex" with lineHeight 30 gives 24.
                float scale = (float) this.lineHeight / this.xHeight;
                // A value with no ':' before its unit resolves to 0.
                if (index < 0 || aIndex < 0 || index >= pxString.length() || aIndex >= pxString.length()) {
                    px = 0.0f;
                } else {
                    String substring = pxString.substring(index + 1, aIndex);
                    px = ((Float.parseFloat(substring) / 2) * this.xHeight * scale) * 0.8f;
                }
            }
        } else if (StringsKt.contains((CharSequence) pxString, (CharSequence) "px", false)) {
            // A bare "12px" becomes dpToPx("12"); a "width:12px" part takes the text between ':'
            // and "px".
            if (new Regex("^\\d+(\\.\\d+)?px$").matches(pxString)) {
                px = dpToPx(context, pxString.substring(0, pxString.length() - 2));
            } else {
                int index2 = StringsKt.indexOf((CharSequence) pxString, ":", 0, false);
                int aIndex2 = StringsKt.indexOf((CharSequence) pxString, "px", 0, false);
                if (index2 < 0 || aIndex2 < 0 || index2 >= pxString.length() || aIndex2 >= pxString.length()) {
                    px = 0.0f;
                } else {
                    String substring2 = pxString.substring(index2 + 1, aIndex2);
                    px = dpToPx(context, substring2);
                }
            }
        } else {
            px = dpToPx(context, pxString);
        }
        return (int) px;
    }
}
