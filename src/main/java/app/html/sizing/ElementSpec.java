package app.html.sizing;

/**
 * The size and placement of one image element of question html (a formula, slice, chip or
 * snapshot): width and height in px, vertical alignment and margins, the snapshot dpi and font
 * scale, the baseline metrics of a formula (-1 when unknown), the key it is cached under and the
 * source it is loaded from.
 */
public final class ElementSpec {
    public int width;
    public int height;
    public int verticalAlign;
    public int marginTop;
    public int marginBottom;
    public int dpi;
    public int baseline;
    public int ascent = -1;
    public int descent = -1;
    public float fontScale;
    public String elementKey;
    public String source;

    public ElementSpec() {
        this(0, 0, 0, 0, 0, 0, 0, 0.0f, null, 511);
    }

    public ElementSpec(int width, int height, int verticalAlign, int marginTop, int marginBottom, int dpi, int baseline, float fontScale, String elementKey) {
        this.width = width;
        this.height = height;
        this.verticalAlign = verticalAlign;
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
        this.dpi = dpi;
        this.baseline = baseline;
        this.fontScale = fontScale;
        this.elementKey = elementKey;
    }

    // Each set bit of defaults replaces the matching argument with its default: 0 for the sizes,
    // -1 for the baseline, 1 for the font scale and null for the key.
    public ElementSpec(int width, int height, int verticalAlign, int marginTop, int marginBottom, int dpi, int baseline, float fontScale, String elementKey, int defaults) {
        this((defaults & 1) != 0 ? 0 : width, (defaults & 2) != 0 ? 0 : height,
                (defaults & 4) != 0 ? 0 : verticalAlign, (defaults & 8) != 0 ? 0 : marginTop,
                (defaults & 0x10) != 0 ? 0 : marginBottom, (defaults & 0x20) != 0 ? 0 : dpi,
                (defaults & 0x40) != 0 ? -1 : baseline, (defaults & 0x80) != 0 ? 1.0f : fontScale,
                (defaults & 0x100) != 0 ? null : elementKey);
    }
}
