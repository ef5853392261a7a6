/*
 * Builds state-dependent text colors and a background for a View from layout attributes. The
 * constructor fills four style holders from the RoundBackground styleable, then calls
 * applyTextColor and applyBackground. Both apply methods read those holders and walk fallback
 * chains, such as disabled to pressed to normal, whenever a field still holds its style's
 * colorFallback marker. applyBackground stacks GradientDrawables, shaped by applyCornerRadius and
 * partly built by createDrawable, into a StateListDrawable and may wrap it in a RippleDrawable.
 * The style fields are public and read afresh on each call, so calling the apply methods again
 * rebuilds the result from current values.
 */
package ui.background;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.homework.solve.R;

import ui.background.style.BackgroundStyle;
import ui.background.style.RadiusStyle;
import ui.background.style.StrokeStyle;
import ui.background.style.TextStyle;

public final class BackgroundHelper {
    
    public final View view;
    
    public final Context context;
    
    public BackgroundStyle backgroundStyle;
    
    public TextStyle textStyle;
    
    public StrokeStyle strokeStyle;
    
    public RadiusStyle radiusStyle;
    
    /**
     * When true, the state background is wrapped in a RippleDrawable. It stays true when no
     * attributes are given; with attributes it is false unless the attribute enables it.
     */
    public boolean rippleEnabled;
    
    public boolean checkable;
    
    public boolean checked;
    
    /**
     * Has no effect on views that are not TextViews. A normal color still at colorFallback is
     * replaced by the view's default text color, or GRAY if there is none, and written back into
     * textStyle so that the later fallbacks see a real color.
     */
    public final void applyTextColor() {
        TextView tv = (view instanceof TextView) ? (TextView) view : null;
        if (tv != null) {
            int normalColor = textStyle.normalTextColor;
            if (normalColor == textStyle.colorFallback) {
                ColorStateList textColors = tv.getTextColors();
                textStyle.normalTextColor = textColors != null ? textColors.getDefaultColor() : Color.GRAY;
                normalColor = textStyle.normalTextColor;
            }
            int pressedColor = textStyle.pressedTextColor;
            // Pressed falls back to normal, so setting only a blue normal color gives blue when
            // pressed as well.
            if (pressedColor == textStyle.colorFallback) {
                pressedColor = textStyle.normalTextColor;//正常状态文本色值支持
                if (pressedColor == textStyle.colorFallback) {
                    ColorStateList textColors = tv.getTextColors();
                    textStyle.normalTextColor = textColors != null ? textColors.getDefaultColor() : Color.GRAY;
                    pressedColor = textStyle.normalTextColor;
                }
            }
            int disableColor = textStyle.disableTextColor;
            // Disabled falls back to the pressed field, then to normal, then to the view's own
            // default color.
            if (disableColor == textStyle.colorFallback) {
                disableColor = textStyle.pressedTextColor;
                if (disableColor == textStyle.colorFallback) {
                    disableColor = textStyle.normalTextColor;
                    if (disableColor == textStyle.colorFallback) {
                        ColorStateList textColors = tv.getTextColors();
                        textStyle.normalTextColor = textColors != null ? textColors.getDefaultColor() : Color.GRAY;
                        disableColor = textStyle.normalTextColor;
                    }
                }
            }
            int[] colors = {pressedColor, disableColor, normalColor};
            // ColorStateList uses the first state set that matches, so pressed-and-enabled is
            // tested before disabled. The empty set matches every state and must stay last as the
            // default.
            int[][] states = {{android.R.attr.state_pressed, android.R.attr.state_enabled}, {-android.R.attr.state_enabled}, new int[]{}};
            ColorStateList csl = new ColorStateList(states, colors);
            tv.setTextColor(csl);
        }
    }
    
    /**
     * StateListDrawable entries are tried in the order they are added: pressed, focused, disabled,
     * selected, then default. The empty default set matches anything, so adding it earlier would
     * hide every entry after it.
     */
    public final void applyBackground() {
        StateListDrawable drawable = new StateListDrawable();
        Drawable background = drawable;
        drawable.addState(new int[]{android.R.attr.state_pressed}, createDrawable());
        drawable.addState(new int[]{android.R.attr.state_focused}, createDrawable());
        
        //disable
        GradientDrawable dstDrawable = new GradientDrawable();
        applyCornerRadius(dstDrawable);
        // A gradient is used only when both disabled end colors are set. Otherwise the solid color
        // falls back from disabled to pressed, normal and then GRAY, so with no background colors
        // at all the disabled state is GRAY while the default is transparent.
        if (backgroundStyle.colorDisableStart != backgroundStyle.colorFallback && backgroundStyle.colorDisableEnd != backgroundStyle.colorFallback) {
            dstDrawable.setOrientation(backgroundStyle.gradientOrientation);
            dstDrawable.setColors(new int[]{backgroundStyle.getColorDisableStart(), backgroundStyle.getColorDisableEnd()});
        } else {
            dstDrawable.setColor(backgroundStyle.colorDisable != backgroundStyle.colorFallback ?
                    backgroundStyle.colorDisable :
                    backgroundStyle.colorPressed != backgroundStyle.colorFallback ? backgroundStyle.colorPressed :
                            backgroundStyle.colorNormal != backgroundStyle.colorFallback ? backgroundStyle.colorNormal : Color.GRAY);
        }
        // The stroke width is truncated to whole pixels, so 1.5 becomes 1.
        dstDrawable.setStroke((int) strokeStyle.strokeWidth, strokeStyle.strokeDisableColor != strokeStyle.colorFallback ?
                strokeStyle.strokeDisableColor :
                strokeStyle.strokePressColor != strokeStyle.colorFallback ? strokeStyle.strokePressColor :
                        strokeStyle.strokeColor != strokeStyle.colorFallback ? strokeStyle.strokeColor : Color.TRANSPARENT);
        drawable.addState(new int[]{-android.R.attr.state_enabled}, dstDrawable);
        drawable.addState(new int[]{android.R.attr.state_selected}, createDrawable());
        
        // empty
        dstDrawable = new GradientDrawable();
        applyCornerRadius(dstDrawable);
        dstDrawable.setShape(GradientDrawable.RECTANGLE);
        dstDrawable.setStroke((int) strokeStyle.strokeWidth, strokeStyle.strokeColor == strokeStyle.colorFallback ? Color.TRANSPARENT : strokeStyle.strokeColor);
        // The default state uses a gradient when both normal end colors are set, otherwise the
        // normal solid color or TRANSPARENT.
        if (backgroundStyle.isGradient()) {
            dstDrawable.setOrientation(backgroundStyle.gradientOrientation);
            dstDrawable.setColors(new int[]{backgroundStyle.getColorNormalStart(), backgroundStyle.getColorNormalEnd()});
        } else {
            dstDrawable.setColor(backgroundStyle.colorNormal == backgroundStyle.colorFallback ? Color.TRANSPARENT : backgroundStyle.colorNormal);
        }
        drawable.addState(new int[0], dstDrawable);
        
        // setBackground can replace the view's padding with the drawable's own padding, so the
        // padding is captured here and restored afterwards.
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        if (rippleEnabled) {
            // Pressed, focused and activated use the pressed ripple color, and every other state
            // uses the normal ripple color.
            int[][] states = new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_focused}, {android.R.attr.state_activated}, {}};
            int[] colors = new int[]{
                    backgroundStyle.getColorRipplePressed(),
                    backgroundStyle.getColorRipplePressed(),
                    backgroundStyle.getColorRipplePressed(),
                    backgroundStyle.getColorRippleNormal()
            };
            ColorStateList colorStateList = new ColorStateList(states, colors);
            background = new RippleDrawable(colorStateList, background, null);
        }
        view.setBackground(background);
        view.setPadding(left, top, right, bottom);
    }
    
    /**
     * Builds a new drawable on each call, so the pressed, focused and selected states each get
     * their own instance. Gradient mode is chosen by the normal start and end colors; each end
     * then uses its pressed color, then its normal color, then GRAY. Solid mode uses pressed, then
     * normal, then TRANSPARENT.
     */
    public final Drawable createDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        applyCornerRadius(drawable);
        if (backgroundStyle.colorNormalStart != backgroundStyle.colorFallback && backgroundStyle.colorNormalEnd != backgroundStyle.colorFallback) {
            drawable.setOrientation(backgroundStyle.gradientOrientation);
            drawable.setColors(new int[]{
                    backgroundStyle.colorPressedStart != backgroundStyle.colorFallback ? backgroundStyle.colorPressedStart :
                            backgroundStyle.colorNormalStart != backgroundStyle.colorFallback ? backgroundStyle.colorNormalStart : Color.GRAY,
                    backgroundStyle.colorPressedEnd != backgroundStyle.colorFallback ? backgroundStyle.colorPressedEnd :
                            backgroundStyle.colorNormalEnd != backgroundStyle.colorFallback ? backgroundStyle.colorNormalEnd : Color.GRAY
            });
        } else {
            drawable.setColor(backgroundStyle.colorPressed == backgroundStyle.colorFallback ?
                    backgroundStyle.colorNormal == backgroundStyle.colorFallback ? Color.TRANSPARENT : backgroundStyle.colorNormal : backgroundStyle.colorPressed);
        }
        drawable.setStroke((int) strokeStyle.strokeWidth, strokeStyle.strokePressColor != strokeStyle.colorFallback ?
                strokeStyle.strokePressColor :
                strokeStyle.strokeColor != strokeStyle.colorFallback ? strokeStyle.strokeColor : Color.TRANSPARENT);
        return drawable;
    }
    
    /**
     * A non-zero cornerRadius rounds all corners equally and overrides the per-corner values. At
     * exactly 0, each corner is written twice, as x and y radius, in the top-left, top-right,
     * bottom-right, bottom-left order GradientDrawable expects; all zeros give square corners.
     */
    public final void applyCornerRadius(GradientDrawable dstDrawable) {
        if (radiusStyle.cornerRadius != 0F) {
            dstDrawable.setCornerRadius(radiusStyle.cornerRadius);
        } else {
            dstDrawable.setCornerRadii(new float[]{
                    radiusStyle.radiusTL, radiusStyle.radiusTL,
                    radiusStyle.radiusTR, radiusStyle.radiusTR,
                    radiusStyle.radiusBR, radiusStyle.radiusBR,
                    radiusStyle.radiusBL, radiusStyle.radiusBL
            });
        }
    }
    
    /**
     * Without attrs, every color stays at its marker. The result is a transparent background with
     * a zero-width stroke, a GRAY disabled state and a GRAY ripple.
     */
    public BackgroundHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        backgroundStyle = new BackgroundStyle();
        textStyle = new TextStyle();
        strokeStyle = new StrokeStyle();
        radiusStyle = new RadiusStyle();
        rippleEnabled = true;
        TypedArray a;
        if (attrs != null) {
            // indices below refer to entries of R.styleable.RoundBackground
            a = context.obtainStyledAttributes(attrs, R.styleable.RoundBackground);
            // Each default below is the value assigned just before it: an unset pressed stroke
            // copies the normal stroke, and an unset disabled stroke copies the pressed one.
            // Reordering these reads changes the defaults.
            strokeStyle.strokeColor = a.getColor(23, strokeStyle.getStrokeColor());
            strokeStyle.strokePressColor = a.getColor(25, strokeStyle.getStrokeColor());
            strokeStyle.strokeDisableColor = a.getColor(24, strokeStyle.strokePressColor);
            strokeStyle.strokeWidth = a.getDimension(26, strokeStyle.strokeWidth);
            
            textStyle.setNormalTextColor(a.getColor(7, textStyle.getNormalTextColor()));
            textStyle.setPressedTextColor(a.getColor(11, textStyle.getNormalTextColor()));
            textStyle.disableTextColor = a.getColor(3, textStyle.disableTextColor);
            
            // Solid colors chain the same way, so a red normal color alone makes the pressed and
            // disabled backgrounds red too.
            backgroundStyle.colorNormal =
                    a.getColor(4, backgroundStyle.getColorNormal());
            backgroundStyle.colorPressed =
                    a.getColor(8, backgroundStyle.getColorNormal());
            backgroundStyle.colorDisable =
                    a.getColor(0, backgroundStyle.colorPressed);
            
            backgroundStyle.colorNormalStart = a.getColor(6, backgroundStyle.getColorNormalStart());
            backgroundStyle.colorNormalEnd = a.getColor(5, backgroundStyle.getColorNormalEnd());
            backgroundStyle.colorPressedStart = a.getColor(10, backgroundStyle.colorPressedStart);
            backgroundStyle.colorPressedEnd = a.getColor(9, backgroundStyle.colorPressedEnd);
            // A missing orientation reads as 0, which maps to LEFT_RIGHT.
            backgroundStyle.setOrientation(a.getInt(15, 0));
            
            backgroundStyle.colorRippleNormal = a.getColor(12, backgroundStyle.getColorRippleNormal());
            backgroundStyle.colorRipplePressed = a.getColor(13, backgroundStyle.getColorRipplePressed());
            
            backgroundStyle.colorDisableStart = a.getColor(2, backgroundStyle.getColorDisableStart());
            backgroundStyle.colorDisableEnd = a.getColor(1, backgroundStyle.getColorDisableEnd());
            radiusStyle.cornerRadius = a.getDimension(14, 0F);
            radiusStyle.radiusTL = a.getDimension(21, 0F);
            radiusStyle.radiusTR = a.getDimension(22, 0F);
            radiusStyle.radiusBR = a.getDimension(20, 0F);
            radiusStyle.radiusBL = a.getDimension(19, 0F);
            rippleEnabled = a.getBoolean(17, false);
            checkable = a.getBoolean(16, false);
            checked = a.getBoolean(18, false);
            a.recycle();
        }
        // Runs last because both steps read the style fields filled above.
        applyTextColor();
        applyBackground();
    }
}
