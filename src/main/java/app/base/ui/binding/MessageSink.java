package app.base.ui.binding;

/**
 * Three message hooks that the binding base classes forward to a StatusController.
 */
public interface MessageSink {
    void showTip(String message);
    
    void showError(String message);
    
    void showInfo(String message);
}
