/*
 * Holds an action dialog's dismissal rules and window background color. The full constructor takes
 * a bitmask whose set bits discard the matching arguments in favour of defaults. equals, hashCode
 * and toString all cover the same five fields.
 */
package app.dialog.action2;

import android.graphics.Color;

import com.outline.text.builder.LogBuilder;

/**
 * Dialog 的配置项
 *
 */
public final class DialogSettings {

    /**
     * 是否允许点击返回键 dismiss
     */
    public boolean backCancelable;

    /**
     * 是否允许点 dialog 之外的触摸 dismiss
     */
    public boolean outsideCancelable;

    /**
     * 点击点击物理按钮 home 时是否 dismiss
     */
    public boolean homeToDismiss;

    /**
     * 点击按钮是否 dismiss
     */
    public boolean btnToDismiss;

    /**
     * 弹层背景，默认是黑色（alpha 0.6f）
     */
    public int windowBgColor;

    /**
     * defaultMask 中置位的参数使用默认值
     */
    public DialogSettings(boolean backCancelable, boolean outsideCancelable,
                          boolean homeToDismiss, boolean btnToDismiss, int windowBgColor, int defaultMask) {
        // Bit 0x10 replaces the color with black at alpha (int)(255 * 0.6) = 153, that is ARGB
        // (153, 0, 0, 0).
        int bgColor = (defaultMask & 0x10) != 0 ? Color.argb((int) (255f * 0.6f), 0, 0, 0) : windowBgColor;
        // Bits 1, 2 and 8 default back, outside and button dismissal to true, while bit 4 defaults
        // home dismissal to false, so the defaults are not all true.
        this.backCancelable = (defaultMask & 1) != 0 ? true : backCancelable;
        this.outsideCancelable = (defaultMask & 2) != 0 ? true : outsideCancelable;
        this.homeToDismiss = (defaultMask & 4) != 0 ? false : homeToDismiss;
        this.btnToDismiss = (defaultMask & 8) != 0 ? true : btnToDismiss;
        this.windowBgColor = bgColor;
    }

    public DialogSettings() {
        // Mask 31 is 0x1F, with all five bits set, so every argument here is ignored and all
        // defaults apply.
        this(false, false, false, false, 0, 31);
    }

    public final boolean getBtnToDismiss() {
        return btnToDismiss;
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once; any other object is equal only if it is a DialogSettings
        // whose five fields all match.
        if (this != o) {
            if (o instanceof DialogSettings) {
                DialogSettings other = (DialogSettings) o;
                if (backCancelable == other.backCancelable && outsideCancelable == other.outsideCancelable
                        && homeToDismiss == other.homeToDismiss && btnToDismiss == other.btnToDismiss
                        && windowBgColor == other.windowBgColor) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in declaration order, each flag adding 1 or 0. It
        // reads the same fields as equals, which keeps the two consistent.
        int result = (backCancelable ? 1 : 0) * 31;
        result = (result + (outsideCancelable ? 1 : 0)) * 31;
        result = (result + (homeToDismiss ? 1 : 0)) * 31;
        result = (result + (btnToDismiss ? 1 : 0)) * 31;
        return result + Integer.hashCode(windowBgColor);
    }

    @Override
    public String toString() {
        return LogBuilder.finish(LogBuilder.start("DialogSettings(backCancelable=").append(backCancelable).append(", outsideCancelable=")
                .append(outsideCancelable).append(", homeToDismiss=").append(homeToDismiss).append(", btnToDismiss=").append(btnToDismiss)
                .append(", windowBgColor="), windowBgColor, ")");
    }

}
