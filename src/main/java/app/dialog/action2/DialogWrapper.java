/*
 * Bundles what an action dialog displays and how it reacts: a layout id, up to two image resources
 * and their view ids, a title, two message lines and two button labels with their view ids, a
 * close button id, touch-delegate settings for both buttons, and the click callbacks. The full
 * constructor takes a 24-bit mask in which each set bit discards one argument for a default, so
 * callers pass placeholders for the arguments they skip. Equality, hashing and the log string are
 * all built from the same 24 fields in declaration order.
 */
package app.dialog.action2;

import android.view.View;

import com.outline.text.builder.LogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.EmptyUnitAction;

/**
 * Dialog 界面显示的相关数据
 *
 */
public final class DialogWrapper {

    /**
     * dialog 布局资源 id
     */
    public Integer dialogLayoutId;

    /**
     * 图片（可选），第一图片
     */
    public Integer imageRes;

    /**
     * 第二图片(可选)
     */
    public Integer nextImageRes;

    /**
     * 标题（可选）
     */
    public CharSequence titleText;

    /**
     * 消息内容（可选)
     */
    public CharSequence msgText;

    /**
     * 消息内容第二行（可选）
     */
    public CharSequence nextMsgText;
    /**
     * positive 按钮文本（可选）
     */
    public CharSequence positiveText;
    /**
     * negative 按钮文本（可选）
     */
    public CharSequence negativeText;
    /**
     * 图片（可选）
     */
    public Integer imageViewId;

    /**
     * 第二图片（可选）
     */
    public Integer nextImageViewId;

    /**
     * 标题
     */
    public Integer titleTextViewId;

    /**
     * 消息内容（可选）
     */
    public Integer msgTextViewId;

    /**
     * 消息内容第二行（可选）
     */
    public Integer nextMsgTextViewId;
    /**
     * positive 按钮（可选）
     */
    public Integer positiveBtnId;

    /**
     * negative 按钮（可选）
     */
    public Integer negativeBtnId;
    /**
     * 关闭按钮
     */
    public Integer closeBtnId;

    /**
     * Touch-delegate settings for the positive and negative buttons. Each is a nullable Integer,
     * cleared to null by mask bits 0x10000 through 0x80000 in declaration order.
     */
    public Integer positiveTouchDelegateGeneration;
    /**
     * Margin values are stored as given; this class does no conversion from dp to pixels.
     */
    public Integer positiveTouchDelegateMarginDp;
    public Integer negativeTouchDelegateGeneration;
    public Integer negativeTouchDelegateMarginDp;

    /**
     * positive 按钮响应
     */
    public Function0<Unit> positiveCallback;

    /**
     * negative 按钮响应
     */
    public Function0<Unit> negativeCallback;

    /**
     * 关闭按钮响应
     */
    public Function0<Unit> closeCallback;

    /**
     * 点击展开
     */
    public Function1<? super View, Unit> expandedAction;

    /**
     * defaultMask 中置位的参数使用默认值
     */
    public DialogWrapper(Integer dialogLayoutId, Integer imageRes, Integer nextImageRes,
                         CharSequence titleText, CharSequence msgText, CharSequence nextMsgText, CharSequence positiveText,
                         CharSequence negativeText, Integer imageViewId, Integer nextImageViewId, Integer titleTextViewId, Integer msgTextViewId, Integer nextMsgTextViewId,
                         Integer positiveBtnId, Integer negativeBtnId, Integer closeBtnId, Integer positiveTouchDelegateGeneration, Integer positiveTouchDelegateMarginDp,
                         Integer negativeTouchDelegateGeneration, Integer negativeTouchDelegateMarginDp, Function0<Unit> positiveCallback, Function0<Unit> negativeCallback,
                         Function0<Unit> closeCallback, Function1<? super View, Unit> expandedAction, int defaultMask) {
        // Mask bits follow parameter order: bit 1 << n controls the n-th argument, from 0x1 for
        // dialogLayoutId up to 0x800000 for expandedAction. With bit 0x1 set, dialogLayoutId
        // becomes null even if a value was passed.
        this.dialogLayoutId = (defaultMask & 1) != 0 ? null : dialogLayoutId;
        this.imageRes = (defaultMask & 2) != 0 ? null : imageRes;
        this.nextImageRes = (defaultMask & 4) != 0 ? null : nextImageRes;
        // Text fields default to an empty string rather than null, so a defaulted text is never
        // null. With the bit clear, an explicit null argument is stored as is.
        this.titleText = (defaultMask & 0x8) != 0 ? "" : titleText;
        this.msgText = (defaultMask & 0x10) != 0 ? "" : msgText;
        this.nextMsgText = (defaultMask & 0x20) != 0 ? "" : nextMsgText;
        // Button labels follow the same rule: bits 0x40 and 0x80 turn them into empty strings.
        this.positiveText = (defaultMask & 0x40) != 0 ? "" : positiveText;
        this.negativeText = (defaultMask & 0x80) != 0 ? "" : negativeText;
        // View ids from bit 0x100 to bit 0x8000 default to null, the same as the resource ids
        // above.
        this.imageViewId = (defaultMask & 0x100) != 0 ? null : imageViewId;
        this.nextImageViewId = (defaultMask & 0x200) != 0 ? null : nextImageViewId;
        this.titleTextViewId = (defaultMask & 0x400) != 0 ? null : titleTextViewId;
        this.msgTextViewId = (defaultMask & 0x800) != 0 ? null : msgTextViewId;
        this.nextMsgTextViewId = (defaultMask & 0x1000) != 0 ? null : nextMsgTextViewId;
        // Bits 0x2000, 0x4000 and 0x8000 cover the positive, negative and close button ids in that
        // order.
        this.positiveBtnId = (defaultMask & 0x2000) != 0 ? null : positiveBtnId;
        this.negativeBtnId = (defaultMask & 0x4000) != 0 ? null : negativeBtnId;
        this.closeBtnId = (defaultMask & 0x8000) != 0 ? null : closeBtnId;
        // Example: mask 0x30000 nulls both positive touch-delegate values while keeping the
        // negative ones as passed.
        this.positiveTouchDelegateGeneration = (defaultMask & 0x10000) != 0 ? null : positiveTouchDelegateGeneration;
        this.positiveTouchDelegateMarginDp = (defaultMask & 0x20000) != 0 ? null : positiveTouchDelegateMarginDp;
        this.negativeTouchDelegateGeneration = (defaultMask & 0x40000) != 0 ? null : negativeTouchDelegateGeneration;
        this.negativeTouchDelegateMarginDp = (defaultMask & 0x80000) != 0 ? null : negativeTouchDelegateMarginDp;
        // Callback defaults are shared EmptyUnitAction constants rather than null, so a defaulted
        // callback can be invoked without a null check, and all defaulted wrappers hold the same
        // instances.
        this.positiveCallback = (defaultMask & 0x100000) != 0 ? EmptyUnitAction.FIRST : positiveCallback;
        this.negativeCallback = (defaultMask & 0x200000) != 0 ? EmptyUnitAction.SECOND : negativeCallback;
        this.closeCallback = (defaultMask & 0x400000) != 0 ? EmptyUnitAction.THIRD : closeCallback;
        // The default for the view-taking action is the NoOpViewCallback singleton, which ignores
        // the view and returns Unit.
        this.expandedAction = (defaultMask & 0x800000) != 0 ? NoOpViewCallback.INSTANCE : expandedAction;
    }

    public DialogWrapper() {
        // 16777215 is 0xFFFFFF, with all 24 bits set, so each null below is replaced: ids and
        // resources stay null, texts become empty and callbacks get the shared defaults.
        this(null, null, null, null, null, null,
                null, null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, 16777215);
    }

    /**
     * Getters return each field as stored. The fields are public and mutable, so a value, and with
     * it the hash, can change after construction.
     */
    public final Integer getCloseBtnId() {
        return closeBtnId;
    }

    public final CharSequence getMsgText() {
        return msgText;
    }

    public final Integer getNegativeBtnId() {
        return negativeBtnId;
    }

    public final CharSequence getNegativeText() {
        return negativeText;
    }

    public final CharSequence getNextMsgText() {
        return nextMsgText;
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true; otherwise the other object must be a DialogWrapper whose 24
        // fields each satisfy Intrinsics.areEqual, which treats two nulls as equal and otherwise
        // calls equals on the left value.
        if (this != o) {
            if (o instanceof DialogWrapper) {
                DialogWrapper other = (DialogWrapper) o;
                // Text compares through the CharSequence's own equals, so a String title never
                // equals a StringBuilder with the same characters. Callbacks also compare through
                // equals, and a Java lambda does not override it, so two separately created
                // lambdas with the same body make the wrappers unequal.
                if (Intrinsics.areEqual(dialogLayoutId, other.dialogLayoutId) && Intrinsics.areEqual(imageRes, other.imageRes)
                        && Intrinsics.areEqual(nextImageRes, other.nextImageRes) && Intrinsics.areEqual(titleText, other.titleText)
                        && Intrinsics.areEqual(msgText, other.msgText) && Intrinsics.areEqual(nextMsgText, other.nextMsgText)
                        && Intrinsics.areEqual(positiveText, other.positiveText) && Intrinsics.areEqual(negativeText, other.negativeText)
                        && Intrinsics.areEqual(imageViewId, other.imageViewId) && Intrinsics.areEqual(nextImageViewId, other.nextImageViewId)
                        && Intrinsics.areEqual(titleTextViewId, other.titleTextViewId) && Intrinsics.areEqual(msgTextViewId, other.msgTextViewId)
                        && Intrinsics.areEqual(nextMsgTextViewId, other.nextMsgTextViewId) && Intrinsics.areEqual(positiveBtnId, other.positiveBtnId)
                        && Intrinsics.areEqual(negativeBtnId, other.negativeBtnId) && Intrinsics.areEqual(closeBtnId, other.closeBtnId)
                        && Intrinsics.areEqual(positiveTouchDelegateGeneration, other.positiveTouchDelegateGeneration)
                        && Intrinsics.areEqual(positiveTouchDelegateMarginDp, other.positiveTouchDelegateMarginDp)
                        && Intrinsics.areEqual(negativeTouchDelegateGeneration, other.negativeTouchDelegateGeneration)
                        && Intrinsics.areEqual(negativeTouchDelegateMarginDp, other.negativeTouchDelegateMarginDp)
                        && Intrinsics.areEqual(positiveCallback, other.positiveCallback)
                        && Intrinsics.areEqual(negativeCallback, other.negativeCallback)
                        && Intrinsics.areEqual(closeCallback, other.closeCallback)
                        && Intrinsics.areEqual(expandedAction, other.expandedAction)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final Integer getPositiveBtnId() {
        return positiveBtnId;
    }

    public final CharSequence getPositiveText() {
        return positiveText;
    }

    public final CharSequence getTitleText() {
        return titleText;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold as DialogSettings, over the same 24 fields that equals
        // uses; a null field adds 0 before the next multiply, and overflow wraps as int arithmetic
        // does.
        int result = (dialogLayoutId != null ? dialogLayoutId.hashCode() : 0) * 31;
        result = (result + (imageRes != null ? imageRes.hashCode() : 0)) * 31;
        result = (result + (nextImageRes != null ? nextImageRes.hashCode() : 0)) * 31;
        result = (result + (titleText != null ? titleText.hashCode() : 0)) * 31;
        result = (result + (msgText != null ? msgText.hashCode() : 0)) * 31;
        result = (result + (nextMsgText != null ? nextMsgText.hashCode() : 0)) * 31;
        result = (result + (positiveText != null ? positiveText.hashCode() : 0)) * 31;
        result = (result + (negativeText != null ? negativeText.hashCode() : 0)) * 31;
        result = (result + (imageViewId != null ? imageViewId.hashCode() : 0)) * 31;
        result = (result + (nextImageViewId != null ? nextImageViewId.hashCode() : 0)) * 31;
        result = (result + (titleTextViewId != null ? titleTextViewId.hashCode() : 0)) * 31;
        result = (result + (msgTextViewId != null ? msgTextViewId.hashCode() : 0)) * 31;
        result = (result + (nextMsgTextViewId != null ? nextMsgTextViewId.hashCode() : 0)) * 31;
        result = (result + (positiveBtnId != null ? positiveBtnId.hashCode() : 0)) * 31;
        result = (result + (negativeBtnId != null ? negativeBtnId.hashCode() : 0)) * 31;
        result = (result + (closeBtnId != null ? closeBtnId.hashCode() : 0)) * 31;
        result = (result + (positiveTouchDelegateGeneration != null ? positiveTouchDelegateGeneration.hashCode() : 0)) * 31;
        result = (result + (positiveTouchDelegateMarginDp != null ? positiveTouchDelegateMarginDp.hashCode() : 0)) * 31;
        result = (result + (negativeTouchDelegateGeneration != null ? negativeTouchDelegateGeneration.hashCode() : 0)) * 31;
        result = (result + (negativeTouchDelegateMarginDp != null ? negativeTouchDelegateMarginDp.hashCode() : 0)) * 31;
        // Callback hashes come from the function objects themselves, so for lambdas they match
        // only when the same instance is held.
        result = (result + (positiveCallback != null ? positiveCallback.hashCode() : 0)) * 31;
        result = (result + (negativeCallback != null ? negativeCallback.hashCode() : 0)) * 31;
        result = (result + (closeCallback != null ? closeCallback.hashCode() : 0)) * 31;
        // The last field is added without a final multiply, as in DialogSettings.
        return result + (expandedAction != null ? expandedAction.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists every field as name=value in declaration order, wrapped in DialogWrapper( and ).
        return LogBuilder.start("DialogWrapper(dialogLayoutId=").append(dialogLayoutId).append(", imageRes=").append(imageRes)
                .append(", nextImageRes=").append(nextImageRes).append(", titleText=").append(titleText).append(", msgText=").append(msgText)
                .append(", nextMsgText=").append(nextMsgText).append(", positiveText=").append(positiveText).append(", negativeText=")
                .append(negativeText).append(", imageViewId=").append(imageViewId).append(", nextImageViewId=").append(nextImageViewId)
                .append(", titleTextViewId=").append(titleTextViewId).append(", msgTextViewId=").append(msgTextViewId)
                .append(", nextMsgTextViewId=").append(nextMsgTextViewId).append(", positiveBtnId=").append(positiveBtnId)
                .append(", negativeBtnId=").append(negativeBtnId).append(", closeBtnId=").append(closeBtnId)
                .append(", positiveTouchDelegateGeneration=").append(positiveTouchDelegateGeneration).append(", positiveTouchDelegateMarginDp=")
                .append(positiveTouchDelegateMarginDp).append(", negativeTouchDelegateGeneration=").append(negativeTouchDelegateGeneration)
                .append(", negativeTouchDelegateMarginDp=").append(negativeTouchDelegateMarginDp).append(", positiveCallback=").append(positiveCallback)
                .append(", negativeCallback=").append(negativeCallback).append(", closeCallback=").append(closeCallback)
                .append(", expandedAction=").append(expandedAction).append(")").toString();
    }

}
