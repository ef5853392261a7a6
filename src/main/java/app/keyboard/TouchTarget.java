package app.keyboard;

/**
 * Told by the keyboard detector when the soft keyboard's height changes (and, through it, when
 * the keyboard shows or hides).
 */
public interface TouchTarget {
    void onKeyboardHeightChanged(int keyboardHeight, int actualKeyboardHeight);
}
