/*
 * Holds the settings for one dialog option: its fixed button style, plus mutable text, icon,
 * visibility flags and the callback run when the option is picked. DialogButtonListener reads
 * style, onDialogShown and closeBeforeOnClick when the option is tapped.
 */
package app.ui.dialog3;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogConfig {
    /**
     * Final and fixed at construction. It decides whether a tap restyles all rows before the
     * callback runs.
     */
    public final ButtonStyle style;
    /**
     * Boxed, so it stays null until an icon is assigned.
     */
    public Integer iconResId;
    public String title;
    public String message;
    public String buttonText;
    /**
     * Invoked with the owning dialog when the option is tapped, not when the dialog appears. A
     * null value means nothing is called.
     */
    public Function1<? super Dialog, Unit> onDialogShown;
    public boolean titleVisible;
    public boolean showCloseButton;
    /**
     * When set, the dialog closes itself after the option's callback; otherwise the callback
     * decides.
     */
    public boolean closeBeforeOnClick;

    public DialogConfig(ButtonStyle style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isTitleVisible() {
        return this.titleVisible;
    }

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
    }

    public void setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
    }

}
