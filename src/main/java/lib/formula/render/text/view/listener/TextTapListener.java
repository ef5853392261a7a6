package lib.formula.render.text.view.listener;

/**
 * Listener a formula text view can take for taps on its text.
 */
public interface TextTapListener {
}
