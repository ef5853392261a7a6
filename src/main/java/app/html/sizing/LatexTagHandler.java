/*
 * Turns HTML text carrying inline <tex> blocks, formula images, plain images and custom decoration
 * tags into a SpannableStringBuilder. toSpannable first swaps each <tex> block for a numbered
 * placeholder tag. It then runs HtmlParser with a tag callback that builds alignment, strike,
 * underline, size and line-decoration spans, image spans and rendered formula spans. Images and
 * formulas pass through createSpan, renderTexTag, createImageSpan and createLatexSpan, and each
 * result is sized with computeScale against maxWidth and maxHeight. Errors go to the optional
 * errorHandler, and image sizing comes from a lazily built ElementSizer that shares this object's
 * paint and dpiMode.
 */
package app.html.sizing;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BulletSpan;
import android.text.style.CharacterStyle;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;

import app.parser.error.ErrorHandler;
import app.span.BaselineBitmapDrawable;
import app.span.FormulaImageSpan;
import app.span.FormulaSpan;
import app.span.SimpleBitmapDrawable;
import app.span.decoration.DashedLineDecoration;
import app.span.decoration.DecorationType;
import app.span.decoration.DotDecoration;
import app.span.decoration.DottedLineDecoration;
import app.span.decoration.EmphasisDotDecoration;
import app.span.decoration.LineDecoration;
import app.span.decoration.LineDecorationSpan;
import app.span.decoration.UnderlineDecoration;

import latex.atom.Box;
import latex.atom.HorizontalBox;
import latex.atom.RenderFlags;
import latex.atom.RenderedFormula;
import latex.atom.TexRenderer;
import latex.atom.platform.AppContext;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Ref;

/**
 * Converts HTML text with inline TeX formulas, images and line decorations into spannable text.
 */
public final class LatexTagHandler {
    /**
     * Case-insensitive and lazy, so each match stops at the nearest closing tag; the (.|\n) group
     * lets formula content span line breaks, and group 1 holds the formula text.
     */
    public static final Pattern texPattern = Pattern.compile("(?i)<tex>((.|\\n)*?)</tex>");

    public final Context context;
    public final float textSize;
    public final int maxWidth;
    public final int maxHeight;
    public final ErrorHandler errorHandler;
    public final Function4<String, Editable, Integer, HashMap<String, String>, Unit> customTagHandler;
    /**
     * Read only when imageParser is first evaluated; changing it afterwards does not reach the
     * ElementSizer that was already built.
     */
    public DpiMode dpiMode;
    public final TextPaint paint;
    /**
     * Built on the first getValue from context, paint and the dpiMode at that moment, then reused
     * for every image.
     */
    public final Lazy<ElementSizer> imageParser;
    /**
     * Bit set passed to every TexRenderer.render call; it is set once in the constructor but left
     * mutable.
     */
    public int renderFlags;

    @SuppressWarnings("unchecked")
    public LatexTagHandler(Context context, float textSize, int imageProcessType, int maxWidth, int maxHeight,
            ErrorHandler errorHandler,
            Function4<? super String, ? super Editable, ? super Integer, ? super HashMap<String, String>, Unit> customTagHandler) {
        this.context = context;
        this.textSize = textSize;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.errorHandler = errorHandler;
        // Unchecked cast that narrows the wildcard-typed callback to the exact argument types the
        // tag callback invokes it with.
        this.customTagHandler = (Function4<String, Editable, Integer, HashMap<String, String>, Unit>) (Function4) customTagHandler;
        dpiMode = DpiMode.DPI_NEAREST;
        paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        imageParser = LazyKt.lazy(new Function0<ElementSizer>() {
            @Override
            public ElementSizer invoke() {
                LatexTagHandler handler = LatexTagHandler.this;
                return new ElementSizer(handler.context, handler.paint, handler.dpiMode);
            }
        });

        // Gives the shared paint the screen density and the requested text size; the lazily built
        // ElementSizer receives this same paint.
        paint.density = this.context.getResources().getDisplayMetrics().density;
        paint.setTextSize(this.textSize);

        // Starts at 1 when AppContext reports dark mode, else 0; imageProcessType 1 adds 2, 2 adds
        // 4, 3 adds both, and any other value adds nothing, so dark mode with type 3 gives 7.
        int flags;
        if (AppContext.instance.hasDarkMode()) {
            RenderFlags.Companion.getDarkFlag();
            flags = 1;
        } else {
            RenderFlags.Companion.getLightFlag();
            flags = 0;
        }
        switch (imageProcessType) {
            case 1:
                RenderFlags.Companion.getLatexFlag();
                flags |= 2;
                break;
            case 2:
                RenderFlags.Companion.getImageFlag();
                flags |= 4;
                break;
            case 3:
                RenderFlags.Companion.getLatexFlag();
                flags |= 2;
                RenderFlags.Companion.getImageFlag();
                flags |= 4;
                break;
            default:
                break;
        }
        renderFlags = flags;
    }

    /**
     * Uses formula handling for class latex and plain image handling for everything else; any
     * exception from either path is reported and turned into a null result, which the img branch
     * of toSpannable treats as nothing to attach.
     */
    public final ReplacementSpan createSpan(Editable output, HashMap<String, String> attrs) {
        ReplacementSpan span;
        try {
            if (!"latex".equals(attrs.get("class"))) {
                span = createImageSpan(attrs);
            } else {
                span = renderTexTag(output, attrs);
            }
        } catch (Exception ex) {
            ErrorHandler handler = this.errorHandler;
            if (handler != null) {
                handler.onError(ex);
            }
            span = null;
        }
        return span;
    }

    /**
     * Prefers rendering the data-tex source directly. It falls back to the src image via
     * createLatexSpan when there is no data-tex, when isFree() is true, when decoding fails or
     * when the renderer reports an error. A null return means the formula was already appended as
     * FormulaSpans.
     */
    public final ReplacementSpan renderTexTag(Editable output, HashMap<String, String> attrs) {
        ReplacementSpan drawableSpan;
        String altText = attrs.get("data-tex");
        if (altText != null && !AppContext.instance.isFree()) {
            String decoded;
            try {
                // data-tex holds URL-encoded TeX, so for example %5Cfrac decodes to \frac before
                // rendering.
                decoded = URLDecoder.decode(altText, "utf-8");
            } catch (Exception ex) {
                ErrorHandler handler = this.errorHandler;
                if (handler != null) {
                    handler.onError(ex);
                }
                // Use image
                return createLatexSpan(attrs);
            }

            // Only &lt; and &gt; are unescaped; other entities stay as written.
            String text = decoded.replace("&lt;", "<").replace("&gt;", ">");

            // The listener sets this flag on any reported error while still forwarding it, so a
            // partly failed render is caught here and replaced by the image.
            Ref.BooleanRef exceptionFlag = new Ref.BooleanRef();
            exceptionFlag.element = false;
            ExceptionFlagListener listener = new ExceptionFlagListener(this, exceptionFlag);
            RenderedFormula rendered = TexRenderer.Companion.render(text, textSize, listener, renderFlags);

            if (!exceptionFlag.element) {
                // Drops a trailing U+FFFC, if there is one, so the appended formula spans stand in
                // its place instead of following it; with empty output charAt throws, and
                // createSpan catches and reports that.
                if ('\uFFFC' == output.charAt(output.length() - 1)) {
                    output.delete(output.length() - 1, output.length());
                }
                appendRendered(output, rendered);
                return null;
            }
            // Use image
            drawableSpan = createLatexSpan(attrs);
        } else { // Use image
            drawableSpan = createLatexSpan(attrs);
        }
        return drawableSpan;
    }

    /**
     * Appends the formula as one or more U+FFFC characters, each carrying a FormulaSpan scaled to
     * fit maxWidth and maxHeight.
     */
    public final void appendRendered(Editable output, RenderedFormula formula) {
        Box box = formula.box;

        ArrayList<RenderedFormula> textList = new ArrayList<>();

        List<HorizontalBox> boxes;
        // A HorizontalBox with more than one line is split into one RenderedFormula per line so
        // each piece becomes its own span; a single-line box or any other box is appended whole.
        if (box instanceof HorizontalBox && (boxes = ((HorizontalBox) box).getLines()).size() > 1) {
            int size = boxes.size();
            for (int i = 0; i < size; i++) {
                RenderedFormula textEntry = new RenderedFormula(boxes.get(i), formula.size, false);
                // Only the first entry keeps its left inset
                if (i != 0) {
                    textEntry.insets.setLeft(0);
                }
                // Only the last entry keeps its right inset
                if (i != boxes.size() - 1) {
                    textEntry.insets.setRight(0);
                }
                textList.add(textEntry);
            }
        } else {
            textList.add(formula);
        }

        int size = textList.size();
        for (int i = 0; i < size; i++) {
            // Each piece is scaled on its own, so a wide line can shrink while a narrow one stays
            // at full size.
            float scale = computeScale(textList.get(i).getWidth(), textList.get(i).getHeight());
            FormulaSpan span = new FormulaSpan(textList.get(i), scale);
            output.append("\uFFFC");
            output.setSpan(span, output.length() - 1, output.length(), Spanned.SPAN_MARK_MARK);
        }
    }

    /**
     * Returns a factor of at most 1 that shrinks the box to fit and never enlarges it. With
     * maxWidth 400 and maxHeight 200, an 800×300 box gives min(0.5, 0.667) = 0.5. When maxHeight
     * is 0 or less only width counts, so a box 300 wide with maxWidth 400 gives 1.
     */
    public final float computeScale(int width, int height) {
        if (maxHeight > 0) {
            //按比例缩放
            float ratioWidth = (float) Math.min(width, maxWidth) / width;
            float ratioHeight = (float) Math.min(height, maxHeight) / height;
            return Math.min(ratioWidth, ratioHeight);
        } else {
            return (float) Math.min(width, maxWidth) / width;
        }
    }

    /**
     * Builds a span sized for a non-formula img, taking the element kind from resolveKind and the
     * bounds from the ElementSizer; on failure it reports the error and keeps COMMON and a fresh
     * ElementSpec.
     */
    public final ReplacementSpan createImageSpan(HashMap<String, String> attrs) {
        String src = attrs.get("src");
        if (src == null) {
            src = "";
        }

        ElementSpec bounds = new ElementSpec();
        ElementKind elementKind = ElementKind.COMMON;
        try {
            elementKind = resolveKind(attrs);
            bounds = imageParser.getValue().parseElement(attrs, maxWidth, elementKind, src);
            // The sizer may rewrite the source, and the rewritten value is used for the span and
            // for the URL list below.
            src = bounds.source;
        } catch (Exception ex) {
            ErrorHandler handler = this.errorHandler;
            if (handler != null) {
                handler.onError(ex);
            }
        }

        ArrayList<String> urls = new ArrayList<>();
        CharSequence scheme = Uri.parse(src).getScheme();
        // A src without a scheme gets candidate URLs made by prefixing it with each upload
        // receiver from AppContext, which is loaded first; src itself keeps its value.
        if (scheme == null || scheme.length() == 0) {
            AppContext.instance.load();

            StringBuilder builder = new StringBuilder();
            builder.append(src);
            for (String receiver : AppContext.instance.getUploadReceivers()) {
                urls.add(receiver + src);
            }

            src = builder.toString();
        }

        float scale = computeScale(bounds.width, bounds.height);

        // Sized to the scaled bounds, truncated to whole pixels.
        BaselineBitmapDrawable img = new BaselineBitmapDrawable(context.getResources(),
                (int) (bounds.width * scale),
                (int) (bounds.height * scale),
                0,
                Bitmap.Config.ARGB_8888
        );

        return new FormulaImageSpan(img, src, urls, elementKind, 2);
    }

    /**
     * Image fallback for formulas. It handles relative URLs as createImageSpan does, but always
     * sizes the image as ElementKind.LATEX and shifts it vertically using the reported baseline.
     */
    public final FormulaImageSpan createLatexSpan(HashMap<String, String> attrs) {
        String src = attrs.get("src");
        if (src == null) {
            src = "";
        }

        ArrayList<String> urls = new ArrayList<>();
        CharSequence scheme = Uri.parse(src).getScheme();
        if (scheme == null || scheme.length() == 0) {
            AppContext.instance.load();

            StringBuilder builder = new StringBuilder();
            builder.append(src);
            for (String receiver : AppContext.instance.getUploadReceivers()) {
                urls.add(receiver + src);
            }

            src = builder.toString();
        }

        ElementSpec bounds = new ElementSpec();

        try {
            bounds = imageParser.getValue().parseElement(attrs, maxWidth, ElementKind.LATEX, src);
        } catch (Exception ex) {
            ErrorHandler handler = this.errorHandler;
            if (handler != null) {
                handler.onError(ex);
            }
        }

        float scale = computeScale(bounds.width, bounds.height);

        int baselineOffset = 0;
        // If all three fields are -1 the offset stays 0; otherwise baseline plus descent is scaled
        // and negated, so baseline 10, descent 4 and scale 0.5 give -7.
        if (bounds.baseline != -1 || bounds.ascent != -1 || bounds.descent != -1) {
            baselineOffset = -(int) ((bounds.baseline + bounds.descent) * scale);
        }

        // Unlike createImageSpan, width and height stay fractional here.
        SimpleBitmapDrawable img = new SimpleBitmapDrawable(
                context.getResources(),
                bounds.width * scale,
                bounds.height * scale,
                baselineOffset
        );

        return new FormulaImageSpan(img, src, urls, ElementKind.LATEX, 1);
    }

    /**
     * A non-empty coordinate_width marks a SLICE, but a class of snapshot or chip overrides that;
     * anything else stays COMMON.
     */
    public final ElementKind resolveKind(HashMap<String, String> attrs) {
        String pImageType = attrs.get("class");

        ElementKind elementKind = ElementKind.COMMON;
        if (!TextUtils.isEmpty(attrs.get("coordinate_width"))) {
            elementKind = ElementKind.SLICE;
        }
        if (pImageType != null) {
            switch (pImageType) {
                case "snapshot":
                    elementKind = ElementKind.SNAPSHOT;
                    break;
                case "chip":
                    elementKind = ElementKind.CHIP;
                    break;
                default:
                    break;
            }
        }

        return elementKind;
    }

    /**
     * The steps run in a fixed order. Existing spans are recorded from the raw text, and <tex>
     * blocks are swapped for placeholders so the HTML parser never sees formula text. Newlines
     * become <br /> and the parser runs with the tag callback. Finally, decorations and the
     * recorded spans are applied to the result.
     */
    public final SpannableStringBuilder toSpannable(CharSequence text) {
        AppContext.instance.init();

        SpannableStringBuilder clean = new SpannableStringBuilder(text);
        CharacterStyle[] allSpans = clean.getSpans(0, clean.length(), CharacterStyle.class);

        // Remember the existing spans by the text they cover, to put them back after parsing
        HashMap<String, ArrayList<CharacterStyle>> translations = new HashMap<>();
        for (CharacterStyle span : allSpans) {
            String label = clean.subSequence(clean.getSpanStart(span), clean.getSpanEnd(span)).toString();
            Collection<CharacterStyle> existing = translations.get(label);
            // A new list is made only when none exists yet, so spans over identical text
            // accumulate.
            if (existing == null || existing.isEmpty()) {
                translations.put(label, new ArrayList<CharacterStyle>());
            }
            translations.get(label).add(span);
        }

        //tex
        final HashMap<String, String> replacements = new HashMap<>();
        // Case-insensitive pre-check so the regex runs only when a <tex tag may be present.
        if (clean.toString().toLowerCase(Locale.ROOT).contains("<tex")) {
            // The matcher scans a snapshot string while clean is edited in place, so its positions
            // drift from clean's.
            Matcher m = texPattern.matcher(clean.toString());

            int indexOffset = 0;
            while (m.find()) {
                String content = m.group(1);
                int matchStart = m.start() - indexOffset;
                int matchEnd = m.end() - indexOffset;
                // The id is the current map size, so ids run 0, 1, 2 in match order and serve as
                // keys into replacements.
                String replacement = "<tex id=" + replacements.size() + "></tex>";

                String key = String.valueOf(replacements.size());
                // Only &lt; and &gt; are unescaped in the formula text.
                String value = content
                        .replace("&lt;", "<")
                        .replace("&gt;", ">");

                replacements.put(key, value);
                // Keeps later matches aligned: the 12-character <tex>x</tex> becomes the
                // 16-character <tex id=0></tex>, so the offset drops by 4 and the next snapshot
                // position maps 4 characters later in clean.
                indexOffset += m.group().length() - replacement.length();
                clean.replace(matchStart, matchEnd, replacement);
            }
        }

        String source = clean.toString();
        if (source.contains("\n")) {
            // Newlines reach the parser as explicit break tags.
            source = source.replace("\n", "<br />");
        }

        // Collects the line decorations from all tags; it is attached once over the whole result
        // after parsing.
        final LineDecorationSpan decorations = new LineDecorationSpan();

        Spanned spanned = HtmlParser.INSTANCE.fromHtml(source, new TagHandler() {
            @Override
            public final void handleTag(String tag, Editable output, int start, HashMap<String, String> attrs) {
                if (TextUtils.equals(tag, DecorationType.DIV.code)) {
                    String style = attrs.get("style");
                    if (style == null) {
                        style = "";
                    }
                    Layout.Alignment align;
                    // center is checked first, so a style naming both center and right is
                    // centered; ALIGN_OPPOSITE gives right alignment in left-to-right text.
                    if (style.contains("center")) {
                        align = Layout.Alignment.ALIGN_CENTER;
                    } else if (style.contains("right")) {
                        align = Layout.Alignment.ALIGN_OPPOSITE;
                    } else {
                        align = Layout.Alignment.ALIGN_NORMAL;
                    }

                    output.setSpan(new AlignmentSpan.Standard(align),
                            start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (TextUtils.equals(tag, DecorationType.SOUT.code)) {
                    StrikethroughSpan next = new StrikethroughSpan();
                    output.setSpan(next, start, output.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (TextUtils.equals(tag, DecorationType.ULINE.code)) {
                    UnderlineSpan next = new UnderlineSpan();
                    output.setSpan(next, start, output.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (TextUtils.equals(tag, DecorationType.IMG.code)) {
                    // Removes ImageSpans the parser placed over this element so that only the span
                    // built below remains.
                    for (ImageSpan it : output.getSpans(start, output.length(), ImageSpan.class)) {
                        output.removeSpan(it);
                    }

                    ReplacementSpan span = createSpan(output, attrs);

                    // null comes back when the formula was appended as FormulaSpans or when an
                    // error occurred, and then nothing more is attached.
                    if (!(span instanceof FormulaImageSpan)) {
                        return;
                    }

                    // The span and its click span both go on the last character of output.
                    output.setSpan(span, output.length() - 1, output.length(), Spanned.SPAN_MARK_MARK);
                    output.setSpan(((FormulaImageSpan) span).clickSpan, output.length() - 1, output.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (TextUtils.equals(tag, DecorationType.TEX.code)) {
                    // Looks up the formula text stored under the placeholder's id; an id with no
                    // entry throws.
                    String formulaText = replacements.get(attrs.get("id"));
                    if (formulaText == null) {
                        throw new NullPointerException();
                    }

                    // Unlike renderTexTag, errors here only reach errorHandler, and the output is
                    // appended regardless.
                    RenderedFormula rendered = TexRenderer.Companion
                            .render(formulaText, textSize, errorHandler, renderFlags);
                    appendRendered(output, rendered);
                } else if (TextUtils.equals(tag, DecorationType.UULINE.code)) {
                    // Decorations take start and the index of the last character, not the
                    // exclusive end that setSpan uses.
                    LineDecoration span = new UnderlineDecoration(start, output.length() - 1);
                    decorations.decorations.add(span);
                } else if (TextUtils.equals(tag, DecorationType.DOTLINE.code)) {
                    LineDecoration span = new DottedLineDecoration(start,
                            output.length() - 1
                    );

                    decorations.decorations.add(span);
                } else if (TextUtils.equals(tag, DecorationType.DASHLINE.code)) {
                    LineDecoration span = new DashedLineDecoration(start,
                            output.length() - 1
                    );
                    decorations.decorations.add(span);
                } else if (TextUtils.equals(tag, DecorationType.EmphasisDot.code)) {
                    LineDecoration span = new EmphasisDotDecoration(start,
                            output.length() - 1
                    );
                    decorations.decorations.add(span);
                } else if (TextUtils.equals(tag, DecorationType.SUP.code)
                        || TextUtils.equals(tag, DecorationType.SUB.code)) {
                    // Superscript and subscript are only shrunk to 70% of textSize, not shifted; a
                    // text size of 40 gives 28.
                    AbsoluteSizeSpan next = new AbsoluteSizeSpan((int) (textSize * 0.7));
                    output.setSpan(next, start, output.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (TextUtils.equals(tag, "ruby")) {
                    LineDecoration span = new DotDecoration(start,
                            output.length() - 1
                    );
                    decorations.decorations.add(span);
                } else if (TextUtils.equals(tag, "rt")) {
                    // The rt text is removed entirely, so the enclosing ruby DotDecoration covers
                    // only the base text.
                    output.delete(start, output.length());
                } else if (TextUtils.equals(tag, "li")) {
                    // List bullets are replaced by a middle dot inserted at the item's start.
                    for (BulletSpan it : output.getSpans(start, output.length(), BulletSpan.class)) {
                        output.removeSpan(it);
                    }

                    output.insert(start, "·");
                } else {
                    // Tags not handled above go to the optional customTagHandler with the same
                    // arguments.
                    Function4<String, Editable, Integer, HashMap<String, String>, Unit> handler = customTagHandler;
                    if (handler != null) {
                        handler.invoke(tag, output, start, attrs);
                    }
                }
            }
        });

        SpannableStringBuilder spannable = new SpannableStringBuilder(spanned);

        // The decoration span is attached over the whole text, and only when at least one
        // decoration was collected.
        if (!decorations.decorations.isEmpty()) {
            spannable.setSpan(decorations, 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        for (Map.Entry<String, ArrayList<CharacterStyle>> pair : translations.entrySet()) {
            ArrayList<CharacterStyle> origin = pair.getValue();

            String matcher = pair.getKey();
            // Each recorded span is restored at the first occurrence of its text in the parsed
            // result; text that no longer appears verbatim loses its spans.
            int start = spannable.toString().indexOf(matcher);
            if (start < 0) {
                continue;
            }

            int end = start + matcher.length();
            for (CharacterStyle span : origin) {
                spannable.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        return spannable;
    }
}
