/*
 * Draws a text button whose text and background colors follow view state, all built once in the
 * constructor from XML attributes. Colors resolve through fallback chains: a pressed value
 * defaults to the normal one, a disabled value to the pressed one, and a value equal to its
 * style's colorFallback counts as unset. The constructor builds a ColorStateList for the text and
 * a StateListDrawable for the background, using createBackgroundDrawable for three active states,
 * and may wrap the list in a RippleDrawable. setOnClickListener wraps listeners in
 * ClickThrottleListener while debounceEnable is on.
 */
package com.cyrerio.uikit.flatbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.homework.solve.R;

import app.ui.style.BackgroundStyle;
import app.ui.style.ClickThrottleListener;
import app.ui.style.RadiusStyle;
import app.ui.style.StrokeStyle;
import app.ui.button.style.Styleables;
import app.ui.style.TextStyle;

public class FlatButton extends AppCompatTextView {

  public BackgroundStyle backgroundColors = new BackgroundStyle(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 0, 0, 8191);

  public TextStyle textColors = new TextStyle(0, 0, 0, 0, 15);

  public StrokeStyle strokeStyle = new StrokeStyle(0, 0.0F, 0, 0, 0, 31);

  public RadiusStyle cornerRadii = new RadiusStyle(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 31);

  public boolean debounceEnable = true;
  /**
   * Read only in the constructor; when attrs is given, the attribute default false replaces this
   * true, so only the attrs-less path keeps ripples on by default.
   */
  public boolean rippleEnable = true;

  /**
   * Builds the shape for the active states, returning a new instance per call so states never
   * share one mutable drawable. A gradient is used only when both normal start and end are set,
   * and each end prefers its pressed color over the normal one: normalStart=red, normalEnd=blue,
   * pressedStart unset, pressedEnd=green gives red to green. Otherwise the solid color is pressed,
   * else normal, else 0.
   */
  public final Drawable createBackgroundDrawable() {
    GradientDrawable backgroundDrawable = new GradientDrawable();
    this.setCornersRadii(backgroundDrawable);
    if (this.backgroundColors.colorNormalStart != this.backgroundColors.colorFallback && this.backgroundColors.colorNormalEnd != this.backgroundColors.colorFallback) {
      backgroundDrawable.setOrientation(this.backgroundColors.gradientOrientation);
      backgroundDrawable.setColors(new int[]{this.backgroundColors.colorPressedStart == this.backgroundColors.colorFallback ? (this.backgroundColors.colorNormalStart == this.backgroundColors.colorFallback ? Color.GRAY : this.backgroundColors.colorNormalStart) : this.backgroundColors.colorPressedStart, this.backgroundColors.colorPressedEnd == this.backgroundColors.colorFallback ? (this.backgroundColors.colorNormalEnd == this.backgroundColors.colorFallback ? Color.GRAY : this.backgroundColors.colorNormalEnd) : this.backgroundColors.colorPressedEnd});
    } else {
      backgroundDrawable.setColor(this.backgroundColors.colorPressed == this.backgroundColors.colorFallback ? (this.backgroundColors.colorNormal == this.backgroundColors.colorFallback ? 0 : this.backgroundColors.colorNormal) : this.backgroundColors.colorPressed);
    }

    // Stroke width is truncated to whole pixels (2.7 becomes 2); the color prefers the pressed
    // stroke, then the normal one, then 0.
    backgroundDrawable.setStroke((int)this.strokeStyle.strokeWidth, this.strokeStyle.strokePressColor == this.strokeStyle.colorFallback ? (this.strokeStyle.strokeColor == this.strokeStyle.colorFallback ? 0 : this.strokeStyle.strokeColor) : this.strokeStyle.strokePressColor);
    return (Drawable)backgroundDrawable;
  }

  /**
   * A nonzero cornerRadius overrides the four corner values. Otherwise the array holds an x/y pair
   * per corner in GradientDrawable's order top-left, top-right, bottom-right, bottom-left, so
   * radiusTL=8 with the rest 0 gives {8,8,0,0,0,0,0,0}.
   */
  private final void setCornersRadii(GradientDrawable drawable) {
    if (this.cornerRadii.cornerRadius != 0.0F) {
      drawable.setCornerRadius(this.cornerRadii.cornerRadius);
    } else {
      drawable.setCornerRadii(new float[]{this.cornerRadii.radiusTL, this.cornerRadii.radiusTL, this.cornerRadii.radiusTR, this.cornerRadii.radiusTR, this.cornerRadii.radiusBR, this.cornerRadii.radiusBR, this.cornerRadii.radiusBL, this.cornerRadii.radiusBL});
    }

  }

  /**
   * Only stores the flag; the background is built in the constructor, so a later call leaves the
   * current background unchanged.
   */
  public final void setRippleEnable(boolean enable) {
    this.rippleEnable = enable;
  }

  @Override
  public void setOnClickListener(OnClickListener l) {
    // Wraps only when debounceEnable is true and l is non-null and not already a
    // ClickThrottleListener, which prevents double wrapping; in every other case l, including
    // null, passes through unchanged.
    OnClickListener listener = this.debounceEnable ? (l != null ? (l instanceof ClickThrottleListener ? null : l) : null) : null;
    OnClickListener throttleListener = listener != null ? (OnClickListener)(new ClickThrottleListener(listener, R.id.k1, false, 4)) : l;
    super.setOnClickListener(throttleListener);
  }

  public FlatButton(Context context) {
    // Null attributes skip every attribute read, so all style fields keep their initial values.
    this(context, null);
  }

  public FlatButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FlatButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray ta;
    if (attrs != null) {
      // The indexes passed to ta below are positions within the Styleables.FlatButton array.
      ta = context.obtainStyledAttributes(attrs, Styleables.FlatButton);
      StrokeStyle stroke = this.strokeStyle;
      // Each pressed default is the normal value just read and each disabled default the pressed
      // one, so an unset pressed attribute copies normal and an unset disabled one copies pressed.
      stroke.strokeColor = ta.getColor(30, stroke.getStrokeColor());
      stroke.strokePressColor = ta.getColor(32, stroke.getStrokeColor());
      stroke.strokeDisableColor = ta.getColor(31, stroke.strokePressColor);
      stroke.strokeWidth = ta.getDimension(33, stroke.strokeWidth);
      TextStyle text = this.textColors;
      text.normalTextColor = ta.getColor(16, text.getNormalTextColor());
      text.pressedTextColor = ta.getColor(20, text.getNormalTextColor());
      text.disableTextColor = ta.getColor(12, text.disableTextColor);
      BackgroundStyle background = this.backgroundColors;
      background.colorNormal = ta.getColor(13, background.getColorNormal());
      background.colorPressed = ta.getColor(17, background.getColorNormal());
      background.colorDisable = ta.getColor(9, background.colorPressed);
      background.colorNormalStart = ta.getColor(15, background.getColorNormalStart());
      background.colorNormalEnd = ta.getColor(14, background.getColorNormalEnd());
      background.colorPressedStart = ta.getColor(19, background.colorPressedStart);
      background.colorPressedEnd = ta.getColor(18, background.colorPressedEnd);
      // Orientation defaults to 0 and goes through setGradientOrientation instead of a direct
      // field write.
      int gradientOrientation = ta.getInt(24, 0);
      this.backgroundColors.setGradientOrientation(gradientOrientation);
      // The ripple defaults are resolved only after the background colors above have been read.
      background.colorRippleNormal = ta.getColor(21, background.resolveRippleNormal());
      background.colorRipplePressed = ta.getColor(22, background.resolveRipplePressed());
      background.colorDisableStart = ta.getColor(11, background.getColorDisableStart());
      background.colorDisableEnd = ta.getColor(10, background.getColorDisableEnd());
      // Every radius defaults to 0, so without radius attributes the corners are square.
      this.cornerRadii.cornerRadius = ta.getDimension(23, 0.0F);
      this.cornerRadii.radiusTL = ta.getDimension(28, 0.0F);
      this.cornerRadii.radiusTR = ta.getDimension(29, 0.0F);
      this.cornerRadii.radiusBR = ta.getDimension(27, 0.0F);
      this.cornerRadii.radiusBL = ta.getDimension(26, 0.0F);
      this.debounceEnable = ta.getBoolean(8, true);
      this.rippleEnable = ta.getBoolean(25, false);
      // Recycled after the last read; ta must not be touched afterwards.
      ta.recycle();
    }

    this.setGravity(Gravity.CENTER);
    this.setClickable(true);
    // An unset normal text color takes the TextView's current default color, or Color.GRAY when
    // getTextColors returns null, and is written back to textColors.
    TextStyle text = this.textColors;
    int normalColor = text.normalTextColor;
    if (normalColor == text.colorFallback) {
      ColorStateList textColors = this.getTextColors();
      text.normalTextColor = textColors != null ? textColors.getDefaultColor() : Color.GRAY;
      normalColor = text.normalTextColor;
    }

    // Pressed text falls back to the normal color, resolving that from the TextView the same way
    // if it is still unset.
    int pressedColor = text.pressedTextColor;
    if (pressedColor == text.colorFallback) {
      pressedColor = text.normalTextColor;
      if (pressedColor == text.colorFallback) {
        ColorStateList textColors = this.getTextColors();
        text.normalTextColor = textColors != null ? textColors.getDefaultColor() : Color.GRAY;
        pressedColor = text.normalTextColor;
      }
    }

    // Disabled text falls back to pressedTextColor, then the normal color, then the TextView
    // default.
    int disableColor = text.disableTextColor;
    if (disableColor == text.colorFallback) {
      disableColor = text.pressedTextColor;
      if (disableColor == text.colorFallback) {
        disableColor = text.normalTextColor;
        if (disableColor == text.colorFallback) {
          ColorStateList textColors = this.getTextColors();
          text.normalTextColor = textColors != null ? textColors.getDefaultColor() : Color.GRAY;
          disableColor = text.normalTextColor;
        }
      }
    }

    // ColorStateList uses the first state set the view matches: the two-state set first, then the
    // set with a negated entry (matching when that state is absent), and the empty set last as the
    // catch-all that makes normalColor the default.
    int[] colors = new int[]{pressedColor, disableColor, normalColor};
    int[][] textStates = new int[][]{new int[]{16842919, 16842910}, new int[]{-16842910}, new int[0]};
    ColorStateList textColorStateList = new ColorStateList(textStates, colors);
    this.setTextColor(textColorStateList);
    // StateListDrawable also takes the first matching entry, so the empty normalState has to be
    // added last or it would hide every other entry.
    StateListDrawable drawable = new StateListDrawable();
    drawable.addState(new int[]{16842919}, this.createBackgroundDrawable());
    drawable.addState(new int[]{16842908}, this.createBackgroundDrawable());
    int[] disabledState = new int[]{-16842910};
    GradientDrawable disableDrawable = new GradientDrawable();
    this.setCornersRadii(disableDrawable);
    // The disabled background is a gradient only when both disable start and end are set;
    // otherwise it is solid, falling back disable, pressed, normal, then Color.GRAY.
    if (this.backgroundColors.colorDisableStart == this.backgroundColors.colorFallback || this.backgroundColors.colorDisableEnd == this.backgroundColors.colorFallback) {
      disableDrawable.setColor(this.backgroundColors.colorDisable == this.backgroundColors.colorFallback ? (this.backgroundColors.colorPressed == this.backgroundColors.colorFallback ? (this.backgroundColors.colorNormal == this.backgroundColors.colorFallback ? Color.GRAY : this.backgroundColors.colorNormal) : this.backgroundColors.colorPressed) : this.backgroundColors.colorDisable);
    } else {
      disableDrawable.setOrientation(this.backgroundColors.gradientOrientation);
      disableDrawable.setColors(new int[]{this.backgroundColors.getColorDisableStart(), this.backgroundColors.getColorDisableEnd()});
    }

    // The disabled stroke falls back disable, pressed, normal, then 0.
    disableDrawable.setStroke((int)this.strokeStyle.strokeWidth, this.strokeStyle.strokeDisableColor == this.strokeStyle.colorFallback ? (this.strokeStyle.strokePressColor == this.strokeStyle.colorFallback ? (this.strokeStyle.strokeColor == this.strokeStyle.colorFallback ? 0 : this.strokeStyle.strokeColor) : this.strokeStyle.strokePressColor) : this.strokeStyle.strokeDisableColor);
    drawable.addState(disabledState, (Drawable)disableDrawable);
    drawable.addState(new int[]{16842913}, this.createBackgroundDrawable());
    int[] normalState = new int[0];
    GradientDrawable normalDrawable = new GradientDrawable();
    this.setCornersRadii(normalDrawable);
    normalDrawable.setShape(GradientDrawable.RECTANGLE);
    // The normal stroke uses only strokeColor, or 0 when it is unset.
    normalDrawable.setStroke((int)this.strokeStyle.strokeWidth, this.strokeStyle.strokeColor == this.strokeStyle.colorFallback ? 0 : this.strokeStyle.strokeColor);
    // Here hasGradient chooses the gradient, unlike createBackgroundDrawable, which checks both
    // normal ends itself.
    if (this.backgroundColors.hasGradient()) {
      normalDrawable.setOrientation(this.backgroundColors.gradientOrientation);
      normalDrawable.setColors(new int[]{this.backgroundColors.getColorNormalStart(), this.backgroundColors.getColorNormalEnd()});
    } else {
      normalDrawable.setColor(this.backgroundColors.colorNormal == this.backgroundColors.colorFallback ? 0 : this.backgroundColors.colorNormal);
    }

    drawable.addState(normalState, (Drawable)normalDrawable);
    // Padding is saved because setBackground can replace it with the drawable's own padding; it is
    // restored after the background is set.
    int paddingLeft = this.getPaddingLeft();
    int paddingTop = this.getPaddingTop();
    int paddingRight = this.getPaddingRight();
    int paddingBottom = this.getPaddingBottom();
    if (this.rippleEnable) {
      // The first three state sets get ripplePressed and the empty default set gets rippleNormal.
      int[][] states = new int[][]{new int[]{16842919}, new int[]{16842908}, new int[]{16843518}, new int[0]};
      int rippleNormal = this.backgroundColors.resolveRippleNormal();
      int ripplePressed = this.backgroundColors.resolveRipplePressed();
      int[] colorsPairs = new int[]{ripplePressed, ripplePressed, ripplePressed, rippleNormal};
      ColorStateList rippleColors = new ColorStateList(states, colorsPairs);
      // The state list becomes the ripple's content, and no mask is given.
      this.setBackground((Drawable)(new RippleDrawable(rippleColors, (Drawable)drawable, (Drawable)null)));
    } else {
      this.setBackground((Drawable)drawable);
    }

    this.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
  }
}
